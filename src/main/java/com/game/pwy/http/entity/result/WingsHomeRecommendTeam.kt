/*
 * Summary of one recommended team, made Serializable so instances can pass through Java object
 * serialization.
 */
package com.game.pwy.http.entity.result

import java.io.Serializable

data class WingsHomeRecommendTeam(
    val id: Int,
    val logo: String,
    val name: String,
    val clubNo: String
) : Serializable
