/*
 * A wings bill filter option with an integer key and a mutable isCheck flag that defaults to
 * false.
 */
package com.game.pwy.http.entity.result

data class WingsBillFilterData(val value: String,
                               val key: Int,
                               var isCheck: Boolean = false)
