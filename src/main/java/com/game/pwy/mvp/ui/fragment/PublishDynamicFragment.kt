/*
 * Drives a screen for composing a text post with up to nine images or one video, and hands the
 * post to the presenter for upload. initData builds the loading dialog, the title bar, the media
 * grid and the picker buttons, in that order. The grid's adapter is the single store of picked
 * media: onActivityResult fills it after processSelectedMediaData has decided whether old items
 * must go. The publish button reads that adapter, and the first item's MIME type selects a video
 * upload, an image upload or a text-only post. Success is detected in showMessage by matching the
 * success string, which posts an EventBus event and closes the screen after a delay.
 */
package com.game.pwy.mvp.ui.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.OrientationHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerPersonalPageComponent
import com.game.pwy.di.module.PersonalPageModule
import com.game.pwy.http.entity.base.PublishDynamicSuccessEvent
import com.game.pwy.http.entity.base.QiNiuUploadFile
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalPageContract
import com.game.pwy.mvp.presenter.PersonalPagePresenter
import com.game.pwy.mvp.ui.adapter.DynamicGridImageAdapter
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.game.pwy.mvp.widget.FullyGridLayoutManager
import com.game.pwy.utils.GlideEngine
import com.game.pwy.utils.JavaUtils
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.tools.ScreenUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_publish_dynamic.*
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class PublishDynamicFragment : BaseSupportFragment<PersonalPagePresenter>(), PersonalPageContract.View {

    /**
     * Snapshot of the adapter's list, reassigned at each grid tap and each publish click before it
     * is read; picker results use a local of the same name and never set it.
     */
    private lateinit var selectList: List<LocalMedia>
    /**
     * Real paths of the most recent pick only; it is cleared and refilled in onActivityResult, so
     * earlier picks still in the grid are not in it.
     */
    private val listPath: ArrayList<String> = ArrayList()
    /**
     * Upper bound on grid items, also passed to the adapter; getPictureSize subtracts the current
     * count from it to cap each gallery pick.
     */
    private val maxSelectNum = 9
    private lateinit var mPictureParameterStyle: PictureParameterStyle
    private lateinit var dynamicGridImageAdapter: DynamicGridImageAdapter

    companion object {
        fun newInstance(): PublishDynamicFragment {
            return PublishDynamicFragment()
        }

        const val IMAGE_TYPE = "img/mp4"
        const val VIDEO_TYPE = "video/mp4"
    }

    /**
     * Builds the Dagger component with this fragment as the view, which injects the mPresenter
     * that the publish handler calls.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPersonalPageComponent
            .builder()
            .appComponent(appComponent)
            .personalPageModule(PersonalPageModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_publish_dynamic, container, false)

    override fun initData(savedInstanceState: Bundle?) {
        iniQmuiLoadDialog()
        initTopBar()
        initPictureSelectorRv()
        initAlbumOrTakePhotoClickListener()
        // Only afterTextChanged does work, refreshing the counter on every edit; the 200 in the
        // label is display only here, and the publish handler enforces it.
        et_publish_dynamic.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val i = et_publish_dynamic.text.length
                tv_suggestion_content_size.text = "$i/200"
            }

        })

    }

    /**
     * Created in initData and reused by showLoading and hideLoading; hide keeps the instance for
     * later calls, while onDestroyView dismisses it.
     */
    lateinit var loadDialog: QMUITipDialog

    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context!!)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }


    /**
     * 选择相册视频图片和拍照点击事件
     *
     */
    private fun initAlbumOrTakePhotoClickListener() {
        // Gallery pick from the toolbar icon: images and video mixed, at most one video of 60
        // seconds or less, no camera tile, and only as many items as the grid still has room for;
        // the result returns under CHOOSE_REQUEST.
        iv_publish_dynamic_album.setOnClickListener {
            mPictureParameterStyle = JavaUtils.getWhiteStyle(context)
            KeyboardUtils.hideSoftInput(et_publish_dynamic)
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .maxVideoSelectNum(1) //视频最大选择1个
                .maxSelectNum(getPictureSize()) // 最大图片选择数量
                .videoMaxSecond(60)//60秒以内的视频
                .isCamera(false)
                .theme(R.style.picture_white_style)
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }
        // Camera shot, images only, with no count limit; the result returns under REQUEST_CAMERA
        // and is handled like a gallery pick.
        iv_publish_dynamic_camera.setOnClickListener {
            KeyboardUtils.hideSoftInput(et_publish_dynamic)
            PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.REQUEST_CAMERA)
        }
    }

    /**
     * Remaining slots; for example, 4 items already in the grid gives 9 - 4 = 5. It reads the
     * adapter, so it may only be called after initPictureSelectorRv has assigned it.
     */
    fun getPictureSize(): Int =
        maxSelectNum - dynamicGridImageAdapter.data.size

    /**
     * 初始化圖片选择的recyclerView
     *
     */
    private fun initPictureSelectorRv() {
        // Raises the keyboard when the screen opens; the picker buttons, killMyself and
        // onSupportInvisible hide it again.
        KeyboardUtils.showSoftInput(et_publish_dynamic)
        //照片图
        val manager = FullyGridLayoutManager(context, 3, OrientationHelper.VERTICAL, false)
        rv_publish_dynamic_images.layoutManager = manager
        rv_publish_dynamic_images.addItemDecoration(
            GridSpacingItemDecoration(3, ScreenUtils.dip2px(context, 15f), false)
        )
        // onAddPicClickListener is a property initialized at construction, so it already holds the
        // gallery launcher when the adapter receives it here.
        dynamicGridImageAdapter =
            DynamicGridImageAdapter(context, onAddPicClickListener)
        dynamicGridImageAdapter.setSelectMax(maxSelectNum)
        rv_publish_dynamic_images.adapter = dynamicGridImageAdapter
        // Tapping a grid item previews it according to its own MIME type; position indexes the
        // adapter data directly.
        dynamicGridImageAdapter.setOnItemClickListener { v, position ->
            selectList = dynamicGridImageAdapter.data
            if (selectList.isNotEmpty()) {
                val media = selectList[position]
                val pictureType = media.mimeType
                mPictureParameterStyle = JavaUtils.getWhiteStyle(context)
                // A video plays from androidQToPath when that is set, otherwise from path. Audio
                // uses androidQToPath only when path is a content URI. Anything else opens the
                // image pager at the tapped position over the whole list.
                when (PictureMimeType.getMimeType(pictureType)) {
                    PictureConfig.TYPE_VIDEO -> {
                        // 预览视频
                        PictureSelector.create(this)
                            .themeStyle(R.style.picture_white_style)
                            .setPictureStyle(mPictureParameterStyle)
                            .videoMaxSecond(60)
                            .externalPictureVideo(if (TextUtils.isEmpty(media.androidQToPath)) media.path else media.androidQToPath)
                    }
                    PictureConfig.TYPE_AUDIO ->                         // 预览音频
                        PictureSelector.create(this)
                            .externalPictureAudio(if (PictureMimeType.isContent(media.path)) media.androidQToPath else media.path)
                    else ->                     // 预览图片 可自定长按保存路径
                        PictureSelector.create(this)
                            .themeStyle(R.style.picture_default_style) // xml设置主题
                            .maxSelectNum(getPictureSize())
                            .setPictureStyle(mPictureParameterStyle)
                            .videoMaxSecond(60)
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, selectList)
                }
            }
        }
    }

    /**
     * 初始化标题栏
     *
     */
    private fun initTopBar() {
        qtb_publish_dynamic
            .setTitle(getString(R.string.publish_dynamic))
            .setTypeface(Typeface.DEFAULT_BOLD)

        qtb_publish_dynamic.addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }

        // The text must be 1 to 200 characters; an empty or 201-character text shows a message and
        // stops before any upload.
        tv_dynamic_publish.setOnClickListener {
            val dynamcText = et_publish_dynamic.text.toString()
            if (dynamcText.isEmpty()) {
                showMessage(getString(R.string.please_input_dynamic_note_empty))
                return@setOnClickListener
            } else if (dynamcText.length > 200) {
                showMessage(getString(R.string.please_input_dynamic_max_length))
                return@setOnClickListener
            } else {
                KeyboardUtils.hideSoftInput(et_publish_dynamic)
                // processSelectedMediaData keeps a video out of a grid with other items, so the
                // first item's type decides the upload path for the whole list.
                selectList = dynamicGridImageAdapter.data
                if (selectList.isNotEmpty()) {
                    val media = selectList[0]
                    // Anything that is not a video, audio included, goes to the image upload with
                    // every item's realPath in grid order.
                    when (PictureMimeType.getMimeType(media.mimeType)) {
                        PictureConfig.TYPE_VIDEO -> {
                            // 上传七牛最后的key值
                            val date = SimpleDateFormat("yyyyMMddHHmmssSSS").format(Date())
                            // The upload key is "video_" plus a 17-digit local timestamp running
                            // from year to millisecond.
                            val videoKey = "video_$date"
                            val qiniuFile = QiNiuUploadFile(media.realPath, videoKey)
                            mPresenter?.upLoadVideoFile(qiniuFile, dynamcText)
                        }
                        else ->
                            mPresenter?.upLoadImageUrl(ArrayList(selectList.map { it.realPath }), dynamcText)
                    }
                } else {
                    // Text-only post: both media arguments are null.
                    mPresenter?.requestPostDynamicData(null, dynamcText, null)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results leave the grid untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片、视频、音频选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    processSelectedMediaData(selectList)
                    // Appending after the possible clear means a grid of 3 images plus a picked
                    // video ends as just that video, while 3 images plus 2 picked images ends with
                    // 5.
                    dynamicGridImageAdapter.addList(selectList)
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath();
                    // 2.media.getRealPath();
                    // 3.media.getAndroidQToPath();为Android Q版本特殊返回的字段
                    dynamicGridImageAdapter.notifyDataSetChanged()
                    listPath.clear()
                    for (local in selectList) {
                        listPath.add(local.realPath)
                    }
                }
                PictureConfig.REQUEST_CAMERA -> {
                    // 图片选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    processSelectedMediaData(selectList)
                    // Same flow as the gallery branch, so a photo taken while a video is in the
                    // grid replaces the video.
                    dynamicGridImageAdapter.addList(selectList)
                    dynamicGridImageAdapter.notifyDataSetChanged()
                    listPath.clear()
                    for (local in selectList) {
                        listPath.add(local.realPath)
                    }
                }
            }
        }
    }

    /**
     * Keeps a video from sharing the grid with other items: if the grid already holds a video, it
     * is emptied; if any new pick is a video, the grid is also emptied. It runs before addList, so
     * the new selection then replaces what was there. The check covers any video MIME type.
     */
    private fun processSelectedMediaData(selectList: MutableList<LocalMedia>) {
        //视频图片只能存在一个
        for (media in dynamicGridImageAdapter.data) {
            // One clear is enough, so the loop stops at the first video found.
            if (PictureMimeType.getMimeType(media.mimeType) == PictureConfig.TYPE_VIDEO) {
                dynamicGridImageAdapter.data.clear()
                break
            }
        }
        for (media in selectList) {
            if (PictureMimeType.getMimeType(media.mimeType) == PictureConfig.TYPE_VIDEO) {
                dynamicGridImageAdapter.data.clear()
            }
        }
    }

    /**
     * The keyboard is hidden whenever the fragment stops being visible, not only when it closes.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        KeyboardUtils.hideSoftInput(et_publish_dynamic)
    }

    /**
     * Launched by the adapter's add tile; it opens the same gallery pick as the album icon, but
     * does not hide the keyboard first.
     */
    private var onAddPicClickListener = DynamicGridImageAdapter.onAddPicClickListener {
        mPictureParameterStyle = JavaUtils.getWhiteStyle(context)
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofAll())
            .maxVideoSelectNum(1)
            .videoMaxSecond(60)
            .maxSelectNum(getPictureSize()) // 最大图片选择数量
            .isCamera(false)
            .theme(R.style.picture_white_style)
            .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
            .loadImageEngine(GlideEngine.createGlideEngine())
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun onGetUserInfo(result: LoginResult) {
    }

    /**
     * Both loading calls use the dialog from iniQmuiLoadDialog, so they work only after initData
     * has run.
     */
    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        loadDialog.hide()
    }

    /**
     * Dismissed before the view is torn down so the dialog is not left showing without it.
     */
    override fun onDestroyView() {
        loadDialog.dismiss()
        super.onDestroyView()
    }

    /**
     * Every presenter message appears as a short-lived tip, and its text also serves as the
     * success signal.
     */
    override fun showMessage(message: String) {
        val dialog = QMUITipDialog.Builder(context!!)
            .setTipWord(message)
            .create()
        dialog.show()
        val handler = Handler()
        // Success is recognized only by the message equalling the publish_success string; the
        // check runs now, while the fragment is attached and getString can resolve.
        val published = message == getString(R.string.publish_success)
        // After 1500 ms the tip closes. On success, the event is posted, and killMyself runs only
        // if the fragment is still added, so a back press made in the meantime is not followed by
        // a second one.
        handler.postDelayed({
            dialog.dismiss()
            if (published) {
                EventBus.getDefault().post(PublishDynamicSuccessEvent())
                if (isAdded) killMyself()
            }
        }, 1500)
    }

    /**
     * Hides the keyboard before going back so it does not stay open over the previous screen.
     */
    override fun killMyself() {
        KeyboardUtils.hideSoftInput(et_publish_dynamic)
        activity?.onBackPressed()
    }

    /**
     * Dark status-bar icons are set again each time the screen becomes visible.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    override fun onGetFriendDynamic(list: List<FriendCircleBean>) {
    }

}
