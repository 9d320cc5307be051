/*
 * Callback that reports a clicked item by user name and integer id.
 */
package com.game.pwy.mvp.ui.listener

interface OnSkillItemClickListener {
    fun onItemClick(userName: String, id: Int)
}
