/*
 * Host-side view of the mic queue: an avatar, a nickname and a 1-based number for each member,
 * plus action buttons. Only the head of the queue can be put on mic or rejected; every later row
 * gets just the queue button. All three buttons are child clicks, so the host screen tells them
 * apart by view ID.
 */
package com.game.pwy.mvp.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.ChatRoomMember
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class ApplyMicUserListForHostAdapter(listData : ArrayList<ChatRoomMember>): BaseQuickAdapter<ChatRoomMember, BaseViewHolder>(R.layout.recycle_item_apply_mic_user_list_for_host,listData){

    override fun convert(helper: BaseViewHolder, item: ChatRoomMember) {
        val qrivItemApplyMicAvatar = helper.getView<QMUIRadiusImageView>(R.id.qriv_item_apply_mic_avatar)
        val qbtnMic = helper.getView<QMUIRoundButton>(R.id.qbtn_mic)
        val qbtnQueue = helper.getView<QMUIRoundButton>(R.id.qbtn_queue)
        val qbtnReject = helper.getView<QMUIRoundButton>(R.id.qbtn_reject)
        // Position 0 is the member next in line. For example, with three applicants, only the
        // first row shows mic and reject.
        if(helper.adapterPosition == 0){
            qbtnMic.visibility = View.VISIBLE
            qbtnReject.visibility = View.VISIBLE
            qbtnQueue.visibility = View.GONE
        }else{
            qbtnQueue.visibility = View.VISIBLE
            qbtnMic.visibility = View.GONE
            qbtnReject.visibility = View.GONE
        }
        GlideArms.with(mContext)
            .load(item.avatar)
            .centerCrop()
            .into(qrivItemApplyMicAvatar)
        helper.setText(R.id.tv_position,"${helper.adapterPosition + 1}")
            .setText(R.id.tv_item_apply_mic_name,item.nickName)

        // Hidden buttons are GONE, so each row can fire only the buttons its position shows.
        helper.addOnClickListener(R.id.qbtn_mic)
        helper.addOnClickListener(R.id.qbtn_queue)
        helper.addOnClickListener(R.id.qbtn_reject)
    }
}
