/*
 * Sends chat room and mic requests through the injected model and hands the responses to the view.
 * Every method builds the same RxJava chain: the request runs on the io scheduler, the loading
 * dialog is shown when the chain is subscribed and hidden in doFinally, and results arrive on the
 * main thread. All chains except the one in quitChatRoom are bound to the view's lifecycle. Most
 * handlers act only when result.code is "0". Stream errors go to mErrorHandler instead. Shared
 * state is the room list in mChatRoomData, shown through mChatRoomAdapter, plus the role type in
 * CacheManager and values in SPUtils. Some calls chain others: requestHostMic ends in
 * requestUpdateRoomInfo, and requestApplyMicOrder calls requestWaitMicList on code "324".
 */
package com.game.pwy.mvp.presenter

import android.app.Application
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.result.ChatRoomData
import com.game.pwy.http.entity.result.ChatRoomListData
import com.game.pwy.http.entity.result.ChatRoomMember
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.ChatRoomContract
import com.game.pwy.mvp.ui.adapter.ChatRoomAdapter
import com.game.pwy.rtc.CacheManager
import com.game.pwy.rtc.MicBean
import com.game.pwy.rtc.SealMicResultCallback
import com.game.pwy.rtc.UserRoleType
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
import timber.log.Timber

/**
 * ================================================
 * Description:直播间
 * ================================================
 */
@ActivityScope
class ChatRoomPresenter @Inject constructor(model: ChatRoomContract.Model, rootView: ChatRoomContract.View)
    : BasePresenter<ChatRoomContract.Model, ChatRoomContract.View>(model, rootView) {
    /**
     * Handed to every ErrorHandleSubscriber below, so failed or broken requests reach this handler
     * and never reach onNext.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mImageLoader: ImageLoader
    /**
     * Only requestChatRoomList changes this list, and it calls notifyDataSetChanged on
     * mChatRoomAdapter after every change.
     */
    @Inject
    lateinit var mChatRoomData: ArrayList<ChatRoomData>
    @Inject
    lateinit var mChatRoomAdapter: ChatRoomAdapter


    /**
     * 获取聊天室列表
     * @param pageNo
     */
    fun requestChatRoomList(pageNo: Int) {
        // The first subscribeOn sets the io thread for the network source. The later
        // subscribeOn(mainThread) only affects doOnSubscribe, so showLoading runs on the UI
        // thread. doFinally hides the loading after completion, error or disposal.
        val observable = mModel.requestChatRoomList(pageNo)
                .subscribeOn(Schedulers.io()).doOnSubscribe {
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<ChatRoomListData>>(RxLifecycleUtils.bindToLifecycle(mRootView)).doFinally { mRootView.hideLoading() }

        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<ChatRoomListData>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<ChatRoomListData>) {
                if (result.code == "0") {
                    // pages is the total page count the server reports, used below to check
                    // pageNo.
                    val pages = result.result.pages
                    // Page 1 is a refresh, so the old rooms are dropped before the new ones are
                    // added. Higher pages append.
                    if (pageNo == 1) {
                        mChatRoomData.clear()
                    }
                    // With pages = 3, pageNo 2 appends its dataList. pageNo 4 calls killMyself
                    // instead. With pages = 0, pageNo 1 clears the list and then also calls
                    // killMyself, because 1 is not in 1..0.
                    if (pageNo in 1..pages) {
                        mChatRoomData.addAll(result.result.dataList)
                    } else {
                        mRootView.killMyself()
                    }
                    // Runs after the list changes and also in the killMyself case, so the adapter
                    // always sees the cleared or extended list.
                    mChatRoomAdapter.notifyDataSetChanged()
                } else {
                    // A non-zero code leaves the list unchanged and shows the server's desc text.
                    mRootView.showMessage(result.desc)
                }
            }
        })
    }

    /**
     * 获取房主请求列表
     * @param roomUid
     */
    fun requestWaitMicList(roomUid: String) {
        val observable = mModel.requestWaitMicList(roomUid)
                .subscribeOn(Schedulers.io()).doOnSubscribe {
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<ArrayList<ChatRoomMember>>>(RxLifecycleUtils.bindToLifecycle(mRootView)).doFinally { mRootView.hideLoading() }

        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<ArrayList<ChatRoomMember>>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<ArrayList<ChatRoomMember>>) {
                if (result.code == "0") {
                    // The member list goes to the view unchanged. A non-zero code is silently
                    // ignored.
                    mRootView.onGetWaitMicUser(result.result)
                }
            }
        })
    }

    /**
     * 获取聊天室内成员列表
     * @param roomUid
     */
    fun requestChatRoomMemberList(roomUid: String) {
        val observable = mModel.requestChatRoomMemberList(roomUid)
                .subscribeOn(Schedulers.io()).doOnSubscribe {
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<ArrayList<ChatRoomMember>>>(RxLifecycleUtils.bindToLifecycle(mRootView)).doFinally { mRootView.hideLoading() }

        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<ArrayList<ChatRoomMember>>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<ArrayList<ChatRoomMember>>) {
                if (result.code == "0") {
                    // Same pattern as requestWaitMicList, but it calls onRoomMemberUser with the
                    // full room member list.
                    mRootView.onRoomMemberUser(result.result)
                }
            }
        })
    }

    /**
     * 房主直接上麦即可
     * @param roomUid
     */
    fun requestHostMic(roomUid: String, roomId: String, liveUrl: String) {
        val observable = mModel.requestHostMic(roomUid)
                .subscribeOn(Schedulers.io()).doOnSubscribe {
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<Any>>(RxLifecycleUtils.bindToLifecycle(mRootView)).doFinally { mRootView.hideLoading() }

        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.showMessage("上麦成功")
                    // The role type is read from CacheManager without being written here, unlike
                    // requestQuitMic, which caches AUDIENCE first.
                    mRootView.onRefreshRoleTypeBtnStatus(CacheManager.instance.userRoleType)
                    // A second request, started only after the mic request succeeds, so the
                    // liveUrl is stored on the server only for a host who is actually on the mic.
                    requestUpdateRoomInfo(roomId, liveUrl)
                }
            }
        })
    }


    /**
     * 房主处理主播上麦请求
     * @param roomUid
     */
    fun requestWaitMicList(roomUid: String, userName: String) {
        // An overload of requestWaitMicList, chosen by its second argument. Despite the shared
        // name, it calls the accept endpoint for userName's mic request rather than fetching the
        // wait list.
        val observable = mModel.requestRoomBoosMicAccept(roomUid, userName)
                .subscribeOn(Schedulers.io()).doOnSubscribe {
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<Any>>(RxLifecycleUtils.bindToLifecycle(mRootView)).doFinally { mRootView.hideLoading() }

        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.showMessage("已同意上麦")
                } else {
                    mRootView.showMessage(result.desc)
                }
            }
        })
    }

    /**
     * 房主处理主播取消上麦
     * @param roomUid
     */
    fun requestRoomBoosMicReject(roomUid: String, userName: String) {
        // The counterpart of the two-argument requestWaitMicList, calling the reject endpoint for
        // userName.
        val observable = mModel.requestRoomBoosMicReject(roomUid, userName)
                .subscribeOn(Schedulers.io()).doOnSubscribe {
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<Any>>(RxLifecycleUtils.bindToLifecycle(mRootView)).doFinally { mRootView.hideLoading() }

        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.showMessage("取消成功")
                } else {
                    mRootView.showMessage(result.desc)
                }
            }
        })
    }


    /**
     * 下麦并通知服务器
     * @param roomUid
     */
    fun requestQuitMic(roomUid: String) {
        val observable = mModel.requestMicQuit(roomUid)
                .subscribeOn(Schedulers.io()).doOnSubscribe {
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<Any>>(RxLifecycleUtils.bindToLifecycle(mRootView)).doFinally { mRootView.hideLoading() }

        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.showMessage("下麦成功")
                    // The cache is written before it is read on the next line, so the view refresh
                    // sees the AUDIENCE role.
                    CacheManager.instance.cacheUserRoleType(UserRoleType.AUDIENCE.value)
                    mRootView.onRefreshRoleTypeBtnStatus(CacheManager.instance.userRoleType)
                }
            }
        })
    }

    /**
     * 通知服务器退出聊天室
     */
    fun quitChatRoom(roomUid: String) {
        // Not bound to the view's lifecycle: the view calls this from onDestroy, where the binding would drop it.
        val observable = mModel.quitChatRoom(roomUid)
                .subscribeOn(Schedulers.io()).doOnSubscribe {
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { mRootView.hideLoading() }

        // On success the result is only logged. Nothing in the view is updated on this path.
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    Timber.e("通知服务器退房")
                }
            }
        })
    }


    /**
     * 请求主播是否可以进行上麦操作
     * @param roomUid
     */
    fun requestCurrentIsWaitMic(roomUid: String, callBack: SealMicResultCallback<Boolean>) {
        // Uses the same wait-list endpoint as requestWaitMicList, but answers through callBack
        // instead of the view.
        val observable = mModel.requestWaitMicList(roomUid)
                .subscribeOn(Schedulers.io()).doOnSubscribe {
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<ArrayList<ChatRoomMember>>>(RxLifecycleUtils.bindToLifecycle(mRootView)).doFinally { mRootView.hideLoading() }

        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<ArrayList<ChatRoomMember>>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<ArrayList<ChatRoomMember>>) {
                if (result.code == "0") {
                    val result = result.result.toMutableList()
                    // The stored user name is matched against each userName in the wait list.
                    var userName = SPUtils.getInstance().getString("SP_USER_NAME")

                    // The loop stops at the first match. For example, a list with members a and b
                    // and a stored name b gives onSuccess(true) exactly once. An empty list or no
                    // match gives onSuccess(false). A non-zero code gives onFail(0). A stream
                    // error invokes none of them.
                    if (result.size > 0) {
                        for (chatRoomMember in result) {
                            if (chatRoomMember.userName.equals(userName)) {
                                callBack.onSuccess(true)
                                // Returns from onNext, so the onSuccess(false) after the loop is
                                // skipped.
                                return
                            }
                        }
                        callBack.onSuccess(false)
                    } else {
                        callBack.onSuccess(false)
                    }

                } else callBack.onFail(0)
            }
        })
    }

    /**
     * 获取直播用户资料
     * @param userNames
     */
    fun requestLiveUserData(userNames: String, micBean: MicBean) {
        val observable = mModel.requestLiveUserData(userNames)
                .subscribeOn(Schedulers.io()).doOnSubscribe {
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<ArrayList<ChatRoomMember>>>(RxLifecycleUtils.bindToLifecycle(mRootView)).doFinally { mRootView.hideLoading() }

        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<ArrayList<ChatRoomMember>>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<ArrayList<ChatRoomMember>>) {
                if (result.code == "0") {
                    // micBean is passed back untouched, so the view can pair the fetched profiles
                    // with the mic they belong to.
                    mRootView.onGetLiveUserData(result.result, micBean)
                }
            }
        })
    }


    /**
     * 用户申请上麦
     * @param roomUid
     */
    fun requestApplyMicOrder(roomUid: String) {
        val observable = mModel.requestApplyMicOrder(roomUid)
                .subscribeOn(Schedulers.io()).doOnSubscribe {
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<Any>>(RxLifecycleUtils.bindToLifecycle(mRootView)).doFinally { mRootView.hideLoading() }

        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {

                // "0" confirms the request. "324" starts the one-argument
                // requestWaitMicList(roomUid), whose result arrives through onGetWaitMicUser.
                // "323" shows the server's desc text. Any other code shows a generic failure
                // message.
                when (result.code) {
                //申请成功
                    "0" -> mRootView.showMessage("申请成功")
                    "324" -> requestWaitMicList(roomUid)
                    "323" -> mRootView.showMessage(result.desc)
                    else -> mRootView.showMessage("申请失败")
                }
            }
        })
    }

    /**
     * 取消上麦申请
     * @param roomUid
     */
    fun requestCancelApplyMic(roomUid: String) {
        val observable = mModel.cancelMicApply(roomUid)
                .subscribeOn(Schedulers.io()).doOnSubscribe {
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<Any>>(RxLifecycleUtils.bindToLifecycle(mRootView)).doFinally { mRootView.hideLoading() }

        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {

                // The server's desc is shown whatever the code is, so success and failure both
                // rely on the server's text.
                mRootView.showMessage(result.desc)
            }
        })
    }


    /**
     * 保存直播间liveUrl至服务器
     * @param liveUrl
     */
    fun requestUpdateRoomInfo(roomId: String, liveUrl: String) {
        val observable = mModel.requestUpdateRoomLiveUrl(roomId, liveUrl)
                .subscribeOn(Schedulers.io()).doOnSubscribe {
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponseStr>(RxLifecycleUtils.bindToLifecycle(mRootView)).doFinally { mRootView.hideLoading() }

        observable.subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
            override fun onNext(result: BaseResponseStr) {
                if (result.code == "0") {
                    // Success is only logged, together with the liveUrl. The view is not notified.
                    Timber.e("更新房间信息成功" + liveUrl)
                }
            }
        })
    }

    /**
     * 获取用户资料
     * @param userId
     */
    fun requestUserInfo(userId: String) {
        mModel.requestUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    mRootView.showLoading()
                }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose<BaseResponse<LoginResult>>(RxLifecycleUtils.bindToLifecycle(mRootView))
                .doFinally { mRootView.hideLoading() }
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<LoginResult>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<LoginResult>) {
                        if (result.code == "0") {
                            // The age is stored under SP_USER_AGE before the view gets the result,
                            // so code run from onGetUserInfo can read it back.
                            SPUtils.getInstance().put("SP_USER_AGE", result.result.age)
                            mRootView.onGetUserInfo(result.result)
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }
}
