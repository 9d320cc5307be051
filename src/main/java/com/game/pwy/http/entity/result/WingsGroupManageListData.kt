/*
 * One page of team records, with the page number, page size, page count and total.
 */
package com.game.pwy.http.entity.result

data class WingsGroupManageListData(
    val dataList: ArrayList<WingsGroupManageData>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
