/*
 * Member row whose mutable fields default to empty, zero or false.
 */
package com.game.pwy.http.entity.result

data class LaborUnionUserDetail(
    var avatar: String="",
    var nickName: String="",
    var position: Int=0,
    var userName: String="",
    var sortLetters: String="",
    var isCheck : Boolean = false


)
