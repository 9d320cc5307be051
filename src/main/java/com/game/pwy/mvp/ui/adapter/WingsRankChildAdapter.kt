/*
 * Binds one club ranking row: a medal badge or rank number, the club's name and ID, and one value
 * column chosen by the rank type. setRankType stores the type and rebinds all rows. convert reads
 * the type on every bind and leaves the value text unset while it is null.
 */
package com.game.pwy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsRankListData
import com.game.pwy.mvp.ui.fragment.WingsRankChildFragment

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList

/**
 * 羽翼排行榜子adapter
 **/
class WingsRankChildAdapter(listData: ArrayList<WingsRankListData>) :
    BaseQuickAdapter<WingsRankListData, BaseViewHolder>(
        R.layout.recycle_item_wings_rank_list,
        listData
    ) {

    /**
     * The chosen ranking column. It stays null until setRankType is first called, and while null
     * convert skips the value text.
     */
    private var mRankType: WingsRankChildFragment.RankType? = null

    override fun convert(helper: BaseViewHolder?, item: WingsRankListData) {
        helper?.run {
            // Adapter positions below 4 show the image badge and hide the number text. From
            // position 4 on, the number text is shown and the badge is hidden.
            if (adapterPosition < 4) {
                setGone(R.id.iv_wings_wings_rank_icon, true)
                setGone(R.id.tv_wings_wings_rank, false)
            } else {
                setGone(R.id.iv_wings_wings_rank_icon, false)
                setGone(R.id.tv_wings_wings_rank, true)
            }
            setText(R.id.tv_wings_wings_rank_group_name, item.name)
                .setText(R.id.tv_wings_wings_rank_group_id, item.clubNo)

            if (null != mRankType) {
                // "#.#" keeps at most one decimal and drops a trailing zero, so 12.34 becomes
                // "12.3" and 5.0 becomes "5". Points are shown as whole values without this
                // format.
                val numberFormat: NumberFormat = DecimalFormat("#.#")
                when (mRankType) {
                    WingsRankChildFragment.RankType.POINT_RANK -> {
                        setText(R.id.tv_wings_wings_rank_finally, item.points.toString())
                    }
                    WingsRankChildFragment.RankType.CAPITAL_TYPE -> {
                        setText(R.id.tv_wings_wings_rank_finally, numberFormat.format(item.balanceDbl).toString())
                    }
                    WingsRankChildFragment.RankType.AWARD_TYPE -> {
                        setText(R.id.tv_wings_wings_rank_finally, numberFormat.format(item.rewardMoneyDbl).toString())
                    }
                }
            }

            // Positions 1 to 3 get the first, second and third medal images. Every other position
            // writes its adapter position as the rank number, so position 7 shows "7".
            when (adapterPosition) {
                1 -> setImageResource(R.id.iv_wings_wings_rank_icon, R.mipmap.icon_wings_rank_first)
                2 -> setImageResource(R.id.iv_wings_wings_rank_icon, R.mipmap.icon_wings_rank_second)
                3 -> setImageResource(R.id.iv_wings_wings_rank_icon, R.mipmap.icon_wings_rank_third)
                else -> setText(R.id.tv_wings_wings_rank, adapterPosition.toString())
            }
        }
    }

    /**
     * notifyDataSetChanged makes every row bind again, so the value column switches to the new
     * type at once.
     */
    fun setRankType(rankType: WingsRankChildFragment.RankType) {
        mRankType = rankType
        notifyDataSetChanged()
    }

}
