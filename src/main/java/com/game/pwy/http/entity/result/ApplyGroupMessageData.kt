/*
 * One page of group join requests with paging counters and a total.
 */
package com.game.pwy.http.entity.result

data class ApplyGroupMessageData(
    val dataList: List<ApplyGroupData>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
