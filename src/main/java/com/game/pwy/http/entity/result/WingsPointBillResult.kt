/*
 * Pairs a list of WingsPointBillList records with the paging numbers pageNo, pageSize, pages and
 * total.
 */
package com.game.pwy.http.entity.result

data class WingsPointBillResult(
    val dataList: ArrayList<WingsPointBillList>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
