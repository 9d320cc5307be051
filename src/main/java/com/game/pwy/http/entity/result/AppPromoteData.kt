/*
 * Promotion summary holding an invite count, money, invite URL and invite code.
 */
package com.game.pwy.http.entity.result

import javax.inject.Inject

data class AppPromoteData(
    val peopleNum: Int,
    val money: Double,
    val inviteUrl: String,
    val inviteCode: String
) {
    /**
     * Lets the injector build a zeroed, empty-string instance.
     */
    @Inject
    constructor() : this(0, 0.0, "", "")
}
