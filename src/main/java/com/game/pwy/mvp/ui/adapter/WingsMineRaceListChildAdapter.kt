/*
 * Renders one race entry with a status hint, a background image, the sign-up time and one action
 * button whose text and visibility depend on item.status and on whether the stored profession
 * counts as a manager. Taps on the action button are forwarded as child clicks, which
 * WingsMineRaceCenterListAdapter turns into a cancel or into navigation to the videos.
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

class WingsMineRaceListChildAdapter(listData: ArrayList<WingsRaceListData>) :
    BaseQuickAdapter<WingsRaceListData, BaseViewHolder>(R.layout.recycle_item_mine_race_child_item, listData) {
    override fun convert(helper: BaseViewHolder?, item: WingsRaceListData) {
        helper?.let {
            // This isWingsManager is the top-level function imported from the fragment package,
            // not the method in WingsGroupApplyUserListAdapter. The profession is read again on
            // every bind.
            val wingsManager = isWingsManager(SPUtils.getInstance().getInt("WINGS_PROFESSION"))
            // Both buttons are reset first, so a recycled view that last showed a non-manager
            // status 0 row does not keep the look-video button hidden for a status 1 to 3 row.
            it.setVisible(R.id.qbtn_wings_race_no_manager, false)
            it.setVisible(R.id.qbtn_wings_race_look_video, true)
            // Status values other than 0 to 3 match no branch, so no hint or button text is set
            // for them.
            when (item.status) {
                0 -> {
                    it.setText(R.id.tv_wings_race_hint, "报名中")
                    it.setText(R.id.qbtn_wings_race_look_video, "取消报名")
                    // Only managers get the cancel button for status 0, and others see the
                    // no-manager button. Other statuses show the view-video button.
                    if (wingsManager) {
                        it.setVisible(R.id.qbtn_wings_race_no_manager, false)
                        it.setVisible(R.id.qbtn_wings_race_look_video, true)
                    } else {
                        it.setVisible(R.id.qbtn_wings_race_look_video, false)
                        it.setVisible(R.id.qbtn_wings_race_no_manager, true)
                    }
                }
                1 -> {
                    it.setText(R.id.tv_wings_race_hint, "比赛中")
                    it.setText(R.id.qbtn_wings_race_look_video, "查看视频")
                }
                2 -> {
                    // The rank is inserted as is, so status 2 with rank 3 gives "已完赛/第3名".
                    it.setText(R.id.tv_wings_race_hint, "已完赛/第${item.rank}名")
                    it.setText(R.id.qbtn_wings_race_look_video, "查看视频")
                }
                3 -> {
                    it.setText(R.id.tv_wings_race_hint, "已发放/第${item.rank}名")
                    it.setText(R.id.qbtn_wings_race_look_video, "查看视频")
                }
            }
            val mIvBg = it.getView<ImageView>(R.id.iv_race_bg)
            GlideArms.with(mContext)
                .load(item.backImg)
                .centerCrop()
                .into(mIvBg)
            // Only the look-video button is registered for child clicks; the no-manager button is
            // not.
            it.setText(R.id.tv_item_race_open_time, "报名参赛时间：${item.gameDate}")
                .addOnClickListener(R.id.qbtn_wings_race_look_video)
        }
    }
}
