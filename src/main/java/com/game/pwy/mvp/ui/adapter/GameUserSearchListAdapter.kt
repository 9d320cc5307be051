/*
 * Binds user search results, showing each user's avatar, nickname and age. The age view's
 * background and text colour follow sex: 0 gives the male icon and colour, and any other value
 * gives the female icon with red text.
 */
package com.game.pwy.mvp.ui.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.SearchUserResult
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

/**
 * 游戏陪练用户搜索结果列表
 */
class GameUserSearchListAdapter(listData: ArrayList<SearchUserResult>) :
    BaseQuickAdapter<SearchUserResult, BaseViewHolder>(R.layout.recycle_item_god_user_search_list, listData) {
    override fun convert(helper: BaseViewHolder, item: SearchUserResult) {
        helper.setText(R.id.tv_item_god_user_name, item.nickName)
            .setText(R.id.tv_search_user_age, item.age.toString() + "")
        helper.getView<QMUIRadiusImageView>(R.id.qriv_item_god_user_avatar).apply {
            GlideArms.with(mContext).load(item.avatar).centerCrop().into(this)
        }
        helper.setBackgroundRes(
            R.id.tv_search_user_age,
            if (item.sex == 0) R.mipmap.icon_gender_man else R.mipmap.icon_gender_women
        )
            .setTextColor(
                R.id.tv_search_user_age, ContextCompat.getColor(
                    mContext,
                    if (item.sex == 0) R.color.common_text_man_gender_color else R.color.common_text_red_color
                )
            )
    }
}
