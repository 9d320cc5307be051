/*
 * Binds one race video row. It loads the cover image URL into the rounded view with Glide,
 * center-cropped, and shows the video's note and its creation date string.
 */
package com.game.pwy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsRaceVideoList
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import java.util.ArrayList

class WingsVideoListAdapter (listData: ArrayList<WingsRaceVideoList>)  : BaseQuickAdapter<WingsRaceVideoList, BaseViewHolder>(
    R.layout.recycle_item_wings_race_video, listData) {

    override fun convert(helper: BaseViewHolder?, item: WingsRaceVideoList) {
        helper?.run {
            val wingsLogo = getView<QMUIRadiusImageView>(R.id.qriv_race_video_cover)
            GlideArms.with(mContext).load(item.coverUrl).centerCrop().into(wingsLogo)
            // note fills the name field, and createDateStr is shown exactly as given, with no
            // formatting here.
            setText(R.id.tv_race_video_name, item.note)
                .setText(R.id.tv_race_video_time, item.createDateStr)
        }
    }
}
