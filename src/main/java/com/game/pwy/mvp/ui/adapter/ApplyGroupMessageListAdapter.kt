/*
 * Renders requests to join a group: the requester's avatar, name and ID, plus the target group
 * name. The status decides whether the row offers agree and disagree buttons or a result label.
 * Both buttons are registered as child clicks, so the hosting screen handles the decision.
 */
package com.game.pwy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.ApplyGroupData
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class ApplyGroupMessageListAdapter(listData: ArrayList<ApplyGroupData>) : BaseQuickAdapter<ApplyGroupData, BaseViewHolder>(R.layout.recycle_item_apply_group_message_list, listData)    {
    override fun convert(helper: BaseViewHolder, item: ApplyGroupData) {
        val avatar = helper.getView<QMUIRadiusImageView>(R.id.qriv_apply_group_message)
        GlideArms.with(mContext)
                .load(item.avatar)
                .centerCrop()
                .into(avatar)
        helper.setText(R.id.tv_apply_group_message, item.nickName)
                .setText(R.id.tv_apply_group_message_id,"ID:${item.userNo}")
            .setText(R.id.tv_apply_group_name,"申请加入：${item.groupName}")

        // Registered on every bind; while the button container is hidden, these views cannot be
        // tapped.
        helper.addOnClickListener(R.id.iv_group_message_disagree)
        helper.addOnClickListener(R.id.iv_group_message_agree)
        // 0 means pending: the buttons are shown and the label is hidden. 1 and 2 hide the buttons
        // and show the label with that status's result text. Any other value changes neither view.
        when(item.status){
            0 -> {
                helper.setGone(R.id.ll_apply_message_btn, true)
                helper.setGone(R.id.tv_group_message_status, false)
            }
            1 -> {
                helper.setGone(R.id.ll_apply_message_btn, false)
                helper.setGone(R.id.tv_group_message_status, true)
                helper.setText(R.id.tv_group_message_status, "已同意")
            }
            2 -> {
                helper.setGone(R.id.ll_apply_message_btn, false)
                helper.setGone(R.id.tv_group_message_status, true)
                helper.setText(R.id.tv_group_message_status, "已拒绝")
            }
        }

    }
}
