/*
 * Lists customer-service accounts, showing each one's avatar and nickname, and opens a private
 * RongIM conversation with that account when the row is tapped. Views are found through itemView
 * directly, and the click listener is replaced on every bind, so each row opens the chat for the
 * item it currently shows.
 */
package com.game.pwy.mvp.ui.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.CustomServiceData
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

class CustomServiceAdapter(data: ArrayList<CustomServiceData>) :
    BaseQuickAdapter<CustomServiceData, BaseViewHolder>(R.layout.recycle_item_custom_service_list, data) {

    override fun convert(helper: BaseViewHolder?, item: CustomServiceData) {
        helper?.apply {
            val itemAvatar = item.avatar
            val itemNickName = item.nickName

            // An empty avatar URL falls back to the default portrait drawable, so a recycled image
            // view never keeps another account's picture.
            if (itemAvatar.isNotEmpty()) {
                Glide.with(mContext).load(itemAvatar).centerCrop()
                    .into(itemView.findViewById<QMUIRadiusImageView>(R.id.iv_user_avatar))
            } else {
                Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.drawable.rc_default_portrait)).centerCrop()
                    .into(itemView.findViewById<QMUIRadiusImageView>(R.id.iv_user_avatar))
            }

            itemView.findViewById<TextView>(R.id.tv_user_name).text = itemNickName
            itemView.setOnClickListener {
                val conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
                // userName is passed as the conversation target id and nickName as the title shown
                // in the chat.
                RongIM.getInstance().startConversation(mContext, conversationType, item.userName, itemNickName, null)
            }
        }
    }
}
