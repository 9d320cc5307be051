/*
 * Callback that receives the localized label of the tapped dialog button.
 */
package com.game.pwy.rtc;

/**
 * 消息操作弹框的按钮点击，参数是被点按钮的文字。
 */
public interface OnDialogButtonListClickListener {
    void onClick(String buttonText);
}
