/*
 * Immutable record of one award entry, with a Boolean selection flag.
 */
package com.game.pwy.http.entity.result

data class WingsGroupAwardListData(
    val userName: String,
    val id: String,
    val groupName: String,
    val awardAmount: String,
    val isChecked: Boolean
)
