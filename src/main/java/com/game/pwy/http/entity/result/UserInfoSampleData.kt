/*
 * Keeps a user's name, nickname and avatar; only userName can be reassigned.
 */
package com.game.pwy.http.entity.result

data class UserInfoSampleData (
     var userName: String,
     val nickName: String,
     val avatar: String
)
