/*
 * One page of user results with paging counters; list entries may be null.
 */
package com.game.pwy.http.entity.result

data class AttentionFansFriendResponse (
    val dataList: List<AttentionFansUserResult?>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
