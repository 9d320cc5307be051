package com.game.pwy.http.entity.result

/**
 * 战绩分页数据
 */
data class MineRaceResult(
    val dataList: ArrayList<WingsRaceListData>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
