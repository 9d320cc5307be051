/*
 * Builds the login network requests behind the login contract's model. Each method fetches
 * LoginService from the repository manager and returns its Observable without subscribing, so the
 * caller chooses when the request runs and on which thread. Password, code and one-key logins send
 * the IP held in SPParam.SYSTEM_IP_ADDRESS together with the cached device model. The WeChat calls
 * instead read the local IP from the injected Application at the moment they are called.
 */
package com.game.pwy.mvp.model

import android.app.Application
import com.game.pwy.constant.SPParam
import com.game.pwy.http.api.service.LoginService
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.LoginContract
import com.game.pwy.ocr.IPUtil
import com.game.pwy.utils.getSystemModel
import com.google.gson.Gson
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.integration.IRepositoryManager
import com.haife.mcas.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

@ActivityScope
class LoginModel @Inject constructor(
    repositoryManager: IRepositoryManager
) : BaseModel(repositoryManager), LoginContract.Model {
    /**
     * Field-injected after the constructor runs; the WeChat methods read it, so calling them
     * before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mGson: Gson

    /**
     * Computed once per instance from getSystemModel and reused by every login request that sends
     * a device model.
     */
    private var deviceMode = getSystemModel()

    override fun requestPasswordLogin(
        phoneNo: String,
        password: String
    ): Observable<BaseResponse<LoginResult>> {
        // Wrapping the service Observable in just and flattening it with flatMap emits exactly
        // what the inner request emits, though the service itself is obtained eagerly on this
        // call.
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(LoginService::class.java)
                .requestLoginByPassword(phoneNo, password, SPParam.SYSTEM_IP_ADDRESS, deviceMode)
        ).flatMap { it }
    }

    override fun requestPhoneCellCode(phoneNo: String): Observable<BaseResponse<LoginResult>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(LoginService::class.java)
                .requestCellCode(phoneNo)
        ).flatMap { it }
    }

    override fun requestLoginByCode(
        phoneNo: String,
        code: String
    ): Observable<BaseResponse<LoginResult>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(LoginService::class.java)
                .requestLoginByCode(phoneNo, code, SPParam.SYSTEM_IP_ADDRESS, deviceMode)
        ).flatMap { it }
    }

    override fun requestOneKeyLoginByCode(token: String): Observable<BaseResponse<LoginResult>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(LoginService::class.java)
                .requestOneKeyLoginByCode(token, SPParam.SYSTEM_IP_ADDRESS, deviceMode)
        ).flatMap { it }
    }

    /**
     * Sends only the phone number and code, with no IP or device model.
     */
    override fun requestResetPhoneNum(
        phoneNo: String,
        code: String
    ): Observable<BaseResponseStr> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(LoginService::class.java)
                .requestResetPhoneNo(phoneNo, code)
        ).flatMap { it }
    }

    /**
     * Returns the service Observable directly rather than wrapping it, which behaves the same for
     * subscribers.
     */
    override fun requestWXLogin(code: String): Observable<BaseResponse<LoginResult>> {
        val ipAddress = IPUtil.getLocalIpAddress(mApplication)
        return mRepositoryManager
            .obtainRetrofitService(LoginService::class.java)
            .requestWX(code, ipAddress, deviceMode)
    }

    override fun requestBindWXLogin(
        wxToken: String,
        phoneNo: String,
        code: String
    ): Observable<BaseResponse<LoginResult>> {
        // This request takes no device model, unlike the other login calls.
        val ipAddress = IPUtil.getLocalIpAddress(mApplication)
        return Observable.just(
            mRepositoryManager
                .obtainRetrofitService(LoginService::class.java)
                .requestBindWX(wxToken, ipAddress, phoneNo, code)
        ).flatMap { it }
    }

}
