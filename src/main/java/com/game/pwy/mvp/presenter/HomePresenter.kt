package com.game.pwy.mvp.presenter

import android.app.Application
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.bean.GodUserListRequest
import com.game.pwy.http.entity.result.CustomServiceData
import com.game.pwy.http.entity.result.FilterType
import com.game.pwy.http.entity.result.GameDetailAreaData
import com.game.pwy.http.entity.result.GameDetailData
import com.game.pwy.http.entity.result.GameFilterOtherChildData
import com.game.pwy.http.entity.result.GameFilterOtherData
import com.game.pwy.http.entity.result.GodUserListData
import com.game.pwy.http.entity.result.GodUserSkillDetail
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.SearchAllResult
import com.game.pwy.http.entity.result.SearchGroupResult
import com.game.pwy.http.entity.result.SearchUserResult
import com.game.pwy.http.entity.result.SkillEvaluateList
import com.game.pwy.http.entity.result.SkillEvaluateResult
import com.game.pwy.mvp.contract.HomeContract
import com.game.pwy.mvp.ui.adapter.GameGodFilterAdapter
import com.game.pwy.mvp.ui.adapter.GameUserListAdapter
import com.game.pwy.mvp.ui.adapter.GameUserSearchListAdapter
import com.game.pwy.mvp.ui.adapter.GodEvaluateAdapter
import com.google.gson.Gson
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.integration.AppManager
import com.haife.mcas.mvp.BasePresenter
import com.haife.mcas.utils.RxLifecycleUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject
import javax.inject.Named

/**
 * Presenter of the home screens: a game's companions and their filters, the skill detail with its
 * evaluations, ordering, following, searches, the custom service list and the PC login.
 */
@ActivityScope
class HomePresenter @Inject constructor(model: HomeContract.Model, rootView: HomeContract.View) :
        BasePresenter<HomeContract.Model, HomeContract.View>(model, rootView) {
    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    @field:Named("ZONE")
    lateinit var requestZoneGameInfoBody: ArrayList<GameDetailAreaData>

    @Inject
    @field:Named("LEVEL")
    lateinit var requestLevelGameInfoBody: ArrayList<GameDetailAreaData>

    @Inject
    lateinit var otherFilterList: ArrayList<GameFilterOtherData>

    @Inject
    lateinit var filterOtherAdapter: GameGodFilterAdapter

    @Inject
    lateinit var mAppManager: AppManager

    @Inject
    lateinit var mGameUserListAdapter: GameUserListAdapter

    @Inject
    lateinit var mGameUserList: ArrayList<GodUserListData>

    @Inject
    lateinit var mGameUserSearchListAdapter: GameUserSearchListAdapter

    @Inject
    lateinit var mSearchUserList: ArrayList<SearchUserResult>

    @Inject
    lateinit var evaluateList: ArrayList<SkillEvaluateList>

    @Inject
    lateinit var mGodEvaluateAdapter: GodEvaluateAdapter

    /**
     * The request runs on io and answers on the main thread, bound to the view's lifecycle. With
     * loading, showLoading runs on subscribe and hideLoading when the request ends either way.
     */
    private fun <T> Observable<T>.onView(loading: Boolean = true): Observable<T> {
        val observable = subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        return if (loading) observable.doOnSubscribe { mRootView.showLoading() }.doFinally { mRootView.hideLoading() } else observable
    }

    /** A subscriber that hands a successful result on, and shows the server's desc otherwise. */
    private fun <T> handle(onSuccess: (BaseResponse<T>) -> Unit) = object : ErrorHandleSubscriber<BaseResponse<T>>(mErrorHandler) {
        override fun onNext(result: BaseResponse<T>) {
            if (result.code == "0") onSuccess(result) else mRootView.showMessage(result.desc)
        }
    }

    fun requestUserInfo(userId: String) {
        mModel.requestUserInfo(userId).onView().subscribe(handle<LoginResult> { mRootView.onGetUserInfo(it.result) })
    }

    fun requestGodSkillDetailData(skillId: Int) {
        mModel.requestGodSkillDetailData(skillId).onView().subscribe(handle<GodUserSkillDetail> { mRootView.onGetGodUserSkillDetail(it.result) })
    }

    /**
     * One page of a skill's evaluations: page 1 replaces the list. The total goes to the view as
     * "totalNum"; a page beyond the last means no more data (killMyself).
     */
    fun requestSkillDetailEvaluate(skillId: Int, pageNo: Int) {
        mModel.requestSkillDetailEvaluate(skillId, pageNo).onView().subscribe(handle<SkillEvaluateResult> {
            val page = it.result
            if (pageNo == 1) evaluateList.clear()
            evaluateList.addAll(page.dataList)
            mGodEvaluateAdapter.notifyDataSetChanged()
            mRootView.launchActivity(Intent().putExtra("totalNum", page.total))
            if (pageNo > page.pages) mRootView.killMyself()
        })
    }

    /** Caches the game list for the skill logo; the view's killMyself ends paging, so it is not called. */
    fun requestApplyGameSortList() {
        mModel.requestApplyGameSortList().onView().subscribe(handle<List<GameDetailData>> {
            SPUtils.getInstance().put("SP_SKILL_GAME_LIST", gson.toJson(it.result))
        })
    }

    /** The view has already flipped the follow button, so only a failure is shown. */
    fun requestAttentionUser(userId: String) {
        mModel.requestAttentionUser(userId).onView().subscribe(strSubscriber { })
    }

    fun requestCancelAttentionUser(userId: String) {
        mModel.requestCancelAttentionUser(userId).onView().subscribe(strSubscriber { })
    }

    fun requestCustomServiceList() {
        mModel.requestCustomServiceList().onView().subscribe(handle<List<CustomServiceData>> { mRootView.onGetCustomServiceList(it.result) })
    }

    /**
     * The filters of one game: its zones (type 2) and levels (type 1) from the server, the price
     * buckets (ids 1–4, as the view maps them) and same city. Each group starts with the "不限"
     * entry, checked.
     */
    fun requestGameDetailData(gameId: Int) {
        // The companion list asks for this before its loading dialog exists, so it shows none.
        mModel.requestGameDetailData(gameId).onView(false).subscribe(handle<List<GameDetailAreaData>> {
            requestZoneGameInfoBody.clear()
            requestLevelGameInfoBody.clear()
            it.result.forEach { area -> (if (area.type == 1) requestLevelGameInfoBody else requestZoneGameInfoBody).add(area) }
            fun group(type: FilterType, title: String, children: List<GameFilterOtherChildData>) =
                    GameFilterOtherData(type, title, listOf(GameFilterOtherChildData(null, "不限", true)) + children)
            otherFilterList.clear()
            otherFilterList.add(group(FilterType.LEVEL, "段位", requestLevelGameInfoBody.map { level -> GameFilterOtherChildData(level.id, level.name) }))
            otherFilterList.add(group(FilterType.ZONE, "大区", requestZoneGameInfoBody.map { zone -> GameFilterOtherChildData(zone.id, zone.name) }))
            otherFilterList.add(group(FilterType.PRICE, "价格", listOf("5币以下", "6-10币", "11-19币", "20币以上")
                    .mapIndexed { index, price -> GameFilterOtherChildData(index + 1, price) }))
            otherFilterList.add(group(FilterType.CITY, "距离", listOf(GameFilterOtherChildData(1, "同城"))))
            filterOtherAdapter.notifyDataSetChanged()
        })
    }

    /** The companions of a game under the request's filters; they replace the list shown. */
    fun requestHomeAllGameList(request: GodUserListRequest) {
        mModel.requestGodUserList(request).onView().subscribe(handle<List<GodUserListData>> {
            mGameUserList.clear()
            mGameUserList.addAll(it.result)
            mGameUserListAdapter.notifyDataSetChanged()
        })
    }

    /** The first load, shown by the skeleton screen (not the loading dialog), which ends however the request ends. */
    fun requestHomeAllGameList(request: GodUserListRequest, skeletonScreen: RecyclerViewSkeletonScreen, flag: Boolean) {
        mModel.requestGodUserList(request).onView(false).doFinally { skeletonScreen.hide() }
                .subscribe(handle<List<GodUserListData>> {
                    mGameUserList.clear()
                    mGameUserList.addAll(it.result)
                    mGameUserListAdapter.notifyDataSetChanged()
                })
    }

    /** Pays for the order at once. "302" (balance too low) goes to the view raw, which then offers recharge. */
    fun requestMakeOrder(skillId: Int, num: Int) {
        mModel.requestMakeOrder(skillId, num).onView().subscribe(orderSubscriber())
    }

    /** Reserves the order (deposit); answered as requestMakeOrder. */
    fun requestSaveOrder(skillId: Int, num: Int) {
        mModel.requestSaveOrder(skillId, num).onView().subscribe(orderSubscriber())
    }

    private fun orderSubscriber() = object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
        override fun onNext(result: BaseResponseStr) {
            when (result.code) {
                "0" -> mRootView.launchActivity(Intent())
                "302" -> mRootView.showMessage("302")
                else -> mRootView.showMessage(result.desc)
            }
        }
    }

    /** Confirms the PC login of the scanned code; on success the view closes. */
    fun requestLoginPc(uuid: String) {
        mModel.requestLoginPc(uuid).onView().subscribe(strSubscriber { mRootView.launchActivity(Intent()) })
    }

    fun requestSearchUserList(nickName: String) {
        mModel.requestSearchUserList(nickName).onView().subscribe(handle<List<SearchUserResult>> { mRootView.onGetUserSearchResult(it.result) })
    }

    fun requestSearchAllList(content: String) {
        mModel.requestSearchAllList(content).onView().subscribe(handle<SearchAllResult> { mRootView.onGetAllSearchResult(it.result) })
    }

    fun requestSearchGroupList(groupNo: String) {
        mModel.requestSearchGroupList(groupNo).onView().subscribe(handle<SearchGroupResult> { mRootView.onGetGroupSearchResult(it.result) })
    }

    private fun strSubscriber(onSuccess: () -> Unit) = object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
        override fun onNext(result: BaseResponseStr) {
            if (result.code == "0") onSuccess() else mRootView.showMessage(result.desc)
        }
    }
}
