/*
 * Binds invite rows with a name, a user number and a checkbox whose state is mirrored into
 * item.isChecked, so the host can collect the selected members from the data list instead of from
 * the views.
 */
package com.game.pwy.mvp.ui.adapter

import android.widget.CheckBox
import android.widget.CompoundButton

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsMemberManageData

class WingsGroupInviteListAdapter(listData: ArrayList<WingsMemberManageData>) :
    BaseQuickAdapter<WingsMemberManageData, BaseViewHolder>(
        R.layout.recycle_item_wings_group_invite_member,
        listData
    ) {
    override fun convert(helper: BaseViewHolder?, item: WingsMemberManageData) {
        helper?.let {
            it.setText(R.id.tv_wings_group_invite_member_name, item.nickname)
                .setText(R.id.tv_wings_group_invite_member_id, item.userNo)
                .getView<CheckBox>(R.id.cb_wings_group_invite_member)
                .setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                    item.isChecked = isChecked
                }
            // The listener is replaced before setChecked runs, so on a recycled view the previous
            // row's listener cannot write this row's state into its old item. setChecked then
            // fires the new listener, which stores the same value back.
            it.setChecked(R.id.cb_wings_group_invite_member, item.isChecked)
        }
    }
}
