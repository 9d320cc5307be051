/*
 * Binds order rows showing the buyer's avatar, creation time, nickname, game and duration, price
 * in coins, and a status label. The finish/evaluate button is registered as a child click, so the
 * screen that owns the adapter handles it through its item-child click listener.
 */
package com.game.pwy.mvp.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.OrderCenterListResult
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class OrderCenterAdapter(listData: ArrayList<OrderCenterListResult>) :
    BaseQuickAdapter<OrderCenterListResult, BaseViewHolder>(R.layout.recycle_item_order_list, listData) {
    override fun convert(helper: BaseViewHolder, item: OrderCenterListResult) {
        val userAvatarView = helper.getView<QMUIRadiusImageView>(R.id.qriv_item_order_user_avatar)
        val finishOrderBtn = helper.getView<QMUIRoundButton>(R.id.qbtn_item_order_finish_evaluation)
        val statusView = helper.getView<TextView>(R.id.tv_item_order_status)
        GlideArms.with(mContext).load(item.avatar).centerCrop().into(userAvatarView)

        val dp2px = QMUIDisplayHelper.dp2px(mContext, 6)
        val qrlContainerView = helper.getView<QMUIRelativeLayout>(R.id.qrl_mine_order_list_container)
        // Each row gets 6 dp rounded corners, converted to pixels for the screen density. The safe
        // call skips this if the container view is not found.
        qrlContainerView?.radius = dp2px
        // addOnClickListener only routes taps on this button to the adapter's item-child click
        // listener, and that listener decides what happens next.
        helper.addOnClickListener(R.id.qbtn_item_order_finish_evaluation)
        helper.setText(R.id.tv_item_order_list_time, item.createDate)
            .setText(R.id.tv_item_order_nick_name, item.nickName)
            .setText(R.id.tv_item_order_hint, item.gameName + " " + item.gameTime + "小时")
            .setText(R.id.tv_item_order_price, "${item.moneyDbl}币")
        // Status codes 0 to 4 map to awaiting acceptance, in progress, completed, evaluated and
        // rejected. Any other value leaves the label's text unchanged.
        when (item.status) {
            0 -> {
                statusView.text = "待接单"
            }
            1 -> {
                statusView.text = "进行中"
            }
            2 -> {
                statusView.text = "已完成"
            }
            3 -> {
                statusView.text = "已评价"
            }
            4 -> {
                statusView.text = "已拒绝"
            }
        }
    }
}
