/*
 * Carries one page of notice entries with the page number, page size, page count and total.
 */
package com.game.pwy.http.entity.result

data class WingsSystemNoticeListData(
    val dataList: ArrayList<WingsSystemNoticeData>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
