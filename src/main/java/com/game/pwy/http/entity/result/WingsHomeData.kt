/*
 * Home payload with banner strings, nullable notice and recruit texts, a position, recommended
 * teams and a status.
 */
package com.game.pwy.http.entity.result

data class WingsHomeData(
    val listBanner: List<String>,
    val notice: String?,
    val recruit: String?,
    val position: Int,
    val recommendTeam: List<WingsHomeRecommendTeam>,
    val status: Int
)
