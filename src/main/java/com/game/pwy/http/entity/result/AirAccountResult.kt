/*
 * Result wrapping one Alipay account string, which defaults to empty.
 */
package com.game.pwy.http.entity.result

data class AirAccountResult(
    /**
     * Alipay account
     */
    val aliAccount: String = ""
)
