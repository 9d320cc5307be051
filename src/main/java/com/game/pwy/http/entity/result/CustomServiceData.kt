package com.game.pwy.http.entity.result

/**
 *
 * 描述 ：客服信息
 */
data class CustomServiceData(
    val userName: String,// 名称
    val avatar: String,// 头像
    var nickName: String // 昵称
) {

}
