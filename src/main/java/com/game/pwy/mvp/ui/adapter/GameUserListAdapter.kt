/*
 * Binds the list of players offering game sessions: gender and age badge, name, number of people
 * served, price with its converted time unit, city, avatar and voice length. Styling is branched
 * on sex, where 0 gives the male icon and colour and any other value gives the female icon with
 * the red text colour. Taps on the voice area are passed to the adapter's item-child click
 * listener.
 */
package com.game.pwy.mvp.ui.adapter

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.GodUserListData
import com.game.pwy.utils.transformAppGameUnit
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

/**
 * 游戏陪练用户列表
 */
class GameUserListAdapter(listData: ArrayList<GodUserListData>) :
    BaseQuickAdapter<GodUserListData, BaseViewHolder>(R.layout.recycle_item_god_user_list, listData) {
    override fun convert(helper: BaseViewHolder, item: GodUserListData) {
        val timeUnit = transformAppGameUnit(item.timeUnit)

        helper.setBackgroundRes(
            R.id.tv_item_god_user_gender,
            if (item.sex == 0) R.mipmap.icon_gender_man else R.mipmap.icon_gender_women
        )
            .setTextColor(
                R.id.tv_item_god_user_gender,
                ContextCompat.getColor(
                    mContext,
                    if (item.sex == 0) R.color.common_text_man_gender_color else R.color.common_text_red_color
                )
            )
            .setText(R.id.tv_item_god_user_name, item.nickName)
            .setText(R.id.tv_item_god_user_gender, item.age.toString() + "")
            .setText(R.id.tv_voice_times, item.voiceTime.toString() + "")
            .setText(R.id.tv_item_god_user_people_num, "服务" + item.peopleNum + "人")
            .setText(R.id.tv_item_god_user_gold,item.priceDbl.toString() + "")
            .setText(R.id.tv_item_god_user_gold_hint, "币/$timeUnit")
            .setText(R.id.tv_item_god_user_city, item.cityName)
        helper.getView<QMUIRadiusImageView>(R.id.qriv_item_god_user_avatar).apply {
            // The voice icon is set to the animation drawable on every bind, so a recycled row
            // starts with a fresh, unplayed icon.
            helper.getView<ImageView>(R.id.iv_voice_times).setImageResource(R.drawable.anim_skill_play_voice_black)
            GlideArms.with(mContext).load(item.avatar).centerCrop().into(this)
        }
        helper.addOnClickListener(R.id.rl_voice_times)
    }
}
