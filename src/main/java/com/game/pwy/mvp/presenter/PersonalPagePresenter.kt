/*
 * Runs a user's profile page: it loads profile data, personal posts, follow/fan/friend and visitor
 * lists, comments and a game list from the model, then passes results to the view or into injected
 * lists whose adapters it refreshes. Every request uses the same RxJava chain: the call runs on
 * the io scheduler, loading is shown on subscribe and hidden in doFinally, results arrive on the
 * main thread, disposal is tied to the view's lifecycle, and transport errors go to the injected
 * RxErrorHandler. A response counts as successful only when its code equals "0", and most methods
 * show its desc otherwise. Publishing runs in stages: an upload token from requestQIToken, an
 * upload through QiNiuUtil, then requestPostDynamicData with the returned URLs, with a second
 * token and a cover-image upload in between for video. userList and commentList are state shared
 * with their adapters, so each change to them is followed by notifyDataSetChanged.
 */
package com.game.pwy.mvp.presenter

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Environment
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.game.pwy.R
import com.game.pwy.http.entity.base.AttentionStatusChangeEvent
import com.game.pwy.http.entity.base.BaseQITokenResult
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.base.QiNiuUploadFile
import com.game.pwy.http.entity.result.AttentionFansFriendResponse
import com.game.pwy.http.entity.result.AttentionFansUserResult
import com.game.pwy.http.entity.result.CommentListBean
import com.game.pwy.http.entity.result.GameDetailData
import com.game.pwy.http.entity.result.GodUserSkillDetail
import com.game.pwy.http.entity.result.HomeDynamicResult
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.PersonalPagerDynamicResponse
import com.game.pwy.http.entity.result.PersonalPagerDynamicResult
import com.game.pwy.mvp.contract.PersonalPageContract
import com.game.pwy.mvp.ui.adapter.AttentionFansUserAdapter
import com.game.pwy.mvp.ui.adapter.CommentListAdapter
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.game.pwy.mvp.ui.scircle.beans.OtherInfoBean
import com.game.pwy.mvp.ui.scircle.beans.UserBean
import com.game.pwy.utils.QiNiuUtil
import com.google.gson.Gson
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.http.imageloader.ImageLoader
import com.haife.mcas.integration.AppManager
import com.haife.mcas.mvp.BasePresenter
import com.haife.mcas.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import org.simple.eventbus.EventBus
import javax.inject.Inject

/**
 * Activity-scoped, so one instance serves one screen. Collaborators, lists and adapters arrive by
 * field injection, and every lateinit field must be injected before any request method runs, or
 * the first access throws UninitializedPropertyAccessException.
 */
@ActivityScope
class PersonalPagePresenter @Inject constructor(model: PersonalPageContract.Model,
                                                rootView: PersonalPageContract.View) : BasePresenter<PersonalPageContract.Model, PersonalPageContract.View>(model, rootView) {
    /**
     * Receives every error from the ErrorHandleSubscriber chains below, so each onNext only
     * handles responses that arrived, successful or not.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var dynamicList: ArrayList<PersonalPagerDynamicResult>

    /**
     * Backing list of attentionFansUserAdapter, filled by both requestAttentionFansFriendUserList
     * and requestVisitorUserList. A page-1 load from either one clears whatever the other had
     * loaded.
     */
    @Inject
    lateinit var userList: ArrayList<AttentionFansUserResult>

    /**
     * Must be the adapter that displays userList, because the list methods mutate userList and
     * then only call notifyDataSetChanged on this adapter.
     */
    @Inject
    lateinit var attentionFansUserAdapter: AttentionFansUserAdapter

    /**
     * Backing list of commentAdapter. requestDynamicCommentList replaces its whole contents on
     * each successful load.
     */
    @Inject
    lateinit var commentList: ArrayList<CommentListBean>

    @Inject
    lateinit var commentAdapter: CommentListAdapter

    /**
     * Serializes the game list to a JSON string before it is stored in SPUtils.
     */
    @Inject
    lateinit var gson: Gson

    /**
     * Declared before the init block so it is already set when cachePath is computed, since Kotlin
     * runs property initializers and init blocks in declaration order.
     */
    private val fileSep = System.getProperty("file.separator")

    /**
     * Always ends with the separator, so a file name such as video_cover.jpg can be appended
     * straight onto it.
     */
    lateinit var cachePath: String

    init {
        // Prefers the app's external cache directory from Utils.getApp(). It falls back to the
        // external storage root when externalCacheDir returns null, which happens when shared
        // storage is unavailable.
        cachePath = if (Utils.getApp().externalCacheDir != null) Utils.getApp().externalCacheDir!!.absolutePath.plus(fileSep) else Environment.getExternalStorageDirectory().absolutePath.plus(fileSep)
    }

    fun requestUserInfo(userId: String?) {
        // The first subscribeOn(io) is the one closest to the source, so the request runs on io.
        // The second subscribeOn(main) only moves doOnSubscribe, so showLoading runs on the main
        // thread. doFinally hides the indicator on success, on error and on disposal by the
        // lifecycle binding.
        mModel.requestUserInfo(userId).subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<LoginResult>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<LoginResult>) {
                        // Success is the string "0", compared with ==, so a code of "00" or " 0"
                        // takes the failure branch.
                        if (result.code == "0") {
                            // The age goes into SPUtils under SP_USER_AGE before the view is told.
                            // This happens whichever userId was requested, so the key always holds
                            // the last loaded profile's age.
                            SPUtils.getInstance().put("SP_USER_AGE", result.result.age)
                            mRootView.onGetUserInfo(result.result)
                        } else {
                            // Failure codes show the server's desc text. Network and parse errors
                            // never reach this line because mErrorHandler handles them.
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    /**
     * 请求朋友圈的动态列表
     */
    fun requestMineDynamicList(pageNo: Int = 0, userId: String?) {
        // Maps one page of posts into FriendCircleBean items for onGetFriendDynamic. Nothing is
        // kept in the presenter, so merging pages is left to the view. This uses the same
        // threading chain as requestUserInfo.
        mModel.requestMineDynamicList(pageNo, userId).subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<PersonalPagerDynamicResponse>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<PersonalPagerDynamicResponse>) {
                        if (result.code == "0") {
                            // pages is the total page count in the response and is the upper bound
                            // for pageNo in the check below.
                            val pages = result.result.pages
                            val friendCircleBeans = ArrayList<FriendCircleBean>()
                            // Only a pageNo from 1 up to pages builds items. With pages = 3,
                            // pageNo 1 to 3 are mapped, while 0 (the default) or 4 call
                            // killMyself and the view still receives the empty list below.
                            if (pageNo in 1..pages) {
                                // An empty dataList inside the valid range still produces an empty
                                // list, but killMyself is not called.
                                if (!result.result.dataList.isEmpty()) {
                                    for (mineDynamicResult in result.result.dataList) {
                                        val friendCircleBean = FriendCircleBean()
                                        // A null userId means the signed-in user's own page, so
                                        // the name field comes from SP_USER_NAME in SPUtils.
                                        // Otherwise the passed userId fills that UserBean field.
                                        if (userId == null) {
                                            val userBean = UserBean(mineDynamicResult.avatar, mineDynamicResult.nickName,
                                                    SPUtils.getInstance().getString("SP_USER_NAME"), mineDynamicResult.age, mineDynamicResult.sex, mineDynamicResult.vipLevel)
                                            friendCircleBean.userBean = userBean
                                        } else {
                                            val userBean = UserBean(mineDynamicResult.avatar, mineDynamicResult.nickName,
                                                    userId, mineDynamicResult.age, mineDynamicResult.sex, mineDynamicResult.vipLevel)
                                            friendCircleBean.userBean = userBean
                                        }

                                        val otherInfoBean = OtherInfoBean(mineDynamicResult.createDateStr)
                                        friendCircleBean.otherInfoBean = otherInfoBean
                                        friendCircleBean.content = mineDynamicResult.note
                                        friendCircleBean.likeNun = mineDynamicResult.likeNum
                                        friendCircleBean.commentNum = mineDynamicResult.commentNum
                                        friendCircleBean.likeSta = mineDynamicResult.likeSta
                                        friendCircleBean.id = mineDynamicResult.id
                                        val list = ArrayList<String>()
                                        // A type-2 post is a video. Its single cover URL becomes
                                        // the only image, and viewType is 2. Such an item must
                                        // carry coverUrl, because the value is unwrapped with !!
                                        // and a null would throw inside onNext.
                                        if (mineDynamicResult.type == 2) {//视频类型

                                            list.add(mineDynamicResult.coverUrl!!)
                                            friendCircleBean.videoCover = mineDynamicResult.coverUrl
                                            friendCircleBean.imageUrls = list
                                            friendCircleBean.mediaUrl = mineDynamicResult.mediaUrl
                                            friendCircleBean.viewType = 2
                                        } else {
                                            // Other types split mediaUrl on commas, which matches
                                            // the joinToString(",") used when publishing. For
                                            // example, "a.jpg,b.jpg" gives two image URLs and
                                            // viewType 1. A null or empty mediaUrl gives text-only
                                            // viewType 0 and leaves imageUrls unset.
                                            if (mineDynamicResult.mediaUrl != null && mineDynamicResult.mediaUrl.isNotEmpty()) {
                                                val split = mineDynamicResult.mediaUrl.split(",")
                                                for (i in split) {
                                                    list.add(i)
                                                }
                                                friendCircleBean.viewType = 1
                                                friendCircleBean.imageUrls = list
                                            } else {
                                                friendCircleBean.viewType = 0
                                            }
                                        }
                                        friendCircleBeans.add(friendCircleBean)
                                    }
                                }
                            } else {
                                mRootView.killMyself()
                            }
                            // Called in both branches, so every successful response gives the view
                            // a list, which is empty when pageNo is out of range.
                            mRootView.onGetFriendDynamic(friendCircleBeans)
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    /**
     * 请求关注  粉丝  朋友列表
     */
    fun requestAttentionFansFriendUserList(typeId: Int, pageNo: Int) {
        // Same threading chain as requestUserInfo. typeId selects which list the model requests,
        // and it is later stamped onto the users.
        mModel.requestAttentionFansFriendUserList(typeId, pageNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<AttentionFansFriendResponse>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<AttentionFansFriendResponse>) {
                        if (result.code == "0") {
                            val pages = result.result.pages
                            // Page 1 starts over and later pages append. With pages = 3: pageNo 1
                            // clears and then adds, pageNo 2 and 3 append, and pageNo 4 adds
                            // nothing and calls killMyself, keeping the entries already loaded.
                            if (pageNo == 1) userList.clear()
                            if (pageNo <= pages) {
                                // Null entries in dataList are dropped before appending.
                                userList.addAll(result.result.dataList.filterNotNull())
                                if (userList.size > 0) {
                                    // The loop walks all of userList, not just the new page, so
                                    // every entry ends up carrying the latest typeId.
                                    for (user in userList) {
                                        user.requestType = typeId
                                    }
                                }
                            } else {
                                mRootView.killMyself()
                            }
                            // Notified in both branches, including after a page-1 clear that added
                            // nothing, so the adapter is redrawn whenever userList may have
                            // changed.
                            attentionFansUserAdapter.notifyDataSetChanged()
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    /**
     * 请求访客的列表
     */
    fun requestVisitorUserList(pageNo: Int) {

        // Same paging rules as requestAttentionFansFriendUserList, but requestType is not set
        // here, so visitor entries keep whatever value they already hold.
        mModel.requestVisitorUserList(pageNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<AttentionFansFriendResponse>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<AttentionFansFriendResponse>) {
                        if (result.code == "0") {
                            val pages = result.result.pages
                            if (pageNo == 1) userList.clear()
                            if (pageNo <= pages) {
                                userList.addAll(result.result.dataList.filterNotNull())
                            } else {
                                mRootView.killMyself()
                            }
                            attentionFansUserAdapter.notifyDataSetChanged()
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    /**
     * 发表朋友圈动态
     * note 动态说明
     * mediaUrl 媒体路径
     */
    fun requestPostDynamicData(mediaUrl: String?, note: String?, coverUrl: String?) {
        // 0 图文   2 视频
        var type = -1
        // Later checks override earlier ones, so the richest content decides the type. A note
        // alone gives 0, any mediaUrl gives 1, any coverUrl gives 2, and all three null or empty
        // leave -1. A note with images is still 1.
        if (null != note && note.isNotEmpty()) {//有文字
            type = 0
        }
        if (null != mediaUrl && mediaUrl.isNotEmpty()) {//有图片
            type = 1
        }
        // Only upLoadVideoCover passes a coverUrl, with the video URL as mediaUrl. upLoadImageUrl
        // passes null, so image posts end at 1 or lower.
        if (null != coverUrl && coverUrl.isNotEmpty()) {//有视频
            type = 2
        }

        // The model receives the computed type together with the raw arguments. Success shows the
        // publish_success string, and failure codes show desc.
        mModel.requestPostDynamicData(mediaUrl, note, type, coverUrl)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            mRootView.showMessage(mApplication.getString(R.string.publish_success))
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    /**
     * 上传图片的url
     * imagePath  图片的path
     * note  哪里添加上来的文字
     */
    fun upLoadImageUrl(imagePath: ArrayList<String>, note: String?) {
        // First stage of an image post: fetch an upload token. doFinally hides loading as soon as
        // this token stream ends, which can be before the upload below finishes.
        // requestPostDynamicData then shows loading again for the final request.
        val observable = mModel.requestQIToken().subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseQITokenResult>(mErrorHandler) {
            override fun onNext(result: BaseQITokenResult) {
                // result.result is the token string, and it is used only when the code is "0".
                if (result.code == "0") {
                    val token = result.result
                    // An empty token ends the flow silently. Only the indicator is hidden and no
                    // post is made.
                    if (token.isNotEmpty()) {
                        // Uploads every path in imagePath with this token. The URLs passed to
                        // onSuccess become the post's mediaUrl.
                        QiNiuUtil.upLoadImageToQiNiu(imagePath, token, object : QiNiuUtil.QiNiuCallback {
                            override fun onSuccess(picUrls: List<String>?) {
                                var substring: String? = null
                                if (picUrls != null) {
                                    // Uploaded URLs are joined with commas, the format
                                    // requestMineDynamicList splits when reading posts back. For
                                    // example, URLs u1 and u2 become "u1,u2". A null picUrls
                                    // leaves mediaUrl null, so the post falls to type 0, or -1
                                    // when the note is empty too.
                                    substring = picUrls.joinToString(",")
                                }
                                //说明上传成功
                                requestPostDynamicData(substring, note, null)
                            }

                            // An upload failure stops here with a fixed message, and no post
                            // request is sent.
                            override fun onError(msg: String) {
                                mRootView.hideLoading()
                                mRootView.showMessage("图片上传失败,请稍后重试")
                            }
                        })
                    } else {//token 为空
                        mRootView.hideLoading()
                    }
                } else {
                    // A failure code on the token request shows the same message as a failed
                    // upload.
                    mRootView.hideLoading()
                    mRootView.showMessage("图片上传失败,请稍后重试")
                }
            }
        })
    }

    /**
     * 上传视频文件
     * file  带有path 的文件 目的是为了截取封面
     * note  哪里添加上来的文字
     */
    fun upLoadVideoFile(file: QiNiuUploadFile, note: String?) {
        // Loading is shown directly instead of in doOnSubscribe, and no doFinally is attached.
        // Each exit path below hides the indicator itself, and doOnError covers stream errors.
        mRootView.showLoading()
        val observable = mModel.requestQIToken().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<BaseQITokenResult>(mErrorHandler) {
            override fun onNext(result: BaseQITokenResult) {
                if (result.code == "0") {
                    val token = result.result
                    if (token.isNotEmpty()) {
                        // Uploads the file at file.filePath. The url given to the callback is
                        // appended to the string returned by Api.host to form videoUrl. The
                        // indicator is hidden first, and upLoadVideoCover shows it again.
                        QiNiuUtil.uploadVideo(file.filePath, token) { url ->

                            mRootView.hideLoading()
                            //拼接url
                            val videoUrl = "${com.game.pwy.http.api.Api.host("https://media.app.example/")}$url"

                            //获取视频文件第一帧
                            val mmr = MediaMetadataRetriever()
                            // The cover is taken from the local file, not the uploaded copy, so
                            // file.filePath must still be readable when the upload callback runs.
                            mmr.setDataSource(file.filePath)
                            // getFrameAtTime takes microseconds, so 1 asks for the very start of
                            // the video. OPTION_CLOSEST_SYNC returns the nearest sync frame to
                            // that time.
                            val bitmap = mmr.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                            // The retriever is released as soon as the frame is taken, before any
                            // saving starts.
                            mmr.release()

                            //保存第一帧图片
                            val savePath = "${cachePath}video_cover.jpg"

                            // The cover path is wrapped in a list because upLoadVideoCover uploads
                            // a list of paths, just as upLoadImageUrl does.
                            val cover = ArrayList<String>()
                            // The JPEG is saved on ThreadUtils' single-thread executor. Every
                            // video post writes the same video_cover.jpg under cachePath,
                            // replacing the previous cover.
                            ThreadUtils.executeBySingle(object : ThreadUtils.SimpleTask<Boolean>() {
                                @Throws(Throwable::class)
                                override fun doInBackground(): Boolean {
                                    return ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.JPEG)
                                }

                                override fun onSuccess(result: Boolean?) {
                                    // A false or null save result ends the flow with a message,
                                    // and no cover upload or post request follows.
                                    if (result != true) {
                                        mRootView.hideLoading()
                                        mRootView.showMessage("视频上传失败,请稍后重试")
                                        return
                                    }
                                    cover.add(savePath)
                                    // Hands off to the second stage with the finished video URL
                                    // and the saved cover path.
                                    upLoadVideoCover(cover, videoUrl, note)
                                }
                            })
                        }
                    } else {
                        // An empty token ends the flow silently after hiding the indicator.
                        mRootView.hideLoading()
                    }
                } else {
                    // A failure code on the token request shows the video-failure message.
                    mRootView.hideLoading()
                    mRootView.showMessage("视频上传失败,请稍后重试")
                }
            }
        })
    }

    /**
     * 上传视频封面
     *
     * imagePath 视频封面
     * url  视频的连接
     * note  文字介绍
     */
    fun upLoadVideoCover(imagePath: ArrayList<String>, url: String, note: String?) {
        // Second stage of a video post. It fetches a fresh token for the cover image instead of
        // reusing the video's token, and it follows the same direct showLoading pattern as
        // upLoadVideoFile.
        mRootView.showLoading()
        val observable = mModel.requestQIToken().subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<BaseQITokenResult>(mErrorHandler) {
            override fun onNext(result: BaseQITokenResult) {
                if (result.code == "0") {
                    val token = result.result
                    if (token.isNotEmpty()) {
                        // Uploads the saved cover file. Only the first returned URL is used.
                        QiNiuUtil.upLoadImageToQiNiu(imagePath, token, object : QiNiuUtil.QiNiuCallback {
                            override fun onSuccess(picUrls: List<String>?) {
                                var substring: String? = null
                                if (picUrls != null) {
                                    substring = picUrls.joinToString(",")
                                }
                                //说明上传成功
                                mVideoCover = picUrls?.get(0).toString()
                                // The video URL goes in as mediaUrl and the cover URL as coverUrl,
                                // so requestPostDynamicData computes type 2. When picUrls is null,
                                // calling toString on the null value stores the text "null", which
                                // is non-empty and still gives type 2.
                                requestPostDynamicData(url, note, mVideoCover)
                            }

                            // A failed cover upload only hides the indicator. Unlike the image
                            // path, it shows no message.
                            override fun onError(msg: String) {
                                mRootView.hideLoading()
                            }
                        })
                    } else {
                        // Both the empty-token and failure-code branches end silently after hiding
                        // the indicator.
                        mRootView.hideLoading()
                    }
                } else {
                    mRootView.hideLoading()
                }
            }
        })
    }

    /**
     * 请求关注该用户
     */
    fun requestAttentionUser(userId: String) {
        // No loading indicator is used here. On success, the have_attention message is shown and
        // an AttentionStatusChangeEvent is posted on the default EventBus so other subscribers can
        // refresh follow state. Failure codes are not reported.
        mModel.requestAttentionUser(userId).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            mRootView.showMessage(mApplication.getString(R.string.have_attention))
                            EventBus.getDefault().post(AttentionStatusChangeEvent())
                        }
                    }
                })
    }

    /**
     * 请求添加访客列表
     */
    fun requestAddVisitorUserList(userId: String) {
        // Records a visit to userId with no loading indicator. The response is not passed to the
        // view for either outcome.
        mModel.requestAddVisitorUserList(userId).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<Any>) {
                        if (result.code == "0") {
                        }
                    }
                })
    }

    /**
     * 取消关注用户
     */
    fun requestCancelAttentionUser(userId: String) {
        // Mirrors requestAttentionUser and posts the same AttentionStatusChangeEvent, here before
        // the message is shown.
        mModel.requestCancelAttentionUser(userId).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            EventBus.getDefault().post(AttentionStatusChangeEvent())
                            mRootView.showMessage(mApplication.getString(R.string.cancel_attention_hint))
                        }
                    }
                })
    }

    /**
     * 点赞动态
     */
    fun requestPraiseDynamic(id: Int, userId: String? = null) {
        // userId defaults to null, so when it is omitted, the reload after success targets the
        // signed-in user's own posts.
        mModel.requestPraiseDynamic(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            // This reloads the first page through requestMineDynamicList.
                            requestMineDynamicList(1, userId)
                        }
                    }
                })
    }

    /**
     * 取消点赞动态
     */
    fun requestCancelPraiseDynamic(id: Int, userId: String?) {
        // Unlike requestPraiseDynamic, userId has no default and must be passed, though null is
        // accepted and means the user's own posts.
        mModel.requestCancelPraiseDynamic(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            // This reloads the first page through requestMineDynamicList.
                            requestMineDynamicList(1, userId)
                        }
                    }
                })
    }

    /**
     * Replies to a single comment by commentId. On success, an empty Intent is handed to the
     * view's launchActivity, and what that triggers is decided by the view. Failure codes are
     * silent.
     */
    fun requestReplyOneComment(commentId: Int, commentStr: String) {
        mModel.requestReplyOneComment(commentId, commentStr)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            //成功  刷新数据
                            mRootView.launchActivity(Intent())
                        }
                    }
                })
    }

    /**
     * Same flow as requestReplyOneComment, but the reply targets the post whose id is passed as
     * dynamic.
     */
    fun requestReplyComment(dynamic: Int, commentStr: String) {
        mModel.requestReplyComment(dynamic, commentStr)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            //成功  刷新数据
                            mRootView.launchActivity(Intent())
                        }
                    }
                })
    }

    /**
     * 获取某个动态的评论列表
     */
    fun requestDynamicCommentList(dynamicId: Int) {
        // Replaces commentList with the server's comments for dynamicId and refreshes
        // commentAdapter. Failure codes are silent.
        mModel.requestDynamicCommentList(dynamicId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<CommentListBean>>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<List<CommentListBean>>) {
                        if (result.code == "0") {

                            //成功  刷新数据
                            if (commentList.size > 0) {
                                commentList.clear()
                            }

                            // The server list is copied into the shared list rather than assigned,
                            // because commentAdapter keeps a reference to commentList itself.
                            commentList.addAll(result.result)
                            commentAdapter.notifyDataSetChanged()
                            // killMyself runs only after the adapter has been notified, and only
                            // on success.
                            mRootView.killMyself()
                        }
                    }
                })
    }

    /**
     * 获取所有的游戏排行的游戏列表
     */
    fun requestApplyGameSortList() {
        mModel.requestApplyGameSortList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<GameDetailData>>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<List<GameDetailData>>) {
                        if (result.code == "0") {
                            // The list is stored as one JSON string under SP_SKILL_GAME_LIST, so
                            // any reader must parse it back as a GameDetailData list. Each
                            // successful call overwrites the previous value before killMyself
                            // runs.
                            val listStr = gson.toJson(result.result)
                            SPUtils.getInstance().put("SP_SKILL_GAME_LIST", listStr)
                            mRootView.killMyself()
                        }
                    }
                })
    }

    /**
     * Set only inside upLoadVideoCover's success callback and read right after. Because it is
     * lateinit, reading it before the first cover upload throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mVideoCover: String

    /**
     * Blocks the user given by userName. Success shows a fixed message, and failure codes are
     * silent.
     */
    fun requestAddBlackList(userName: String) {
        mModel.requestAddBlackList(userName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            mRootView.showMessage("加入黑名单")
                        }
                    }
                })
    }

    /**
     * 移出黑名单
     */
    fun requestRemoveBlackList(userName: String) {
        // Reverses requestAddBlackList under the same rules: a fixed message on success and
        // nothing shown on failure codes.
        mModel.requestRemoveBlackList(userName)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            mRootView.showMessage("移出黑名单")
                        }
                    }
                })
    }

    /**
     * 获取神豪的技能详情
     */
    fun requestGodSkillDetailData(id: Int) {
        mModel.requestGodSkillDetailData(id).subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<GodUserSkillDetail>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<GodUserSkillDetail>) {
                        if (result.code == "0") {
                            // orderType is set to 1 before the detail is attached as a
                            // Serializable extra, so the opened page receives it with that value.
                            result.result.orderType = 1
                            // Navigates through ARouter from the presenter to /activity/home/page,
                            // with EXTRA_KEY_FRAGMENT set to EXTRA_KEY_MAKE_ORDER. The view is not
                            // asked to start the page.
                            ARouter.getInstance().build("/activity/home/page")
                                    .withSerializable("EXTRA_KEY_SKILL_DETAIL", result.result)
                                    .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_MAKE_ORDER")
                                    .navigation()
                        }
                    }
                })
    }

    fun requestDeleteDynamic(id: Int, userId: String?) {
        mModel.requestDeleteDynamic(id).subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            mRootView.showMessage("动态已删除")
                            // pageNo is not passed, so the reload uses the default of 0, which
                            // lies outside 1..pages. Following requestMineDynamicList, the view
                            // then receives an empty list and killMyself.
                            requestMineDynamicList(userId = userId)
                        }
                    }
                })

    }

    fun requestHomeRecommendDynamicList(longTime: Long) {
        // longTime is passed to the model unchanged. This uses the same threading chain as
        // requestUserInfo.
        mModel.requestHomeRecommendDynamicList(longTime)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { disposable -> mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<HomeDynamicResult>>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<List<HomeDynamicResult>>) {
                        if (result.code == "0") {
                            // A code of "0" with a null result is skipped without telling the
                            // view. A non-null list goes to onGetServerEntity.
                            if (result.result != null) {
                                mRootView.onGetServerEntity(result.result!!)
                            }
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }


}
