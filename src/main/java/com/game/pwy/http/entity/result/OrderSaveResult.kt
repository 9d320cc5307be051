/*
 * Holds one page of saved order entries with page number, page size, page count and total.
 */
package com.game.pwy.http.entity.result

data class OrderSaveResult(
    val dataList: List<OrderSaveListResult>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
