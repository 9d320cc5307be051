package com.game.pwy.http.entity.result

/**
 *@desc:比赛的返回数据
 */
data class WingsRaceVideoData(
    val dataList: List<WingsRaceVideoList>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
