/*
 * An order record that adds id and usageNum; here moneyDbl is a Double and only type can change.
 */
package com.game.pwy.http.entity.result

data class OrderSaveListResult(
    var type: Int,
    val avatar: String,
    val createDate: String,
    val gameId: Int,
    val gameName: String,
    val gameTime: Int,
    val id: Int,
    val moneyDbl: Double,
    val nickName: String,
    val status: Int,
    val usageNum: Int,
    val userName: String
)
