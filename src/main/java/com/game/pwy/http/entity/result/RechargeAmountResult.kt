/*
 * Pairs an amount string with a mutable checked flag that is false unless set.
 */
package com.game.pwy.http.entity.result

data class RechargeAmountResult(
    var value: String,
    var isChecked: Boolean = false
)
