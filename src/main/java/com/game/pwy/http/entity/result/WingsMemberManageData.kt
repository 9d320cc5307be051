/*
 * Describes one member entry; only isChecked can change after construction, and it starts false.
 */
package com.game.pwy.http.entity.result

data class WingsMemberManageData(
    val nickname: String,
    val userNo: String,
    val position: Int,
    val userId: Int,
    val groupName: String,
    var isChecked: Boolean = false,
)
