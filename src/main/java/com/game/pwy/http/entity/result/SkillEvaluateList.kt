/*
 * Holds one evaluation entry: author avatar, nickName and userName, remark text, an integer sorce
 * and a date string.
 */
package com.game.pwy.http.entity.result

data class SkillEvaluateList(
    val avatar: String,
    val nickName: String,
    val remark: String,
    val sorce: Int,
    val userName: String,
    val createDateStr:String
)
