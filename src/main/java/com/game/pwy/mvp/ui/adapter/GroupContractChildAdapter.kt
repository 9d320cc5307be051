/*
 * Binds one group entry of the nested contact list. It writes the group name and picks a default
 * portrait as the avatar's background from the entry's type. GroupContractAdapter creates it per
 * section and attaches its click handling.
 */
package com.game.pwy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.GroupContractData
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class GroupContractChildAdapter(listData: ArrayList<GroupContractData>) :
    BaseQuickAdapter<GroupContractData, BaseViewHolder>(
        R.layout.recycle_item_group_contract_child,
        listData
    ) {
    override fun convert(helper: BaseViewHolder?, item: GroupContractData) {
        if (helper != null) {
            helper.setText(R.id.tv_item_group_contract_name, item.name)
            val avatarView = helper.getView<QMUIRadiusImageView>(R.id.qriv_avatar)
            // Only type 1 gets the super-group portrait. Types 0 and 2, and any other value
            // including negative ones, fall back to the normal-group portrait.
            when (item.type) {
                0 -> {
                    helper.setBackgroundRes(R.id.qriv_avatar, R.drawable.rc_default_normal_group_portrait)
                }
                1 -> {
                    helper.setBackgroundRes(R.id.qriv_avatar, R.drawable.rc_default_super_group_portrait)
                }
                2 -> {
                    helper.setBackgroundRes(R.id.qriv_avatar, R.drawable.rc_default_normal_group_portrait)
                }
                else -> {
                    helper.setBackgroundRes(R.id.qriv_avatar, R.drawable.rc_default_normal_group_portrait)
                }
            }
        }
    }
}
