/*
 * A serializable group of race results under one event type name; the expanded flag and the list
 * can be reassigned.
 */
package com.game.pwy.http.entity.result

import java.io.Serializable

data class WingsRaceFatherResultList(
    val name: String,//赛事类型
    var isExpend: Boolean,//是否展开
    var list : ArrayList<WingsRaceResultData>
): Serializable
