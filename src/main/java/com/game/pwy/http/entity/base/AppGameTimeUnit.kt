/*
 * Immutable record pairing an integer key with a string value for one game time unit.
 */
package com.game.pwy.http.entity.base

data class AppGameTimeUnit(
    val key: Int,
    val value: String
)
