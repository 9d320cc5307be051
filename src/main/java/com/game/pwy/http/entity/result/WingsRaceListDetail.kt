/*
 * Holds a single team name, which can be reassigned after construction.
 */
package com.game.pwy.http.entity.result

data class WingsRaceListDetail(
    var teamName : String//车轮战队名字
)
