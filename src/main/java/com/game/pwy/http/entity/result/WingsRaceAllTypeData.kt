/*
 * Holds the race level list and the race type list together in one result object.
 */
package com.game.pwy.http.entity.result

data class WingsRaceAllTypeData(
    val listLevel: ArrayList<WingsRaceLevel>,
    val listType: ArrayList<WingsRaceType>
)
