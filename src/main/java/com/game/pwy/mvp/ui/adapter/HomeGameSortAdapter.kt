/*
 * Binds one game tile in a home screen list: the name plus a logo. The logo comes either from a
 * bundled drawable or from a remote image URL loaded with GlideArms.
 */
package com.game.pwy.mvp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.HomeGameSortData
import com.haife.mcas.http.imageloader.glide.GlideArms

class HomeGameSortAdapter(list: ArrayList<HomeGameSortData>) :
    BaseQuickAdapter<HomeGameSortData, BaseViewHolder>(R.layout.recycle_item_home_game_sort, list) {
    override fun convert(helper: BaseViewHolder?, item: HomeGameSortData) {
        if (helper != null) {
            helper.setText(R.id.tv_item_home_game_name, item.name)
            val logoView = helper.getView<ImageView>(R.id.iv_item_home_game_logo)
            // Type -1 marks a local entry that carries a drawable resource instead of an image URL
            if (item.type == -1) {
                // Cancelling any earlier Glide load on this recycled view stops a late remote
                // image from landing over the local one. resId is then applied as the view's
                // background.
                GlideArms.with(mContext).clear(logoView)
                helper.setBackgroundRes(R.id.iv_item_home_game_logo, item.resId)
            } else {
                GlideArms.with(mContext)
                    .load(item.imgUrl)
                    .centerCrop()
                    .into(logoView)
            }
        }
    }
}
