/*
 * Declares the personal-data contract as a View and a Model. The View has one callback, and it
 * takes the same LoginResult type that Model.requestUserInfo wraps in BaseResponse, so user info
 * fetched through the Model can be unwrapped and handed straight to the View. Every Model method
 * returns an RxJava Observable of a response envelope: BaseResponse<T> for typed payloads,
 * BaseResponseStr or BaseQITokenResult for the rest. No state is held in either interface, and no
 * order of calls is required by these declarations.
 */
package com.game.pwy.mvp.contract

import com.game.pwy.http.entity.base.BaseQITokenResult
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.result.AirAccountResult
import com.game.pwy.http.entity.result.AppPromoteData
import com.game.pwy.http.entity.result.AppPromoteUserData
import com.game.pwy.http.entity.result.EditUserInfo
import com.game.pwy.http.entity.result.LaborUnionUserResult
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.MineWalletData
import com.game.pwy.http.entity.result.PersonPageSkillResult
import com.game.pwy.http.entity.result.ReallyNameInfo
import com.haife.mcas.mvp.IModel
import com.haife.mcas.mvp.IView
import io.reactivex.Observable

/**
 * View and Model are nested, so implementers refer to them as PersonalDataContract.View and
 * PersonalDataContract.Model, which keeps them apart from the same-named pairs in the other
 * contracts.
 */
interface PersonalDataContract {

    interface View : IView {

        /**
         * Receives the bare LoginResult. The Model delivers it inside BaseResponse, so whoever
         * calls this must unwrap the envelope first.
         */
        fun onGetUserInfo(result: LoginResult)
    }

    interface Model : IModel {

        fun requestAppPromoteData(): Observable<BaseResponse<AppPromoteData>>

        /**
         * Both arguments are plain non-null Ints. No range or default is declared here, so callers
         * must pass an explicit sort type and page number on every request.
         */
        fun requestAppPromoteUserList(
            sortType: Int, pageNo: Int
        ): Observable<BaseResponse<AppPromoteUserData>>

        fun requestReadAliAccount(): Observable<BaseResponse<AirAccountResult>>

        fun requestSaveAliAccount(
            airAccount: String,
        ): Observable<BaseResponse<PersonPageSkillResult>>

        /**
         * Only content is required. imgUrl and contact are nullable, so a suggestion can be sent
         * with neither an image nor a contact. The payload type is Any, so callers can rely only
         * on the envelope and not on a typed result.
         */
        fun requestAppSuggestion(
            content: String, imgUrl: String?,
            contact: String?,
        ): Observable<BaseResponse<Any>>

        //获取个人信息
        fun requestUserInfo(): Observable<BaseResponse<LoginResult>>

        /**
         * 实名认证信息
         */
        fun requestReallyNameInfo(): Observable<BaseResponse<ReallyNameInfo>>

        /**
         * 获取钱包信息
         */
        fun requestMineWalletData(): Observable<BaseResponse<MineWalletData>>

        /**
         * 保存编辑用户信息
         */
        fun requestEditUserInfo(info: EditUserInfo): Observable<BaseResponseStr>

        /**
         * 保存邀请码
         */
        fun requestSaveInputInviteCode(inviteCode: String): Observable<BaseResponse<Any>>

        /**
         * 保存认证信息
         */
        fun requestSaveReallyNameInfo(
            name: String, idCard: String, cardFront: String,
            cardReverse: String?,
        ): Observable<BaseResponse<PersonPageSkillResult>>

        /**
         * 更改密码
         */
        fun requestUpdatePassword(
            oldPsd: String, newPsd: String,
        ): Observable<BaseResponseStr>

        /**
         * 百度OCR 的 token
         */
        fun requestBaiDuOcrToken(): Observable<BaseResponseStr>

        /**
         * 获取 七牛的 token
         */
        fun requestQIToken(): Observable<BaseQITokenResult>

        /**
         * Unlike requestAppPromoteUserList, it takes no page or sort argument, so callers cannot
         * page through LaborUnionUserResult from this signature.
         */
        fun requestLaborUnionList(): Observable<BaseResponse<LaborUnionUserResult>>
    }
}
