/*
 * Binds users in a follow, fan or visitor list. Two flags change the row. isVisitorUi swaps the
 * online status and signature for a visit count and look time. isShowAttentionBtn lets each row
 * pick between the follow and unfollow buttons. setVisibilityAttentionBtn sets both flags and
 * rebinds every row, and both buttons are child clicks for the hosting screen.
 */
package com.game.pwy.mvp.ui.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.AttentionFansUserResult
import com.game.pwy.utils.getLevelImageRes
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.widget.QMUIRadiusImageView

/**
 * 用户关注或粉丝列表的适配器
 */
class AttentionFansUserAdapter(list : ArrayList<AttentionFansUserResult>) : BaseQuickAdapter<AttentionFansUserResult, BaseViewHolder>(R.layout.recycle_item_attention_fans_user, list) {
    // 是否显示关注按钮
    private var isShowAttentionBtn = false

    /**
     * Public, so it can also be set directly, but doing so does not rebind rows already shown.
     */
    var isVisitorUi =  false

    override fun convert(helper: BaseViewHolder?, item: AttentionFansUserResult) {
        helper?.let {
            // Pronoun for the visitor sentence: sex 0 gives one form and any nonzero value the
            // other, matching the icon choice below.
            val gendar = if(item.sex != 0) "她" else "他"
            helper.setBackgroundRes(R.id.tv_attention_fans_gender,  if(item.sex == 0) R.mipmap.icon_gender_man else R.mipmap.icon_gender_women)
            val avatar = helper.getView<QMUIRadiusImageView>(R.id.qriv_attention_fans_user_avatar)
            it.setBackgroundRes(R.id.iv_user_level, item.vipLevel.getLevelImageRes())
            it.setText(R.id.tv_attention_fans_nick_name, item.nickName)
                .setText(R.id.tv_attention_fans_gender, item.age.toString())
            it.setGone(R.id.tv_visitor_number,isVisitorUi)
            it.setTextColor(R.id.tv_attention_fans_gender, ContextCompat.getColor(mContext, if(item.sex  == 0) R.color.common_text_man_gender_color else R.color.common_text_red_color))
            // Visitor mode shows the visit count, uses the look time as the description and builds
            // a sentence from the pronoun and look time. It also hides the online-status label.
            if(isVisitorUi){
                it.setText(R.id.tv_visitor_days,String.format(mContext.getString(R.string.mine_visitor_number_format),item.num))
                    .setText(R.id.tv_attention_fans_user_describe,item.lookTimeStr)
                it.setGone(R.id.tv_attention_fans_gender_time,false)
                it.setGone(R.id.tv_visitor_days,true)
                it.setText(R.id.tv_visitor_number,String.format(mContext.getString(R.string.mine_visitor_format),gendar,item.lookTimeStr))
            }else{
                // The online note is shown unless it equals the fixed placeholder literal compared
                // here.
                it.setGone(R.id.tv_attention_fans_gender_time,item.onlineNote != "未知")
                it.setGone(R.id.tv_visitor_days,false)
                it.setText(R.id.tv_attention_fans_gender_time, item.onlineNote)
                it.setText(R.id.tv_attention_fans_user_describe,item.signature)
            }

            // When this flag is false, convert leaves both buttons' visibility as the layout or an
            // earlier bind set it.
            if(isShowAttentionBtn) {
                // For requestType 3, followSta 1 shows unfollow and anything else shows follow.
                // Every other requestType shows unfollow; for example, requestType 1 with
                // followSta 0 still shows unfollow.
                if(item.requestType == 3){
                    if(item.followSta == 1) {
                        it.setGone(R.id.qbtn_cancel_attention, true)
                        it.setGone(R.id.qbtn_attention, false)
                    } else {
                        it.setGone(R.id.qbtn_attention, true)
                        it.setGone(R.id.qbtn_cancel_attention, false)
                    }
                }else {
                    it.setGone(R.id.qbtn_cancel_attention, true)
                    it.setGone(R.id.qbtn_attention, false)
                }
            }
            GlideArms.with(mContext)
                .load(item.avatar)
                .centerCrop()
                .into(avatar)
            it.addOnClickListener(R.id.qbtn_cancel_attention)
            it.addOnClickListener(R.id.qbtn_attention)
        }
    }

    /**
     * 设置是否显示关注按钮以及是否为访客界面
     */
    fun setVisibilityAttentionBtn(visibility: Boolean,isVisitor : Boolean = false) {
        // isVisitor defaults to false, so a one-argument call also leaves visitor mode.
        isShowAttentionBtn = visibility
        isVisitorUi = isVisitor
        // Rebinds all rows so both flags take effect together.
        notifyDataSetChanged()
    }

    fun setFormatTime(times: Long){
    }
}
