/*
 * Binds search results from message history. Each row loads the sender's avatar with Glide,
 * center-cropped, and shows the nickname and the matched message text. The layout and data list
 * are fixed at construction, and the adapter sets no click handling of its own.
 */
package com.game.pwy.mvp.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.bean.HistoryMessageData

class ImSearchHistoryMessageAdapter(listData: ArrayList<HistoryMessageData>) :
    BaseQuickAdapter<HistoryMessageData, BaseViewHolder>(
        R.layout.recycle_item_search_history_message,
        listData
    ) {
    override fun convert(helper: BaseViewHolder?, item: HistoryMessageData) {
        if (helper != null) {
            val avatarView = helper.getView<ImageView>(R.id.qriv_item_history_message)
            Glide.with(mContext).load(item.headAvatar).centerCrop().into(avatarView)
            helper.setText(R.id.tv_item_history_message_name, item.nickName)
                .setText(R.id.tv_item_history_message_content, item.messageContent)
        }
    }
}
