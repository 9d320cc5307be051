/*
 * Holds one order-center list entry whose fields are all mutable; being Serializable, it can go
 * through java.io serialization.
 */
package com.game.pwy.http.entity.result

import java.io.Serializable

data class OrderCenterListResult(
    var type: Int,
    var avatar: String,
    var createDate: String,
    var gameName: String,
    var gameTime: Int,
    var moneyDbl: Int,
    var gameId: Int,
    var nickName: String,
    var orderNo: String,
    var status: Int,
    var userName: String,
):Serializable
