/*
 * Shows one entry with its note, date, and a signed amount. The amount is the mark followed by the
 * money formatted to at most one decimal. The colour is red for "+" and dark otherwise.
 */
package com.game.pwy.mvp.ui.adapter

import android.annotation.SuppressLint

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WalletBillDetailResult

import java.text.DecimalFormat
import java.text.NumberFormat

class WingsBillDetailAdapter(listData: ArrayList<WalletBillDetailResult>) :
    BaseQuickAdapter<WalletBillDetailResult, BaseViewHolder>(
        R.layout.recycle_item_wallet_bill_detail,
        listData
    ) {
    private var isAdd = false
    fun isAdd(isAdd: Boolean) {
        this.isAdd = isAdd
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: WalletBillDetailResult) {
        helper.setText(R.id.tv_wallet_bill_detail_describe, item.note)
            .setText(R.id.tv_wallet_bill_data, item.createDate)
        // "#.#" keeps at most one fraction digit and drops a trailing zero. For example, 12.0
        // shows as "12" and 3.46 shows as "3.5".
        val df: NumberFormat = DecimalFormat("#.#")
        helper.setText(
            R.id.tv_wallet_bill_amount,
            "${item.mark}${df.format(item.money)}"
        )
        // Any mark other than "+", including none, gets the dark colour.
        if (item.mark == "+") {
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
