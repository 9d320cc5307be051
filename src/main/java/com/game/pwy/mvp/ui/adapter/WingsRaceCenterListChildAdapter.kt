/*
 * Binds each race row with its background image and a sign-up time label, and chooses which of two
 * sign-up buttons to show from the "IS_ADD_WINGS" and "WINGS_PROFESSION" preferences. Taps on the
 * sign-up and rule buttons go to the parent adapter's child-click listener.
 */
package com.game.pwy.mvp.ui.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsRaceListData
import com.game.pwy.mvp.ui.fragment.isWingsManager
import com.haife.mcas.http.imageloader.glide.GlideArms

class WingsRaceCenterListChildAdapter(listData: ArrayList<WingsRaceListData>) :
        BaseQuickAdapter<WingsRaceListData, BaseViewHolder>(R.layout.recycle_item_wings_race_child_item, listData) {

    override fun convert(helper: BaseViewHolder?, item: WingsRaceListData) {
        helper?.apply {
            // Both preferences are read again on every bind, so changes are picked up the next
            // time a row is redrawn.
            val isGroupManage = isWingsManager(SPUtils.getInstance().getInt("WINGS_PROFESSION"))
            // qbtn_wings_race_sign_up is shown only when IS_ADD_WINGS is true, the stored
            // profession passes isWingsManager and status is 0; every other case shows
            // qbtn_wings_race_sign_up2 instead.
            if (SPUtils.getInstance().getBoolean("IS_ADD_WINGS", false)) {
                if (isGroupManage) {
                    if (item.status == 0) {
                        helper.setGone(R.id.qbtn_wings_race_sign_up2, false)
                        helper.setGone(R.id.qbtn_wings_race_sign_up, true)
                    } else {
                        helper.setGone(R.id.qbtn_wings_race_sign_up, false)
                        helper.setGone(R.id.qbtn_wings_race_sign_up2, true)
                    }
                } else {
                    helper.setGone(R.id.qbtn_wings_race_sign_up, false)
                    helper.setGone(R.id.qbtn_wings_race_sign_up2, true)
                }
            } else {
                helper.setGone(R.id.qbtn_wings_race_sign_up, false)
                helper.setGone(R.id.qbtn_wings_race_sign_up2, true)
            }
            val view: ImageView = getView(R.id.iv_race_bg)
            helper.setText(R.id.tv_item_race_open_time, "报名参赛时间：" + item.gameDate)
            GlideArms.with(mContext).load(item.backImg).centerCrop().into(view)
            // sign_up2 is not registered here, so taps on it are not reported to the listener.
            addOnClickListener(R.id.qbtn_wings_race_sign_up)
            addOnClickListener(R.id.qbtn_wings_race_regulation)
        }
    }
}
