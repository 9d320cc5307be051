/*
 * Serves the Wings screens by turning each view request into one call on WingsContract.Model, then
 * passing the result back to the view or writing it into an injected list. Most request methods
 * build the same chain: the network call runs on the io scheduler, the view's loading state is
 * shown and hidden on the main thread, and the subscription is tied to the view's lifecycle. A
 * response counts as successful only when its code is the string "0". Failure handling varies by
 * method: most show the server's desc text, some show a fixed message, and a few ignore the
 * failure. Paged lists and multi-step flows hand the response to separate subscriber classes that
 * receive this presenter, the page number and mErrorHandler. The injected lists are shared state
 * that the handlers clear, append to or index into, so callers must pass positions that exist in
 * them.
 */
package com.game.pwy.mvp.presenter

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Environment

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.daimajia.numberprogressbar.NumberProgressBar
import com.game.pwy.http.entity.base.BaseQITokenResult
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.QiNiuUploadFile
import com.game.pwy.http.entity.result.MineRaceResult
import com.game.pwy.http.entity.result.MineWingsInfoData
import com.game.pwy.http.entity.result.WalletBillListData
import com.game.pwy.http.entity.result.WingsBillFilterData
import com.game.pwy.http.entity.result.WingsDetailInfoData
import com.game.pwy.http.entity.result.WingsGroupManageData
import com.game.pwy.http.entity.result.WingsGroupUserApplyListData
import com.game.pwy.http.entity.result.WingsHomeData
import com.game.pwy.http.entity.result.WingsHonorData
import com.game.pwy.http.entity.result.WingsMemberManageData
import com.game.pwy.http.entity.result.WingsMineJoinRaceFatherResultItem
import com.game.pwy.http.entity.result.WingsPointListData
import com.game.pwy.http.entity.result.WingsRaceAllTypeData
import com.game.pwy.http.entity.result.WingsRaceFatherItem
import com.game.pwy.http.entity.result.WingsRaceFatherResultList
import com.game.pwy.http.entity.result.WingsRaceLevel
import com.game.pwy.http.entity.result.WingsRaceResultData
import com.game.pwy.http.entity.result.WingsRaceType
import com.game.pwy.http.entity.result.WingsRaceVideoList
import com.game.pwy.http.entity.result.WingsRankListData
import com.game.pwy.http.entity.result.WingsRewardData
import com.game.pwy.http.entity.result.WingsSubsidizeType
import com.game.pwy.http.entity.result.WingsSystemNoticeData
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.ui.adapter.WingsBillAdapter
import com.game.pwy.mvp.ui.adapter.WingsGroupApplyUserListAdapter
import com.game.pwy.mvp.ui.adapter.WingsGroupInviteListAdapter
import com.game.pwy.mvp.ui.adapter.WingsGroupManageListAdapter
import com.game.pwy.mvp.ui.adapter.WingsGroupRaceAwardAdapter
import com.game.pwy.mvp.ui.adapter.WingsMemberManageListAdapter
import com.game.pwy.mvp.ui.adapter.WingsMineRaceCenterListAdapter
import com.game.pwy.mvp.ui.adapter.WingsPointBillAdapter
import com.game.pwy.mvp.ui.adapter.WingsRaceCenterListAdapter
import com.game.pwy.mvp.ui.adapter.WingsRaceVideoListAdapter
import com.game.pwy.mvp.ui.adapter.WingsRankChildAdapter
import com.game.pwy.mvp.ui.adapter.WingsRecruitMessageAdapter
import com.game.pwy.mvp.ui.adapter.WingsResultListAdapter
import com.game.pwy.mvp.ui.adapter.WingsSystemMessageAdapter
import com.game.pwy.mvp.ui.adapter.WingsTotalListAdapter
import com.game.pwy.mvp.ui.adapter.WingsVideoListAdapter
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.http.imageloader.ImageLoader
import com.haife.mcas.integration.AppManager
import com.haife.mcas.mvp.BasePresenter
import com.haife.mcas.utils.RxLifecycleUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

import timber.log.Timber

@ActivityScope
class WingsPresenter @Inject constructor(model: WingsContract.Model, rootView: WingsContract.View)
    : BasePresenter<WingsContract.Model, WingsContract.View>(model, rootView) {
    /**
     * Given to every ErrorHandleSubscriber and helper subscriber below. Errors raised by a stream
     * go to this handler instead of the onNext branches, so each onNext only has to split on the
     * response code.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    /**
     * Like every lateinit field here, reading this before field injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager
    @Inject
    lateinit var mWingsTotalListAdapter: WingsTotalListAdapter
    /**
     * Redrawn by requestWingsVideoList once mVideoList holds the new result.
     */
    @Inject
    lateinit var mWingsVideoListAdapter: WingsVideoListAdapter
    @Inject
    lateinit var mWingsTotalList: ArrayList<WingsDetailInfoData>
    /**
     * Fully replaced on each successful requestWingsVideoList. A failure code or an error leaves
     * the previous contents in place.
     */
    @Inject
    lateinit var mVideoList: ArrayList<WingsRaceVideoList>
    @Inject
    lateinit var raceCenterList: ArrayList<WingsRaceFatherItem>
    /**
     * Indexed by the position argument of requestWingsRaceResultList. Only the child list of the
     * entry at that position is swapped for the server result.
     */
    @Inject
    lateinit var raceResultList: ArrayList<WingsRaceFatherResultList>
    var wingsAvatarUrl: String? = null

    @Inject
    lateinit var mWingsRaceCenterListAdapter: WingsRaceCenterListAdapter

    @Inject
    lateinit var mWingsResultListAdapter: WingsResultListAdapter

    /**
     * Indexed by the position argument of requestMineJoinWingsRaceList, in the same way
     * raceResultList is used for race results.
     */
    @Inject
    lateinit var mWingsMineJoinRaceFatherResultItem: ArrayList<WingsMineJoinRaceFatherResultItem>

    @Inject
    lateinit var mWingsMineRaceCenterListAdapter: WingsMineRaceCenterListAdapter

    @Inject
    lateinit var mWingsRaceVideoListAdapter: WingsRaceVideoListAdapter

    @Inject
    lateinit var mWingsSystemRecruitAdapter: WingsRecruitMessageAdapter

    @Inject
    lateinit var noticeList: ArrayList<WingsSystemNoticeData>

    @Inject
    lateinit var mWingsSystemNoticeListAdapter: WingsSystemMessageAdapter

    @Inject
    lateinit var mWingsMemberManageListAdapter: WingsMemberManageListAdapter

    @Inject
    lateinit var memberList: ArrayList<WingsMemberManageData>

    @Inject
    lateinit var mWingsGroupManageListAdapter: WingsGroupManageListAdapter

    @Inject
    lateinit var groupList: ArrayList<WingsGroupManageData>

    @Inject
    lateinit var mWingsGroupInviteListAdapter: WingsGroupInviteListAdapter

    @Inject
    lateinit var mWingsGroupApplyUserListAdapter: WingsGroupApplyUserListAdapter

    @Inject
    lateinit var userList: ArrayList<WingsGroupUserApplyListData>

    @Inject
    lateinit var mWingsRankListAdapter: WingsRankChildAdapter

    /**
     * Only ever appended to, by requestWingsWingsRankList. Nothing in this class clears it.
     */
    @Inject
    lateinit var rankList: ArrayList<WingsRankListData>

    /**
     * Appended to by requestWingsSubsidizeTypeList, which notifies no adapter afterwards.
     */
    @Inject
    lateinit var wingsSubsidizeTypeList: ArrayList<WingsSubsidizeType>

    @Inject
    lateinit var wingsPointAdapter: WingsPointBillAdapter

    @Inject
    lateinit var rvBilList: ArrayList<WalletBillListData>

    @Inject
    lateinit var rvPointList: ArrayList<WingsPointListData>

    @Inject
    lateinit var wingsBillAdapter: WingsBillAdapter

    @Inject
    lateinit var mWingsAwardAdapter: WingsGroupRaceAwardAdapter

    /**
     * Shared by both filter requests. Each success inserts a leading "全部" entry built with 0 and
     * true, then appends the server entries. Calling both requests, or one of them twice,
     * therefore leaves one leading entry per success.
     */
    @Inject
    lateinit var mFilterDataList: ArrayList<WingsBillFilterData>

    /**
     * Nothing in this class assigns this field. Reading it before other code sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mouthStrTag: String

    /**
     * Appended to the cache directory path in upLoadVideoFile, so the path handed to
     * VideoUploadSubscriber ends with a separator.
     */
    private val fileSep = System.getProperty("file.separator")


    /**
     * 公会首页数据
     */
    fun requestWingsHomePageData() {
        // Standard chain used by most requests. The first subscribeOn puts the model's network
        // call on the io scheduler. The later subscribeOn(mainThread) makes doOnSubscribe, and so
        // showLoading, run on the main thread. observeOn delivers onNext on the main thread. The
        // lifecycle transformer disposes the stream when the view's lifecycle ends. doFinally
        // calls hideLoading after completion, error or disposal alike, so the indicator ends on
        // every path.
        val observable = mModel.requestWingsHomePageData()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        // The view gets the entity through onGetServerEntity only for code "0". Any other code
        // shows the server's desc, and the view receives no entity.
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<WingsHomeData>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<WingsHomeData>) {
                // The code is compared as a string, so only the exact text "0" counts as success.
                // For example, "00" or "1" takes the else branch.
                if (result.code == "0") {
                    mRootView.onGetServerEntity(result.result)
                } else {
                    mRootView.showMessage(result.desc)
                }
            }

        })
    }

    /**
     * 公会详情
     */
    fun requestWingsDetailByWingsId(teamId: String) {
        // teamId goes to the model unchanged. The handler uses the same split as the home page
        // request: the entity goes to the view on "0", desc is shown otherwise.
        val observable = mModel.requestWingsDetailByWingsId(teamId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<WingsDetailInfoData>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<WingsDetailInfoData>) {
                if (result.code == "0") {
                    mRootView.onGetServerEntity(result.result)
                } else {
                    mRootView.showMessage(result.desc)
                }
            }

        })
    }


    /**
     * 申请加入公会
     */
    fun requestApplyJoinWings(teamId: String, note: String) {
        val observable = mModel.requestApplyJoinWings(teamId, note)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    // Success is signalled only by launchActivity with an empty Intent, which
                    // carries no component and no extras. No message is shown on success.
                    mRootView.launchActivity(Intent())
                } else {
                    mRootView.showMessage(result.desc)
                }
            }

        })
    }


    /**
     * 创建公会
     */
    fun requestCreateWings(logo: String, name: String, declaration: String) {
        // logo, name and declaration are passed through as given. The handler uses the same
        // empty-Intent success signal and desc-on-failure split as requestApplyJoinWings.
        val observable = mModel.requestCreateWings(logo, name, declaration)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.launchActivity(Intent())
                } else {
                    mRootView.showMessage(result.desc)
                }
            }

        })
    }

    /**
     * searchContent may be null and is forwarded as is. The page number and this presenter go to
     * WingsTotalListSubscriber, which receives the response.
     */
    fun requestWingsTotalList(searchContent: String?, pageNo: Int) {
        val observable = mModel.requestWingsTotalList(searchContent, pageNo)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(WingsTotalListSubscriber(pageNo, this, mErrorHandler))
    }

    /**
     * Only pageNo is required. title, beginDate and endDate default to null, so a caller can page
     * through the unfiltered list and add filters by name.
     */
    fun requestWingsRaceVideoList(
        pageNo: Int, title: String? = null
        , beginDate: String? = null
        , endDate: String? = null
    ) {
        val observable = mModel.requestWingsRaceVideoList(pageNo, title, beginDate, endDate)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(WingsRaceVideoListSubscriber(pageNo, this, mErrorHandler))
    }

    /**
     * Loads the whole video list of one match team in a single request, with no paging.
     * requestSaveRaceVideo and requestDeleteRaceVideo call it again after a successful change.
     */
    fun requestWingsVideoList(matchTeamId: String) {
        val observable = mModel.requestWingsVideoList(matchTeamId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<List<WingsRaceVideoList>>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<List<WingsRaceVideoList>>) {
                if (result.code == "0") {
                    // The size check only skips clear when the list is already empty. Either way,
                    // mVideoList ends up holding exactly result.result.
                    if (mVideoList.size > 0) {
                        mVideoList.clear()
                    }
                    mVideoList.addAll(result.result)
                    // The whole data set changed, so a full notify is used instead of item-level
                    // updates.
                    mWingsVideoListAdapter.notifyDataSetChanged()
                } else {
                    mRootView.showMessage(result.desc)
                }
            }

        })
    }

    /**
     * Besides fetching data, this request records in shared preferences whether the user belongs
     * to a Wings team. The flag depends on which of three outcomes the response code selects.
     */
    fun requestMineWingsDetailData() {
        val observable = mModel.requestMineWingsDetailData()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<MineWingsInfoData>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<MineWingsInfoData>) {
                if (result.code == "0") {
                    // Code "0" stores IS_ADD_WINGS as true in the default SPUtils preferences
                    // before the view gets the data, so later readers of the flag see the new
                    // state.
                    SPUtils.getInstance().put("IS_ADD_WINGS", true)
                    mRootView.onGetServerEntity(result.result)
                } else if (result.code == "361") {
                    SPUtils.getInstance().put("IS_ADD_WINGS", false)
                    mRootView.killMyself()
                } else {
                    mRootView.showMessage(result.desc)
                }
            }
        })
    }


    /**
     * 修改公会信息
     */
    fun requestUpDateMineWingsData(declaration: String?, notice: String?, logo: String?) {
        // declaration, notice and logo are all nullable and forwarded without checks, so the model
        // decides what a null field means.
        val observable = mModel.requestUpDateMineWingsData(declaration, notice, logo)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<MineWingsInfoData>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<MineWingsInfoData>) {
                // This handler shows fixed texts and never the server's desc. A failure code
                // therefore gives the same message whatever the server reports.
                if (result.code == "0") {
                    mRootView.showMessage("发布成功")
                    mRootView.launchActivity(Intent())
                } else {
                    mRootView.showMessage("发布失败")
                }
            }
        })
    }


    /**
     * Fetches an upload token, then hands the local avatar path, name and introduce to
     * QiTokenSubscriber together with this presenter. This chain shows no loading state and has no
     * doFinally. unsubscribeOn moves disposal of the upstream onto the io scheduler.
     */
    fun requestQIToken(wingsAvatarImagePath: String, name: String, introduce: String) {
        val observable = mModel.requestQIToken()
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribe(QiTokenSubscriber(wingsAvatarImagePath, this, name, introduce, mErrorHandler))
    }

    /**
     *  修改工会缩写
     */
    fun requestUpDateWingsNickName(nickName: String?) {
        // nickName may be null and is sent as given. The handler uses only fixed texts for success
        // and failure.
        val observable = mModel.requestUpDateWingsNickName(nickName)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.showMessage("修改成功")
                } else {
                    mRootView.showMessage("修改失败")
                }
            }
        })

    }

    /**
     * 发布公会战灵
     */
    fun requestWingsPublishReceiver(note: String) {
        // The response carries no data, so only its code decides which fixed text is shown.
        val observable = mModel.requestWingsPublishReceiver(note)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.showMessage("发布成功")
                } else {
                    mRootView.showMessage("发布失败")
                }
            }

        })
    }

    /**
     * A failure code is dropped silently: no message is shown and the view gets nothing. The
     * loading state still ends through doFinally.
     */
    fun requestWingsAllRaceType() {
        val observable = mModel.requestWingsAllRaceType()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<WingsRaceAllTypeData>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<WingsRaceAllTypeData>) {
                if (result.code == "0") {
                    mRootView.onGetServerEntity(result.result)
                }
            }

        })
    }

    /**
     * Failure codes are dropped silently here too, exactly as in requestWingsAllRaceType.
     */
    fun requestWingsHonorData() {
        val observable = mModel.requestWingsHonorData()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<WingsHonorData>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<WingsHonorData>) {
                if (result.code == "0") {
                    mRootView.onGetServerEntity(result.result)
                }

            }
        })

    }

    /**
     * Only gameData.id goes to the server. type and position are handed to
     * WingsRaceListSubscriber, which handles the response with this presenter.
     */
    fun requestWingsRaceList(
        type: ArrayList<WingsRaceLevel>,
        gameData: WingsRaceType,
        position: Int
    ) {
        val observable = mModel.requestWingsRaceList(gameData.id)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(WingsRaceListSubscriber(type, position, this, mErrorHandler))
    }

    /**
     * gameType and gameLevelId select the list. position must be a valid index into
     * mWingsMineJoinRaceFatherResultItem when the response arrives, because the handler indexes it
     * directly.
     */
    fun requestMineJoinWingsRaceList(gameType: Int, gameLevelId: Int, position: Int
    ) {
        val observable = mModel.requestMineJoinWingsRaceList(gameType, gameLevelId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<MineRaceResult>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<MineRaceResult>) {
                if (result.code == "0") {
                    // Clearing and then adding replaces only one entry's child list. For example,
                    // with position 2 only mWingsMineJoinRaceFatherResultItem[2].list changes, yet
                    // the whole adapter is redrawn. A failure code leaves every entry as it was.
                    mWingsMineJoinRaceFatherResultItem[position].list.clear()
                    mWingsMineJoinRaceFatherResultItem[position].list.addAll(result.result.dataList)
                    mWingsMineRaceCenterListAdapter.notifyDataSetChanged()
                }

            }
        })
    }

    /**
     * gameDate may be null and is forwarded as is. position must index an existing entry of
     * raceResultList.
     */
    fun requestWingsRaceResultList(
        gameData: Int,
        gameLevel: Int,
        position: Int,
        gameDate: String?
    ) {
        val observable = mModel.requestWingsRaceResult(gameData, gameLevel, gameDate)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<List<WingsRaceResultData>>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<List<WingsRaceResultData>>) {
                if (result.code == "0") {
                    // Uses the same replace-then-notify pattern as the joined-race list. The entry
                    // at position is emptied and refilled from result.result, and a failure code
                    // is ignored without a message.
                    raceResultList[position].list.clear()
                    raceResultList[position].list.addAll(result.result)
                    mWingsResultListAdapter.notifyDataSetChanged()
                }

            }
        })
    }

    /**
     * Result handling lives in WingsMemberListSubscriber. The same model call also backs
     * requestWingsAwardMemberList and requestWingsAwardMemberListSearch.
     */
    fun requestWingsMemberList(pageNo: Int) {
        val observable = mModel.requestWingsMemberList(pageNo)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(WingsMemberListSubscriber(pageNo, this, mErrorHandler))
    }


    /**
     * Pages through requestWingsNoGroupList. The page number and this presenter go to
     * WingsNoGroupListSubscriber.
     */
    fun requestWingsNoGroupList(pageNo: Int) {
        val observable = mModel.requestWingsNoGroupList(pageNo)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(WingsNoGroupListSubscriber(pageNo, this, mErrorHandler))
    }


    fun requestWingsGroupDetail( pageNo: Int, groupId: Int) {
        // groupId is used only for the request itself. WingsGroupDetailSubscriber receives the
        // page number but not the group id.
        val observable = mModel.requestWingsGroupDetail(pageNo,groupId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(WingsGroupDetailSubscriber( pageNo,this, mErrorHandler))

    }


    /**
     * 获取军团
     * @param pageNo
     * @param gameTypeId
     * @param mWingsRaceCenterListAdapter
     */
    fun requestWingsGroupList(pageNo: Int,gameTypeId: Int?,mWingsRaceCenterListAdapter: WingsRaceCenterListAdapter? = null) {
        // The adapter parameter shadows the injected field of the same name. The nullable
        // parameter, not the field, reaches WingsGroupListSubscriber, and it is null when the
        // caller leaves it out. gameTypeId may also be null.
        val observable = mModel.requestWingsGroupList(pageNo,gameTypeId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(WingsGroupListSubscriber(pageNo,this,mWingsRaceCenterListAdapter,mErrorHandler))

    }


    /**
     * 公会群申请成员列表
     */
    fun requestWingsGroupUserApplyList(pageNo: Int) {
        // The page number and this presenter go to WingsGroupUserApplySubscriber, which handles
        // the application list.
        val observable = mModel.requestWingsGroupUserApplyList(pageNo)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(WingsGroupUserApplySubscriber( pageNo,this, mErrorHandler))

    }


    /**
     * 创建战队
     */
    fun requestWingsCreateGroup(groupName: String, gameTypeId: Int) {
        // On success the view gets a fixed text followed by the empty-Intent signal. On failure
        // only a fixed text is shown, not the server's desc.
        val observable = mModel.requestWingsCreateGroup(groupName, gameTypeId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.showMessage("战队创建成功")
                    mRootView.launchActivity(Intent())
                } else {
                    mRootView.showMessage("创建失败")
                }
            }

        })
    }

    fun requestProcessUserApplyJoinWings(applyId: Int, status: Int) {
        // status goes both to the model and to ProcessUserApplyJoinWingsSubscriber, so the
        // subscriber handling the response also receives the decision that was sent.
        val observable = mModel.requestProcessUserApplyJoinWings(applyId, status)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(ProcessUserApplyJoinWingsSubscriber(status, this, mErrorHandler))

    }

    /**
     * 删除军团
     */
    fun requestDeleteWingsGroup(groupId: Int,activity:Activity) {
        // The given Activity is passed to DeleteWingsGroupSubscriber with this presenter. Handling
        // of the result is left to that subscriber.
        val observable = mModel.requestDeleteWingsGroup(groupId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(DeleteWingsGroupSubscriber(activity, this, mErrorHandler))

    }

    /**
     * 邀请加入军团
     */
    fun requestWingsInviteUserToGroup(groupId: Int, userIds: String) {
        // userIds is a single String, so the caller builds whatever joined form of several ids the
        // server expects. Success shows a fixed text and then sends the empty-Intent signal.
        val observable = mModel.requestWingsInviteUserToGroup(groupId, userIds)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.showMessage("邀请成功")
                    mRootView.launchActivity(Intent())
                } else {
                    mRootView.showMessage(result.desc)
                }
            }

        })
    }

    /**
     * Success is reported as onGetServerEntity(true), which carries a Boolean instead of a
     * response object. Failures show desc.
     */
    fun requestWingsDeleteMember(userId: Int) {
        val observable = mModel.requestWingsDeleteMember(userId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.onGetServerEntity(true)
                } else {
                    mRootView.showMessage(result.desc)
                }

            }
        })
    }


    /**
     * 成员设置副团长
     */
    fun requestWingsSetViceCaptain(userId: Int) {
        // Unlike requestWingsCancelViceCaptain, success here shows a fixed text before sending the
        // true signal.
        val observable = mModel.requestWingsSetViceCaptain(userId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.showMessage("设置成功")
                    mRootView.onGetServerEntity(true)
                } else {
                    mRootView.showMessage(result.desc)
                }

            }
        })

    }

    /**
     * 成员取消副团长
     */
    fun requestWingsCancelViceCaptain(userId: Int) {
        // Success sends only the true signal, with no message.
        val observable = mModel.requestWingsCancelViceCaptain(userId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.onGetServerEntity(true)
                } else {
                    mRootView.showMessage(result.desc)
                }

            }
        })

    }


    /**
     * 成员剔除军团
     */
    fun requestWingsGroupDeleteMember(userId: Int) {
        // Success sends only the true signal, and failures show the server's desc.
        val observable = mModel.requestWingsGroupDeleteMember(userId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.onGetServerEntity(true)
                } else {
                    mRootView.showMessage(result.desc)
                }

            }
        })
    }


    /**
     * The page number and this presenter go to WingsSystemNoticeListSubscriber.
     */
    fun requestWingsSystemNoticeListData(pageNo: Int) {
        val observable = mModel.requestWingsSystemNoticeListData(pageNo)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(WingsSystemNoticeListSubscriber(pageNo, this, mErrorHandler))
    }

    /**
     * Works like the notice list, but the response goes to WingsSystemRecruitListSubscriber.
     */
    fun requestWingsSystemRecruitListData(pageNo: Int) {
        val observable = mModel.requestWingsSystemRecruitListData(pageNo)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(WingsSystemRecruitListSubscriber(pageNo, this, mErrorHandler))

    }

    /**
     * 副团长设置
     */
    fun requestWingsGroupSetViceCaptain(userId: Int) {
        // The group-level counterpart of requestWingsSetViceCaptain. Unlike that method, success
        // shows no text and only sends the true signal.
        val observable = mModel.requestWingsGroupSetViceCaptain(userId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.onGetServerEntity(true)
                } else {
                    mRootView.showMessage(result.desc)
                }

            }
        })
    }

    /**
     * 取消副团长
     */
    fun requestWingsGroupCancelViceCaptain(userId: Int) {
        // Success sends only the true signal, and failures show desc.
        val observable = mModel.requestWingsGroupCancelViceCaptain(userId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.onGetServerEntity(true)
                } else {
                    mRootView.showMessage(result.desc)
                }
            }
        })
    }


    fun requestWingsRewardRule(gameId: Int) {
        // The reward data goes to the view through onGetServerEntity on "0". Otherwise the
        // server's desc is shown.
        val observable = mModel.requestWingsRewardRule(gameId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<WingsRewardData>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<WingsRewardData>) {
                if (result.code == "0") {
                    mRootView.onGetServerEntity(result.result)
                } else {
                    mRootView.showMessage(result.desc)
                }
            }

        })
    }


    fun requestJoinWingsRace(gameId: Int, groupId: Int) {
        // Success shows a fixed text only. No list is refreshed and the view receives no entity.
        val observable = mModel.requestJoinWingsRace(gameId, groupId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {

            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.showMessage("报名成功")
                } else {
                    mRootView.showMessage(result.desc)

                }
            }
        })
    }

    fun requestDismissJoinWingsRace(gameId: Int) {
        // Only failures are visible here. A code "0" result produces no message and no view call.
        val observable = mModel.requestDismissJoinWingsRace(gameId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code != "0") {
                    mRootView.showMessage(result.desc)
                }
            }
        })
    }

    fun requestWingsSubsidizeType(money: Double, type: Int, note: String) {
        // money is sent as the given Double. No range check is made here, so a zero or negative
        // amount reaches the model unchanged.
        val observable = mModel.requestWingsSubsidizeType(money, type, note)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.showMessage("资助成功")
                } else {
                    mRootView.showMessage(result.desc)
                }
            }
        })
    }


    /**
     * 公会排行列表
     */
    fun requestWingsWingsRankList(type: Int) {
        // type is forwarded to select the ranking, and a successful result is appended to
        // rankList.
        val observable = mModel.requestWingsWingsRankList(type)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<List<WingsRankListData>>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<List<WingsRankListData>>) {
                if (result.code == "0") {
                    // addAll keeps earlier entries. Two successful calls leave both result sets in
                    // rankList, one after the other.
                    rankList.addAll(result.result)
                    mWingsRankListAdapter.notifyDataSetChanged()
                } else {
                    mRootView.showMessage(result.desc)
                }
            }

        })
    }


    /**
     * 公会发放奖励
     */
    fun requestWingsAwardUser(userIds: String, amount: Double) {
        // userIds is one String and amount a Double, both forwarded unchanged. Success shows a
        // fixed text.
        val observable = mModel.requestWingsAwardUser(userIds, amount)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.showMessage("奖励发放成功")
                } else {
                    mRootView.showMessage(result.desc)
                }

            }
        })

    }

    fun requestWingsSubsidizeTypeList() {
        val observable = mModel.requestWingsSubsidizeTypeList()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object:ErrorHandleSubscriber<BaseResponse<List<WingsSubsidizeType>>>(mErrorHandler){
            override fun onNext(result: BaseResponse<List<WingsSubsidizeType>>) {
                if (result.code=="0"){
                    // The types are appended without clearing, and no adapter is notified, so the
                    // list grows by one result set per successful call.
                    wingsSubsidizeTypeList.addAll(result.result)
                }else{
                    mRootView.showMessage(result.desc)
                }
            }
        })
    }

    /**
     * searchId defaults to null for an unfiltered list. Paging and result handling are delegated
     * to WingsIncomeListSubscriber.
     */
    fun requestWingsIncomeList(pageNo:Int,searchId:Int? = null) {
        val observable = mModel.requestWingsIncomeList(pageNo,searchId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(WingsIncomeListSubscriber(pageNo, this, mErrorHandler))
    }


    /**
     * Mirrors requestWingsIncomeList, but uses the point endpoint and WingsPointListSubscriber.
     */
    fun requestWingsPointList(pageNo:Int, searchId:Int? = null) {
        val observable = mModel.requestWingsPointList(pageNo,searchId)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(WingsPointListSubscriber(pageNo, this, mErrorHandler))
    }


    /**
     * Turns a server timestamp into a year-and-month label, returning an empty string when the
     * text cannot be parsed.
     */
    fun parseServerTime(serverTime: String): String {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINESE)
        // The text is read as GMT+8 wall-clock time whatever the device zone is. The Calendar
        // below then reads year and month in that same GMT+8 zone.
        format.timeZone = TimeZone.getTimeZone("GMT+8:00")
        try {
            // parse reads from the start of the text and ignores anything after the minutes. A
            // value that also has seconds still parses, while text that does not match the pattern
            // throws ParseException and falls into the catch.
            val date = format.parse(serverTime)
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"))
            calendar.time = date
            var year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based. For example, March yields 2, and the pre-increment
            // below turns it into 3 for display.
            var month = calendar.get(Calendar.MONTH)
            // The label is the year digits, then 年, then the unpadded month number, then 月. For
            // example, month index 11 becomes 12 followed by 月.
            return year.toString().plus("年").plus(++month).plus("月")
        } catch (e: Exception) {
            // Any exception is logged and turned into an empty string, so callers get "" instead
            // of an exception.
            Timber.e(e, "")
            return ""
        }
    }


    fun requestWingsAwardMemberList(pageNo: Int) {
        // Uses the same model call as requestWingsMemberList but a different subscriber,
        // WingsAwardMemberListSubscriber.
        val observable = mModel.requestWingsMemberList(pageNo)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(WingsAwardMemberListSubscriber(pageNo, this, mErrorHandler))
    }


    fun requestWingsAwardMemberListSearch(pageNo: Int) {
        // Uses the same member list call again and passes no search text. Only the subscriber,
        // WingsAwardMemberListSearchSubscriber, differs from requestWingsAwardMemberList.
        val observable = mModel.requestWingsMemberList(pageNo)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(WingsAwardMemberListSearchSubscriber(pageNo, this, mErrorHandler))
    }


    /**
     * 上传文件
     */
    fun upLoadVideoFile(
        matchTeamId: Int,
        file: QiNiuUploadFile,
        videoName: String,
        processBar: NumberProgressBar,
        dialog: MaterialDialog
    ) {
        // Prefers the app's external cache directory and falls back to the external storage root
        // when that is null. The separator is appended so the subscriber can add a file name
        // directly.
        var cachePath = (Utils.getApp().getExternalCacheDir()?.absolutePath ?: Environment.getExternalStorageDirectory().absolutePath) + fileSep
        // The token request shows no loading state and has no doFinally. unsubscribeOn moves
        // disposal of the upstream onto the io scheduler.
        val observable = mModel.requestQIToken()
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        // All upload inputs go to VideoUploadSubscriber, including the progress bar and dialog,
        // which it receives directly as UI objects.
        observable.subscribe(VideoUploadSubscriber(file, processBar, this, dialog, cachePath, matchTeamId, videoName, mErrorHandler))
    }

    fun upLoadVideoCover(
        matchTeamId: Int,
        videoCoverPathList: ArrayList<String>,
        videoUrl: String,
        videoName: String

    ) {
        // showLoading is called here and again by doOnSubscribe. The chain has no doFinally, so
        // hideLoading runs only in the two branches of onNext below.
        mRootView.showLoading()
        val observable = mModel.requestQIToken()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        observable.subscribe(object : ErrorHandleSubscriber<BaseQITokenResult>(mErrorHandler) {
            override fun onNext(result: BaseQITokenResult) {
                if (result.code == "0") {
                    val qiNiuToken: String = result.result
                    // On a success code, only an empty token hides the loading state.
                    if (qiNiuToken.isEmpty()) {
                        mRootView.hideLoading()
                    }
                } else {
                    mRootView.hideLoading()
                }
            }
        })
    }


    /**
     * This chain has no doOnSubscribe, but doFinally still calls hideLoading, so a loading state
     * shown before this call ends when the save request ends.
     */
    fun requestSaveRaceVideo(matchTeamId: Int, coverUrl: String, dataUrl: String, note: String) {
        val observable = mModel.requestSaveRaceVideo(matchTeamId, coverUrl, dataUrl, note)
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.showMessage("视频上传成功")
                    // Reloading by the same team id replaces mVideoList with the server's current
                    // list, which then includes the saved video.
                    requestWingsVideoList(matchTeamId.toString())
                } else {
                    mRootView.showMessage("视频上传失败")
                }
            }

        })
    }

    fun requestDeleteRaceVideo(id: Int, matchTeamId: Int) {
        // id names the video to delete. matchTeamId is used only to choose which list is reloaded
        // afterwards.
        val observable = mModel.requestDeleteRaceVideo(id)
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<Any>) {
                if (result.code == "0") {
                    mRootView.showMessage("视频删除成功")
                    // On success the team's list is reloaded, so the removed video disappears from
                    // mVideoList.
                    requestWingsVideoList(matchTeamId.toString())
                } else {
                    mRootView.showMessage("视频删除失败")
                }
            }

        })
    }

    fun requestWingsBillFilterData() {
        val observable = mModel.requestWingsBillFilterData()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<List<WingsBillFilterData>>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<List<WingsBillFilterData>>) {
                if (result.code == "0") {
                    // The leading entry is inserted before the server entries, so it sits at index
                    // 0 after a success. Each repeated success adds one more such entry.
                    mFilterDataList.add(0, WingsBillFilterData("全部", 0, true))
                    mFilterDataList.addAll(result.result)
                }
            }
        })
    }

    fun requestWingsPointBillFilterData() {
        val observable = mModel.requestWingsPointBillFilterData()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .doFinally { mRootView.hideLoading() }
        observable.subscribe(object : ErrorHandleSubscriber<BaseResponse<List<WingsBillFilterData>>>(mErrorHandler) {
            override fun onNext(result: BaseResponse<List<WingsBillFilterData>>) {
                if (result.code == "0") {
                    // Writes into the same mFilterDataList as requestWingsBillFilterData, so
                    // results of both requests collect in one list.
                    mFilterDataList.add(0, WingsBillFilterData("全部", 0, true))
                    mFilterDataList.addAll(result.result)
                }
            }
        })
    }

    /**
     * Only defers to BasePresenter.onDestroy. The Rx subscriptions made here end through the
     * lifecycle transformer in each chain.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
