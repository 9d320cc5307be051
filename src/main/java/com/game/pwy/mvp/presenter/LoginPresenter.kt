/*
 * Login screen presenter where each public method sends one request through the model and reacts
 * to its reply. The password, SMS-code, one-key, WeChat and WeChat-bind logins share one success
 * path, saveLoginInfo, which stores the session and tells the view to jump home. Requesting a code
 * asks the view to jump to the code page, and a phone reset stores only the new number before
 * closing the view. Every reply counts as a success only when its code is the string "0"; other
 * codes show the server's desc.
 */
package com.game.pwy.mvp.presenter

import android.app.Application
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.LoginContract
import com.game.pwy.rtc.CacheManager
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.http.imageloader.ImageLoader
import com.haife.mcas.integration.AppManager
import com.haife.mcas.mvp.BasePresenter
import com.haife.mcas.utils.RxLifecycleUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import timber.log.Timber

/**
 * Activity-scoped, so one instance per login Activity graph. mModel and mRootView come from
 * BasePresenter through the injected constructor.
 */
@ActivityScope
class LoginPresenter @Inject constructor(model: LoginContract.Model, rootView: LoginContract.View): BasePresenter<LoginContract.Model, LoginContract.View>(model, rootView) {

    /**
     * Passed to every ErrorHandleSubscriber, so network or parsing errors in any request go to
     * this global handler instead of onNext.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    /**
     * 密码登录
     * 登录成功后缓存用户信息并跳转首页
     */
    fun requestPasswordLogin(phone: String, password: String) {
        // The first subscribeOn(io) runs the request on the io pool. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread.
        // doFinally hides loading after completion, error or disposal through the lifecycle
        // binding, so the indicator is not left showing.
        this.mModel.requestPasswordLogin(phone, password)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<LoginResult>>(mErrorHandler) {
                override fun onNext(result: BaseResponse<LoginResult>) {
                    // Success is a string compare, so a numeric 0 or " 0" from the server would
                    // fall to the message branch.
                    if (result.code == "0") {
                        saveLoginInfo(result)
                    } else {
                        mRootView.showMessage(result.desc)
                    }
                }
            })
    }

    /**
     * Writes every session value before calling launchActivity, so the stored values are already
     * in place when the view handles the home jump. Other code reading these values must use the
     * same literal SP_ keys.
     */
    private fun saveLoginInfo(result: BaseResponse<LoginResult>) {
        //缓存用户信息
        CacheManager.getInstance().cacheUserId(result.result?.userName)
        CacheManager.getInstance().cacheUserName(result.result.nickName)
        // Only the CacheManager portrait write checks for a missing avatar. SP_USER_AVATAR below
        // is put either way.
        if (result.result?.avatar != null) {
            CacheManager.getInstance().cacheUserPortrait(result.result?.avatar)
        }
        // The login token and the RongIM token (ryToken) are kept apart. Only SP_YXIM_TOKEN is
        // meant for a RongIM connect such as loginToRY.
        SPUtils.getInstance().put("SP_LOGIN_TOKEN", result.result?.token)
        SPUtils.getInstance().put("SP_YXIM_TOKEN", result.result?.ryToken)
        SPUtils.getInstance().put("SP_USER_NAME", result.result?.userName)
        SPUtils.getInstance().put("SP_USER_NO", result?.result?.userNo)
        SPUtils.getInstance().put("SP_LOGIN_PHONE", result.result.phoneNo)
        SPUtils.getInstance().put("SP_LOGIN_NICK_NAME", result.result.nickName)
        SPUtils.getInstance().put("SP_USER_GENDER", result.result.sex)
        SPUtils.getInstance().put("SP_USER_AVATAR", result.result.avatar)
        SPUtils.getInstance().put("SP_USER_AGE", result.result.age)
        //跳转首页
        val intent = Intent()
        // The view decides where to go from this extra. EXTRA_KEY_JUMP_HOME means home, and
        // requestCellCode uses EXTRA_KEY_JUMP_CODE for the code page.
        intent.putExtra("EXTRA_KEY_JUMP", "EXTRA_KEY_JUMP_HOME")
        mRootView.launchActivity(intent)
    }

    /**
     * 链接融云
     */
    private fun loginToRY(rYToken: String?) {
        // Connects RongIM with the given token and, on success, sends the same home-jump Intent as
        // saveLoginInfo.
        RongIM.connect(rYToken, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(s: String) {
                Timber.e("融云登录成功")
                val intent = Intent()//发出跳转事件
                intent.putExtra("EXTRA_KEY_JUMP", "EXTRA_KEY_JUMP_HOME")
                mRootView.launchActivity(intent)
            }

            override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                // Only the token-incorrect code is singled out. No other connection error leads to
                // any action here.
                if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {

                }
            }

            // Database-open status is received but not acted on.
            override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {}
        })
    }

    /**
     * 快捷登录获取验证码
     */
    fun requestCellCode(phoneNo: String) {
        // Only sends the SMS code. No session is stored here; the later requestLoginByCode call
        // completes the login.
        this.mModel.requestPhoneCellCode(phoneNo)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<LoginResult>>(mErrorHandler) {
                override fun onNext(result: BaseResponse<LoginResult>) {
                    if (result.code == "0") {
                        // Needs the view to return a non-null context, because the !! throws
                        // otherwise.
                        mRootView.showMessage(mRootView.getCtx()!!.getString(R.string.login_cell_code_send))
                        //跳转验证码页
                        val intent = Intent()
                        intent.putExtra("EXTRA_KEY_JUMP", "EXTRA_KEY_JUMP_CODE")
                        mRootView.launchActivity(intent)
                    } else {
                        mRootView.showMessage(result.desc)
                    }
                }
            })
    }

    /**
     * 快捷登录
     * @param phoneNo
     * @param code
     */
    fun requestLoginByCode(phoneNo: String, code: String) {
        // Same flow as password login. A "0" reply stores the session through saveLoginInfo and
        // jumps home.
        this.mModel.requestLoginByCode(phoneNo, code)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<LoginResult>>(mErrorHandler) {
                override fun onNext(result: BaseResponse<LoginResult>) {
                    if (result.code == "0") {
                        saveLoginInfo(result)
                    } else {
                        mRootView.showMessage(result.desc)
                    }
                }
            })
    }

    /**
     * 一键登录
     */
    fun requestOneKeyLogin(token: String) {
        // Unlike the other requests, there is no showLoading or hideLoading, so no progress
        // indicator appears for one-key login.
        this.mModel.requestOneKeyLoginByCode(token)
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<LoginResult>>(mErrorHandler) {
                override fun onNext(result: BaseResponse<LoginResult>) {
                    if (result.code == "0") {
                        saveLoginInfo(result)
                    } else {
                        mRootView.showMessage(result.desc)
                    }
                }
            })
    }

    /**
     * 重置手机号
     */
    fun requestResetPhoneNo(phoneNo: String, code: String) {
        // Replies use BaseResponseStr, which carries no LoginResult. Success therefore updates
        // only the stored phone.
        this.mModel.requestResetPhoneNum(phoneNo, code)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
            .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                override fun onNext(result: BaseResponseStr) {
                    if (result.code == "0") {
                        //保存手机号
                        SPUtils.getInstance().put("SP_LOGIN_PHONE", phoneNo)
                        // Closes the current view right after saving; there is no launchActivity
                        // jump.
                        mRootView.killMyself()
                    } else {
                        mRootView.showMessage(result.desc)
                    }
                }
            })
    }

    /**
     * 微信登录
     */
    fun requestWXLogin(wxToken: String) {
        // Three outcomes: "0" stores the session, "205" hands desc to moveToVerifyCodeLogin, and
        // any other code shows desc.
        this.mModel.requestWXLogin(wxToken)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
            .subscribe(object :ErrorHandleSubscriber<BaseResponse<LoginResult>>(mErrorHandler){
                override fun onNext(result: BaseResponse<LoginResult>) {
                    if (result.code == "0"){
                        saveLoginInfo(result)
                    }else if (result.code == "205"){
                        mRootView.moveToVerifyCodeLogin(result.desc)
                    }else {
                        mRootView.showMessage(result.desc)
                    }
                }

            })
    }

    /**
     * 微信绑定手机号登录
     */
    fun requestBindWXLogin(wxToken: String, phoneNo: String, code: String) {
        // Sends the WeChat token together with the phone and SMS code.
        this.mModel.requestBindWXLogin(wxToken, phoneNo, code)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
            .subscribe(object : ErrorHandleSubscriber<BaseResponse<LoginResult>>(mErrorHandler) {
                override fun onNext(result: BaseResponse<LoginResult>) {
                    if (result.code == "0") {
                        saveLoginInfo(result)
                    } else if (result.code != "205") {
                        mRootView.showMessage(result.desc)
                    }
                }
            })
    }
}
