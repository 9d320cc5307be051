/*
 * Binds ranking rows that show a place number, the club name, "ID：" followed by the club number,
 * and the club logo loaded center-cropped.
 */
package com.game.pwy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsRaceResultTeam
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class WingsRaceResultDetailSortAdapter(listData: ArrayList<WingsRaceResultTeam>) : BaseQuickAdapter<WingsRaceResultTeam, BaseViewHolder>(
        R.layout.recycle_item_wings_race_result_sort, listData) {

    override fun convert(helper: BaseViewHolder?, item: WingsRaceResultTeam) {
        helper?.apply {
            // The shown place is the position plus 4, so row 0 reads "4", row 1 reads "5", and so
            // on.
            setText(R.id.tv_wings_race_sort_number, (adapterPosition + 4).toString())
                    .setText(R.id.qriv_wings_race_sort_name, item.clubName)
                    .setText(R.id.qriv_wings_race_sort_id, "ID：" + item.clubNo)
            val view = getView<QMUIRadiusImageView>(R.id.qriv_wings_race_sort_avatar)
            GlideArms.with(mContext).load(item.clubLogo).centerCrop().into(view)
        }
    }
}
