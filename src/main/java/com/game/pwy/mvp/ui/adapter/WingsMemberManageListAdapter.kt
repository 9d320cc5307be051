/*
 * Binds member rows with a nickname, a user number and a text label derived from the numeric
 * position.
 */
package com.game.pwy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsMemberManageData

class WingsMemberManageListAdapter(listData: ArrayList<WingsMemberManageData>) :
    BaseQuickAdapter<WingsMemberManageData, BaseViewHolder>(R.layout.recycle_item_wings_member_manage_item, listData) {
    override fun convert(helper: BaseViewHolder?, item: WingsMemberManageData) {
        helper?.let {
            // Maps the position code to a label, and any unlisted code falls back to "成员". For
            // example, position 99 shows "老板" and position 5 shows "成员".
            val profession = when (item.position) {
                0 -> "成员"
                1 -> "队长"
                2 -> "股东"
                99 -> "老板"
                else -> "成员"
            }
            it.setText(R.id.tv_wings_member_name, item.nickname)
                .setText(R.id.tv_wings_member_id, item.userNo)
                .setText(R.id.tv_wings_member_profession, profession)
        }

    }
}
