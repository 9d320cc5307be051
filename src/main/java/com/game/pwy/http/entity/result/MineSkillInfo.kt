/*
 * Data class holding a skill's game, voice, id, peopleNum, price, score and timeUnit; equals and
 * copy cover all eight fields.
 */
package com.game.pwy.http.entity.result

data class MineSkillInfo(
        val gameId: Int,
        val gameName: String,

        val voice: String,

        val id: Int,
        val peopleNum: Int,
        val priceDbl: Double,
        val score: Double,

        val timeUnit: Int

)
