/*
 * Binds each race video row with its title, its update date string and its cover image, loaded
 * center-cropped into the rounded image view.
 */
package com.game.pwy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsRaceVideoList
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class WingsRaceVideoListAdapter(listData: ArrayList<WingsRaceVideoList>) :
        BaseQuickAdapter<WingsRaceVideoList, BaseViewHolder>(R.layout.recycle_item_wings_race_video, listData) {

    override fun convert(helper: BaseViewHolder?, item: WingsRaceVideoList) {
        helper?.apply {
            val view: QMUIRadiusImageView = getView(R.id.qriv_race_video_cover)
            // The cover comes from backgroundImg and is loaded again on every bind, so a recycled
            // row shows the new item's image.
            GlideArms.with(mContext).load(item.backgroundImg).centerCrop().into(view)
            helper.setText(R.id.tv_race_video_name, item.title)
                    .setText(R.id.tv_race_video_time, item.updateDateStr)
        }
    }
}
