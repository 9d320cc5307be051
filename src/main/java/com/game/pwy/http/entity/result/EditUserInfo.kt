/*
 * Holds editable profile fields; only sex and signature can't be null.
 */
package com.game.pwy.http.entity.result

data class EditUserInfo(
    var avatar: String?,
    var nickName: String?,
    var sex: Int,
    var birthday: String?,
    var cityId: Int?,
    var userNo: String?,
    val signature: String
)
