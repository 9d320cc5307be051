/*
 * Wraps one page of HomeDynamicResult items with its paging figures.
 */
package com.game.pwy.http.entity.result

data class HomeFriendDynamicResult(
    val dataList: List<HomeDynamicResult>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
