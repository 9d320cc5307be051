package com.game.pwy.http.entity.result

/**
 * A race level; id is what races carry as gameLevel.
 */
data class WingsRaceLevel(val id: Int, val name: String) : java.io.Serializable
