/*
 * Shows a match team's race videos in a list and lets permitted users upload a new one. initData
 * reads the team id and flags from the arguments, binds the injected adapter and layout manager,
 * and asks the presenter for the list. The presenter answers through the WingsContract.View
 * methods such as showLoading, hideLoading and showMessage. Uploading happens in a set order:
 * showUploadVideoDialog opens the form, its cover view starts the gallery picker, onActivityResult
 * stores the picked media and shows its preview, and the confirm button passes the media and name
 * to showUploadVideoProgressDialog. The shared field media carries the pick between these steps.
 */
package com.game.pwy.mvp.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.daimajia.numberprogressbar.NumberProgressBar
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.base.QiNiuUploadFile
import com.game.pwy.http.entity.result.WingsRaceVideoList
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsVideoListAdapter
import com.game.pwy.mvp.widget.showCommonHintDialog
import com.game.pwy.utils.GlideEngine
import com.game.pwy.utils.JavaUtils
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureParameterStyle
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import kotlinx.android.synthetic.main.dialog_wings_upload_video.view.*
import kotlinx.android.synthetic.main.fragment_wings_video_list.view.*

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

class WingsVideoListFragment : BaseSupportFragment<WingsPresenter>(), WingsContract.View {

    /**
     * Must hold a decimal integer string, because delete and upload call toInt() on it;
     * newInstance sets it, and initData restores it from the arguments in a recreated fragment.
     */
    lateinit var matchTeamId: String

    /**
     * Item handlers look up entries here by adapter position, so this list is expected to hold the
     * items in the adapter's order.
     */
    @Inject
    lateinit var mVideoList: ArrayList<WingsRaceVideoList>

    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager

    @Inject
    lateinit var mWingsVideoListAdapter: WingsVideoListAdapter

    /**
     * Compared with 1 when deciding the upload button's visibility, and used nowhere else.
     */
    private var isGroupLeader: Int = 0
    // 是否显示上传视频按钮
    var isShowUploadVideoVisible: Boolean = false

    /**
     * Created in iniQmuiLoadDialog during initData, so showLoading and hideLoading work only after
     * that has run.
     */
    lateinit var loadDialog : QMUITipDialog

    private lateinit var mPictureParameterStyle : PictureParameterStyle
    /**
     * Reassigned each time the upload form opens, so onActivityResult draws the preview into the
     * latest form's image view.
     */
    private lateinit var videoCoverIv : QMUIRadiusImageView
    /**
     * Set by onActivityResult, cleared when the form opens, and read by the confirm check and by
     * the upload step.
     */
    private var media : LocalMedia? = null
    /**
     * Kept in a field so the delete-confirmation callback can dismiss the dialog that
     * showCommonHintDialog returned.
     */
    private var dialog : MaterialDialog? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
       DaggerWingsComponent.builder().appComponent(appComponent)
           .wingsModule(WingsModule(this))
           .build()
           .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wings_video_list,container,false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If the key is missing, matchTeamId keeps the value from newInstance; if it was never set
        // at all, reading it throws UninitializedPropertyAccessException.
        arguments?.getString("matchTeamId")?.let { matchTeamId = it }
        // Missing keys read as false and 0, which leaves the upload button hidden.
        arguments?.let { isShowUploadVideoVisible = it.getBoolean("isShowUploadVideoVisible"); isGroupLeader = it.getInt("isGroupLeader") }
        // Runs before the list request so that loadDialog exists when the presenter calls
        // showLoading.
        iniQmuiLoadDialog()
        // rv
        requireView().rv_wings_race_video.layoutManager = layoutManager
        // Attaches the adapter to the RecyclerView, and the empty-view layout is shown while the
        // list has no items.
        mWingsVideoListAdapter.bindToRecyclerView(requireView().rv_wings_race_video)
        mWingsVideoListAdapter.setEmptyView(R.layout.empty_view_video_list)

        // 请求视频列表
        mPresenter?.requestWingsVideoList(matchTeamId)
        // item 点击事件
        mWingsVideoListAdapter.setOnItemClickListener { _, _, position ->
            val mPlayUrl = mVideoList[position].dataUrl
            // For a URL ending in "clip.mp4" the extension is "mp4" and the MIME type is
            // "video/mp4"; for an unknown extension the MIME type is null, so the intent carries
            // only the Uri.
            val extension : String = MimeTypeMap.getFileExtensionFromUrl(mPlayUrl)
            val mimType : String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(mPlayUrl), mimType)
            startActivity(intent)
        }
        // Returning true consumes the long press.
        mWingsVideoListAdapter.setOnItemLongClickListener { _, _, position ->
            dialog = showCommonHintDialog(requireContext(),"是否删除该视频"){
                // 发送删除请求
                mPresenter?.requestDeleteRaceVideo(mVideoList[position].id,matchTeamId.toInt())
                dialog?.dismiss()
            }
            true
        }

        // 判断权限 显示上传按钮
        val profession : Int = SPUtils.getInstance().getInt("WINGS_PROFESSION")
        val isWingsManager : Boolean = isWingsManager(profession)
        // The button appears only when the upload flag is true and either
        // isWingsManager(profession) holds or profession is 1 with isGroupLeader 1. For example,
        // profession 1 with isGroupLeader 0 and no manager match keeps the layout's default
        // visibility.
        if (isShowUploadVideoVisible) {
            if (isWingsManager) {
                requireView().qbtn_upload_race_video.visibility = View.VISIBLE
            } else if (profession == 1 && isGroupLeader == 1) {
                requireView().qbtn_upload_race_video.visibility = View.VISIBLE
            }
        }

        // The listener is attached in every case, but it can fire only while the button is
        // visible.
        requireView().qbtn_upload_race_video.setOnClickListener { showUploadVideoDialog() }
    }

    private fun iniQmuiLoadDialog() {
        // Sets the toolbar title in bold, and its back button hands control to the activity's back
        // handling.
        requireView().qtb_wings_race_video.setTitle("视频列表").setTypeface(Typeface.DEFAULT_BOLD)
        requireView().qtb_wings_race_video.addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }

        // The loading dialog is built once and is reused by every showLoading call.
        val builder = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))

        loadDialog = builder.create()
    }


    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
       loadDialog.dismiss()
    }

    override fun showMessage(message: String) {
        val showTipDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        showTipDialog.show()

        // A Handler with no arguments uses the calling thread's Looper, so the tip is dismissed on
        // that thread after 1500 ms.
        Handler().postDelayed({
            showTipDialog.dismiss()
        }, 1500)
    }

    override fun getContextImp(): Context = requireContext()

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the picker's request code is handled; a cancelled pick leaves media null, so the
        // confirm button still rejects the form.
        when(requestCode){
            PictureConfig.CHOOSE_REQUEST->{
                if (resultCode == Activity.RESULT_OK){
                    // 获取返回数据
                    val selectList = PictureSelector.obtainMultipleResult(intent)
                    // The picker is limited to one item, so the first entry is the chosen video.
                    media = selectList[0]
                    var path: String
                    // The compressed path wins over the cut path. Cut only gives cutPath,
                    // compressed (with or without a cut) gives compressPath, and neither gives the
                    // original path.
                    if (media!!.isCut && !media!!.isCompressed) {
                        // 裁剪过
                        path = media!!.cutPath
                    } else if (media!!.isCompressed) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media!!.compressPath
                    } else {
                        // 原图
                        path = media!!.path
                    }
                    // A content-scheme path is passed to Glide as a Uri only when it is the
                    // original, untouched path; every other path is loaded as a string.
                    Glide.with(requireContext())
                        .load(if (PictureMimeType.isContent(path) && !media!!.isCut && !media!!.isCompressed){
                            Uri.parse(path)
                        }else{path})
                        .centerCrop()
                        .placeholder(R.color.common_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(videoCoverIv)

                }
            }
        }
    }

    private fun showUploadVideoDialog() {
        // Each dialog starts without a picked video, so an earlier upload's pick is not sent again.
        media = null
        val dialog = MaterialDialog(requireContext()).customView(R.layout.dialog_wings_upload_video, noVerticalPadding = true)
        dialog.cornerRadius(6f)
        dialog.show()
        val customView: View = dialog.getCustomView()
        val videoNameEt = customView.et_wings_upload_video_name
        val deleteIv = customView.iv_wings_upload_video_delete_content
        videoCoverIv = customView.iv_upload_video_cover
        // Picking starts from this fragment, so the result returns to this fragment's
        // onActivityResult. The keyboard is hidden before the gallery opens.
        videoCoverIv.setOnClickListener {
            mPictureParameterStyle = JavaUtils.getWhiteStyle(context)
            // 关闭软键盘
            KeyboardUtils.hideSoftInput(videoNameEt)
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .maxVideoSelectNum(1)
                .maxSelectNum(1)
                .isCamera(false)
                .theme(R.style.picture_white_style)
                .setPictureStyle(mPictureParameterStyle)
                // 图片加载引擎
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }
        // Clearing the text triggers the watcher, which then hides this clear icon.
        deleteIv.setOnClickListener { videoNameEt.setText("")}

        // et
        videoNameEt.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear icon is shown only while the name field holds text.
            override fun afterTextChanged(s: Editable?) {
                deleteIv.visibility = if (videoNameEt.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }

        })
        // 确定按钮
        customView.tv_wings_sure_dialog.setOnClickListener {
            // 校验
            if (videoNameEt.text.toString().isEmpty()) {
                // The name is checked before the video, so with both missing only the name message
                // appears, and the form stays open for correction.
                showMessage("请输入视频名称")
                return@setOnClickListener
            }
            if (media == null){
                showMessage("请选择视频")
                return@setOnClickListener
            }
            // 取消dialog
            dialog.dismiss()
            // 上传dialog
            showUploadVideoProgressDialog(videoNameEt)
        }
        // 关闭按钮
        customView.iv_close_wings_dialog.setOnClickListener { dialog.dismiss() }
        // 取消按钮
        customView.tv_wings_dismiss_dialog.setOnClickListener { dialog.dismiss() }
    }

    /**
     * Opens a progress dialog that neither a back press nor an outside touch can close. The
     * progress bar and the dialog go to the presenter, which is left to update progress and close
     * the dialog.
     */
    private fun showUploadVideoProgressDialog(videoNameEt : EditText) {
        val dialog = MaterialDialog(requireContext())
            .customView(R.layout.dialog_wings_upload_video_progress, noVerticalPadding = true)
            .cancelOnTouchOutside(false).cancelable(false)
        dialog.cornerRadius(6f)
        dialog.show()

        val mProgressBar = dialog.getCustomView().findViewById<NumberProgressBar>(R.id.progress_bar_upload_video)
        // 以时间戳生成文件名
        val date = Date()
        // The pattern gives 17 digits from year down to milliseconds, so fileName is "video_race"
        // followed by those digits.
        val sdf = SimpleDateFormat("yyyyMMddHHmmssSSS")
        val name : String = sdf.format(date)
        val fileName = "video_race$name"
        // 上传视频
        val uploadFile = QiNiuUploadFile(media!!.realPath,fileName)
        // The name is read from the form's EditText after that form was dismissed; the EditText
        // still holds the typed text.
        mPresenter?.upLoadVideoFile(matchTeamId.toInt(),uploadFile,videoNameEt.text.toString(),mProgressBar,dialog)
    }

    companion object {
        /**
         * Fields are set on the instance and kept in the arguments for a recreated fragment;
         * isShowUploadBtn and isGroupLeader only decide the upload button's visibility.
         */
        fun newInstance(matchTeamId: String,isShowUploadBtn : Boolean,isGroupLeader : Int): WingsVideoListFragment {
            val wingsVideoListFragment = WingsVideoListFragment()
            wingsVideoListFragment.matchTeamId = matchTeamId
            wingsVideoListFragment.isShowUploadVideoVisible = isShowUploadBtn
            wingsVideoListFragment.isGroupLeader = isGroupLeader
            wingsVideoListFragment.arguments = Bundle().apply {
                putString("matchTeamId", matchTeamId)
                putBoolean("isShowUploadVideoVisible", isShowUploadBtn)
                putInt("isGroupLeader", isGroupLeader)
            }
            return wingsVideoListFragment
        }
    }


}
