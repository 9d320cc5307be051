/*
 * Supplies the chat room screens with network calls. Every method except requestUserInfo gets
 * ChatRoomService from the injected repository manager and calls one endpoint with the room uid
 * and any user name, page number or URL it is given. It returns that endpoint's Observable,
 * unwrapped by flatMap, so subscribers receive the service's items and errors unchanged. The model
 * keeps no room or page state, so every call must pass the roomUid it needs, and the model itself
 * imposes no order between calls.
 */
package com.game.pwy.mvp.model

import android.app.Application
import com.game.pwy.http.api.service.ChatRoomService
import com.game.pwy.http.api.service.PersonService
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.result.ChatRoomListData
import com.game.pwy.http.entity.result.ChatRoomMember
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.ChatRoomContract
import com.google.gson.Gson
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.integration.IRepositoryManager
import com.haife.mcas.mvp.BaseModel
import io.reactivex.Observable
import java.util.ArrayList
import javax.inject.Inject

@ActivityScope
class ChatRoomModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager),
        ChatRoomContract.Model {

    /**
     * Set by field injection after construction; because it is lateinit, reading it before
     * injection throws UninitializedPropertyAccessException, and the same holds for mGson.
     */
    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mGson: Gson

    /**
     * pageNo is forwarded unchanged; the model keeps no paging state, so the caller tracks which
     * page to ask for next.
     */
    override fun requestChatRoomList(pageNo: Int): Observable<BaseResponse<ChatRoomListData>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChatRoomService::class.java)
                .requestChatRoomList(pageNo))
                .flatMap { it }
    }

    /**
     * Calls the service method requestListMemberList. This call, the wait-mic list and the
     * live-user lookup all emit an ArrayList of ChatRoomMember, so one adapter type can show any
     * of them.
     */
    override fun requestChatRoomMemberList(roomUid: String): Observable<BaseResponse<ArrayList<ChatRoomMember>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChatRoomService::class.java)
                .requestListMemberList(roomUid))
                .flatMap { it }
    }

    override fun requestWaitMicList(roomUid: String): Observable<BaseResponse<ArrayList<ChatRoomMember>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChatRoomService::class.java)
                .requestWaitMicList(roomUid))
                .flatMap { it }
    }

    /**
     * userNameJson is sent as a single string with no encoding here, so the caller must build the
     * JSON before calling.
     */
    override fun requestLiveUserData(userNameJson: String): Observable<BaseResponse<ArrayList<ChatRoomMember>>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChatRoomService::class.java)
                .requestLiveUserData(userNameJson))
                .flatMap { it }
    }

    /**
     * The room actions from here through requestHostMic take only roomUid and emit
     * BaseResponse<Any>. Callers can check the response status but get no typed payload.
     */
    override fun requestApplyMicOrder(roomUid: String): Observable<BaseResponse<Any>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChatRoomService::class.java).requestApplyMicOrder(roomUid))
                .flatMap { it }
    }

    override fun requestMicQuit(roomUid: String): Observable<BaseResponse<Any>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChatRoomService::class.java).requestMicQuit(roomUid))
                .flatMap { it }
    }

    override fun quitChatRoom(roomUid: String): Observable<BaseResponse<Any>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChatRoomService::class.java).quitChatRoom(roomUid))
                .flatMap { it }
    }

    override fun cancelMicApply(roomUid: String): Observable<BaseResponse<Any>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChatRoomService::class.java).cancelMicApply(roomUid))
                .flatMap { it }
    }

    override fun requestHostMic(roomUid: String): Observable<BaseResponse<Any>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChatRoomService::class.java).requestHostMic(roomUid))
                .flatMap { it }
    }

    /**
     * Accept and reject target one user in a room, named by userName, so both values must refer to
     * the same room.
     */
    override fun requestRoomBoosMicAccept(roomUid: String, userName: String): Observable<BaseResponse<Any>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChatRoomService::class.java)
                .requestRoomBoosMicAccept(roomUid, userName))
                .flatMap { it }
    }

    override fun requestRoomBoosMicReject(roomUid: String, userName: String): Observable<BaseResponse<Any>> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChatRoomService::class.java)
                .requestRoomBoosMicReject(roomUid, userName))
                .flatMap { it }
    }

    /**
     * Emits BaseResponseStr rather than BaseResponse<Any>, unlike the other room actions.
     * Subscribers must handle this response type separately.
     */
    override fun requestUpdateRoomLiveUrl(roomUid: String, liveUrl: String): Observable<BaseResponseStr> {
        return Observable.just(mRepositoryManager.obtainRetrofitService(ChatRoomService::class.java)
                .requestUpdateRoomLiveUrl(roomUid, liveUrl))
                .flatMap { it }
    }

    /**
     * Goes through PersonService, not ChatRoomService.
     */
    override fun requestUserInfo(userId: String): Observable<BaseResponse<LoginResult>> {
        // Looks up another user's profile by id and emits it typed as LoginResult.
        return Observable.just(mRepositoryManager.obtainRetrofitService(PersonService::class.java)
                .requestOtherUserInfo(userId))
                .flatMap { it }
    }


    /**
     * Only runs BaseModel's teardown; the injected fields are left as they are.
     */
    override fun onDestroy() {
        super.onDestroy()

    }

}
