/*
 * Countdown that makes a button unclickable and writes the remaining seconds on it at each tick.
 * When it finishes, it restores the retry text and makes the button clickable again. The companion
 * holds mutable defaults of 60000 ms in total and a 1000 ms step, which callers pass in. The count
 * begins only when start() is called.
 */
package com.game.pwy.mvp.widget

import android.os.CountDownTimer
import android.widget.Button

class ResetPhoneTimeCount(millisInFuture: Long, countDownInterval: Long, private val mTimerButton: Button) :
    CountDownTimer(millisInFuture, countDownInterval) {

    companion object {
        var MILL_IS_IN_FUTURE: Long = 60000
        var COUNT_DOWN_INTERVAL: Long = 1000
    }

    /**
     * 计时过程
     */
    override fun onTick(millisUntilFinished: Long) {
        //防止计时过程中重复点击
        mTimerButton.isClickable = false
        // Integer division floors the seconds, so 59800 ms left shows "59 秒后重新获取验证码".
        mTimerButton.text = (millisUntilFinished / 1000).toString() + " 秒后重新获取验证码"
    }

    /**
     * 计时完毕的方法
     */
    override fun onFinish() {
        //重新给Button设置文字
        mTimerButton.text = "重新获取验证码"
        //设置可点击
        mTimerButton.isClickable = true
    }
}
