/*
 * Binds prepaid order rows. Each row shows the remaining uses, the game and count, and the price.
 * Its two action buttons are forwarded as child clicks. The status decides the count label, and
 * the buttons appear only for unfinished type 1 orders.
 */
package com.game.pwy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.OrderSaveListResult
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class OrderSaveAdapter(listData: ArrayList<OrderSaveListResult>) :
    BaseQuickAdapter<OrderSaveListResult, BaseViewHolder>(
        R.layout.recycle_item_save_order_list,
        listData
    ) {
    override fun convert(helper: BaseViewHolder, item: OrderSaveListResult) {
        val qrivAvater = helper.getView<QMUIRadiusImageView>(R.id.qriv_item_order_user_avatar)
        GlideArms.with(mContext)
            .load(item.avatar)
            .centerCrop()
            .into(qrivAvater)
        //修改圆角
        val radius = QMUIDisplayHelper.dp2px(mContext, 6)
        val containerRl = helper.getView<QMUIRelativeLayout>(R.id.qrl_mine_order_list_container)
        containerRl?.radius = radius
        helper.addOnClickListener(R.id.qbtn_item_save_order_user)
        helper.addOnClickListener(R.id.qbtn_item_save_order_refund)
        // Remaining uses are the purchased count minus the count used. For example, gameTime 10
        // and usageNum 3 gives "剩余：7".
        val countDownNum = item.gameTime - item.usageNum
        helper
            .setText(R.id.tv_item_order_nick_name, item.nickName)
            .setText(R.id.tv_save_order_num, "剩余：$countDownNum")
            .setText(R.id.tv_item_order_hint, "${item.gameName} x${item.gameTime}")
            .setText(R.id.tv_item_order_price, "${item.moneyDbl}币")
        // The button container is visible only for type 1 orders with status 0. Every other case
        // hides it.
        helper.setGone(R.id.rl_save_order_btn_container, item.type == 1 && item.status == 0)
        // This overwrites the label set above. Only status 0 keeps the remaining count, status 2
        // reads as refunded, and every other status reads as ended.
        when (item.status) {
            0 -> {
                helper.setText(R.id.tv_save_order_num, "剩余：$countDownNum")
            }
            2 -> {
                helper.setText(R.id.tv_save_order_num, "已退款")
            }
            else -> {
                helper.setText(R.id.tv_save_order_num, "已结束")
            }
        }
    }
}
