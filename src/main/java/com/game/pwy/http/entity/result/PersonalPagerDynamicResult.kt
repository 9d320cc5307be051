/*
 * Describes one dynamic entry: its media, note, counts and the posting user's profile details.
 */
package com.game.pwy.http.entity.result

/**
 * coverUrl, nickName, avatar, likeSta, age and vipLevel are var, so they can change after
 * construction; sex, age and vipLevel default to 0.
 */
data class PersonalPagerDynamicResult(
    val commentNum: Int,
    val createDateStr: String,
    val id: Int,
    val likeNum: Int,
    val mediaUrl: String,
    val note: String,
    val type: Int,
    val userId: String,
    var coverUrl: String,
    var nickName: String,
    var avatar: String,
    var likeSta: Int,
    val sex: Int = 0,
    var age: Int = 0,
    var vipLevel: Int = 0,
)
