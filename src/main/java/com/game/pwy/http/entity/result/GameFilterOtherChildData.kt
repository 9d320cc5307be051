package com.game.pwy.http.entity.result

/**
 * 分类：级别、赛区、城市、价格区间（子区间）
 */
data class GameFilterOtherChildData(
    var id: Int? = 0,
    val content: String,
    var isChecked: Boolean = false
) {

}
