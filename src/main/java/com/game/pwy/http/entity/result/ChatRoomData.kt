package com.game.pwy.http.entity.result

import java.io.Serializable

/**
 * 官方频道数据
 */
data class ChatRoomData(
    val imgUrl: String,
    val joinMic: Int,
    val joinStatus: Int,
    val manageUserName: String,
    val micUserName: String,
    val micName: String,
    val name: String,
    val roomId: String,
    val uid: String,
    val unionId: Int
) : Serializable
