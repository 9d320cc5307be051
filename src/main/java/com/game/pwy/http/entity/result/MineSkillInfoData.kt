/*
 * Data class describing a skill with image, level, note and zones; the price is held both as Int
 * price and as Double priceDbl.
 */
package com.game.pwy.http.entity.result

data class MineSkillInfoData(
        val gameId: Int,
        val gameName: String,

        val id: Int,
        val imgUrl: String,
        val level: Int,
        val levelName: String,
        val note: String,
        val peopleNum: Int,
        val price: Int,
        val voice: String,
        val priceDbl: Double,
        var zone:String?,
        val zoneName: List<String>
)
