/*
 * Callback that reports a clicked group by name and integer id.
 */
package com.game.pwy.mvp.ui.listener

interface OnWingsGroupDetailClickListener {
    fun onItemClick(groupName: String, groupId: Int)
}
