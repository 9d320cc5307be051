/*
 * Shows each recharge amount with its value and a ￥-prefixed copy. The background depends on the
 * item's isChecked flag. Selection lives in the data, so the caller changes the flags and
 * refreshes the list.
 */
package com.game.pwy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.RechargeAmountResult

class RechargeAmountAdapter(amountList: ArrayList<RechargeAmountResult>) :
    BaseQuickAdapter<RechargeAmountResult, BaseViewHolder>(R.layout.recycle_item_recharge_amount, amountList) {
    override fun convert(helper: BaseViewHolder?, item: RechargeAmountResult) {
        // With a null holder the whole chain is skipped and nothing is bound.
        helper?.setText(R.id.tv_recharge_amount, item.value)
            ?.setText(R.id.tv_recharge_amount_old, "￥${item.value}")
            ?.setBackgroundRes(
                R.id.rl_recharge_amount_item, if (item.isChecked) {
                    R.drawable.shape_recharge_amount_check
                } else {
                    R.drawable.shape_recharge_amount_uncheck
                }
            )
    }
}
