/*
 * Holds one page of dynamic entries with page number, page size, page count and total.
 */
package com.game.pwy.http.entity.result

data class PersonalPagerDynamicResponse(
    val dataList: List<PersonalPagerDynamicResult>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
