/*
 * Binds each order row: the avatar, a 6dp container corner radius, the text fields, and which
 * action buttons show for the order's type and status. Waiting type 2 orders (status 0) get a
 * countdown on the receive button. It runs for twenty minutes from createDate and updates once a
 * second. A timer lives on the tag of the view it writes to, and each bind cancels that tag's
 * timer first. This way a recycled row never gets two timers writing into it. timeCount is only
 * overwritten and never read back.
 */
package com.game.pwy.mvp.ui.adapter

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.OrderNowCenterListResult
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

import java.text.SimpleDateFormat

/**
 * One row per order. Each waiting type 2 row's receive button keeps its own countdown timer in its
 * tag.
 */
class OrderNowCenterAdapter(listData: ArrayList<OrderNowCenterListResult>) :
    BaseQuickAdapter<OrderNowCenterListResult, BaseViewHolder>(R.layout.recycle_item_order_list, listData) {
    /**
     * The timer started last.
     */
    private var timeCount: CountDownTimer? = null
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: OrderNowCenterListResult) {
        val qrivAvater = helper.getView<QMUIRadiusImageView>(R.id.qriv_item_order_user_avatar)
        val finishTv = helper.getView<QMUIRoundButton>(R.id.qbtn_item_order_finish_evaluation)
        val statusTv = helper.getView<TextView>(R.id.tv_item_order_status)
        GlideArms.with(mContext)
            .load(item.avatar)
            .centerCrop()
            .into(qrivAvater)
        //修改圆角
        val radius = QMUIDisplayHelper.dp2px(mContext, 6)
        val containerRl = helper.getView<QMUIRelativeLayout>(R.id.qrl_mine_order_list_container)
        // The safe call leaves rows whose layout lacks this container unchanged.
        containerRl?.radius = radius
        // Taps on either button go to the adapter's child-click listener, so the screen decides
        // what each button does for each status.
        helper.addOnClickListener(R.id.qbtn_item_order_finish_evaluation)
        helper.addOnClickListener(R.id.qbtn_item_order_receive)
        helper
            .setText(R.id.tv_item_order_list_time, item.createDate)
            .setText(R.id.tv_item_order_nick_name, item.nickName)
            .setText(R.id.tv_item_order_hint, "${item.gameName} ${item.gameTime}小时")
            .setText(R.id.tv_item_order_price, "${item.moneyDbl}币")
        //按钮隐藏
        helper.setGone(R.id.qbtn_item_order_finish_evaluation, item.type == 2 && item.status == 0)
        // BaseQuickAdapter's setGone shows the view when passed true. So the receive button is
        // visible only for type 2 with status 0 or 1, and for type 1 with status 2. All other
        // combinations hide it.
        when {
            item.type == 2 && item.status == 0 -> {
                helper.setGone(R.id.qbtn_item_order_receive, true)
            }
            item.type == 1 && item.status == 2 -> {
                helper.setGone(R.id.qbtn_item_order_receive, true)
            }
            item.type == 2 && item.status == 1 -> {
                helper.setGone(R.id.qbtn_item_order_receive, true)
            }
            else -> {
                helper.setGone(R.id.qbtn_item_order_receive, false)
            }
        }
        (helper.getView<QMUIRoundButton>(R.id.qbtn_item_order_receive).tag as? CountDownTimer)?.cancel()
        // The tagged timer was cancelled just above. Otherwise a recycled button would keep
        // counting down for the order it showed before.
        when (item.status) {
            0 -> {
                statusTv.setText("待接单")
                if (item.type == 2) {
                    val qbtnReceive =
                        helper.getView<QMUIRoundButton>(R.id.qbtn_item_order_receive)
                    // createDate has minute precision, so the countdown ignores the seconds in the
                    // creation time.
                    val duration = item.createDate
                    val milli =
                        TimeUtils.string2Millis(
                            duration,
                            SimpleDateFormat("yyyy-MM-dd HH:mm")
                        )
                    val curMilli = System.currentTimeMillis()
                    // Remaining time is twenty minutes after creation minus now. An order created
                    // five minutes ago gives 1,200,000 - 300,000 = 900,000 ms, which starts at
                    // 15:00. An order older than twenty minutes gives a value of zero or less.
                    // CountDownTimer then goes straight to onFinish and shows 00:00.
                    val countDownTIme = 20 * 60 * 1000 + milli - curMilli
                    getCountDownTime(countDownTIme, qbtnReceive)
                    // Waiting type 2 orders relabel the finish button, which is the only case
                    // where it is visible, as a reject action.
                    helper.setText(R.id.qbtn_item_order_finish_evaluation, "拒绝")
                }
            }
            1 -> {
                statusTv.setText("进行中")
                if (item.type == 2) {
                    val qmuiTv = helper.getView<QMUIRoundButton>(R.id.qbtn_item_order_receive)
                    // An in-progress type 2 order reuses the receive button as the
                    // confirm-complete action.
                    qmuiTv.setText("确认完成")
                }
            }
            2 -> {
                statusTv.setText("已完成")
                if (item.type == 1) {
                    // A finished type 1 order reuses the receive button as the review action.
                    helper.setText(R.id.qbtn_item_order_receive, "评价")
                }
            }
            3 -> {
                statusTv.setText("已评价")
            }
            4 -> {
                statusTv.setText("已拒绝")
            }
        }
    }

    /**
     * 倒计时
     */
    @SuppressLint("SetTextI18n")
    private fun getCountDownTime(timeStep: Long, qmuiTv: QMUIRoundButton) {
        timeCount = object : CountDownTimer(timeStep, 1000) {
            override fun onTick(timeStep: Long) {
                // The remaining milliseconds are rounded to whole seconds and then split into
                // minutes and seconds. For example, 899,600 ms rounds to 900 s, which gives 15
                // minutes and 0 seconds.
                val time = Math.round(timeStep.toFloat() / 1000).toLong() / 60
                val time2 = Math.round(timeStep.toFloat() / 1000).toLong() % 60
                // Each part is zero-padded to two digits, so 65 seconds shows as 01:05.
                var tipsCountDown = (if (time < 10) "0" else "") + "$time:"
                tipsCountDown = if (time2 < 10) "${tipsCountDown}0$time2" else "$tipsCountDown$time2"
                qmuiTv.text = "接单$tipsCountDown"
            }

            // On finish the button shows a zero countdown.
            override fun onFinish() {
                qmuiTv.text = "接单00:00"
                cancel()
            }
        }
        timeCount?.start()
        // The tag is where the next bind of this view finds the timer to cancel it.
        qmuiTv.tag = timeCount
    }
}
