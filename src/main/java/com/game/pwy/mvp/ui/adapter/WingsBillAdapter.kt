/*
 * Shows monthly bill groups, each with a nested entry list built fresh on every bind. Only the
 * first row shows the filter bar. Its text comes from the shared
 * WingsWalletBillFragment.filterName. Taps on the filter go to the adapter's child-click listener.
 * isAdd is passed to each detail adapter as it binds.
 */
package com.game.pwy.mvp.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WalletBillListData
import com.game.pwy.mvp.ui.fragment.WingsWalletBillFragment

class WingsBillAdapter(listData: ArrayList<WalletBillListData>) :
    BaseQuickAdapter<WalletBillListData, BaseViewHolder>(R.layout.recycle_item_wings_bill, listData) {
    private var isAdd = false
    fun isAdd(isAdd: Boolean) {
        this.isAdd = isAdd
    }

    override fun convert(helper: BaseViewHolder, item: WalletBillListData) {
        helper.setText(R.id.tv_recycle_wallet_bill_mouth, item.mouthStr)
        val rv = helper.getView<RecyclerView>(R.id.rv_wallet_bill_detail)
        helper.addOnClickListener(R.id.tv_wings_bill_filter)
        // filterName is read at bind time, so a new filter shows only after the row is bound
        // again.
        helper.setText(R.id.tv_wings_bill_filter, WingsWalletBillFragment.filterName)
        // The filter bar is visible only when the row's adapter position is 0, and gone on every
        // other row.
        helper.setGone(R.id.ll_recycle_wallet_bill_filter, helper.adapterPosition == 0)
        rv.layoutManager = LinearLayoutManager(mContext)
        val walletBillDetailAdapter = WingsBillDetailAdapter(item.dataList)
        walletBillDetailAdapter.bindToRecyclerView(rv)
        walletBillDetailAdapter.isAdd(isAdd)
    }
}
