/*
 * One group join request: applicant's identity, target group name and status.
 */
package com.game.pwy.http.entity.result

data class ApplyGroupData(
    val id: String,
    val nickName: String,
    val groupName: String,
    val userNo: String,
    val status: Int,
    val avatar: String,



)
