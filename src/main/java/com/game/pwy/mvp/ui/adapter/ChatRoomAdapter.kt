/*
 * Shows chat rooms as cards, each with a cover image and a name. The cover is loaded
 * center-cropped with Glide and the card corners are rounded. No click handling is registered
 * here.
 */
package com.game.pwy.mvp.ui.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.ChatRoomData
import com.game.pwy.mvp.widget.HomeDynamicImageView
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class ChatRoomAdapter(list : ArrayList<ChatRoomData>) : BaseQuickAdapter<ChatRoomData, BaseViewHolder>(R.layout.recycle_item_chat_room_list, list) {
    override fun convert(helper: BaseViewHolder?, item: ChatRoomData) {
        helper?.let {
            val qrlItemHomeChatRoom = it.getView<QMUIRelativeLayout>(R.id.qrl_item_home_chat_room)
            // 6 dp is converted to pixels for the device density on each bind; for example,
            // density 2 gives 12 px.
            val qrlPx = QMUIDisplayHelper.dp2px(mContext, 6)
            qrlItemHomeChatRoom.radius = qrlPx

            val ivHomeChatRoom = it.getView<HomeDynamicImageView>(R.id.iv_home_chat_room)
            Glide.with(mContext)
                .load(item.imgUrl)
                .centerCrop()
                .into(ivHomeChatRoom)

            it.setText(R.id.tv_item_home_chat_room_name,item.name)
        }
    }
}
