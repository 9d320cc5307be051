/*
 * Presenter for the personal-data screens: each public method runs one model request on the io
 * scheduler, delivers the result on the main thread bound to the view's lifecycle, and treats a
 * response code of "0" as success. Successful results are cached through SPUtils, pushed to the
 * view, or used to route with ARouter. The upload methods chain work: a QI token request feeds
 * QiNiuUtil uploads, whose returned URLs go to requestSaveReallyNameInfo, requestAppSuggestion or
 * the avatarUrl field that requestEditUserInfo reads later. Shared state is avatarUrl plus the
 * injected promoteUserList, promoteUserAdapter and appPromoteData.
 */
package com.game.pwy.mvp.presenter

import android.app.Application
import android.content.Intent
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.http.entity.base.BaseQITokenResult
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.result.AirAccountResult
import com.game.pwy.http.entity.result.AppPromoteData
import com.game.pwy.http.entity.result.AppPromoteUserBean
import com.game.pwy.http.entity.result.AppPromoteUserData
import com.game.pwy.http.entity.result.EditUserInfo
import com.game.pwy.http.entity.result.LaborUnionUserResult
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.PersonPageSkillResult
import com.game.pwy.http.entity.result.ReallyNameInfo
import com.game.pwy.mvp.contract.PersonalDataContract
import com.game.pwy.mvp.ui.adapter.AppPromoteUserAdapter
import com.game.pwy.utils.QiNiuUtil
import com.google.gson.Gson
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.http.imageloader.ImageLoader
import com.haife.mcas.integration.AppManager
import com.haife.mcas.mvp.BasePresenter
import com.haife.mcas.utils.RxLifecycleUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

/**
 * Activity-scoped, so state such as avatarUrl and promoteUserList stays on this one instance
 * across calls made for the same activity component.
 */
@ActivityScope
class PersonalDataPresenter @Inject constructor(model: PersonalDataContract.Model, rootView: PersonalDataContract.View)
    : BasePresenter<PersonalDataContract.Model, PersonalDataContract.View>(model, rootView) {
    /**
     * Handed to every ErrorHandleSubscriber below, so stream errors go to this handler and never
     * reach the onNext code checks.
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
    lateinit var gson: Gson
    /**
     * Notified by requestAppPromoteUserList after each change to promoteUserList.
     */
    @Inject
    lateinit var promoteUserAdapter: AppPromoteUserAdapter
    /**
     * Grows by appending each page that requestAppPromoteUserList receives; nothing in this class
     * clears it, so a page requested twice is appended twice.
     */
    @Inject
    lateinit var promoteUserList: ArrayList<AppPromoteUserBean>
    /**
     * Replaced with the server result on each successful requestAppPromote call.
     */
    @Inject
    lateinit var appPromoteData: AppPromoteData

    /**
     * Holds the first URL from the last successful avatar upload in requestQIToken; it stays null
     * until one succeeds, and requestEditUserInfo copies it into the edit request when set.
     */
    var avatarUrl: String? = null

    fun requestUserInfo() {
        // The first subscribeOn(io) decides where the request itself runs; the second
        // subscribeOn(mainThread) sits below doOnSubscribe, so showLoading is called on the main
        // thread, and doFinally hides it on completion, error or disposal.
        mModel.requestUserInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<LoginResult>?>(mErrorHandler) {
                    override fun onNext(loginResult: BaseResponse<LoginResult>) {
                        // Only code "0" counts as success; any other code shows the server's desc
                        // text and leaves the cached preferences untouched.
                        if (loginResult.code == "0") {
                            SPUtils.getInstance().put("SP_USER_AGE", loginResult.result.age)
                            // listSkills is turned into a JSON string with Gson so it can be
                            // stored as a single SPUtils value under SP_MINE_SKILL_GAME_LIST.
                            val listJsonStr = gson.toJson(loginResult.result.listSkills)
                            SPUtils.getInstance().put("SP_MINE_SKILL_GAME_LIST", listJsonStr)
                            mRootView.onGetUserInfo(loginResult.result)
                        } else {
                            mRootView.showMessage(loginResult.desc)
                        }
                    }
                })
    }

    /**
     * No loading indicator is shown here, unlike requestUserInfo.
     */
    fun requestEditUserInfo(editUserInfo: EditUserInfo) {
        // An uploaded avatar overrides whatever avatar the caller put in editUserInfo; if
        // requestQIToken's upload has not succeeded yet, the caller's value is sent unchanged.
        avatarUrl?.let { editUserInfo.avatar = it }
        mModel.requestEditUserInfo(editUserInfo)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr?>(mErrorHandler) {
                    override fun onNext(loginResult: BaseResponseStr) {
                        if (loginResult.code == "0") {
                            // The cached nickname, gender and avatar come from the request object,
                            // not the response, so they reflect what was sent, including the
                            // avatarUrl override.
                            SPUtils.getInstance().put("SP_LOGIN_NICK_NAME", editUserInfo.nickName)
                            SPUtils.getInstance().put("SP_USER_GENDER", editUserInfo.sex)
                            SPUtils.getInstance().put("SP_USER_AVATAR", editUserInfo.avatar)
                            // An empty Intent is passed to the view's launchActivity as the
                            // success signal.
                            mRootView.launchActivity(Intent())
                        } else {
                            mRootView.showMessage(loginResult.desc)
                        }
                    }
                })
    }

    /**
     * Fills the given EditText with the stored aliAccount; on any non-"0" code nothing happens and
     * no message is shown.
     */
    fun requestReadAliAccount(et: EditText) {
        mModel.requestReadAliAccount()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<AirAccountResult>?>(mErrorHandler) {
                    override fun onNext(loginResult: BaseResponse<AirAccountResult>) {
                        if (loginResult.code == "0") {
                            et.setText(loginResult.result.aliAccount)
                            if (loginResult.result.aliAccount.isNotEmpty())
                                et.setText(loginResult.result.aliAccount)
                        }
                    }
                })
    }

    /**
     * Both views are nullable, and the safe calls skip whichever one is missing while still
     * recording the status flag.
     */
    fun requestReallyNameInfo(nameTv: TextView?, idCardTv: TextView?) {
        mModel.requestReallyNameInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<ReallyNameInfo>?>(mErrorHandler) {
                    override fun onNext(loginResult: BaseResponse<ReallyNameInfo>) {
                        // REALLY_NAME_STATUS records only whether this request returned code "0";
                        // a network error reaches mErrorHandler and leaves the flag as it was.
                        if (loginResult.code == "0") {
                            nameTv?.text = loginResult.result.name
                            idCardTv?.text = loginResult.result.idCard
                            SPUtils.getInstance().put("REALLY_NAME_STATUS", true)
                        } else {
                            SPUtils.getInstance().put("REALLY_NAME_STATUS", false)
                        }
                    }
                })
    }

    /**
     * Unlike most methods here there is no subscribeOn(mainThread) after doOnSubscribe, so
     * showLoading runs on whichever thread calls this method, which includes the QiNiuUtil upload
     * callbacks in requestOCRIdCardToken.
     */
    fun requestSaveReallyNameInfo(name: String, idCard: String, cardFront: String, cardReverse: String?) {
        mModel.requestSaveReallyNameInfo(name, idCard, cardFront, cardReverse)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<PersonPageSkillResult>?>(mErrorHandler) {
                    override fun onNext(loginResult: BaseResponse<PersonPageSkillResult>) {
                        // Success marks the user as real-name verified and signals the view
                        // through launchActivity; failure stores false without showing a message.
                        if (loginResult.code == "0") {
                            SPUtils.getInstance().put("REALLY_NAME_STATUS", true)
                            mRootView.launchActivity(Intent())
                        } else {
                            SPUtils.getInstance().put("REALLY_NAME_STATUS", false)
                        }
                    }
                })
    }

    /**
     * Gets an upload token, uploads the single image at imagePath, and stores the resulting URL in
     * avatarUrl; no loading is shown before the request.
     */
    fun requestQIToken(imagePath: String) {
        mModel.requestQIToken()
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseQITokenResult?>(mErrorHandler) {
                    override fun onNext(loginResult: BaseQITokenResult) {
                        // A non-"0" token code ends the flow silently.
                        if (loginResult.code == "0") {
                            val list = ArrayList<String>()
                            list.add(imagePath)
                            val qiToken = loginResult.result
                            // An empty token skips the upload and tells the user that images
                            // cannot be uploaded for now.
                            if (qiToken.isNotEmpty()) {
                                QiNiuUtil.upLoadImageToQiNiu(list, qiToken, object : QiNiuUtil.QiNiuCallback {
                                    override fun onSuccess(picUrls: List<String?>?) {
                                        // Only the first URL is kept because exactly one path was
                                        // uploaded; a null picUrls list sets avatarUrl back to
                                        // null.
                                        avatarUrl = picUrls?.get(0)
                                        println("七牛上传成功$avatarUrl")
                                    }

                                    override fun onError(msg: String?) {
                                        mRootView.showMessage("请重新上传")
                                    }
                                })
                            } else {
                                mRootView.hideLoading()
                                mRootView.showMessage("暂时无法上传图片")
                            }
                        }
                    }
                })
    }

    /**
     * Whatever the outcome, successful routing goes to "/personal/labor/union" with
     * EXTRA_KEY_CHECK_SUCCESS telling that screen whether the check passed.
     */
    fun requestLaborUnionList() {
        mModel.requestLaborUnionList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<LaborUnionUserResult>?>(mErrorHandler) {
                    override fun onNext(loginResult: BaseResponse<LaborUnionUserResult>) {
                        // Code "0" routes with true and does not touch SP_APPLY_LABOR_UNION.
                        if (loginResult.code == "0") {
                            if (loginResult.code == "0") ARouter.getInstance().build("/personal/labor/union")
                                    .withBoolean("EXTRA_KEY_CHECK_SUCCESS", true).navigation()
                        } else if (loginResult.code == "253") {
                            SPUtils.getInstance().put("SP_APPLY_LABOR_UNION", true)

                            ARouter.getInstance().build("/personal/labor/union")
                                    .withBoolean("EXTRA_KEY_CHECK_SUCCESS", false).navigation()
                        } else if (loginResult.code == "256") {
                            SPUtils.getInstance().put("SP_APPLY_LABOR_UNION", false)
                            ARouter.getInstance().build("/personal/labor/union")
                                    .withBoolean("EXTRA_KEY_CHECK_SUCCESS", false).navigation()
                        }
                    }
                })
    }

    /**
     * 请求七牛Token然后上传
     */
    fun requestOCRIdCardToken(reallyName: String, cardNumber: String,
                              frontImagePath: String, backImagePath: String?) {
        // Reuses the plain token request: the token uploads the front image, then the back image
        // if there is one, and the URLs go on to requestSaveReallyNameInfo.
        mModel.requestQIToken()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseQITokenResult?>(mErrorHandler) {
                    override fun onNext(loginResult: BaseQITokenResult) {
                        if (loginResult.code == "0") {
                            val list = ArrayList<String>()
                            list.add(frontImagePath)
                            val qiToken = loginResult.result
                            // An empty token stops the flow before any upload and shows a message
                            // instead.
                            if (qiToken.isNotEmpty()) {
                                QiNiuUtil.upLoadImageToQiNiu(list, qiToken, object : QiNiuUtil.QiNiuCallback {
                                    override fun onSuccess(picUrls: List<String?>?) {
                                        val frontCardUrl = picUrls?.get(0)
                                        // With no back image, the front URL alone is saved, with
                                        // null for the reverse side; a null front URL asks the
                                        // user to upload again.
                                        if (backImagePath == null) {
                                            if (frontCardUrl != null) {
                                                requestSaveReallyNameInfo(reallyName, cardNumber, frontCardUrl, null)
                                            } else mRootView.showMessage("请重新上传")
                                        }

                                        // With a back image, saving waits for a second upload;
                                        // both URLs must be non-null, so if the front upload
                                        // returned null the back is still uploaded but nothing is
                                        // saved.
                                        backImagePath?.let {
                                            val backList = ArrayList<String>()
                                            backList.add(it)
                                            // The same token is used for both uploads, since only
                                            // one token was requested.
                                            QiNiuUtil.upLoadImageToQiNiu(backList, qiToken, object : QiNiuUtil.QiNiuCallback {
                                                override fun onSuccess(picUrls: List<String?>?) {
                                                    val backCardUrl = picUrls?.get(0)
                                                    if (frontCardUrl != null && backCardUrl != null) {
                                                        requestSaveReallyNameInfo(
                                                                reallyName, cardNumber,
                                                                frontCardUrl, backCardUrl
                                                        )
                                                    } else mRootView.showMessage("请重新上传")
                                                }

                                                override fun onError(msg: String?) {
                                                    mRootView.showMessage("请重新上传")
                                                }
                                            })
                                        }
                                    }

                                    // A failed front upload stops the chain, so the back image is
                                    // never uploaded.
                                    override fun onError(msg: String?) {
                                        mRootView.showMessage("请重新上传")
                                    }
                                })
                            } else {
                                mRootView.hideLoading()
                                mRootView.showMessage("暂时无法上传图片")
                            }
                        }
                    }
                })
    }

    /**
     * Saves the aliAccount and, on success, sets REALLY_NAME_STATUS to true, shows a confirmation
     * and closes the view through killMyself.
     */
    fun requestSaveAliAccount(airAccount: String) {
        mModel.requestSaveAliAccount(airAccount)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<PersonPageSkillResult>?>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<PersonPageSkillResult>) {
                        if (result.code == "0") {
                            SPUtils.getInstance().put("REALLY_NAME_STATUS", true)
                            mRootView.showMessage("绑定成功")
                            mRootView.killMyself()
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    /**
     * Shows fixed success or failure text and ignores the server's desc, so the user never sees
     * why a change was rejected.
     */
    fun resetPassword(oldPassword: String, newPassword: String) {
        mModel.requestUpdatePassword(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr?>(mErrorHandler) {
                    override fun onNext(loginResult: BaseResponseStr) {
                        if (loginResult.code == "0") {
                            mRootView.showMessage("修改成功")
                        } else {
                            mRootView.showMessage("修改失败")
                        }
                    }
                })
    }

    /**
     * imgUrl and contact are passed through as given, null included, so a suggestion without an
     * image calls this directly instead of requestSuggestionImgQIToken.
     */
    fun requestAppSuggestion(content: String, imgUrl: String?, contact: String?) {
        mModel.requestAppSuggestion(content, imgUrl, contact)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>?>(mErrorHandler) {
                    override fun onNext(loginResult: BaseResponse<Any>) {
                        if (loginResult.code == "0") {
                            mRootView.showMessage("已提交")
                        } else {
                            mRootView.showMessage("提交失败")
                        }
                    }
                })
    }

    /**
     * Stores the result in the injected appPromoteData field before handing it to the view, so the
     * field always holds the last successful response.
     */
    fun requestAppPromote() {
        mModel.requestAppPromoteData()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<AppPromoteData>?>(mErrorHandler) {
                    override fun onNext(loginResult: BaseResponse<AppPromoteData>) {
                        if (loginResult.code == "0") {
                            appPromoteData = loginResult.result
                            mRootView.onGetServerEntity(appPromoteData)
                        } else {
                            mRootView.showMessage(loginResult.desc)
                        }
                    }
                })
    }

    /**
     * Appends a page to promoteUserList and refreshes the adapter; pageNo is checked against the
     * server's pages count.
     */
    fun requestAppPromoteUserList(sortType: Int, pageNo: Int) {
        mModel.requestAppPromoteUserList(sortType, pageNo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<AppPromoteUserData>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<AppPromoteUserData>) {
                        if (result.code == "0") {
                            val total = result.result.total
                            val maxPageNo = result.result.pages
                            // For example, pages = 2 and pageNo = 2 appends that page's dataList,
                            // while pageNo = 3 appends nothing and closes the view through
                            // killMyself; total is read but not used.
                            if (pageNo <= maxPageNo) {
                                promoteUserList.addAll(result.result.dataList)
                            } else {
                                mRootView.killMyself()
                            }
                            // The adapter is notified in both branches, so the list is redrawn
                            // even when no page was added.
                            promoteUserAdapter.notifyDataSetChanged()
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    /**
     * Uploads one suggestion image, then submits the suggestion with its URL; the submission
     * itself shows and hides the loading indicator, not the token step.
     */
    fun requestSuggestionImgQIToken(imagePath: String, content: String, phoneStr: String?) {
        mModel.requestQIToken()
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView)) //使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorHandleSubscriber<BaseQITokenResult?>(mErrorHandler) {
                    override fun onNext(loginResult: BaseQITokenResult) {
                        if (loginResult.code == "0") {
                            val list = ArrayList<String>()
                            list.add(imagePath)
                            val qiToken = loginResult.result
                            if (qiToken.isNotEmpty()) {
                                QiNiuUtil.upLoadImageToQiNiu(list, qiToken, object : QiNiuUtil.QiNiuCallback {
                                    override fun onSuccess(picUrls: List<String?>?) {
                                        // A null picUrls list still submits the suggestion, just
                                        // with a null imgUrl.
                                        val imgUrl = picUrls?.get(0)
                                        requestAppSuggestion(content, imgUrl, phoneStr)
                                    }

                                    override fun onError(msg: String?) {
                                        mRootView.showMessage("请重新上传")
                                    }
                                })
                            } else {
                                mRootView.hideLoading()
                                mRootView.showMessage("暂时无法上传图片")
                            }
                        }
                    }
                })
    }

    /**
     * Saves an invite code and, on success, calls requestUserInfo so the view and the cached
     * preferences are reloaded from the server.
     */
    fun requestSaveInputInviteCode(inviteCode: String) {
        mModel.requestSaveInputInviteCode(inviteCode)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { mRootView.showLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<Any>) {
                        if (result.code == "0") {
                            mRootView.showMessage("保存成功")
                            requestUserInfo()
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }
}
