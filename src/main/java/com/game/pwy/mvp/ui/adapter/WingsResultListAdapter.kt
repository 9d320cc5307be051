/*
 * Binds each collapsible group of race results: a header with the group name and an expand toggle,
 * plus a nested list of the group's child entries. item.isExpend drives the arrow icon, the toggle
 * label and whether the child list is shown. Header clicks are only registered here and reach the
 * item-child click listener set on this adapter. Clicking a child entry opens the race detail
 * screen.
 */
package com.game.pwy.mvp.ui.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsRaceFatherResultList

import java.io.Serializable
import java.util.ArrayList

class WingsResultListAdapter(data: ArrayList<WingsRaceFatherResultList>) :
    BaseQuickAdapter<WingsRaceFatherResultList, BaseViewHolder>(
        R.layout.recycle_item_mine_race_common_father,
        data
    ) {

    override fun convert(helper: BaseViewHolder?, item: WingsRaceFatherResultList) {
        helper?.run {
            // The top separator is hidden only on the first row.
            setGone(R.id.view_10_line, adapterPosition != 0)
            setText(R.id.tv_wings_race_game_name, item.name)
            val ivExpend = getView<ImageView>(R.id.iv_expend)
            val rvCommonChild = getView<RecyclerView>(R.id.rv_race_common_child)
            addOnClickListener(R.id.rl_wings_race_father_container)
            rvCommonChild.layoutManager = LinearLayoutManager(mContext)
            // A new child adapter and layout manager are made on every bind, so the nested list
            // always shows this item's own list.
            val gameTypeChildAdapter = WingsRaceResultListChildAdapter(item.list)
            gameTypeChildAdapter.bindToRecyclerView(rvCommonChild)
            ivExpend.setImageResource(if (item.isExpend) R.mipmap.icon_wings_race_collapsible else R.mipmap.icon_wings_race_expend)
            setText(R.id.cb_wings_race_game_expend, if (item.isExpend) "收起" else "展开")
            if (item.isExpend) rvCommonChild.visibility =
                View.VISIBLE else rvCommonChild.visibility = View.GONE

            // The position is the child row's index in item.list. Its listTeam is cast to
            // Serializable for the route extra, and that cast throws if the object is not
            // Serializable.
            gameTypeChildAdapter.setOnItemChildClickListener { _, _, position ->
                ARouter.getInstance()
                    .build("/activity/wings")
                    .withSerializable("EXTRA_KEY_WINGS_RACE_DETAIL_BEAN", item.list[position].listTeam as Serializable)
                    .withString(
                        "EXTRA_KEY_FRAGMENT",
                        "EXTRA_KEY_WINGS_RACE_DETAIL"
                    )
                    .navigation()
            }
        }
    }
}
