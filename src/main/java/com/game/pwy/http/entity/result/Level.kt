/*
 * Level record with four required fields and no defaults.
 */
package com.game.pwy.http.entity.result

data class Level(
    val gameId: Int,
    val id: Int,
    val name: String,
    val type: Int
)
