/*
 * Single-method callback that passes an entered input code string.
 */
package com.game.pwy.mvp.ui.listener

interface OnInviteQrCodeSubmitClick {
    fun onClick(inputCode: String)
}
