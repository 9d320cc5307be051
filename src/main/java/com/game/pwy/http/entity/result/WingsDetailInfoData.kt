package com.game.pwy.http.entity.result

/**
 * 我的战翼
 */
data class WingsDetailInfoData(
    val id: Int,
    val name: String,
    val clubNo: String,
    val peopleNum: Int,
    val logo: String,
    val leaderName: String,
    val declaration: String
)
