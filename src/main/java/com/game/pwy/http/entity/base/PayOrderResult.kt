package com.game.pwy.http.entity.base

/**
 * Recharge order from the server: the WeChat prepay fields, or orderStr for Alipay.
 */
data class PayOrderResult(
    val appid: String = "",
    val partnerid: String = "",
    val prepayid: String = "",
    val noncestr: String = "",
    val timestamp: String = "",
    val paySign: String = "",
    val orderStr: String = ""
)
