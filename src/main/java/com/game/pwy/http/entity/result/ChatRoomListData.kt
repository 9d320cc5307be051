package com.game.pwy.http.entity.result

/**
 * 官方频道数据
 */
data class ChatRoomListData(
    val dataList: List<ChatRoomData>,
    val pageNo: Int,
    val pageSize: Int,
    val pages: Int,
    val total: Int
)
