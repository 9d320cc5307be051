/*
 * Data class pairing the account balance with accumulated income, both held as Double.
 */
package com.game.pwy.http.entity.result

data class MineWalletData(
        /**
         * 账户余额
         */
        val balance: Double,
        /**
         *  累计收益
         */
        val income: Double
)
