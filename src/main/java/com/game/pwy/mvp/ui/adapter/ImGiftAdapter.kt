/*
 * Binds each gift bean to a cell that shows its image, name and price. The cell's background
 * follows the bean's isChecked flag, so selection lives in the data and shows once the cell is
 * rebound.
 */
package com.game.pwy.mvp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.bean.GiftSvgBean
import com.game.pwy.utils.transformAPPMoney
import com.haife.mcas.http.imageloader.glide.GlideArms

/** 聊天礼物面板的一格：图、名字和价格，选中的一格换底色。 */
class ImGiftAdapter(listData: List<GiftSvgBean>) : BaseQuickAdapter<GiftSvgBean, BaseViewHolder>(R.layout.recycle_item_im_gift, listData) {
    override fun convert(helper: BaseViewHolder, item: GiftSvgBean) {
        GlideArms.with(mContext)
                .load(item.imgUrl)
                .centerCrop()
                .into(helper.getView<ImageView>(R.id.iv_im_gift))
        // A missing money value is shown as the formatted price of 0.0.
        helper.setText(R.id.tv_im_gift_name, item.name)
                .setText(R.id.tv_im_gift_price, transformAPPMoney(item.money ?: 0.0))
                .setBackgroundRes(R.id.ll_im_gift_item, if (item.isChecked) R.drawable.shape_recharge_amount_check else R.drawable.shape_recharge_amount_uncheck)
    }
}
