/*
 * Shows one bill entry: its note, date, and an amount made of typeStr followed by moneyDbl. The
 * amount is red when typeStr is "+" and dark otherwise. For example, "+" and 12.5 give a red
 * "+12.5".
 */
package com.game.pwy.mvp.ui.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WalletBillDetailResult

class WalletBillDetailAdapter(listData: ArrayList<WalletBillDetailResult>) :
    BaseQuickAdapter<WalletBillDetailResult, BaseViewHolder>(
        R.layout.recycle_item_wallet_bill_detail,
        listData
    ) {
    private var isAdd = false
    fun isAdd(isAdd: Boolean) {
        this.isAdd = isAdd
    }

    override fun convert(helper: BaseViewHolder, item: WalletBillDetailResult) {
        helper.setText(R.id.tv_wallet_bill_detail_describe, item.note)
            .setText(R.id.tv_wallet_bill_data, item.createDateStr)
        helper.setText(
            R.id.tv_wallet_bill_amount, "${item.typeStr}${item.moneyDbl}"
        )
        // Any other typeStr, including an empty one, gets the dark colour.
        if (item.typeStr == "+") {
            helper.setTextColor(
                R.id.tv_wallet_bill_amount,
                ContextCompat.getColor(mContext, R.color.common_text_red_color)
            )
        } else {
            helper.setTextColor(
                R.id.tv_wallet_bill_amount,
                ContextCompat.getColor(mContext, R.color.common_text_dark_color)
            )
        }
    }
}
