/*
 * Lists the user's skills, showing the game name, a formatted people count and a game logo. Logos
 * come from a game list cached as JSON in SPUtils under SP_SKILL_GAME_LIST, which initGameList
 * parses. initGameList must run before rows are bound, or the list stays empty and every logo is
 * left blank.
 */
package com.game.pwy.mvp.ui.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.game.pwy.R
import com.game.pwy.http.entity.result.GameDetailData
import com.game.pwy.http.entity.result.MineSkillData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haife.mcas.http.imageloader.glide.GlideArms

class MineSkillListAdapter(list: ArrayList<MineSkillData>) :
    BaseQuickAdapter<MineSkillData, BaseViewHolder>(R.layout.recycle_item_mine_skill, list) {

    private var gameList: List<GameDetailData> = arrayListOf()

    fun initGameList() {
        val gameListString = SPUtils.getInstance().getString("SP_SKILL_GAME_LIST")
        // If Gson returns null for the stored text, an empty list is used, so gameList stays
        // non-null.
        gameList = Gson().fromJson<List<GameDetailData>>(gameListString, object : TypeToken<List<GameDetailData>>() {}.type) ?: arrayListOf()

    }

    override fun convert(helper: BaseViewHolder?, item: MineSkillData) {
        if (helper != null) {
            val gameLogoView = helper.getView<ImageView>(R.id.qriv_game_logo)
            helper.setText(R.id.tv_item_skill_name, item.gameName)
                .setText(
                    R.id.tv_mine_skill_score, String.format(
                        mContext.getString(R.string.mine_skill_score), item.peopleNum
                    )
                )
            // The logo is cleared first, so a row with no matching game does not keep a recycled
            // image.
            GlideArms.with(mContext).clear(gameLogoView)
            if (gameList.isNotEmpty()) {
                // Games are matched by id against item.gameId. The whole list is scanned, so if
                // ids repeat, each match starts a load into the same view.
                gameList.forEach {
                    if (it.id == item.gameId) {
                        GlideArms.with(mContext).load(it.imgUrl).centerCrop().into(gameLogoView)

                    }
                }
            }
        }
    }
}
