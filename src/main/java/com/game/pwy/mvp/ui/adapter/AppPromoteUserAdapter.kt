/*
 * Binds each promoted-user record into a list row: a gender badge and colour chosen from sex, a
 * level icon from vipLevel, and labelled name, ID, invite-time and money texts. Only the ID text
 * is registered as a child click, so taps on it reach the adapter's child-click listener.
 */
package com.game.pwy.mvp.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.AppPromoteUserBean
import com.game.pwy.utils.getLevelImageRes

class AppPromoteUserAdapter(listData : ArrayList<AppPromoteUserBean>) : BaseQuickAdapter<AppPromoteUserBean, BaseViewHolder>(R.layout.recycle_item_promote_user_list, listData)  {
    override fun convert(helper: BaseViewHolder?, item: AppPromoteUserBean) {
        helper?.let {
            // sex 0 picks the man icon and colour; every other value, such as 1 or 2, picks the
            // women ones.
            it.setBackgroundRes(R.id.tv_promote_user_list_gender,  if(item.sex == 0) R.mipmap.icon_gender_man else R.mipmap.icon_gender_women)
            it.setTextColor(R.id.tv_promote_user_list_gender, ContextCompat.getColor(mContext, if(item.sex  == 0) R.color.common_text_man_gender_color else R.color.common_text_red_color))
            it.setBackgroundRes(R.id.iv_promote_user_list_level, item.vipLevel.getLevelImageRes())
            // The gender badge also carries the age text, so it is visible only for a nonzero age;
            // age 0 hides it.
            it.setGone(R.id.tv_promote_user_list_gender, item.age != 0)
            it.setText(R.id.tv_promote_user_list_name, item.nickName)
                .setText(R.id.tv_promote_user_list_gender, item.age.toString())
                .setText(R.id.tv_promote_user_list_number,"ID：${item.userNo}")
                .setText(R.id.tv_promote_user_list_time,"邀请时间：${item.inviteDate}")
                .setText(R.id.tv_promote_user_list_money,"+ ${item.money}")
            it.addOnClickListener(R.id.tv_promote_user_list_number)
        }
    }

}
