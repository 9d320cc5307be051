/*
 * Groups race list entries under one type name; the expanded flag and the list can be reassigned.
 */
package com.game.pwy.http.entity.result

data class WingsRaceFatherItem(
    val name: String,//类型
    var isExpend: Boolean,//是否展开
    var list : ArrayList<WingsRaceListData>
)
