/*
 * Mutable holder pairing an integer count with one OrderRsp; both fields can be reassigned after
 * construction.
 */
package com.game.pwy.http.entity.base

data class FloatOrderData(
    var num: Int,
    var orderRsp: OrderRsp
)
