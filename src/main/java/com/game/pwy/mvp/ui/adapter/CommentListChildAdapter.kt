/*
 * Shows each reply of a comment as the replier's nickname and the reply text.
 */
package com.game.pwy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.Reply

class CommentListChildAdapter(data: List<Reply>) : BaseQuickAdapter<Reply, BaseViewHolder>(R.layout.recycle_item_comment_child, data) {
    override fun convert(helper: BaseViewHolder?, item: Reply) {
        // A full-width colon is appended to the nickname so it reads as a label before the reply.
        helper?.setText(R.id.tv_comment_child_nick_name, item.nickName + "：")
            ?.setText(R.id.tv_comment_child_content, item.reply)
    }
}
