/*
 * Group details with its member list, where every field is required and non-null.
 */
package com.game.pwy.http.entity.result

data class LaborUnionUserResult(
    val announcements: String,
    val listUser: ArrayList<LaborUnionUserDetail>,
    val name: String,
    val unionId: String,
    val avatar: String

)
