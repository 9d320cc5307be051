/*
 * Holds a reply text together with an id and a nick name.
 */
package com.game.pwy.http.entity.result

data class Reply(
    val id: Int,
    val nickName: String,
    val reply: String
)
