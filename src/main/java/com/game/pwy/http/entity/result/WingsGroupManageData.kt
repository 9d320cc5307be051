/*
 * Immutable value holding one team's numeric id, name, leader and game type.
 */
package com.game.pwy.http.entity.result

data class WingsGroupManageData(
    val teamId: Int,
    val teamName: String,
    val teamLeader: String,
    val gameTypeName: String
)
