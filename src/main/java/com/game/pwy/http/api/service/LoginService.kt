/*
 * Declares the account HTTP calls as a Retrofit interface. They cover requesting a verification
 * code for a phone number, logging in by code, password, access token or WeChat code, binding
 * WeChat to a phone number, and changing the phone number. Every call form-posts its Field
 * arguments and returns an RxJava Observable that sends nothing until subscribed. requestCellCode
 * and all the login and bind calls parse into BaseResponse of LoginResult; requestResetPhoneNo
 * alone returns BaseResponseStr.
 */
package com.game.pwy.http.api.service

import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.result.LoginResult

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The four login calls each send ip and deviceType, and they and requestBindWX also send type,
 * which is 1 when the caller omits it. requestBindWX sends no deviceType. Form keys differ from
 * the Kotlin names in two places: requestWX posts code as wxCode, and requestBindWX posts wxToken
 * as wxOpenId. Renaming a parameter is therefore harmless, but changing a key changes what the
 * server receives.
 */
interface LoginService {

    /**
     * 获取验证码
     * phoneNo	手机号	string
     */
    @FormUrlEncoded
    @POST("user/sendVerifyCode.do")
    fun requestCellCode(@Field("phoneNo") phoneNo: String): Observable<BaseResponse<LoginResult>>

    /**
     * 验证码登录
     * phoneNo	手机号	string
     * code	验证码	string
     */
    @FormUrlEncoded
    @POST("user/loginVerifyCode.do")
    fun requestLoginByCode(
        @Field("phoneNo") phoneNo: String,
        @Field("code") code: String,
        @Field("ip") ip: String,
        @Field("deviceType") deviceType: String,
        @Field("type") type: Int = 1): Observable<BaseResponse<LoginResult>>

    /**
     * 密码登录
     * phoneNo	手机号	string
     * password	密码	string
     */

    @FormUrlEncoded
    @POST("user/loginPassword.do")
    fun requestLoginByPassword(
        @Field("phoneNo") phoneNo: String,
        @Field("password") password: String,
        @Field("ip") ip: String,
        @Field("deviceType") deviceType: String,
        @Field("type") type: Int = 1): Observable<BaseResponse<LoginResult>>


    /**
     * 一键登录
     */
    @FormUrlEncoded
    @POST("user/loginAccessToken.do")
    fun requestOneKeyLoginByCode(
        @Field("accessToken") accessToken: String,
        @Field("ip") ip: String,
        @Field("deviceType") deviceType: String,
        @Field("type") type: Int = 1): Observable<BaseResponse<LoginResult>>

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("user/loginWx.do")
    fun requestWX(
        @Field("wxCode") code: String,
        @Field("ip") ip: String,
        @Field("deviceType") deviceType: String,
        @Field("type") type: Int = 1): Observable<BaseResponse<LoginResult>>


    /**
     * 微信绑定
     * @param wxToken	微信token	string
     * @param ip		string
     * @param phoneNo		string
     * @param code		string
     */
    @FormUrlEncoded
    @POST("user/bindWx.do")
    fun requestBindWX(
        @Field("wxOpenId") wxToken: String,
        @Field("ip") ip: String,
        @Field("phoneNo") phoneNo: String,
        @Field("code") code: String,
        @Field("type") type: Int = 1): Observable<BaseResponse<LoginResult>>


    /**
     * 修改用户手机号
     * @param phoneNo		string
     * @param code		string
     */
    @FormUrlEncoded
    @POST("user/updatePhoneNo.do")
    fun requestResetPhoneNo(
        @Field("phoneNo") phoneNo: String,
        @Field("code") code: String): Observable<BaseResponseStr>
}
