/*
 * Describes one group member as a Serializable data class.
 */
package com.game.pwy.http.entity.result

import java.io.Serializable

/**
 * sortLetters and isCheck have defaults and stay mutable.
 */
data class GroupMember(
    val avatar: String,
    val nickName: String,
    val userNickName: String,
    var sortLetters: String = "",
    var isCheck: Boolean = false,
    var post: Int,
    val userName: String
) : Serializable
