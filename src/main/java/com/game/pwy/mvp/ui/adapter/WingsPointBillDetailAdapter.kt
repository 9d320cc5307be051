/*
 * Binds each point-bill record to a row showing its note, its creation date and a signed amount,
 * and colors the amount by its sign.
 */
package com.game.pwy.mvp.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsPointBillList

class WingsPointBillDetailAdapter(listData: ArrayList<WingsPointBillList>) : BaseQuickAdapter<WingsPointBillList, BaseViewHolder>(
        R.layout.recycle_item_wallet_bill_detail, listData) {
    private var isAdd = false

    fun isAdd(isAdd: Boolean) {
        this.isAdd = isAdd
    }

    override fun convert(helper: BaseViewHolder, item: WingsPointBillList) {
        helper.setText(R.id.tv_wallet_bill_detail_describe, item.note)
                .setText(R.id.tv_wallet_bill_data, item.createDate)
        // The amount text is the sign string followed by the points, so a typeStr of "+" with
        // points 50 shows "+50".
        helper.setText(R.id.tv_wallet_bill_amount, item.typeStr + item.points)
        // Only an exact "+" turns the amount red; any other sign, such as "-", falls back to the
        // dark text color.
        if (item.typeStr == "+") {
            helper.setTextColor(R.id.tv_wallet_bill_amount, ContextCompat.getColor(mContext, R.color.common_text_red_color))
        } else {
            helper.setTextColor(R.id.tv_wallet_bill_amount, ContextCompat.getColor(mContext, R.color.common_text_dark_color))
        }
    }

}
