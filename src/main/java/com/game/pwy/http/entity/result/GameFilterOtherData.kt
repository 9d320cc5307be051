package com.game.pwy.http.entity.result

/**
 *
 * 描述 ：游戏筛选数据
 */
data class GameFilterOtherData(
    val type: FilterType,
    val titleStr: String,
    val radioStrList: List<GameFilterOtherChildData>,
)
