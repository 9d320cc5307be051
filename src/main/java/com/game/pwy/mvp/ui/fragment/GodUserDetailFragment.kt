/*
 * Shows one user's skill detail page, with profile, skill info, a voice sample that plays in
 * place, and a paged list of evaluations. initData reads userId, skillId, voiceTimes and
 * isMarginTop from the arguments, then sends three presenter requests whose results come back
 * through onGetUserInfo, onGetGodUserSkillDetail and launchActivity (the total evaluation count).
 * Paging ends through hideLoading or killMyself. The avatar URL saved by onGetUserInfo is copied
 * into the order payload built from the skill detail. The MediaPlayer is created when the skill
 * detail arrives and released in onDestroy.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.game.pwy.R
import com.game.pwy.di.component.DaggerHomeComponent
import com.game.pwy.di.module.HomeModule
import com.game.pwy.http.entity.result.CustomServiceData
import com.game.pwy.http.entity.result.GameDetailData
import com.game.pwy.http.entity.result.GodUserSkillDetail
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.SearchAllResult
import com.game.pwy.http.entity.result.SearchGroupResult
import com.game.pwy.http.entity.result.SearchUserResult
import com.game.pwy.http.entity.result.SkillEvaluateList
import com.game.pwy.mvp.contract.HomeContract
import com.game.pwy.mvp.presenter.HomePresenter
import com.game.pwy.mvp.ui.adapter.GodEvaluateAdapter
import com.game.pwy.utils.transformAppGameUnit
import com.game.pwy.utils.browse.JBrowseImgActivity2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import java.io.IOException

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_god_user_detail_list.*

/**
 * 大神详情
 */

class GodUserDetailFragment : BaseSwipeBackFragment<HomePresenter>(), HomeContract.View, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

    // Injected by setupFragmentComponent and bound to rv_skill_comment in initData, so it must not
    // be touched before injection.
    @Inject
    lateinit var mGodEvaluateAdapter: GodEvaluateAdapter//吊起评论适配器
    @Inject
    lateinit var evaluateList: ArrayList<SkillEvaluateList>//评论集合
    //语音播放对象
    private var mediaPlayer: MediaPlayer? = null
    //大神语音时间
    private var mVoiceTimes = 0
    //技能图片url
    private var skillCoverImgUrl: String? = null
    //大神头像url
    private var skillUserAvatarImgUrl = ""

    // When true, initData makes top_bar visible; otherwise top_bar keeps its visibility from the
    // layout.
    private var isMarginTop = false

    // 0 means the user is not followed and any other value means followed. It is seeded from
    // followSta and then flipped locally on each tap, without waiting for the server reply.
    private var attentionStatus = 0

    // Page of evaluations last requested. It starts at 1, is raised before each load-more request
    // and is never reset.
    var pageNo = 1

    //用户ID
    private lateinit var mUserId: String

    //技能ID
    private var mSkillId: Int = 0

    // Built by iniQmuiLoadDialog during initData. showLoading, hideLoading, onPrepared and
    // onDestroyView use it, so they must not run before initData.
    private lateinit var loadDialog: QMUITipDialog

    companion object {
        /**
         * 启动该页
         * @param userId 用户ID
         * @param skillId 技能ID
         * @param voiceTimes 语音时长
         * @param isMarginTop 是否显示顶部栏
         */
        fun newInstance(userId: String, skillId: Int, voiceTimes: Int, isMarginTop: Boolean = false): GodUserDetailFragment {
            // Values are set on fields and also kept in the arguments, from which initData restores
            // them when the fragment is recreated.
            val fragment = GodUserDetailFragment()
            // The fields are set directly so the values are available at once. The same values go
            // into the arguments so that initData can restore them.
            fragment.mSkillId = skillId
            fragment.mUserId = userId
            fragment.isMarginTop = isMarginTop
            fragment.mVoiceTimes = voiceTimes
            val args = Bundle()
            args.putString("userId", userId)
            args.putInt("skillId", skillId)
            args.putInt("voiceTimes", voiceTimes)
            args.putBoolean("isMarginTop", isMarginTop)
            fragment.arguments = args
            return fragment
        }
    }

    // Builds the Dagger graph with this view in HomeModule and injects the presenter, adapter and
    // list. This must happen before initData uses them.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homeModule(HomeModule(this))
                .build()
                .inject(this)
    }

    override fun initView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return attachToSwipeBack(layoutInflater.inflate(R.layout.fragment_god_user_detail_list, viewGroup, false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If userId is missing from the arguments, mUserId keeps whatever newInstance set. If
        // neither set it, the lateinit read below throws.
        arguments?.getString("userId")?.let { mUserId = it }
        arguments?.let {
            mSkillId = it.getInt("skillId")
            mVoiceTimes = it.getInt("voiceTimes")
            isMarginTop = it.getBoolean("isMarginTop")
        }
        if (isMarginTop) {
            top_bar.visibility = View.VISIBLE
        }

        iniQmuiLoadDialog()

        // SPUtils returns an empty string for a missing key. An empty cache triggers a fetch of
        // the game list, which onGetGodUserSkillDetail later searches for the game logo.
        val jsonGameList = SPUtils.getInstance().getString("SP_SKILL_GAME_LIST")
        //游戏列表为空
        if (jsonGameList.isEmpty()) {
            mPresenter?.requestApplyGameSortList()
        }

        // Hides the order bar and the follow button when the viewed user id equals the stored
        // SP_USER_NAME, that is, on one's own skill page.
        if (mUserId == SPUtils.getInstance().getString("SP_USER_NAME")) {
            rl_bottom.visibility = View.GONE
            qbtn_skill_detail_user_attention.visibility = View.GONE
        } else {
            rl_bottom.visibility = View.VISIBLE
            qbtn_skill_detail_user_attention.visibility = View.VISIBLE
        }

        // A 6 dp corner radius, converted to pixels for the current density, shared by the three
        // rounded panels.
        val radius = QMUIDisplayHelper.dp2px(mContext, 6)
        qrl_god_user_head.setRadius(radius)
        qrl_god_user_content.setRadius(radius)
        qrl_god_user_skill_comment.setRadius(radius)

        qtb_god_user_detail.setTitle(getString(R.string.skill_detail_title)).setTypeface(Typeface.DEFAULT_BOLD)
        qtb_god_user_detail.addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }
        // The three requests are independent and may return in any order; each one fills its own
        // views in its callback.
        mPresenter?.requestUserInfo(mUserId)
        mPresenter?.requestGodSkillDetailData(mSkillId)
        mPresenter?.requestSkillDetailEvaluate(mSkillId, pageNo)

        // Nested scrolling is turned off so that the list scrolls with the outer refresh container
        // rather than on its own.
        rv_skill_comment.isNestedScrollingEnabled = false
        rv_skill_comment.setHasFixedSize(false)
        rv_skill_comment.layoutManager = LinearLayoutManager(mContext)
        mGodEvaluateAdapter.bindToRecyclerView(rv_skill_comment)
        mGodEvaluateAdapter.setEmptyView(R.layout.empty_view_comment_list)

        // After page 1, the first pull requests page 2, the next requests page 3, and so on.
        // hideLoading stops the spinner, and killMyself marks the end.
        srl_god_detail.setOnLoadMoreListener {
            pageNo++
            mPresenter?.requestSkillDetailEvaluate(mSkillId, pageNo)
        }

        // Shows the length passed in. onPrepared replaces it only when this value is 0.
        tv_skill_detail_voice_times_long.text = mVoiceTimes.toString()

        // The same route opens either one's own page or, with the user id as an extra, another
        // person's page.
        qriv_skill_detail_avatar.setOnClickListener {
            if (mUserId == SPUtils.getInstance().getString("SP_USER_NAME")) {
                ARouter.getInstance()
                        .build("/personal/page/activity")
                        .withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_PERSON_PAGE")
                        .navigation()
            } else {
                ARouter.getInstance()
                        .build("/personal/page/activity")
                        .withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_OTHER_PERSON")
                        .withString("EXTRA_KEY_USER_ID", mUserId)
                        .navigation()
            }
        }
        // The image viewer opens only once the skill detail has supplied a cover URL; before that,
        // clicks do nothing.
        qriv_skill_detail_images.setOnClickListener {
            val array = ArrayList<String>()
            skillCoverImgUrl?.let {
                array.add(it)
                JBrowseImgActivity2.start(mContext, array, 0)
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    // Shows a tip dialog that closes itself after 1500 ms.
    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(context)
                .setTipWord(message)
                .create()
        tipDialog.show()
        Handler().postDelayed({
            tipDialog.dismiss()
        }, 1500)
    }

    /**
     * 初始化加载框
     */
    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.qmui_load_tip_word))
                .create()
    }

    // Fills the profile header and wires the follow button from the user record.
    override fun onGetUserInfo(result: LoginResult) {
        val imgUrl = result.avatar
        val userName = result.nickName
        val userSex = result.sex
        val userAge = result.age.toString()

        // A null avatar leaves the previous URL in place; the order buttons send this URL to
        // MakeOrderFragment.
        if (imgUrl != null) {
            skillUserAvatarImgUrl = imgUrl
        }
        Glide.with(this).load(imgUrl).centerCrop().into(qriv_skill_detail_avatar)
        tv_skill_detail_name.text = userName
        // Sex 0 selects the man icon and colour, and any other value selects the women icon and
        // red colour.
        tv_skill_detail_user_age.background = if (userSex == 0) {
            ContextCompat.getDrawable(context!!, R.mipmap.icon_gender_man)
        } else {
            ContextCompat.getDrawable(context!!, R.mipmap.icon_gender_women)
        }

        tv_skill_detail_user_age.text = userAge
        tv_skill_detail_user_age.setTextColor(ContextCompat.getColor(context!!, if (userSex == 0) R.color.common_text_man_gender_color else R.color.common_text_red_color))

        // A null or empty signature shows the placeholder hint.
        if (result.signature == null || result.signature!!.isEmpty()) {
            tv_skill_detail_user_sign.text = getString(R.string.user_sign_hint)
        } else {
            tv_skill_detail_user_sign.text = result.signature
        }

        attentionStatus = result.followSta
        if (attentionStatus == 0) {
            qbtn_skill_detail_user_attention.background = ContextCompat.getDrawable(context!!, R.mipmap.icon_other_person_page_attention)
        } else {
            qbtn_skill_detail_user_attention.background = ContextCompat.getDrawable(context!!, R.mipmap.icon_other_person_page_attentioned)
        }
        // The toggle updates the status and the icon before the request, so the button reflects
        // the tap even if the request fails.
        qbtn_skill_detail_user_attention.setOnClickListener {
            if (attentionStatus == 0) {//未关注，开始关注
                attentionStatus = 1
                mPresenter?.requestAttentionUser(mUserId)
                qbtn_skill_detail_user_attention.background = ContextCompat.getDrawable(context!!, R.mipmap.icon_other_person_page_attentioned)
            } else {//已关注，取消关注
                mPresenter?.requestCancelAttentionUser(mUserId)
                attentionStatus = 0
                qbtn_skill_detail_user_attention.background = ContextCompat.getDrawable(context!!, R.mipmap.icon_other_person_page_attention)
            }
        }
    }

    // Fills the skill panel, prepares the voice sample, finds the game logo and wires both order
    // buttons.
    override fun onGetGodUserSkillDetail(result: GodUserSkillDetail) {
        skillCoverImgUrl = result.imgUrl
        Glide.with(this).load(result.imgUrl).centerCrop().into(qriv_skill_detail_images)

        tv_game_name.text = result.gameName
        // For example, priceDbl 10 with a time unit that transformAppGameUnit maps to a label X
        // shows "10币/X".
        val timeUnit = transformAppGameUnit(result.timeUnit)
        tv_game_service.text = "服务" + result.peopleNum + "人"
        tv_game_price.text = "${result.priceDbl}币/$timeUnit"
        tv_skill_introduce.text = "技能简介：" + result.note
        tv_skill_comment_rate.text = "好评率：" + result.score + "%"

        if (result.zoneName != null && result.zoneName.isNotEmpty()) {
            //多个大区时逐个拼接到已有文本前
            var string = ""
            result.zoneName.forEach {
                string = if (result.zoneName.size > 1)
                    "${it}、$string"
                else
                    it
            }
            tv_skill_area.text = "接单大区：$string"
        }
        // Playback stays disabled unless setDataSource succeeds. On an IOException the button
        // remains disabled, so its click listener never fires.
        ll_play_voice.isEnabled = false
        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setDataSource(result.voice)
            mediaPlayer?.setOnPreparedListener(this)
            mediaPlayer?.setOnCompletionListener { cb_skill_detail_voice_play_status?.isChecked = false }
            ll_play_voice?.isEnabled = true
            // Preparation is asynchronous; onPrepared is called when the player is ready.
            mediaPlayer?.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Gson yields null for an empty string, which the null-or-empty check covers. If the list
        // has not been cached yet, no logo is loaded.
        val jsonListData = SPUtils.getInstance().getString("SP_SKILL_GAME_LIST")
        val data: List<GameDetailData>? = Gson().fromJson<List<GameDetailData>>(jsonListData, object : TypeToken<List<GameDetailData>>() {}.type)
        if (!data.isNullOrEmpty()) {
            data.forEach {
                if (it.id == result.gameId) {
                    GlideArms.with(mContext)
                            .load(it.imgUrl)
                            .centerCrop()
                            .into(iv_game_logo)
                }
            }
        }

        // Tapping while playing pauses. Otherwise playback restarts from 0 ms, so a paused clip
        // does not resume where it stopped.
        ll_play_voice.setOnClickListener {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer?.pause()
                cb_skill_detail_voice_play_status.isChecked = false
            } else {
                mediaPlayer?.seekTo(0)
                mediaPlayer?.start()
                cb_skill_detail_voice_play_status.isChecked = true
            }
        }

        // Both order buttons mutate the same result object: type 1 here, type 2 below. The
        // nickname is taken from the displayed name and the avatar from onGetUserInfo.
        qbtn_order.setOnClickListener {
            result.orderType = 1
            result.nickName = tv_skill_detail_name.text.toString()
            result.avatar = skillUserAvatarImgUrl
            start(MakeOrderFragment.newInstance(result))
        }

        qbtn_save_order.setOnClickListener {
            result.orderType = 2
            result.avatar = skillUserAvatarImgUrl
            result.nickName = tv_skill_detail_name.text.toString()
            start(MakeOrderFragment.newInstance(result))
        }
    }

    // The presenter sends the total evaluation count in the "totalNum" extra. A missing extra
    // shows 0.
    override fun launchActivity(intent: Intent) {
        val number = intent.getIntExtra("totalNum", 0)
        tv_skill_comment_number.text = "评价 ($number)"
    }

    // The player is stopped and released here, after the fragment itself is destroyed.
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.stop()
        mediaPlayer?.release()
    }

    override fun showLoading() {
        loadDialog.show()
    }

    // Also ends a pending load-more, so each finished request stops the footer spinner.
    override fun hideLoading() {
        srl_god_detail.finishLoadMore()
        loadDialog.dismiss()
    }

    // Dismisses the loading dialog if it is still showing when the view goes away.
    override fun onDestroyView() {
        super.onDestroyView()
        if (loadDialog.isShowing) {
            loadDialog.dismiss()
        }
    }

    // Used by the presenter to signal the last page. The footer stops and further load-more pulls
    // are disabled.
    override fun killMyself() {
        srl_god_detail.finishLoadMore()
        srl_god_detail.finishLoadMoreWithNoMoreData()
    }

    // The duration is in milliseconds, so 12500 ms becomes 12 with integer division. It is applied
    // only when no length was passed in; the loading dialog is cancelled either way.
    override fun onPrepared(mp: MediaPlayer?) {
        if (mVoiceTimes == 0) {
            if (mp != null) {
                mVoiceTimes = mp.duration / 1000
                tv_skill_detail_voice_times_long.text = mVoiceTimes.toString()
            }
        }
        loadDialog.cancel()
    }

    // Returning false reports the error as unhandled, so MediaPlayer calls the completion
    // listener, which unchecks the play toggle.
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return false
    }

    override fun onGetAllSearchResult(result: SearchAllResult) {
    }

    override fun onGetUserSearchResult(result: List<SearchUserResult>) {
    }

    override fun onGetGroupSearchResult(result: SearchGroupResult) {
    }

    override fun onGetCustomServiceList(data: List<CustomServiceData>) {
        TODO("Not yet implemented")
    }
}
