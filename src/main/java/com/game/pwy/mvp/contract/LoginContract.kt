/*
 * Declares the login contract: phone code, one-key, password, WeChat and bind-phone logins, plus
 * changing the phone number. Every login call returns BaseResponse<LoginResult>, including
 * requestPhoneCellCode. requestResetPhoneNum returns only BaseResponseStr. The View can move to
 * code login with a token, and its getCtx may return null.
 */
package com.game.pwy.mvp.contract

import android.content.Context
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.result.LoginResult
import com.haife.mcas.mvp.IModel
import com.haife.mcas.mvp.IView
import io.reactivex.Observable

interface LoginContract {
    interface View : IView {
        /**
         * The toke argument is a String handed over as it is; its name is kept as written.
         */
        fun moveToVerifyCodeLogin(toke: String)
        fun getCtx(): Context?
    }

    interface Model : IModel {
        fun requestPhoneCellCode(phoneNo: String): Observable<BaseResponse<LoginResult>>
        fun requestOneKeyLoginByCode(token: String): Observable<BaseResponse<LoginResult>>
        fun requestLoginByCode(phoneNo: String, code: String): Observable<BaseResponse<LoginResult>>
        fun requestPasswordLogin(phoneNo: String, password: String): Observable<BaseResponse<LoginResult>>
        fun requestWXLogin(code: String): Observable<BaseResponse<LoginResult>>
        /**
         * Needs a wxToken, a phone number and a code together, unlike requestWXLogin, which takes
         * the code alone.
         */
        fun requestBindWXLogin(wxToken: String, phoneNo: String, code:String): Observable<BaseResponse<LoginResult>>
        fun requestResetPhoneNum(phoneNo: String, code: String): Observable<BaseResponseStr>

    }
}
