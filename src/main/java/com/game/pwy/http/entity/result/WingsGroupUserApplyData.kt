/*
 * Paged result of application records, with the page number, page size, page count and total.
 */
package com.game.pwy.http.entity.result

data class WingsGroupUserApplyData(
    val dataList: ArrayList<WingsGroupUserApplyListData>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
