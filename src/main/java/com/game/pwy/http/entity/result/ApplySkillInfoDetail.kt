/*
 * Skill application details, with selectable rank and region lists and current status.
 */
package com.game.pwy.http.entity.result

data class ApplySkillInfoDetail(
    val imgUrl: String,
    val level: Int,
    val listLevel: List<Level>,
    val listZone: List<Zone>,
    val status: Int,
    val zone: Int
)
