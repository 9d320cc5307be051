package com.game.pwy.http.entity.result

/**
 *
 * 描述 ：游戏列表及其排序的标题
 */
data class GameSortDataList(
    val sortTitle: String? = null,
    val dataList: List<GameDetailData>
) {

}
