/*
 * Binds feed cards for dynamics. Each card gets 6 dp rounded corners, a picture, the author's
 * nickname, the like count and the text. The picture comes from coverUrl when that is non-empty,
 * otherwise from the first entry of mediaUrl, and it is cleared when neither exists.
 */
package com.game.pwy.mvp.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.HomeDynamicResult
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class HomeDynamicAdapter(list: ArrayList<HomeDynamicResult>) :
    BaseQuickAdapter<HomeDynamicResult, BaseViewHolder>(R.layout.recycle_item_home_dynamic, list) {
    override fun convert(helper: BaseViewHolder?, item: HomeDynamicResult) {
        if (helper != null) {
            // dp2px converts 6 dp to pixels for the current screen density, giving for example 18
            // px at 3x.
            val dp2px = QMUIDisplayHelper.dp2px(mContext, 6)
            val qrlContainerView = helper.getView<QMUIRelativeLayout>(R.id.qrl_item_home_dynamic_container)
            qrlContainerView.radius = dp2px
            val imageView = helper.getView<ImageView>(R.id.iv_home_dynamic)
            if (item.coverUrl != null && item.coverUrl.isNotEmpty()) {
                Glide.with(mContext).load(item.coverUrl).centerCrop().into(imageView)
            } else if (item.mediaUrl != null) {
                // Without a cover, the first of the comma-separated media URLs is shown
                val imgList = item.mediaUrl.split(",").toTypedArray()
                // For example, "a.jpg,b.jpg" splits into two entries and only a.jpg is loaded.
                if (imgList.isNotEmpty()) {
                    Glide.with(mContext).load(imgList[0]).centerCrop().into(imageView)
                }
            } else {
                // Clearing both the Glide request and the drawable keeps a recycled card from
                // still showing the previous item's picture.
                Glide.with(mContext).clear(imageView)
                imageView.setImageDrawable(null)
            }
            // likeNum is turned into a String so setText treats it as text rather than as a string
            // resource id.
            helper.setText(R.id.tv_item_home_dynamic_name, item.nickName)
                .setText(R.id.tv_item_home_dynamic_like, item.likeNum.toString())
                .setText(R.id.tv_home_dynamic_content, item.note)
        }
    }

}
