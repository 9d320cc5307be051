/*
 * Describes one user match; sex and age default to zero when omitted, and only age can be
 * reassigned.
 */
package com.game.pwy.http.entity.result

data class SearchUserResult (
    val avatar: String,
    val nickName: String,
    val userName: String,
    val sex: Int = 0,
    var age: Int = 0
) {
}
