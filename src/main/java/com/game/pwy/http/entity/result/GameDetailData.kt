package com.game.pwy.http.entity.result

/**
 *
 * 描述 ：游戏服务端
 */
data class GameDetailData(
    val hot: Int,// 是否是当前服务端热门的
    val id: Int, // 服务端id
    val imgUrl: String,
    val name: String, // 服务端名称
    val type: Int,
    val status: Int
) {


}
