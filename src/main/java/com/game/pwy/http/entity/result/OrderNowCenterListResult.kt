/*
 * Has the same fields as OrderCenterListResult, but only type and status are mutable, and it is
 * not Serializable.
 */
package com.game.pwy.http.entity.result

data class OrderNowCenterListResult(
    var type: Int,
    val avatar: String,
    val createDate: String,
    val gameName: String,
    val gameTime: Int,
    val moneyDbl: Int,
    val gameId: Int,
    val nickName: String,
    val orderNo: String,
    var status: Int,
    val userName: String,
)
