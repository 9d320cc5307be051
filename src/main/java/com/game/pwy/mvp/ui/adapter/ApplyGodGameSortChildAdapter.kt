/*
 * Binds one game tile in a category grid: its name, its logo loaded center-cropped through
 * GlideArms, and a status badge. It sets no click handling; ApplyGodGameSortAdapter attaches the
 * item-click listener.
 */
package com.game.pwy.mvp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.GameDetailData
import com.haife.mcas.http.imageloader.glide.GlideArms

class ApplyGodGameSortChildAdapter(list : List<GameDetailData>) : BaseQuickAdapter<GameDetailData, BaseViewHolder>(R.layout.recycle_item_apply_game_sort_child,list) {
    override fun convert(helper: BaseViewHolder?, item: GameDetailData) {
        helper?.let {
            it.setText(R.id.tv_item_home_game_name,item.name)
            val ivGameThumbnail = it.getView<ImageView>(R.id.iv_item_home_game_logo)
            GlideArms.with(mContext)
                .load(item.imgUrl)
                .centerCrop()
                .into(ivGameThumbnail)

            // Status 1 and status 2 each get their own badge image; status 0 and any other value
            // set none here.
            when(item.status){
                1 -> it.setBackgroundRes(R.id.iv_game_sort_status, R.mipmap.icon_jineng_renzhen)
                2 -> it.setBackgroundRes(R.id.iv_game_sort_status, R.mipmap.icon_jineng_shenhe)
                else -> {}
            }
        }
    }

}
