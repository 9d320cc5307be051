/*
 * Shows one row per month with a nested list of that month's bill entries. Each bind builds a new
 * layout manager and detail adapter for the inner RecyclerView. It then passes the current isAdd
 * flag to that adapter, so isAdd must be set before rows bind to reach them.
 */
package com.game.pwy.mvp.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WalletBillListData

class WalletBillAdapter(listData: ArrayList<WalletBillListData>) :
    BaseQuickAdapter<WalletBillListData, BaseViewHolder>(R.layout.recycle_item_wallet_bill, listData) {
    private var isAdd = false
    fun isAdd(isAdd: Boolean) {
        this.isAdd = isAdd
    }

    override fun convert(helper: BaseViewHolder, item: WalletBillListData) {
        helper.setText(R.id.tv_recycle_wallet_bill_mouth, item.mouthStr)
        val rv = helper.getView<RecyclerView>(R.id.rv_wallet_bill_detail)
        rv.layoutManager = LinearLayoutManager(mContext)
        // A new detail adapter per bind means the inner list always matches this month's dataList,
        // even in a recycled view.
        val walletBillDetailAdapter = WalletBillDetailAdapter(item.dataList)
        walletBillDetailAdapter.bindToRecyclerView(rv)
        walletBillDetailAdapter.isAdd(isAdd)
    }
}
