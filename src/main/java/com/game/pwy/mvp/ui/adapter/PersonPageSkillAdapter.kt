/*
 * Shows skill rows with the approval rate, people served, price per unit and a game logo.
 * initGameList must run before binding. It loads the game list cached as JSON in SharedPreferences
 * and sets whether this is the user's own page. Until it runs, no logos load and the make-order
 * button stays visible.
 */
package com.game.pwy.mvp.ui.adapter

import android.annotation.SuppressLint
import android.widget.ImageView

import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.GameDetailData
import com.game.pwy.http.entity.result.MineSkillInfo
import com.game.pwy.utils.transformAppGameUnit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haife.mcas.http.imageloader.glide.GlideArms

import kotlin.math.floor

class PersonPageSkillAdapter(private val layoutId: Int, val list: ArrayList<MineSkillInfo>) :
    BaseQuickAdapter<MineSkillInfo, BaseViewHolder>(layoutId, list) {
    private var gameList: List<GameDetailData> = ArrayList()

    //个人页面标识
    private var isMinePage = false
    fun initGameList(isMinePage: Boolean) {
        val sp = SPUtils.getInstance()
        val gameStr = sp.getString("SP_SKILL_GAME_LIST")
        // If Gson returns null, for example when nothing is cached, the list falls back to empty,
        // so convert simply skips the logos.
        gameList = Gson().fromJson<List<GameDetailData>?>(
            gameStr, object : TypeToken<List<GameDetailData>>() {}.type
        ) ?: ArrayList()
        this.isMinePage = isMinePage
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: MineSkillInfo) {
        if (helper != null) {
            val gameLogo = helper.getView<ImageView>(R.id.iv_skill_game_logo)
            // The order button is hidden on the user's own page and shown everywhere else.
            helper.setGone(R.id.qbtn_make_order, !isMinePage)
            helper.setText(R.id.tv_skill_game_name, item.gameName)
                .setText(
                    R.id.tv_skill_score_service,
                    "好评率${(floor((item.score * 100).toDouble()).toInt())}%  服务${item.peopleNum}人"
                )
                .let {
                    val priceUnit = transformAppGameUnit(item.timeUnit)
                    // toInt drops the fraction, so a price of 12.9 shows as 12.
                    it.setText(R.id.tv_skill_price, "${item.priceDbl.toInt()}币/${priceUnit}")
                }
            helper.addOnClickListener(R.id.qbtn_make_order)
            if (!gameList.isNullOrEmpty()) {
                // Every game whose id matches starts a load, so with duplicate ids the last load
                // wins.
                gameList.forEach {
                    if (it.id == item.gameId) {
                        GlideArms.with(mContext).load(it.imgUrl).centerCrop().into(gameLogo)
                    }
                }
            }
        }
    }
}
