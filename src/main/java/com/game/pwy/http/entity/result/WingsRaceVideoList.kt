/*
 * Holds one race video entry, the element type of WingsRaceVideoData's paged dataList.
 */
package com.game.pwy.http.entity.result

/**
 * Every property is non-nullable, and dates stay as strings, not parsed date types.
 */
data class WingsRaceVideoList(
    val backgroundImg: String,
    val createDateStr: String,
    val id: Int,
    val note: String,
    val title: String,
    val dataUrl: String,
    val coverUrl:String,
    val updateDateStr: String,
    val videoUrl: String
)
