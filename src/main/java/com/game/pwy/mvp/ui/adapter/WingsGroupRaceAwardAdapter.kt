/*
 * Binds award-candidate rows with a nickname, a user number, a group name and a checkbox.
 */
package com.game.pwy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsMemberManageData

class WingsGroupRaceAwardAdapter(listData: ArrayList<WingsMemberManageData>) :
    BaseQuickAdapter<WingsMemberManageData, BaseViewHolder>(
        R.layout.recycle_item_wings_group_award,
        listData
    ) {
    override fun convert(helper: BaseViewHolder?, item: WingsMemberManageData) {
        helper?.let {
            it.setText(R.id.tv_wings_award_name, item.nickname)
                .setText(R.id.tv_wings_wings_award_id, item.userNo)
                .setText(R.id.tv_wings_wings_award_group_name, item.groupName)
                .setChecked(R.id.cb_wings_award, item.isChecked)
                .addOnClickListener(R.id.cb_wings_award)
        }
    }
}
