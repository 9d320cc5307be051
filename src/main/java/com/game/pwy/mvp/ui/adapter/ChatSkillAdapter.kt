/*
 * Binds one skill card per MineSkillInfo inside a chat, with a playable voice clip, rating, price
 * and game logo. The layout is picked once from the starting list size: a single item gets
 * recycle_item_chat_skill_list, and any other count gets the multiple-item layout, so later data
 * changes never switch it. The game list is read from SPUtils at construction and only looked up
 * in convert to find each item's logo. Each bind creates a MediaPlayer, stores it in the voice
 * row's view tag and releases the one stored there by the previous bind of that recycled view.
 */
package com.game.pwy.mvp.ui.adapter

import android.media.MediaPlayer
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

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
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import java.io.IOException

import kotlin.math.floor

class ChatSkillAdapter(list: List<MineSkillInfo>) :
    BaseQuickAdapter<MineSkillInfo, BaseViewHolder>(
        if (list.size == 1) R.layout.recycle_item_chat_skill_list else R.layout.recycle_item_chat_skill_list_multiple,
        list
    ) {

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Cached games parsed from the JSON stored under SP_SKILL_GAME_LIST; it stays empty when that
     * stored string is empty, and then no logo is ever loaded.
     */
    private var gameList = mutableListOf<GameDetailData>()

    init {
        mediaPlayer = MediaPlayer()
        val gson = Gson()
        val skillGameStr: String = SPUtils.getInstance().getString("SP_SKILL_GAME_LIST")
        if (skillGameStr.isNotEmpty()) {
            // The TypeToken keeps the generic element type, so Gson builds GameDetailData objects
            // rather than untyped maps.
            val fromJson: Any? = gson.fromJson(skillGameStr, object : TypeToken<MutableList<GameDetailData>>() {}.type)
            gameList = (fromJson as MutableList<GameDetailData>?)!!
        }
    }

    override fun convert(helper: BaseViewHolder?, item: MineSkillInfo) {
        // Corner radius for the card, 8dp converted to pixels for this device.
        val radius = QMUIDisplayHelper.dp2px(mContext, 8)
        helper?.apply {
            val checkPlayVoice = getView<CheckBox>(R.id.cb_recycle_play_voice)
            val voiceTime = getView<TextView>(R.id.tv_remake_order_voice_time)
            val playVoice = getView<LinearLayout>(R.id.ll_remake_order_voice)
            mediaPlayer?.release()
            mediaPlayer = null
            (playVoice.tag as? MediaPlayer)?.release()
            checkPlayVoice.isChecked = false
            val player = MediaPlayer()
            playVoice.tag = player
            try {
                player.setDataSource(item.voice)
                // prepare() runs synchronously and must finish before duration is read; a voice
                // URL that fails with IOException falls to the catch, which clears the time text
                // and disables the row.
                player.prepare()
                // Integer division truncates the duration to whole seconds, for example 5400 ms
                // gives "5″".
                voiceTime.text = (player.duration / 1000).toString() + "″"
                // 设置播放完成监听器
                player.setOnCompletionListener { // 播放完成后的操作
                    // Unchecks the play box when the clip ends, so the box mirrors the playing
                    // state.
                    checkPlayVoice?.isChecked = false
                }
                playVoice?.isEnabled = true
            } catch (e: IOException) {
                e.printStackTrace()
                voiceTime.text = ""
                playVoice?.isEnabled = false
            }
            playVoice.setOnClickListener {
                // A paused clip is never resumed in place: the next tap seeks to 0 and plays from
                // the start.
                if (player.isPlaying) {
                    player.pause()
                    checkPlayVoice.isChecked = false
                } else {
                    player.seekTo(0)
                    player.start()
                    checkPlayVoice.isChecked = true
                }
            }
            getView<QMUIRelativeLayout>(R.id.qrl_chat_skill_container)
                .setRadiusAndShadow(radius, 12, 0.25f)

            val ivSkillGameLogo = getView<ImageView>(R.id.iv_skill_game_logo)
            setText(R.id.tv_skill_game_name, item.gameName)
                .setText(R.id.tv_skill_score_service, "好评率${floor((item.score * 100).toDouble()).toInt()}%  服务${item.peopleNum}人")

            val skillPriceUnit = transformAppGameUnit(item.timeUnit)
            // toInt() drops any fraction of the price, so 12.9 shows as "12币/" followed by the
            // converted time unit.
            setText(R.id.tv_skill_price, "${item.priceDbl.toInt()}币/${skillPriceUnit}")

            // Taps on the order button reach the adapter's item-child click listener instead of
            // being handled here.
            addOnClickListener(R.id.qbtn_make_order)

            // The logo is loaded for every entry whose id matches the item's gameId. When none
            // match, the image view is left empty.
            GlideArms.with(mContext).clear(ivSkillGameLogo)
            if (gameList.isNotEmpty()) {
                gameList.forEach {
                    if (it.id == item.gameId) {
                        GlideArms.with(mContext)
                            .load(it.imgUrl)
                            .centerCrop()
                            .into(ivSkillGameLogo)
                    }
                }
            }
        }
    }
}
