package com.game.pwy.http.entity.result

/**
 *
 * 描述 ：只用于对应游戏服务区的name和id
 */
data class GameDetailAreaData(
    val gameId: Int,// 游戏大id
    val id: Int, // 游戏服务区id
    val name: String, // 游戏服务区名称
    val type: Int,
) {


}
