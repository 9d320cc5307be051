/*
 * One page of order entries, with the page number, page size, page count and total.
 */
package com.game.pwy.http.entity.result

data class OrderCenterResult(
    val dataList: List<OrderCenterListResult>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
