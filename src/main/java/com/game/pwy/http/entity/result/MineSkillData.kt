/*
 * Holds one game skill's fields as a read-only data class.
 */
package com.game.pwy.http.entity.result

/**
 * Equality, hashing and copy cover all seven constructor properties.
 */
data class MineSkillData(
    val gameId: Int,
    val gameName: String,
    val id: Int,
    val peopleNum: Int,
    val priceDbl: Int,
    val score: Double,
    val timeUnit: Int
)
