/*
 * Describes one dynamic entry with its author and counters.
 */
package com.game.pwy.http.entity.result

/**
 * commentNum, likeNum and likeSta are mutable; mediaUrl and coverUrl may be null.
 */
data class HomeDynamicResult(
    var commentNum: Int,
    val createDateStr: String,
    val id: Int,
    var likeNum: Int,
    val mediaUrl: String?,
    val coverUrl: String?,
    val note: String,
    val nickName: String,
    val avatar: String,
    val type: Int,
    val userName: String,
    var likeSta:Int,
    var age:Int,
    var sex:Int,
    var vipLevel:Int
)
