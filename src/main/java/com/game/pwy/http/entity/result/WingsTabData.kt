/*
 * Pairs a tab title with a mutable checked flag that starts false.
 */
package com.game.pwy.http.entity.result

data class WingsTabData(
        val title: String,
        var isChecked: Boolean = false,
)
