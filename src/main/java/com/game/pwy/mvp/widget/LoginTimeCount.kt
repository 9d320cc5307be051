package com.game.pwy.mvp.widget

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Countdown of the SMS-code resend link: while it runs the text can't be tapped, and onFinish makes
 * it tappable again.
 */
class LoginTimeCount(millisInFuture: Long, countDownInterval: Long, private val mTimerView: TextView) :
    CountDownTimer(millisInFuture, countDownInterval) {

    companion object {
        /**
         * Defaults are 60 seconds in total, ticking once per second.
         */
        var MILL_IS_IN_FUTURE: Long = 60000
        var COUNT_DOWN_INTERVAL: Long = 1000
    }

    /**
     * 计时过程
     */
    override fun onTick(millisUntilFinished: Long) {
        //防止计时过程中重复点击
        mTimerView.isClickable = false
        mTimerView.text = (millisUntilFinished / 1000).toString() + " 秒后重新获取验证码"
    }

    /**
     * 计时完毕的方法
     */
    override fun onFinish() {
        mTimerView.text = "重新获取验证码"
        mTimerView.isClickable = true
    }
}
