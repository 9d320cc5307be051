/*
 * Groups WingsRaceListData entries under a name; isExpend starts false, and both isExpend and list
 * can be reassigned.
 */
package com.game.pwy.http.entity.result

data class WingsMineJoinRaceFatherResultItem(
    val name: String,
    var isExpend: Boolean = false,
    var list: ArrayList<WingsRaceListData>
)
