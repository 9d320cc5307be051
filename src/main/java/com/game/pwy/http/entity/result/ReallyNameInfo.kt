/*
 * Holds a name and an ID card string; both have defaults, so it can be built with no arguments.
 */
package com.game.pwy.http.entity.result

data class ReallyNameInfo(
    val name: String = "",
    val idCard: String = "",
)
