/*
 * Wraps one page of evaluation entries with page number, page size, page count and total.
 */
package com.game.pwy.http.entity.result

data class SkillEvaluateResult(
    val dataList: List<SkillEvaluateList>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
