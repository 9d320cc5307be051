/*
 * Holds one zone's id, name and type, plus the id of its game.
 */
package com.game.pwy.http.entity.result

data class Zone(
    val gameId: Int,
    val id: Int,
    val name: String,
    val type: Int
)
