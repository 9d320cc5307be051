/*
 * Pairs a list of WingsMemberManageData with the paging numbers pageNo, pageSize, pages and total.
 */
package com.game.pwy.http.entity.result

data class WingsMemberManageListData(
    val dataList: ArrayList<WingsMemberManageData>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
