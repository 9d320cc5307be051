/*
 * Binds each team-management row with three texts: teamName, teamLeader and gameTypeName. The
 * leader is written into the view with id tv_wings_member_profession.
 */
package com.game.pwy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsGroupManageData

class WingsGroupManageListAdapter(listData: ArrayList<WingsGroupManageData>) :
    BaseQuickAdapter<WingsGroupManageData, BaseViewHolder>(R.layout.recycle_item_wings_group_manage_item, listData) {
    override fun convert(helper: BaseViewHolder?, item: WingsGroupManageData) {
        helper?.let {
            it.setText(R.id.tv_wings_member_name, item.teamName)
                .setText(R.id.tv_wings_member_profession, item.teamLeader)
                .setText(R.id.tv_wings_member_type, item.gameTypeName)
        }
    }


}
