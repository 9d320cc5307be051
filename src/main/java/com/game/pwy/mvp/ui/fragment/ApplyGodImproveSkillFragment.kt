/*
 * Edits a player's skill application for one game and submits it. The presenter first delivers the
 * game's rules through onGetSkillInfoDetail, which decides whether level and zone pickers appear
 * and fills their data, and when an existing skill is edited, onGetLastMineApplyInfo pre-fills the
 * form. Picker callbacks, the image picker, the voice recorder and the zone tag layout all write
 * into the shared injected applySkillRequest. Pending local files are held in separate fields. On
 * submit, onClick checks the required fields in a fixed order and only then hands the pending
 * image path to the presenter.
 */
package com.game.pwy.mvp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.baidu.ocr.sdk.utils.LogUtil
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.Glide
import com.game.pwy.R
import com.game.pwy.di.component.DaggerApplyGameGodComponent
import com.game.pwy.di.module.ApplyGameGodModule
import com.game.pwy.http.entity.result.ApplyGodSkillRequest
import com.game.pwy.http.entity.result.ApplySkillInfoDetail
import com.game.pwy.http.entity.result.GameSortDataList
import com.game.pwy.http.entity.result.Level
import com.game.pwy.http.entity.result.MineSkillInfoData
import com.game.pwy.http.entity.result.Zone
import com.game.pwy.mvp.contract.ApplyGameGodContract
import com.game.pwy.mvp.presenter.ApplyGameGodPresenter
import com.game.pwy.mvp.ui.adapter.ApplyGodGameSortAdapter
import com.game.pwy.mvp.widget.HorizontalMessageWidget
import com.guoqi.actionsheet.ActionSheet
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.http.imageloader.glide.GlideArms
import com.ilike.voicerecorder.widget.VoicePlayClickListener
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import com.zlw.main.recorderlib.RecordManager
import java.io.File
import javax.inject.Inject
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * Acts as the MVP view, as a click listener for its own widgets and as the ActionSheet callback
 * for choosing between the gallery and the camera.
 */
class ApplyGodImproveSkillFragment : BaseSwipeBackFragment<ApplyGameGodPresenter>(), ApplyGameGodContract.View,
    View.OnClickListener, ActionSheet.OnActionSheetSelected {

    /**
     * Injected request that collects every choice made on this screen. It is what the presenter
     * receives once validation in onClick passes.
     */
    @Inject
    lateinit var applySkillRequest: ApplyGodSkillRequest

    @Inject
    lateinit var applyGodGameSortAdapter: ApplyGodGameSortAdapter
    /**
     * Set only through newInstance before the fragment attaches. A value of 0 means a new skill
     * rather than an edit.
     */
    var requestId: Int = 0
    var gameId: Int = 0
    lateinit var gameName: String

    @Inject
    lateinit var gameSortList: ArrayList<GameSortDataList>
    /**
     * Built in iniQmuiLoadDialog, so showLoading and hideLoading must not run before initData has
     * called it.
     */
    private lateinit var loadDialog: QMUITipDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Wraps the inflated layout so the base class can add swipe-to-go-back behaviour.
        return attachToSwipeBack(
            inflater.inflate(
                R.layout.fragment_apply_god_inprove_skill,
                container,
                false
            )
        )
    }

    /**
     * Sets up the top bar with a back button that forwards to the activity's back handling, and
     * shows gameName. It adds overscroll bounce to the scroll view and creates the loading dialog.
     */
    private fun iniQmuiLoadDialog() {
        requireView().findViewById<QMUITopBarLayout>(R.id.qtb_god_improve_skill)
            .setTitle(getString(R.string.skill_edit_title))
            .setTypeface(Typeface.DEFAULT_BOLD)
        requireView().findViewById<QMUITopBarLayout>(R.id.qtb_god_improve_skill).addLeftBackImageButton()
            .setOnClickListener {
                this@ApplyGodImproveSkillFragment.activity?.onBackPressed()
            }

        requireView().findViewById<TextView>(R.id.tv_skill_game_name).text = gameName

        OverScrollDecoratorHelper.setUpOverScroll(requireView().findViewById<ScrollView>(R.id.sc_apply_god_improve_skill))
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerApplyGameGodComponent.builder()
            .appComponent(appComponent)
            .applyGameGodModule(ApplyGameGodModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootview = attachToSwipeBack(LayoutInflater.from(context)
            .inflate(R.layout.fragment_apply_god_inprove_skill, container, false))
        return rootview;
    }


    /**
     * Copies the ids into the request and builds the dialog before asking the presenter for
     * details, so a loading callback finds loadDialog ready. It then wires every clickable widget
     * and the recorder.
     */
    override fun initData(savedInstanceState: Bundle?) {
        applySkillRequest.gameId = gameId
        applySkillRequest.id = requestId
        iniQmuiLoadDialog()
        mPresenter?.requestApplyGameSkillDetail(gameId, isAddNewSkill, requestId)
        mRxPermissions = RxPermissions(this)
        initOrderPrice()
        requireView().findViewById<HorizontalMessageWidget>(R.id.htv_skill_order_once_value)
            .setOnClickListener(this)
        requireView().findViewById<HorizontalMessageWidget>(R.id.htv_skill_level)
            .setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_show_example_image).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.rl_upload_image_container)
            .setOnClickListener(this)
        requireView().findViewById<QMUIRoundButton>(R.id.qbtn_submit_skill)
            .setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_skill_upload_image_delete)
            .setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_recoding_play).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_clear_recoding).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_play_icon).setImageResource(R.drawable.anim_skill_play_voice)
        // Casting only works because the animation-list resource was set as the image on the line
        // above.
        playAnimDrawable = requireView().findViewById<ImageView>(R.id.iv_play_icon).drawable as AnimationDrawable
        // Checking the box starts recording and unchecking it stops recording, but both happen
        // only after the RECORD_AUDIO permission is granted. A denial only shows a toast and
        // leaves the box in its new checked state.
        requireView().findViewById<CheckBox>(R.id.cb_apply_skill_recoding)
            .setOnCheckedChangeListener { _, isChecked ->
                mRxPermissions.request(
                    "android.permission.RECORD_AUDIO")
                    .subscribe { granted ->
                        when (granted) {
                            true -> {
                                if (isChecked) {
                                    // The box stays disabled for 3000 ms after recording starts,
                                    // so a recording cannot be stopped within its first three
                                    // seconds.
                                    requireView().findViewById<CheckBox>(R.id.cb_apply_skill_recoding).isEnabled = false
                                    RecordManager.getInstance().start()
                                    requireView().findViewById<CheckBox>(R.id.cb_apply_skill_recoding)
                                        .text = "录音中"
                                    Handler().postDelayed({
                                        // Uses the nullable view because the fragment's view may
                                        // already be gone when the delayed task runs.
                                        view?.findViewById<CheckBox>(R.id.cb_apply_skill_recoding)?.isEnabled = true
                                    }, 3000)
                                } else {
                                    requireView().findViewById<CheckBox>(R.id.cb_apply_skill_recoding)
                                        .text = "开始录音"
                                    RecordManager.getInstance().stop()
                                }

                            }
                            else -> {
                                Toast.makeText(mContext, "录音权限被拒绝", Toast.LENGTH_SHORT).show()
                            }
                        }

                    }
            }

        // RecordManager calls this with the finished file after stop. The local path is stored,
        // the "record" panel is swapped for the "recorded" panel, and the duration is read from
        // the file.
        RecordManager.getInstance().setRecordResultListener { result->
            recodeFilePath = result.absolutePath
            requireView().findViewById<RelativeLayout>(R.id.iv_recoding_container).visibility=View.GONE
            requireView().findViewById<RelativeLayout>(R.id.iv_recoding_exist_container).visibility=View.VISIBLE
            getVoiceFromPath(recodeFilePath!!)
        }
    }

    /**
     * Clears the recorder's result listener, because that listener touches this fragment's view
     * through requireView and the view is being destroyed.
     */
    override fun onDestroyView() {
        RecordManager.getInstance().setRecordResultListener(null)
        super.onDestroyView()
    }

    /**
     * Converts milliseconds to whole seconds by integer division. For example, 4999 gives "4".
     */
    private fun timeParse(duration: Long): String {
        return (duration / 1000).toString()
    }

    /**
     * Price labels shown by the price picker. The list stays empty when a new skill is being
     * added.
     */
    private var orderPriceList = ArrayList<String>()
    /**
     * The per-order price row exists only when editing. In that case the list gets 49 entries,
     * from "2 币" up to "50 币".
     */
    private fun initOrderPrice() {
        requireView().findViewById<HorizontalMessageWidget>(R.id.htv_skill_order_once_value)
            .visibility = if (isAddNewSkill) View.GONE else View.VISIBLE
        if (isAddNewSkill) return
        for (i in 2..50) {
            orderPriceList.add("$i 币")
        }
    }

    private lateinit var mOrderPricePickerBuilder: OptionsPickerView<String>
    /**
     * The picker returns an index into orderPriceList. The first label is 2, so the stored price
     * is the index plus 2: index 0 becomes 2.0 and index 48 becomes 50.0.
     */
    private fun showOrderPriceDialog() {
        mOrderPricePickerBuilder = OptionsPickerBuilder(
            context) { options1, _, _, _ ->
            val result = orderPriceList[options1]
            requireView().findViewById<HorizontalMessageWidget>(R.id.htv_skill_order_once_value)
                .rightStr = result
            applySkillRequest.priceDbl = (options1 + 2).toDouble()
        }.setSubmitText("确定")
            .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
            .setTitleSize(16)//标题文字大小
            .setTitleBgColor(Color.parseColor("#FFFFFF"))
            .setTitleColor(Color.parseColor("#333333"))
            .setContentTextSize(15)
            .setLineSpacingMultiplier(2.2f)//间距
            .build()
        mOrderPricePickerBuilder.setPicker(orderPriceList)
        mOrderPricePickerBuilder.show()
    }

    private lateinit var mLevelPickerBuilder: OptionsPickerView<String>
    private var levelStrList = ArrayList<String>()
    private var levelDataList = ArrayList<Level>()
    /**
     * levelStrList and levelDataList are filled together in the same order, so the picked index
     * selects both the label shown and the level id stored in the request.
     */
    private fun showLevelDialog() {
        mLevelPickerBuilder = OptionsPickerBuilder(
            context) { options1, _, _, _ ->
            val result = levelStrList[options1]
            requireView().findViewById<HorizontalMessageWidget>(R.id.htv_skill_level)
                .rightStr = result
            applySkillRequest.level = levelDataList[options1].id
        }.setSubmitText("确定")
            .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
            .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
            .setTitleBgColor(Color.parseColor("#FFFFFF"))
            .setTitleSize(16)//标题文字大小
            .setTitleColor(Color.parseColor("#333333"))
            .setContentTextSize(15)
            .setLineSpacingMultiplier(2.0f)//间距
            .build()
        mLevelPickerBuilder.setPicker(levelStrList)
        mLevelPickerBuilder.show()
    }

    /**
     * Flags from the game's detail response. A value of 1 means the field is shown and must be
     * filled before submit.
     */
    private var levelStatus = 0
    private var zoneStatus = 0
    private var exampleImageUrl: String? = null
    /**
     * Applies the game's form rules. The example-image link appears only when an image URL exists.
     * The zone and level rows are shown only when their flag is 1, and the level and zone lists
     * are filled only when the flag is 1 and the server list is non-empty.
     */
    override fun onGetSkillInfoDetail(skillInfoDetail: ApplySkillInfoDetail) {
        levelStatus = skillInfoDetail.level
        zoneStatus = skillInfoDetail.zone
        exampleImageUrl = skillInfoDetail.imgUrl;
        if (exampleImageUrl != null) {// 如果存在示例图，才显示查看示例图入口
            requireView().findViewById<TextView>(R.id.tv_show_example_image).visibility = View.VISIBLE
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_skill_detail_info_zone)
            .visibility = if (zoneStatus == 1) View.VISIBLE else View.GONE
        requireView().findViewById<HorizontalMessageWidget>(R.id.htv_skill_level)
            .visibility = if (levelStatus == 1) View.VISIBLE else View.GONE
        if (levelStatus == 1 && !skillInfoDetail.listLevel.isEmpty()) {
            levelDataList.addAll(skillInfoDetail.listLevel)
            for (i in levelDataList) {
                levelStrList.add(i.name)
            }
        }
        if (zoneStatus == 1 && !skillInfoDetail.listZone.isEmpty()) {
            listZone.addAll(skillInfoDetail.listZone)
            // The zone adapter is created only here, so mTagsServiceAdapter stays null for games
            // without zones.
            mTagsServiceAdapter = TagsZoneAdapter(listZone)
            requireView().findViewById<TagFlowLayout>(R.id.rg_skill_game_area).adapter = mTagsServiceAdapter
        }

    }

    /**
     * Set by newInstance from requestId. It controls the price row, which presenter request is
     * made, and whether price is checked on submit.
     */
    var isAddNewSkill = true
    /**
     * Pre-fills the form from the previous application. The request and the views are updated
     * together, so submitting without changes resends the same values.
     */
    override fun onGetLastMineApplyInfo(minSkillInfoData: MineSkillInfoData) {

        applySkillRequest.imgUrl = minSkillInfoData.imgUrl
        applySkillRequest.level = minSkillInfoData.level
        applySkillRequest.zone = minSkillInfoData.zone
        applySkillRequest.note = minSkillInfoData.note
        applySkillRequest.voice = minSkillInfoData.voice
        applySkillRequest.priceDbl = minSkillInfoData.priceDbl
        voiceNetUrl = minSkillInfoData.voice
        // Reads the length of the remote voice file. A duration of "12500" ms gives voiceTimes
        // 12500, a label of "12s" and voiceTime 12. A null result gives 0.
        var ringDuring = getRingDuring(voiceNetUrl)
        voiceTimes = ringDuring?.toLong() ?: 0L
        requireView().findViewById<TextView>(R.id.tv_recoding_play).text="${voiceTimes/1000}s"
        applySkillRequest.voiceTime = (voiceTimes/1000).toInt()

        Glide.with(this)
            .load(minSkillInfoData.imgUrl)
            .centerCrop()
            .into(requireView().findViewById(R.id.iv_upload_image_container))
        requireView().findViewById<ImageView>(R.id.iv_skill_upload_image_delete).visibility =
            View.VISIBLE
        // The image container is disabled while an image is present; the delete icon re-enables
        // it.
        requireView().findViewById<QMUIRadiusImageView>(R.id.iv_upload_image_container).isEnabled =
            false
        requireView().findViewById<EditText>(R.id.et_skill_introduce)
            .setText(minSkillInfoData.note!!.trim())
        requireView().findViewById<HorizontalMessageWidget>(R.id.htv_skill_order_once_value)
            .rightStr = minSkillInfoData.priceDbl.toString() + "币"
        requireView().findViewById<HorizontalMessageWidget>(R.id.htv_skill_level).rightStr =
            minSkillInfoData.levelName
        // Turns the saved comma-separated zone ids into positions in listZone. For example, "3,7"
        // checks each zone whose id is 3 or 7. Matches can only be found among zones already
        // loaded by onGetSkillInfoDetail.
        if (minSkillInfoData.zone != null && minSkillInfoData.zone!!.isNotEmpty()) {
            val checkSet = HashSet<Int>()
            minSkillInfoData.zone!!.split(",").run {
                for ((i, it) in listZone.withIndex()) {
                    for (j in this) {
                        if (it.id == j.toInt()) {
                            checkSet.add(i)
                        }
                    }
                }
            }
            mTagsServiceAdapter?.setSelectedList(checkSet)
        }
        requireView().findViewById<RelativeLayout>(R.id.iv_recoding_container).visibility=View.GONE
        requireView().findViewById<RelativeLayout>(R.id.iv_recoding_exist_container).visibility=View.VISIBLE

    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.cancel()
    }

    /**
     * Shows the message as a transient tip that closes after 1500 ms. If the text equals the
     * success string, the status fragment is opened first.
     */
    override fun showMessage(message: String) {
        val tip = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        tip.show()
        if (message == getString(R.string.apply_union_success)) {
            start(ApplySkillStatusFragment.newInstance())
        }
        Handler().postDelayed({
            tip.dismiss()
        }, 1500)
    }

    /**
     * Local path of an image picked or taken but not yet uploaded. It is null when no new image is
     * pending.
     */
    private var waitUploadImageUrl: String? = null
    private var mTagsServiceAdapter: TagsZoneAdapter? = null
    /**
     * Position i in the tag layout's selection always refers to listZone[i], because the adapter
     * is built from this list.
     */
    private var listZone: ArrayList<Zone> = ArrayList()
    /**
     * Voice length in milliseconds. It also sets how long the play button stays disabled.
     */
    var voiceTimes:Long = 0
    private var recodeFilePath:String? = null
    private var voiceNetUrl:String? = null
    /**
     * Frames for the play icon, set up in initData.
     */
    private lateinit var playAnimDrawable:AnimationDrawable
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.htv_skill_order_once_value -> {
                showOrderPriceDialog()
            }

            R.id.htv_skill_level -> {
                showLevelDialog()
            }

            R.id.rl_upload_image_container -> {
                requestPermissions()
            }

            R.id.tv_show_example_image -> {
                showImageExamplePop(requireView().findViewById(R.id.tv_show_example_image))
            }

            // Removing the image restores the placeholder and clears both the pending local path
            // and the stored URL, so the image check on submit fails until a new one is chosen.
            R.id.iv_skill_upload_image_delete -> {
                Glide.with(this)
                    .asBitmap()
                    .load(ContextCompat.getDrawable(requireContext(), R.mipmap.icon_god_skill_upload_image_placeholder))
                    .centerCrop()
                    .into(requireView().findViewById(R.id.iv_upload_image_container))
                requireView().findViewById<ImageView>(R.id.iv_skill_upload_image_delete).visibility =
                    View.GONE
                requireView().findViewById<QMUIRadiusImageView>(R.id.iv_upload_image_container).isEnabled =
                    true
                waitUploadImageUrl = null
                applySkillRequest.imgUrl = ""
            }

            // Collects zone and note, then checks price (edit only), zone, level, image, voice and
            // note in that order. Each check shows its message and stops at the first missing
            // value.
            R.id.qbtn_submit_skill -> {
                val selectedSet =
                    requireView().findViewById<TagFlowLayout>(R.id.rg_skill_game_area).selectedList
                applySkillRequest.note = requireView().findViewById<EditText>(R.id.et_skill_introduce).text.toString()

                // Zone is overwritten only when at least one tag is checked. For example,
                // positions {0, 2} with ids 5 and 9 give "5,9". Otherwise any earlier value is
                // kept.
                if (selectedSet.size > 0) {
                    val lis = ArrayList<Zone>()
                    val idZoneList = ArrayList<Int>()
                    for (i in selectedSet) {
                        lis.add(listZone[i])
                    }
                    for (i in lis) {
                        idZoneList += i.id
                    }
                    val tempStr = idZoneList.joinToString(",")
                    applySkillRequest.zone = tempStr
                }
                if (!isAddNewSkill && applySkillRequest.priceDbl == null) {
                    showMessage("请选择接单单价")
                    return
                }
                if (zoneStatus == 1 && applySkillRequest.zone == null) {
                    showMessage("请选择游戏区服")
                    return
                }

                if (levelStatus == 1 && applySkillRequest.level == null) {
                    showMessage("请选择段位等级")
                    return
                }
                // Either a pending local image or an already stored URL satisfies this check.
                if (waitUploadImageUrl == null && applySkillRequest.imgUrl.isEmpty()) {
                    showMessage("请上传游戏截图")
                    return
                }
                if (recodeFilePath == null && applySkillRequest.voice.isEmpty()) {
                    showMessage("请上传音频")
                    return
                }
                if (applySkillRequest.note.isEmpty()) {
                    showMessage("请补充技能介绍")
                    return
                }
                // The local recording path goes with the request. The presenter receives the
                // pending image path, which may be null when an existing URL is kept.
                applySkillRequest.recodingPath = recodeFilePath
                mPresenter?.requestQIToken(waitUploadImageUrl, isAddNewSkill)
            }

            // Plays only when a duration is known. The remote URL takes priority over a local
            // recording. The button is disabled and the animation runs for voiceTimes
            // milliseconds.
            R.id.tv_recoding_play->{
                if (voiceTimes != 0L) {
                    requireView().findViewById<TextView>(R.id.tv_recoding_play).isEnabled = false
                    if (voiceNetUrl!=null){
                        VoicePlayClickListener(requireView().findViewById<ImageView>(R.id.iv_play_icon2),activity as Activity).playUrlVoice(voiceNetUrl)
                    }else{
                        VoicePlayClickListener(requireView().findViewById<ImageView>(R.id.iv_play_icon2),activity as Activity).playVoice(recodeFilePath)
                    }
                    playAnimDrawable.start()
                    Handler().postDelayed({
                        playAnimDrawable.stop()
                        view?.findViewById<TextView>(R.id.tv_recoding_play)?.isEnabled = true
                    }, voiceTimes)
                }

            }

            // Returns to the record panel and clears the local path, the remote URL and the stored
            // voice, so the voice check on submit fails until a new recording exists.
            R.id.iv_clear_recoding->{
                requireView().findViewById<RelativeLayout>(R.id.iv_recoding_exist_container).visibility=View.GONE
                requireView().findViewById<RelativeLayout>(R.id.iv_recoding_container).visibility=View.VISIBLE
                recodeFilePath = null
                voiceNetUrl = null
                applySkillRequest.voice = ""
            }

        }
    }

    /**
     * Opens a full-screen popup with a close button that shows exampleImageUrl. The image is as
     * wide as the screen and 230 dp high, inside a container whose popup background follows the
     * current skin.
     */
    private fun showImageExamplePop(attachView: View) {
        val skinValueBuilder = QMUISkinValueBuilder.acquire()
        val bubbleContainerView = QMUIFrameLayout(context)
        // 将 R.attr.qmui_skin_support_popup_bg 设置为背景 ，使其能够跟随主题更改
        bubbleContainerView.background =
            QMUIResHelper.getAttrDrawable(context, R.attr.qmui_skin_support_popup_bg)
        skinValueBuilder.background(R.attr.qmui_skin_support_popup_bg)
        QMUISkinHelper.setSkinValue(bubbleContainerView, skinValueBuilder)
        // 添加显示示例图的 ImageView
        val imageView = ImageView(context)
        GlideArms.with(requireContext())
            .load(exampleImageUrl)
            .centerCrop()
            .into(imageView)
        // The same skin builder is cleared and reused for the image view, then released once both
        // views have their values.
        skinValueBuilder.clear()
        skinValueBuilder.textColor(R.attr.app_skin_common_title_text_color)
        QMUISkinHelper.setSkinValue(imageView, skinValueBuilder)
        skinValueBuilder.release()
        val padding =  QMUIDisplayHelper.dp2px(context, 230)
        val containerParams = FrameLayout.LayoutParams(QMUIDisplayHelper.getScreenWidth(mContext), padding)
        bubbleContainerView.addView(imageView, containerParams)
        val skinManager = QMUISkinManager.defaultInstance(context)
        QMUIPopups.fullScreenPopup(context)
            .addView(bubbleContainerView)
            .closeBtn(true)
            .skinManager(skinManager)
            .onBlankClick {
            }
            .onDismiss {
            }
            .show(attachView)
    }

    /**
     * Request code 100 is matched in onActivityResult as the gallery result.
     */
    private fun choosePic() {
        // 激活系统图库，选择一张图片
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // 开启一个带有返回值的Activity，请求码为100
        startActivityForResult(intent, 100)
    }

    private lateinit var cameraPositiveSavePath: File
    /**
     * The photo is written to a file chosen here, and cameraPositiveSavePath is kept so
     * onActivityResult can load it. From API 24 on, the file is shared through the FileProvider
     * authority with read permission granted; older versions pass a plain file URI.
     */
    private fun takePic() { // 激活相机
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        cameraPositiveSavePath = File(getPath())
        imageUri = if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(requireActivity(), "com.game.pwy.fileProvider",
                cameraPositiveSavePath)
        } else {
            Uri.fromFile(cameraPositiveSavePath)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        startActivityForResult(intent, 200)
    }

    /**
     * Output URI given to the camera. Below API 24 its path is reused as the image path.
     */
    private var imageUri: Uri? = null

    /**
     * Loads a picked or captured image into the preview and records its path as pending. Only
     * successful results with code 100 or 200 reach the final block, which shows the delete icon
     * and disables the container.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, imageReturnIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, imageReturnIntent)
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            // A FileProvider content URI has no usable file path, so from API 24 on the saved File
            // is used instead.
            val temp = if (Build.VERSION.SDK_INT >= 24) cameraPositiveSavePath.toString() else imageUri!!.getEncodedPath()
            if (temp != null) {
                Glide.with(this)
                    .asBitmap()
                    .load(temp)
                    .centerCrop()
                    .into(requireView().findViewById(R.id.iv_upload_image_container))
            }
            if (temp != null) {
                waitUploadImageUrl = temp
            }
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val data = imageReturnIntent!!.data!!
            // If the gallery URI cannot be resolved to a file, the method returns early and the
            // preview state is left unchanged.
            val file = UriUtils.uri2File(data) ?: return
            Glide.with(this)
                .load(file)
                .centerCrop()
                .into(requireView().findViewById(R.id.iv_upload_image_container))
            waitUploadImageUrl = file.absolutePath
        }
        if (resultCode != Activity.RESULT_OK || (requestCode != 100 && requestCode != 200)) return
        requireView().findViewById<ImageView>(R.id.iv_skill_upload_image_delete).visibility =
            View.VISIBLE
        requireView().findViewById<QMUIRadiusImageView>(R.id.iv_upload_image_container).isEnabled =
            false

    }

    lateinit var mRxPermissions: RxPermissions
    /**
     * Asks for storage and camera together. The combined result is true only when all three are
     * granted, and only then is the gallery/camera sheet shown.
     */
    private fun requestPermissions() {
        mRxPermissions.request(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA")
            .subscribe { granted ->
                when (granted) {
                    true -> {
                        // 在android 6.0之后需要动态的获取权限。
                        // 用户同意使用write，显示弹窗
                        ActionSheet.showSheet(context, this, null)
                    }
                    else -> {
                        Toast.makeText(mContext, "权限被拒绝", Toast.LENGTH_SHORT).show()
                    }
                }
            }

    }

    /**
     * The button ids from ActionSheet reuse the activity request codes: 100 for the gallery and
     * 200 for the camera.
     */
    override fun onClick(whichButton: Int) { // 判断激活相机或激活相册
        when (whichButton) {
            100 -> { // 激活系统图库，选择一张图片
                choosePic()
            }
            200 -> { // 激活相机
                takePic()
            }
        }
    }

    /**
     * Names the photo file after the current time in milliseconds. From Android Q on it goes under
     * the app's external files directory, and before that under the external storage root.
     */
    private fun getPath(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            context?.getExternalFilesDir(null).toString() + "/" + System.currentTimeMillis() + ".jpg"
        } else {
            Environment.getExternalStorageDirectory().path + "/" + System.currentTimeMillis() + ".jpg"
        }
    }

    /**
     * Returns the duration in milliseconds as a string. The result is null when no URI is given or
     * when any exception occurs, and the retriever is released in every case.
     */
    private fun getRingDuring(mUri: String?): String? {
        val mmr = MediaMetadataRetriever()
        var duration: String? = null
        try {
            if (mUri != null) {
                val headers = HashMap<String, String?>()
                headers["User-Agent"] =
                    "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1"
                mmr.setDataSource(mUri, headers)
            }
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)//时长(毫秒)
        } catch (ex: Exception) {
        } finally {
            mmr.release()
        }
        LogUtil.e("quill", "duration $duration")
        return duration
    }

    /**
     * Prepares the recorded file synchronously to read its length, then updates the label and the
     * request's voiceTime. For example, 8300 ms gives "8s" and 8.
     */
    private fun getVoiceFromPath(path:String){
        val player = MediaPlayer()
        player.setDataSource(path)
        player.prepare()
        voiceTimes = player.duration.toLong()
        player.release()
        requireView().findViewById<TextView>(R.id.tv_recoding_play).text = "${voiceTimes/1000}s"
        applySkillRequest.voiceTime = (voiceTimes/1000).toInt()
    }

    /**
     * Creates one checkbox row per zone, labelled with its name. The tag layout tracks which
     * positions are selected.
     */
    inner class TagsZoneAdapter(data: List<Zone>) :
        TagAdapter<Zone>(data) {
        override fun getView(parent: FlowLayout, position: Int, zone: Zone): View {
            val tv = LayoutInflater.from(context).inflate(R.layout.include_radio_selected_skill_area,
                parent, false)
            tv.findViewById<CheckBox>(R.id.cb_check_detail).text = zone.name
            return tv
        }
    }

    /**
     * Creates the fragment with its arguments set as fields. When requestId is left at 0, the
     * fragment opens as a new skill; any other id opens an edit of that request.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            requestId: Int =0,
            gameId: Int,
            gameName: String
        ): ApplyGodImproveSkillFragment {
            return ApplyGodImproveSkillFragment().apply {
                this.requestId = requestId
                this.gameId = gameId
                this.gameName = gameName
                this.isAddNewSkill = requestId == 0
            }
        }
    }


}
