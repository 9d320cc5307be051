/*
 * Holds one wallet bill entry with its amounts, running balance, type labels and note.
 */
package com.game.pwy.http.entity.result

data class WalletBillDetailResult(
    val createDateStr: String,
    val createDate: String,
    val balanceDbl: Double,
    val moneyDbl: Double,
    val money: Double,//总金额
    val incomeDbl: Double,//总收入
    val note: String,
    val typeStr: String,
    val mark: String,
    val useTypeStr: String
)
