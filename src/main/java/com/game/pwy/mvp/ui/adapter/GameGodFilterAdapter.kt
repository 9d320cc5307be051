/*
 * Renders one filter group per GameFilterOtherData: a title and a TagFlowLayout of single-choice
 * tags built by the inner TagsAdapter. The isChecked flags in each group's radioStrList are the
 * shared state: convert reads them to preselect a tag, and the tag click listener rewrites them so
 * exactly the tapped entry is checked. Code that applies the filter reads those flags, and for
 * price and city the id, back from the item list.
 */
package com.game.pwy.mvp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.FilterType
import com.game.pwy.http.entity.result.GameFilterOtherChildData
import com.game.pwy.http.entity.result.GameFilterOtherData
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class GameGodFilterAdapter(list: ArrayList<GameFilterOtherData>) :
    BaseQuickAdapter<GameFilterOtherData, BaseViewHolder>(R.layout.recycle_item_filter_god_user_list, list) {

    override fun convert(helper: BaseViewHolder?, item: GameFilterOtherData) {
        helper?.apply {
            val otherFlowLayout = getView<TagFlowLayout>(R.id.tag_filter_other)
            setText(R.id.tv_filter_other_title, item.titleStr)
            val tagAdapter = TagsAdapter(item.radioStrList)
            // The checked entry in radioStrList is preselected on every bind, or the first tag
            // when no entry is checked.
            val checkedIndex = item.radioStrList.indexOfFirst { it.isChecked }
            // Example: flags false, true, false give index 1; all false gives -1, so tag 0 is
            // selected instead.
            tagAdapter.setSelectedList(if (checkedIndex >= 0) checkedIndex else 0)
            otherFlowLayout.adapter = tagAdapter
            // The group's FilterType is stored on the view so the click listener below branches on
            // the type bound to this row.
            otherFlowLayout.tag = item.type
            otherFlowLayout.setOnTagClickListener { view, position, parent ->

                // 每种筛选类型都只可单选
                when (otherFlowLayout.tag) {
                    FilterType.LEVEL -> {
                        // Marks only the tapped entry as checked and clears the rest, which keeps
                        // one choice per group.
                        item.radioStrList.forEachIndexed { index, data ->
                            data.isChecked = position == index
                        }
                    }
                    FilterType.ZONE -> {
                        item.radioStrList.forEachIndexed { index, data ->
                            data.isChecked = position == index

                        }
                    }
                    FilterType.PRICE -> {
                        item.radioStrList.forEachIndexed { index, data ->
                            data.isChecked = position == index
                            // For price, the tapped tag's position is also written into that
                            // entry's id, overwriting any id it already had.
                            if (position == index) data.id = position
                        }
                    }
                    FilterType.CITY -> {
                        item.radioStrList.forEachIndexed { index, data ->
                            data.isChecked = position == index
                            // For city, the same position-to-id write as the price group is
                            // applied.
                            if (position == index) data.id = position
                        }
                    }
                }
                // Returning true marks the click as handled by this listener. A type not matched
                // above leaves every flag as it was.
                true
            }
        }
    }

    /**
     * Inner, so it can use the outer adapter's mContext to inflate each tag.
     */
    inner class TagsAdapter : TagAdapter<GameFilterOtherChildData> {

        constructor(data: List<GameFilterOtherChildData>) : super(data)
        override fun getView(parent: FlowLayout, position: Int, item: GameFilterOtherChildData): View {
            // Each tag is a fresh CheckBox layout labelled with the entry's content; its selected
            // look comes from the flow layout's selection, not from isChecked.
            val view: View = LayoutInflater.from(mContext).inflate(
                R.layout.include_radio_god_user_filter, parent,
                false
            )

            val radio = view.findViewById<CheckBox>(R.id.cb_check_detail)
            radio.text = item.content
            return view
        }
    }

}
