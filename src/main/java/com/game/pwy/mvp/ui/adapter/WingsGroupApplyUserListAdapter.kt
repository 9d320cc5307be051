/*
 * Binds each join-request row: it loads the applicant's avatar, then shows either the agree/refuse
 * buttons or a result label, depending on the stored profession and the request status. Taps on
 * the two buttons are forwarded to the item-child click listener, so the hosting screen carries
 * out the decision.
 */
package com.game.pwy.mvp.ui.adapter

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.WingsGroupUserApplyListData
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class WingsGroupApplyUserListAdapter(listData: ArrayList<WingsGroupUserApplyListData>) :
    BaseQuickAdapter<WingsGroupUserApplyListData, BaseViewHolder>(R.layout.recycle_item_wings_group_apply_user, listData) {
    override fun convert(helper: BaseViewHolder?, item: WingsGroupUserApplyListData) {
        helper?.let {
            it.getView<QMUIRadiusImageView>(R.id.qriv_wings_apply_avatar)
                .let { image ->
                    GlideArms.with(mContext)
                        .load(item.avatar)
                        .centerCrop()
                        .placeholder(ContextCompat.getDrawable(mContext, R.mipmap.icon_dynamic_portrait_placeholder))
                        .into(image)
                }
            // The profession is read from SPUtils under "WINGS_PROFESSION" on every bind, so a
            // changed stored value takes effect at the next rebind.
            if (isWingsManager(SPUtils.getInstance().getInt("WINGS_PROFESSION"))) {
                // setGone(id, visible) shows the view when the flag is true, so the buttons appear
                // only for pending status 0 and the label only otherwise. For example, status 1
                // hides the buttons and shows "已同意".
                it.setGone(R.id.rl_wings_apply_btn_container, item.status == 0)
                    .setGone(R.id.tv_wings_apply_agreement, item.status != 0)
            } else {
                // Non-managers see neither the buttons nor the result label, whatever the status.
                it.setGone(R.id.rl_wings_apply_btn_container, false)
                    .setGone(R.id.tv_wings_apply_agreement, false)
            }
            // The label text is set even when the label is hidden, and any status other than 1
            // reads as "已拒绝".
            it.setText(R.id.tv_wings_apply_name, item.nickname)
                .setText(R.id.tv_wings_apply_remark, "备注：${item.note}")
                .setText(R.id.tv_wings_apply_agreement, if (item.status == 1) "已同意" else "已拒绝")
                .addOnClickListener(R.id.qbtn_wings_apply_agree)
                .addOnClickListener(R.id.qbtn_wings_apply_refuse)
        }

    }

    /**
     * Shareholders (2) and bosses (99) may handle join requests.
     */
    fun isWingsManager(wingsPos: Int): Boolean {
        return wingsPos == 2 || wingsPos == 99
    }
}
