package com.game.pwy.http.entity.result

/**
 *@desc: 工会的系统公告
 */
data class WingsSystemNoticeData(
    val content: String,
    val note: String,
    val title: String,
    val createDateStr: String,
    val id: Int,
    val updateDateStr: String
)
