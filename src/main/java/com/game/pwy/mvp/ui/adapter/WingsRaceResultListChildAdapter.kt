/*
 * Binds each race result row with its background image and match number, and reports taps on the
 * detail button. It also rebuilds a strip of up to three team entries on every bind, each with a
 * medal icon, a club name and a trailing divider.
 */
package com.game.pwy.mvp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsRaceResultData
import com.haife.mcas.http.imageloader.glide.GlideArms

class WingsRaceResultListChildAdapter(listData: ArrayList<WingsRaceResultData>) :
        BaseQuickAdapter<WingsRaceResultData, BaseViewHolder>(R.layout.recycle_item_wings_race_result_child_item, listData) {

    override fun convert(helper: BaseViewHolder?, item: WingsRaceResultData) {
        helper?.apply {
            val container = getView<LinearLayout>(R.id.ll_wings_race_child_container)

            val view: ImageView = getView(R.id.icon_wings_competitive_bg)
            GlideArms.with(mContext).load(item.backImg).centerCrop().into(view)

            helper.setText(R.id.qbtn_wings_race_time, item.matchNo)

            addOnClickListener(R.id.qbtn_wings_race_detail)
            // Cleared first because a recycled holder still holds the previous item's entries,
            // which would otherwise pile up.
            container.removeAllViews()
            item.listTeam.forEachIndexed { index, wingsRaceResultTeam ->
                if (index <= 2) {
                    val childRank = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_wings_race_result_group_rank, null)
                    val rankIcon = childRank.findViewById<ImageView>(R.id.iv_wings_group_logo)
                    val groupName = childRank.findViewById<TextView>(R.id.tv_item_race_result_first)
                    val viewLine = childRank.findViewById<View>(R.id.view_line)
                    // Each entry gets weight 1 so the entries share the container's space evenly.
                    childRank.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    // The medal comes from the rank field, not the index; a rank outside 1 to 3
                    // loads no image into the icon.
                    when (wingsRaceResultTeam.rank) {
                        1 -> GlideArms.with(mContext).load(R.mipmap.icon_wings_rank_first).centerCrop().into(rankIcon)
                        2 -> GlideArms.with(mContext).load(R.mipmap.icon_wings_rank_second).centerCrop().into(rankIcon)
                        3 -> GlideArms.with(mContext).load(R.mipmap.icon_wings_rank_third).centerCrop().into(rankIcon)
                    }
                    groupName.text = wingsRaceResultTeam.clubName
                    //最后一个移除竖线
                    if (index == minOf(item.listTeam.size, 3) - 1) {
                        viewLine.visibility = View.GONE
                    } else {
                        viewLine.visibility = View.VISIBLE
                    }
                    container.addView(childRank)
                }
            }
        }
    }
}
