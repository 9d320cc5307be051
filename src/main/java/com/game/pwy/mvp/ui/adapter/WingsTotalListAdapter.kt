/*
 * Binds one row in a list of clubs. It loads the logo URL into the rounded image with Glide,
 * center-cropped, and shows the name and the club number after a fixed label.
 */
package com.game.pwy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsDetailInfoData
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

import java.util.ArrayList

class WingsTotalListAdapter (listData: ArrayList<WingsDetailInfoData>)  : BaseQuickAdapter<WingsDetailInfoData, BaseViewHolder>(
    R.layout.recycle_item_wings_total_list, listData) {

    override fun convert(helper: BaseViewHolder?, item: WingsDetailInfoData) {
        helper?.run {
            val wingsLogo = getView<QMUIRadiusImageView>(R.id.qriv_wings_list_logo)
            // centerCrop fills the rounded view by scaling the logo and trimming its overflow
            // rather than leaving empty bands.
            GlideArms.with(mContext).load(item.logo).centerCrop().into(wingsLogo)
            setText(R.id.tv_wings_list_name, item.name)
                .setText(R.id.tv_wings_wings_list_id, "俱乐部ID："+ item.clubNo )
        }
    }
}
