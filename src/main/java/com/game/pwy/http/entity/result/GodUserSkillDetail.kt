/*
 * Carries one skill's details as a Serializable data class.
 */
package com.game.pwy.http.entity.result

import java.io.Serializable

/**
 * No field has a default; zoneName alone may be null, and the five var fields can change after
 * construction.
 */
data class GodUserSkillDetail(
    var orderType: Int,
    val gameId: Int,
    val gameName: String,
    val id: Int,
    val imgUrl: String,
    val level: Int,
    val levelName: String,
    val note: String,
    val peopleNum: Int,
    val price: Int,
    val priceDbl: Int,
    val score: Double,
    val voice: String,
    var avatar: String,
    val zone: String,
    var nickName: String,
    var timeUnit: Int,
    val zoneName: List<String>?,
    var voiceLongTime: Int
) : Serializable
