/*
 * Describes a group with its members as a Serializable data class; listMember is a var, so it can
 * be reassigned.
 */
package com.game.pwy.http.entity.result

import java.io.Serializable

data class GroupDetailInfo(
    var listMember: List<GroupMember>,
    val name: String,
    val uid: String,
    val groupNo: String,
    val announcements: String,
    val searchSta: Int,
    val disturbSta: Int
) : Serializable
