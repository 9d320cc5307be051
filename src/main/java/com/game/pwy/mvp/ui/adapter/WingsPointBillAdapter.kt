/*
 * Renders point-bill months, each with a nested detail list built by WingsPointBillDetailAdapter
 * and a filter header that only the first row shows. The isAdd flag set by the host is passed on
 * to each detail adapter created at bind time.
 */
package com.game.pwy.mvp.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsPointListData
import com.game.pwy.mvp.ui.fragment.WingsPointBillFragment

/**
 * 积分列表 Adapter
 */
class WingsPointBillAdapter(list: ArrayList<WingsPointListData>) :
    BaseQuickAdapter<WingsPointListData, BaseViewHolder>(R.layout.recycle_item_wings_bill, list) {

    private var isAdd: Boolean = false

    /**
     * The flag is only read during convert, so rows already bound keep the old value until they
     * are rebound.
     */
    fun isAdd(isAdd: Boolean) {
        this.isAdd = isAdd
    }

    override fun convert(helper: BaseViewHolder, item: WingsPointListData) {
        helper.setText(R.id.tv_recycle_wallet_bill_mouth, item.mouthStr)
        val detailRv = helper.getView<RecyclerView>(R.id.rv_wallet_bill_detail)
        // The filter label comes from a static field on WingsPointBillFragment, read each time a
        // row binds.
        helper.setText(R.id.tv_wings_bill_filter, WingsPointBillFragment.filterName)
        detailRv.layoutManager = LinearLayoutManager(mContext)
        helper.addOnClickListener(R.id.tv_wings_bill_filter)
        // The row at adapterPosition 0 shows the filter bar, and every other row sets it to GONE.
        helper.setGone(R.id.ll_recycle_wallet_bill_filter, if (helper.adapterPosition == 0) true else false)
        val adapter = WingsPointBillDetailAdapter(item.dataList)
        adapter.bindToRecyclerView(detailRv)
        adapter.isAdd(isAdd)
    }
}
