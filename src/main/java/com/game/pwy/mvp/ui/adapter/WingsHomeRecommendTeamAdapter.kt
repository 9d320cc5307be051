/*
 * Shows each recommended team as its name plus a logo that Glide loads and center-crops into the
 * row's image view.
 */
package com.game.pwy.mvp.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsHomeRecommendTeam
import com.haife.mcas.http.imageloader.glide.GlideArms

class WingsHomeRecommendTeamAdapter(listData: ArrayList<WingsHomeRecommendTeam>) :
    BaseQuickAdapter<WingsHomeRecommendTeam, BaseViewHolder>(R.layout.recycle_item_wings_home_recommend_team, listData) {
    override fun convert(helper: BaseViewHolder, item: WingsHomeRecommendTeam) {
        helper.getView<ImageView>(R.id.iv_recommend_wings_logo).let {
            helper.setText(R.id.iv_recommend_wings_name, item.name)
            // No placeholder is given, so the logo area stays empty until item.logo loads, or
            // stays empty if it cannot be loaded.
            GlideArms.with(mContext)
                .load(item.logo)
                .centerCrop()
                .into(it)
        }

    }
}
