package com.game.pwy.http.entity.result

/**
 * 当前频道在线成员
 */
data class ChatRoomMember(
    val userName: String,
    val nickName: String,
    val avatar: String
)
