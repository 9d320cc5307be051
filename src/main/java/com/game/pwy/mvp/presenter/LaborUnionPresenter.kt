package com.game.pwy.mvp.presenter

import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.result.ApplyGroupData
import com.game.pwy.http.entity.result.GroupContractData
import com.game.pwy.http.entity.result.GroupContractList
import com.game.pwy.http.entity.result.LaborUnionUserDetail
import com.game.pwy.mvp.contract.LaborUnionContract
import com.game.pwy.mvp.ui.adapter.ApplyGroupMessageListAdapter
import com.game.pwy.mvp.ui.adapter.GroupContractAdapter
import com.game.pwy.utils.CharacterParser
import com.game.pwy.utils.PinyinComparator
import com.google.gson.Gson
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.http.imageloader.ImageLoader
import com.haife.mcas.integration.AppManager
import com.haife.mcas.mvp.BasePresenter
import com.haife.mcas.utils.RxLifecycleUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.util.Collections
import java.util.Locale
import javax.inject.Inject

/**
 * Presenter of the union and IM group screens: the union and its members, joining a union or a
 * group, creating and managing group chats, group applications, my groups and order messages.
 * Each request runs on io and answers on the main thread, bound to the view's lifecycle; a code
 * other than "0" shows the server's desc.
 */
@ActivityScope
class LaborUnionPresenter @Inject constructor(model: LaborUnionContract.Model, rootView: LaborUnionContract.View) :
        BasePresenter<LaborUnionContract.Model, LaborUnionContract.View>(model, rootView), LifecycleEventObserver {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mCharacterParser: CharacterParser

    @Inject
    lateinit var mSourceDateList: ArrayList<LaborUnionUserDetail>

    @Inject
    lateinit var existMemberList: ArrayList<String>

    @Inject
    lateinit var applyGroupList: ArrayList<ApplyGroupData>

    @Inject
    lateinit var mApplyGroupMessageListAdapter: ApplyGroupMessageListAdapter

    @Inject
    lateinit var groupContractList: ArrayList<GroupContractData>

    @Inject
    lateinit var groupContractAdapter: GroupContractAdapter

    @Inject
    lateinit var groupContractHolder: ArrayList<GroupContractList>

    /** Members removed so far by requestTiUserGroupEach. */
    private var removedMemberCount = 0

    init {
        // The injected fields are set after the constructor, before the view's ON_CREATE arrives.
        (rootView as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    /**
     * When the view is created, the followed users' ids and my super groups are fetched for it:
     * onGetAllAttentionUserId and onGetSuperGroupList have no request of their own. Neither touches
     * the loading view, which does not exist yet.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_CREATE) return
        mModel.requestAttentionUserIdList().quiet().subscribe(handle(false) {
            SPUtils.getInstance().put("SP_ATTENTION_LIST", Gson().toJson(it.result))
            mRootView.onGetAllAttentionUserId(it.result)
        })
        mModel.requestGroupContractList().quiet().subscribe(handle(false) { result ->
            mRootView.onGetSuperGroupList(result.result.filter { it.type == 1 }.map { it.uid })
        })
    }

    private fun <T> Observable<T>.quiet(): Observable<T> =
            subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))

    private fun <T> Observable<T>.onView(): Observable<T> =
            subscribeOn(Schedulers.io())
                    .doOnSubscribe { mRootView.showLoading() }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .doFinally { mRootView.hideLoading() }

    private fun <T> handle(showError: Boolean = true, onSuccess: (BaseResponse<T>) -> Unit) =
            object : ErrorHandleSubscriber<BaseResponse<T>>(mErrorHandler) {
                override fun onNext(result: BaseResponse<T>) {
                    if (result.code == "0") onSuccess(result) else if (showError) mRootView.showMessage(result.desc)
                }
            }

    private fun handleStr(onSuccess: (BaseResponseStr) -> Unit) = object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
        override fun onNext(result: BaseResponseStr) {
            if (result.code == "0") onSuccess(result) else mRootView.showMessage(result.desc)
        }
    }

    /**
     * The union's head and its members, sorted A-Z by the pinyin of their nicknames ("#" for a name
     * that starts with no letter).
     */
    fun requestLaborUnionList() {
        mModel.requestLaborUnionList().onView().subscribe(handle { response ->
            mSourceDateList.clear()
            for (member in response.result.listUser) {
                val letter = mCharacterParser.getSelling(member.nickName).take(1).uppercase(Locale.ROOT)
                member.sortLetters = if (letter.matches(Regex("[A-Z]"))) letter else "#"
                mSourceDateList.add(member)
            }
            Collections.sort(mSourceDateList, PinyinComparator())
            mRootView.onGetLaborUnionResult(mSourceDateList)
            mRootView.onGetUnionDetailResult(response.result)
        })
    }

    /** Invite mode: the group's members are kept as already joined, then the union is listed. */
    fun requestGroupDetailInfo(teamId: String) {
        mModel.requestGroupDetailInfo(teamId).onView().subscribe(handle { response ->
            existMemberList.clear()
            response.result.listMember.mapTo(existMemberList) { it.userName }
            requestLaborUnionList()
        })
    }

    /** The group's name, and "申请加入" on the button unless I am already a member. */
    fun requestGroupDetailInfo2(teamId: String, groupNameTv: TextView, applyBtn: QMUIRoundButton) {
        mModel.requestGroupDetailInfo(teamId).onView().subscribe(handle { response ->
            groupNameTv.text = response.result.name
            val me = SPUtils.getInstance().getString("SP_USER_NAME")
            applyBtn.text = if (response.result.listMember.any { it.userName == me }) {
                mApplication.getString(R.string.send_message)
            } else {
                "申请加入"
            }
        })
    }

    fun requestApplyJoinGroup(uid: String) {
        mModel.requestApplyJoinGroup(uid).onView().subscribe(handle {
            mRootView.showMessage(mApplication.getString(R.string.apply_union_success))
            mRootView.killMyself()
        })
    }

    /** A sent application is remembered, so the union entry shows the pending page. */
    fun requestApplyJoinLaborUnion(unionId: String) {
        mModel.requestApplyJoinLaborUnion(unionId).onView().subscribe(handle {
            SPUtils.getInstance().put("SP_APPLY_LABOR_UNION", true)
            mRootView.killMyself()
        })
    }

    /** userNamesJson is the JSON array of the members' user names. */
    fun requestCreateImGroup(name: String, userNamesJson: String, context: Context) {
        mModel.requestCreateImGroup(name, userNamesJson).onView().subscribe(handleStr { mRootView.killMyself() })
    }

    @JvmOverloads
    fun requestReceiveJoinGroup(uid: String, userNames: String, isSuperGroupInvite: Boolean = false) {
        mModel.requestReceiveJoinGroup(uid, userNames, isSuperGroupInvite).onView().subscribe(handle { mRootView.killMyself() })
    }

    fun requestQuitGroup(uid: String) {
        mModel.requestQuitGroup(uid).onView().subscribe(handleStr { mRootView.killMyself() })
    }

    fun requestDismissGroup(uid: String) {
        mModel.requestDismissGroup(uid).onView().subscribe(handleStr { mRootView.killMyself() })
    }

    fun requestTiUserGroup(uid: String, userName: String) {
        mModel.requestTiUserGroup(uid, userName).onView().subscribe(handleStr { mRootView.killMyself() })
    }

    /** Removes one of the members in all; the view is closed once every one of the removals has been answered. */
    fun requestTiUserGroupEach(teamId: String, userName: String, all: ArrayList<String>) {
        mModel.requestTiUserGroup(teamId, userName).onView().doFinally {
            removedMemberCount++
            if (removedMemberCount == all.size) {
                removedMemberCount = 0
                mRootView.killMyself()
            }
        }.subscribe(handleStr { })
    }

    /** type is sent as PersonService documents it (1 sets, 2 unsets); the card re-labels the member on these texts. */
    fun requestSetTeamManager(teamId: String, userName: String, type: Int) {
        mModel.requestSetTeamManager(teamId, userName, type).onView()
                .subscribe(handleStr { mRootView.showMessage(if (type == 1) "设置管理员成功" else "取消管理员成功") })
    }

    /** A null field is left as it is. Success hands the change back through launchActivity. */
    fun requestUpdateGroupInfo(tid: String, tName: String?, announcement: String?, extServer: Int?, intro: Int?) {
        mModel.requestUpdateGroupInfo(tid, tName, announcement, extServer, intro).onView()
                .subscribe(handleStr { mRootView.launchActivity(Intent()) })
    }

    fun requestUploadMineInTeamNickName(groupUid: String, nickName: String) {
        mModel.requestUploadMineInTeamNickName(groupUid, nickName).onView().subscribe(handle { mRootView.killMyself() })
    }

    /** The user's signature goes into noteTv. */
    fun requestUserInfo(userName: String, noteTv: TextView) {
        mModel.requestUserInfo(userName).onView().subscribe(handle { noteTv.text = it.result.signature })
    }

    /**
     * The server sends all applications at once; pageNo only pages them here: page 1 replaces the
     * list, and a page past the last one ends loading with "no more data".
     */
    fun requestApplyGroupMessageList(pageNo: Int) {
        mModel.requestApplyGroupMessageList().onView().subscribe(handle { response ->
            if (pageNo == 1) applyGroupList.clear()
            if (pageNo > response.result.pages) {
                mRootView.killMyself()
            } else {
                applyGroupList.addAll(response.result.dataList)
            }
            mApplyGroupMessageListAdapter.notifyDataSetChanged()
        })
    }

    /** status 1 agrees, 2 refuses; the list is then reloaded. */
    fun requestOperaApplyGroupMessage(applyId: String, status: Int) {
        mModel.requestOperaApplyGroupMessage(applyId, status).onView().subscribe(handle { requestApplyGroupMessageList(1) })
    }

    /** My groups, super groups (type 1) in their own section before the others. */
    fun requestGroupContractList() {
        mModel.requestGroupContractList().onView().subscribe(handle { response ->
            groupContractList.clear()
            groupContractList.addAll(response.result)
            groupContractHolder.clear()
            val (superGroups, groups) = response.result.partition { it.type == 1 }
            if (superGroups.isNotEmpty()) groupContractHolder.add(GroupContractList(ArrayList(superGroups), "超级群"))
            if (groups.isNotEmpty()) groupContractHolder.add(GroupContractList(ArrayList(groups), "群聊"))
            groupContractAdapter.notifyDataSetChanged()
        })
    }

    /**
     * An order message opens the order's detail. "order-place" reaches the player the order was
     * placed with, so it is a received order (type 2); the others reach the one who placed it (type 1).
     */
    fun requestOrderDetailData(orderNo: String, type: String) {
        mModel.requestOrderDetailData(orderNo, if (type == "order-place") 2 else 1).onView().subscribe(handle {
            ARouter.getInstance().build("/mine/wallet")
                    .withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_ORDER_DETAIL")
                    .withSerializable("EXTRA_FRAGMENT_ORDER_MODEL", it.result)
                    .navigation()
        })
    }
}
