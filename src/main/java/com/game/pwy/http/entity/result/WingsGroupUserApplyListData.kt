/*
 * One application entry with nickname, note, avatar, date text, Int status and Int id.
 */
package com.game.pwy.http.entity.result

data class WingsGroupUserApplyListData(
    val nickname: String,
    val note: String,
    val avatar: String,
    val updateDateStr: String,
    val status	: Int,
    val applyId: Int
)
