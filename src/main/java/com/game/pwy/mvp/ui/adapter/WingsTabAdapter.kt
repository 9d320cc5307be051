/*
 * Binds one tab title and styles it by item.isChecked. A left divider is shown or hidden by the
 * tab's position.
 */
package com.game.pwy.mvp.ui.adapter

import android.graphics.Typeface
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsTabData

import java.util.ArrayList

class WingsTabAdapter(listData: ArrayList<WingsTabData>) : BaseQuickAdapter<WingsTabData, BaseViewHolder>(
    R.layout.recycle_item_wings_tab, listData) {

    override fun convert(helper: BaseViewHolder?, item: WingsTabData) {
        helper?.run {
            setText(R.id.tv_wings_tab_title, item.title)
            // Positions 0 and 4 hide the left divider. Every other position, including 3 and 7,
            // shows it.
            when (adapterPosition) {
                0 -> setGone(R.id.divider_left, false)
                7, 3 -> setVisible(R.id.divider_left, true)
                4 -> setGone(R.id.divider_left, false)
                else -> setVisible(R.id.divider_left, true)
            }
            // A checked tab gets the dark color, bold type and a visible indicator. An unchecked
            // tab is grey and normal weight, and its indicator is gone.
            setTextColor(R.id.tv_wings_tab_title,if (item.isChecked) ContextCompat.getColor(mContext, R.color.common_text_dark_color) else ContextCompat.getColor(mContext, R.color.color_666666))
            if (item.isChecked) {
                getView<TextView>(R.id.tv_wings_tab_title).typeface = Typeface.DEFAULT_BOLD
            } else {
                getView<TextView>(R.id.tv_wings_tab_title).typeface = Typeface.DEFAULT
            }
            setGone(R.id.tv_wings_tab_indicator, item.isChecked)
        }
    }
}
