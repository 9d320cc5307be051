/*
 * Shows contact groups in sections. Each row sets a section title and fills a nested vertical list
 * with a GroupContractChildAdapter built from that row's list. Tapping a child entry opens a
 * RongIM group conversation for it, so the child adapter and the click handler both index the same
 * item.list.
 */
package com.game.pwy.mvp.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.GroupContractList
import io.rong.imkit.RongIM
import io.rong.imlib.model.Conversation

class GroupContractAdapter(listData: ArrayList<GroupContractList>) :
    BaseQuickAdapter<GroupContractList, BaseViewHolder>(
        R.layout.recycle_item_group_contract_father,
        listData
    ) {
    override fun convert(helper: BaseViewHolder?, item: GroupContractList) {
        if (helper != null) {
            val rvChild = helper.getView<RecyclerView>(R.id.rv_group_contract_list_child)
            helper.setText(R.id.tv_group_contract_list_title, item.titleStr)
            // A fresh layout manager and child adapter are made on every bind, so a recycled row
            // never keeps the previous section's entries or click handler.
            rvChild.layoutManager = LinearLayoutManager(mContext)
            val groupContractChildAdapter = GroupContractChildAdapter(item.list)
            groupContractChildAdapter.bindToRecyclerView(rvChild)
            // position comes from the child adapter, whose data is item.list, so
            // item.list[position] is the tapped entry. Its uid is passed as the conversation
            // target and its name as the title, with no extra bundle.
            groupContractChildAdapter.setOnItemClickListener { adapter, view, position ->
                val conversationType: Conversation.ConversationType = Conversation.ConversationType.GROUP
                RongIM.getInstance().startConversation(
                    mContext,
                    conversationType,
                    item.list[position].uid,
                    item.list[position].name,
                    null
                )
            }
        }
    }
}
