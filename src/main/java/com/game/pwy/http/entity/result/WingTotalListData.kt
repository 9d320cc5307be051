/*
 * One page of WingsDetailInfoData entries with page counts and total.
 */
package com.game.pwy.http.entity.result

data class WingTotalListData(
    val dataList: List<WingsDetailInfoData>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
