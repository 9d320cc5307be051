/*
 * Holds one point record with a date string, note, integer points, team id and type string.
 */
package com.game.pwy.http.entity.result

data class WingsPointBillList(
    val createDate: String,
    val note: String,
    val points: Int,
    val teamId: Int,
    val typeStr: String
)
