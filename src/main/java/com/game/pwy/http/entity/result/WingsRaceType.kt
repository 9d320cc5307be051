package com.game.pwy.http.entity.result

/**
 * A race type (the game a race is for).
 */
data class WingsRaceType(val id: Int, val name: String) : java.io.Serializable
