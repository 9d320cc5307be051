/*
 * Binds one skill review per row: the reviewer's avatar, name, time and remark text, plus an icon
 * for the verdict. A sorce of 0 shows the agreement icon, and any other value shows the
 * disagreement icon.
 */
package com.game.pwy.mvp.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.SkillEvaluateList
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

class GodEvaluateAdapter(listData: ArrayList<SkillEvaluateList>) :
    BaseQuickAdapter<SkillEvaluateList, BaseViewHolder>(R.layout.recycle_item_god_evaluate_list, listData) {
    override fun convert(helper: BaseViewHolder?, item: SkillEvaluateList) {
        helper?.apply {
            val ivAvatar = getView<QMUIRadiusImageView>(R.id.qriv_recycle_item_evaluate_avatar)
            GlideArms.with(mContext).load(item.avatar).centerCrop().into(ivAvatar)
            setText(R.id.tv_recycle_item_evaluate_name, item.nickName)
                .setText(R.id.tv_recycle_item_evaluate_time, item.createDateStr)
                .setText(R.id.tv_recycle_item_evaluate_content, item.remark)
            // Both branches set the icon, so a recycled row always shows the icon for its current
            // review.
            if (item.sorce == 0) {
                setBackgroundRes(R.id.iv_recycle_item_evaluate_score, R.mipmap.icon_user_skill_agreement)
            } else {
                setBackgroundRes(R.id.iv_recycle_item_evaluate_score, R.mipmap.icon_user_skill_disagreement)
            }
        }
    }
}
