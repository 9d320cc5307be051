/*
 * Lists members queued to go on mic, each row showing an avatar, a nickname and a 1-based queue
 * number; it registers no click handling.
 */
package com.game.pwy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.ChatRoomMember
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class ApplyMicUserListAdapter(listData : ArrayList<ChatRoomMember>): BaseQuickAdapter<ChatRoomMember, BaseViewHolder>(R.layout.recycle_item_apply_mic_user_list,listData){

    override fun convert(helper: BaseViewHolder, item: ChatRoomMember) {
        val qrivItemApplyMicAvatar = helper.getView<QMUIRadiusImageView>(R.id.qriv_item_apply_mic_avatar)
        GlideArms.with(mContext)
            .load(item.avatar)
            .centerCrop()
            .into(qrivItemApplyMicAvatar)
        // The number comes from the row's adapter position, so the first row shows 1 and the third
        // shows 3.
        helper.setText(R.id.tv_position,"${helper.adapterPosition + 1}")
            .setText(R.id.tv_item_apply_mic_name,item.nickName)
    }
}
