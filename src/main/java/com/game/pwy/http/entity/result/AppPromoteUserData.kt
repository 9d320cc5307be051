/*
 * One page of invited users, together with the page number, page size, page count and total count.
 */
package com.game.pwy.http.entity.result

data class AppPromoteUserData(
    /**
     * 数据集合
     */
    val dataList: List<AppPromoteUserBean>,

    /**
     * 页码
     */
    val pageNo: Int,

    /**
     * 每页总数
     */
    val pageSize: Int,

    /**
     * 总页数
     */
    val pages: Int,

    /**
     * 总数
     */
    val total: Int
)
