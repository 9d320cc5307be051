/*
 * An activity-scoped model, built by Dagger, that forwards each personal-data request to a
 * Retrofit service proxy from the repository manager and returns the service's Observable. Most
 * calls go to PersonService; the OCR-token and QI-token calls go to CommonService. Every method
 * uses the same pattern: the service method is invoked at once, Observable.just wraps its
 * Observable, and flatMap subscribes to it. The field-injected members are filled after the
 * constructor runs, so they are usable only once injection has finished.
 */
package com.game.pwy.mvp.model

import android.app.Application
import com.game.pwy.http.api.service.CommonService
import com.game.pwy.http.api.service.PersonService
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
import com.game.pwy.mvp.contract.PersonalDataContract
import com.google.gson.Gson
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.integration.IRepositoryManager
import com.haife.mcas.mvp.BaseModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Describe: 个人资料MODEL
 *
 */
@ActivityScope
class PersonalDataModel
/**
 *  构造函数传入所有的@Inject
 */
@Inject constructor(repositoryManager: IRepositoryManager) :
    BaseModel(repositoryManager), PersonalDataContract.Model {

    /**
     * @Inject注解会查找其对象的构造函数并初始化该类的实例，然后可以使用@Inject对字段进行标记，之后就会自动帮我们进行初始化 作用和构造参数相同
     */
    @Inject
    lateinit var mGson: Gson

    // Like mGson, this is set by field injection; reading it before injection throws
    // UninitializedPropertyAccessException.
    @Inject
    lateinit var mApplication: Application


    // The proxy lookup and service call run when this method is called, but flatMap subscribes to
    // the inner Observable only when the returned one is subscribed. Its items and errors then
    // pass through unchanged.
    override fun requestUserInfo(): Observable<BaseResponse<LoginResult>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestUserInfo()
        ).flatMap { it }
    }

    // The seven EditUserInfo fields are passed by position, so their order must match the
    // parameter order of PersonService.requestEditUserInfo.
    override fun requestEditUserInfo(info: EditUserInfo): Observable<BaseResponseStr> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestEditUserInfo(
                    info.avatar,
                    info.nickName,
                    info.sex,
                    info.birthday,
                    info.cityId,
                    info.userNo,
                    info.signature
                )
        ).flatMap { it }
    }



    // This passes the union list result through unchanged; it does no filtering or mapping.
    override fun requestLaborUnionList(): Observable<BaseResponse<LaborUnionUserResult>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestLaborUnionList()
        )
            .flatMap { it }
    }

    // This delegates to PersonService.requestWalletAmount, so a change to the wallet endpoint
    // belongs there, not here.
    override fun requestMineWalletData(): Observable<BaseResponse<MineWalletData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestWalletAmount()
        )
            .flatMap { it }
    }

        // The token comes from CommonService rather than PersonService, and it arrives as a
        // string-bodied BaseResponseStr.
        override fun requestBaiDuOcrToken(): Observable<BaseResponseStr> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(CommonService::class.java)
                .requestBaiDuOcrToken()
        )
            .flatMap { it }
    }

    // The old password goes first and the new one second; swapping the arguments would send them
    // reversed.
    override fun requestUpdatePassword(oldPsd: String, newPsd: String): Observable<BaseResponseStr> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestUpdatePassword(
                    oldPsd,
                    newPsd
                )
        )
            .flatMap { it }
    }

    // The account string is forwarded as the only argument, and the response is typed with
    // PersonPageSkillResult as the service declares it.
    override fun requestSaveAliAccount(airAccount: String): Observable<BaseResponse<PersonPageSkillResult>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestSaveAliAccount(
                    airAccount
                )
        )
            .flatMap { it }
    }

    override fun requestReadAliAccount(): Observable<BaseResponse<AirAccountResult>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestReadAliAccount()
        )
            .flatMap { it }
    }

    override fun requestReallyNameInfo(): Observable<BaseResponse<ReallyNameInfo>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestReallyNameInfo()
        )
            .flatMap { it }
    }
    // The payload type is Any, so callers can rely only on the BaseResponse wrapper.
    override fun requestSaveInputInviteCode(inviteCode:String): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestSaveInputInviteCode(inviteCode)
        )
            .flatMap { it }
    }

    // sortType and pageNo are forwarded without range checks, so any paging or bounds rules are
    // left to the service.
    override fun requestAppPromoteUserList(
        sortType:Int,
        pageNo:Int
    ): Observable<BaseResponse<AppPromoteUserData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestAppPromoteUserList(sortType,pageNo)
        )
            .flatMap { it }
    }

    // Kotlin rejects null for the first three arguments. cardReverse may be null and is passed as
    // it is.
    override fun requestSaveReallyNameInfo(
        name:String,
        idCard:String,
        cardFront:String,
        cardReverse:String?
    ): Observable<BaseResponse<PersonPageSkillResult>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestSaveReallyName(name, idCard, cardFront, cardReverse)
        )
            .flatMap { it }
    }

    // Only content is required; a null imgUrl or contact is forwarded unchanged.
    override fun requestAppSuggestion(
        content:String,
        imgUrl:String?,
        contact:String?
    ): Observable<BaseResponse<Any>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestAppSuggestion(content, imgUrl, contact)
        )
            .flatMap { it }
    }

    // Unlike the other calls, the response type is BaseQITokenResult itself rather than a
    // BaseResponse wrapper.
    override fun requestQIToken(): Observable<BaseQITokenResult> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(CommonService::class.java).requestQiToken()
        )
            .flatMap { it }
    }

    override fun requestAppPromoteData(): Observable<BaseResponse<AppPromoteData>> {
        return Observable.just(
            mRepositoryManager.obtainRetrofitService(PersonService::class.java).requestAppPromoteData()
        )
            .flatMap { it }
    }

    // This adds nothing to BaseModel's teardown; it only calls super.
    override fun onDestroy() {
        super.onDestroy()
    }
}
