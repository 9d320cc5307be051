/*
 * Data class for a function tab: its display name, plus a type that defaults to 0.
 */
package com.game.pwy.http.entity.result

data class  MineWingsFunctionTab(
        val functionName: String,//功能名称
        val type: Int=0
)
