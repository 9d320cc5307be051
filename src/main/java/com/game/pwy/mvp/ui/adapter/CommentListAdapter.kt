/*
 * Lists comments, each row showing the author's avatar, name, time and text, with a nested
 * RecyclerView for the replies. A row with replies gets a new CommentListChildAdapter on every
 * bind, and a row without replies hides the nested list. Taps on the reply icon are passed to
 * whoever listens for item-child clicks on this adapter.
 */
package com.game.pwy.mvp.ui.adapter

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.CommentListBean
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class CommentListAdapter(data: ArrayList<CommentListBean>) : BaseQuickAdapter<CommentListBean, BaseViewHolder>(R.layout.recycle_item_comment_father, data) {

    override fun convert(helper: BaseViewHolder?, item: CommentListBean) {
        helper?.apply {
            val ivUserAvatar = getView<QMUIRadiusImageView>(R.id.img_avatar)
            val rvChild = getView<RecyclerView>(R.id.rv_comment_child)
            GlideArms.with(mContext)
                .load(item.avatar)
                .centerCrop()
                .into(ivUserAvatar)
            setText(R.id.txt_user_name, item.nickName)
                .setText(R.id.txt_publish_time, item.createDateStr)
                .setText(R.id.tv_comment_content, item.comment)

            if (item.listReply.isNotEmpty()) {
                val replyList = item.listReply
                val commentListChildAdapter = CommentListChildAdapter(replyList)
                // A new layout manager and child adapter are set on each bind, so a recycled row
                // never keeps the previous comment's replies.
                rvChild.layoutManager = LinearLayoutManager(mContext)
                commentListChildAdapter.bindToRecyclerView(rvChild)
                rvChild.visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so a comment without replies takes no space for the
                // empty list.
                rvChild.visibility = View.GONE
            }

            addOnClickListener(R.id.iv_recycle_item_repay_one)
        }
    }
}
