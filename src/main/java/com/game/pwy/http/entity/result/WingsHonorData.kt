/*
 * Holds an immutable id, team id and three integer fields no1, no2 and no3.
 */
package com.game.pwy.http.entity.result

data class WingsHonorData(
    val id: Int,
    val no1: Int,
    val no2: Int,
    val no3: Int,
    val teamId: Int
)
