/*
 * Holds a rank paired with its reward, both kept as plain strings.
 */
package com.game.pwy.http.entity.result

data class Reward(
    val rank: String,
    val reward: String
)
