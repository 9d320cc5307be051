/*
 * Pairs an image URL with a game name, both required non-null strings.
 */
package com.game.pwy.http.entity.result

data class PersonPageSkillResult(
    val imageUrl: String,
    val gameName: String
)
