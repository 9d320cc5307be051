/*
 * Each method sends one model request through onView and reads the reply in its own
 * ErrorHandleSubscriber, where code "0" is success and stream errors go to mErrorHandler. Replies
 * end up in injected lists, in view callbacks, or as JSON in SPUtils for other screens. Requests
 * made without the loading view ignore failure codes; most made with it show the server's desc.
 * The feed methods call killMyself to tell the view paging has ended, and the order actions re-run
 * requestFloatOrderData after succeeding.
 */
package com.game.pwy.mvp.presenter

import android.app.Application
import android.content.Intent
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.http.entity.base.AppGameTimeUnit
import com.game.pwy.http.entity.base.BannerData
import com.game.pwy.http.entity.base.BaseResponse
import com.game.pwy.http.entity.base.BaseResponseStr
import com.game.pwy.http.entity.base.FloatOrderData
import com.game.pwy.http.entity.bean.GiftSvgBean
import com.game.pwy.http.entity.result.CommentListBean
import com.game.pwy.http.entity.result.GameDetailData
import com.game.pwy.http.entity.result.HomeDynamicResult
import com.game.pwy.http.entity.result.HomeFriendDynamicResult
import com.game.pwy.http.entity.result.HomeGameSortData
import com.game.pwy.http.entity.result.HomeGameSortDataList
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.VersionResult
import com.game.pwy.mvp.contract.MainContract
import com.game.pwy.mvp.ui.adapter.BannerImageAdapter
import com.game.pwy.mvp.ui.adapter.CommentListAdapter
import com.game.pwy.mvp.ui.adapter.HomeAllGameSortAdapter
import com.game.pwy.mvp.ui.adapter.HomeDynamicAdapter
import com.game.pwy.mvp.ui.adapter.HomeGameSortAdapter
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.game.pwy.mvp.ui.scircle.beans.OtherInfoBean
import com.game.pwy.mvp.ui.scircle.beans.UserBean
import com.google.gson.Gson
import com.haife.mcas.di.scope.ActivityScope
import com.haife.mcas.http.imageloader.ImageLoader
import com.haife.mcas.integration.AppManager
import com.haife.mcas.mvp.BasePresenter
import com.haife.mcas.utils.RxLifecycleUtils
import com.youth.banner.Banner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

/**
 * Presenter of the main screen and the home feeds (find player, recommend, following, all games)
 * and of the image viewers. Requests are bound to the view's lifecycle; the injected lists are
 * filled in place and their adapters notified.
 */
@ActivityScope
class MainPresenter @Inject constructor(model: MainContract.Model, rootView: MainContract.View) :
        BasePresenter<MainContract.Model, MainContract.View>(model, rootView) {
    /**
     * Passed to every ErrorHandleSubscriber here, which reports stream errors through it.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mImageLoader: ImageLoader

    @Inject
    lateinit var mAppManager: AppManager

    /**
     * Serializes the lists cached in SPUtils under APP_GAME_TIME_UNIT, SP_ATTENTION_LIST and
     * SP_SKILL_GAME_LIST.
     */
    @Inject
    lateinit var gson: Gson

    /**
     * Notified by requestHomeGameSortList after mGameList is rebuilt.
     */
    @Inject
    lateinit var mHomeGameSortAdapter: HomeGameSortAdapter

    /**
     * Filled only by requestHomeRecommendDynamicList, which appends and never clears it.
     */
    @Inject
    lateinit var mDynamicList: ArrayList<HomeDynamicResult>

    /**
     * Notified after each page appended to the find-player feed.
     */
    @Inject
    lateinit var mHomeDynamicAdapter: HomeDynamicAdapter

    /**
     * Replaced as a whole by requestDynamicCommentList before commentAdapter is notified.
     */
    @Inject
    lateinit var commentList: ArrayList<CommentListBean>

    @Inject
    lateinit var commentAdapter: CommentListAdapter

    /**
     * Notified by requestHomeAllGameList after mAllGameList is rebuilt.
     */
    @Inject
    lateinit var homeAllGameSortAdapter: HomeAllGameSortAdapter

    /**
     * The home grid's games plus the trailing all-games entry, rebuilt by requestHomeGameSortList.
     */
    @Inject
    lateinit var mGameList: ArrayList<HomeGameSortData>

    /**
     * One HomeGameSortDataList per non-empty section, rebuilt by requestHomeAllGameList.
     */
    @Inject
    lateinit var mAllGameList: ArrayList<HomeGameSortDataList>

    /**
     * The request runs on io and answers on the main thread, bound to the view's lifecycle. With
     * loading, showLoading runs on subscribe and hideLoading when the request ends either way.
     */
    private fun <T> Observable<T>.onView(loading: Boolean = true): Observable<T> {
        // Because it comes first, this subscribeOn decides where the request itself runs; a later
        // subscribeOn cannot move it.
        var observable = subscribeOn(Schedulers.io())
        if (loading) {
            // The extra main-thread subscribeOn below only moves this doOnSubscribe, so
            // showLoading touches the view on the main thread.
            observable = observable.doOnSubscribe { mRootView.showLoading() }
                    .subscribeOn(AndroidSchedulers.mainThread())
        }
        observable = observable.observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        // doFinally sits after the lifecycle binding, so hideLoading runs after success, after an
        // error, and when the binding cuts the stream.
        return if (loading) observable.doFinally { mRootView.hideLoading() } else observable
    }

    /** The user's info: a user who has not entered an invite code yet (inviteSta 0) is asked for one. */
    fun requestUserInfo() {
        // Runs without the loading view, so nothing is shown while it loads and a failure code is
        // ignored.
        mModel.requestUserInfo().onView(false)
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<LoginResult>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<LoginResult>) {
                        // With a null result the comparison is false, so only a loaded user whose
                        // inviteSta is 0 gets the prompt.
                        if (result.code == "0" && result.result?.inviteSta == 0) {
                            mRootView.launchActivity(Intent())
                        }
                    }
                })
    }

    /** 游戏计费单位, stored as JSON for transformAppGameUnit. */
    fun requestAppGameTimeUnit() {
        mModel.requestAppGameTimeUnit().onView(false)
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<AppGameTimeUnit>>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<List<AppGameTimeUnit>>) {
                        // A failure code or a null list writes nothing, so a previously stored
                        // value stays in place.
                        if (result.code == "0" && result.result != null) {
                            SPUtils.getInstance().put("APP_GAME_TIME_UNIT", gson.toJson(result.result))
                        }
                    }
                })
    }

    /** The user names the user follows, stored as a JSON list for the message screens. */
    fun requestAttentionUserIdList() {
        mModel.requestAttentionUserIdList().onView(false)
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<String>>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<List<String>>) {
                        // Same rule as the time units: the cached list is overwritten only by a
                        // successful, non-null reply.
                        if (result.code == "0" && result.result != null) {
                            SPUtils.getInstance().put("SP_ATTENTION_LIST", gson.toJson(result.result))
                        }
                    }
                })
    }

    /** Loads the IM gift list ahead of the gift panel; nothing on this screen shows it. */
    fun requestAppImGiftList() {
        mModel.requestAppImGiftList().onView(false)
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<GiftSvgBean>>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<List<GiftSvgBean>>) {
                    }
                })
    }

    fun requestCheckVersion(version: String) {
        mModel.requestCheckVersion(version).onView(false)
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<VersionResult>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<VersionResult>) {
                        // The view hears of a version only when the server returns code "0" with a
                        // result; otherwise the check ends silently.
                        if (result.code == "0" && result.result != null) {
                            mRootView.onGetVersionInfo(result.result)
                        }
                    }
                })
    }

    /** The pending orders shown in the float. */
    fun requestFloatOrderData() {
        // Also re-run by requestRefuseOrder and requestReceiveOrder after a success, so the float
        // is refreshed without the loading view.
        mModel.requestFloatOrderData().onView(false)
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<FloatOrderData>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<FloatOrderData>) {
                        if (result.code == "0" && result.result != null) {
                            mRootView.onGetFloatOrderData(result.result)
                        }
                    }
                })
    }

    /** The view stops its countdown on exactly "已拒绝". */
    fun requestRefuseOrder(orderNo: String) {
        mModel.requestRefuseOrder(orderNo).onView()
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            mRootView.showMessage("已拒绝")
                            // The float is refreshed only after the server accepts the refusal; on
                            // a failure code it keeps its current orders.
                            requestFloatOrderData()
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    /** The view stops its countdown on exactly "接单成功". */
    fun requestReceiveOrder(orderNo: String) {
        mModel.requestReceiveOrder(orderNo).onView()
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            mRootView.showMessage("接单成功")
                            // As with a refusal, a reload follows only a successful accept.
                            requestFloatOrderData()
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    fun requestSaveInputInviteCode(inviteCode: String) {
        mModel.requestSaveInputInviteCode(inviteCode).onView()
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<Any>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<Any>) {
                        // Both outcomes end in a message: "保存成功" for code "0", otherwise the
                        // server's desc.
                        mRootView.showMessage(if (result.code == "0") "保存成功" else result.desc)
                    }
                })
    }

    /** Reports the user's location; lng comes before lat. */
    fun requestMineLocation(lng: Double, lat: Double, name: String, code: String) {
        // The reply is not inspected; only stream errors reach mErrorHandler.
        mModel.requestMineLocation(lng, lat, name, code).onView(false)
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                    }
                })
    }

    /** All games in sections, as the apply-god game list sorts them: 手游 (type 2), 娱乐 (3), 端游 (1). */
    fun requestHomeAllGameList() {
        mModel.requestHomeGameSortList().onView()
                .subscribe(object : ErrorHandleSubscriber<HomeGameSortData>(mErrorHandler) {
                    override fun onNext(result: HomeGameSortData) {
                        // Here the response type itself carries code and result, and result is the
                        // flat list of all games.
                        if (result.code == "0" && result.result != null) {
                            mAllGameList.clear()
                            // The pairs fix the section order and titles. E.g. games of types [1,
                            // 2, 2, 3] give 手游 (2 games), 娱乐 (1), 端游 (1); with no type 3 the 娱乐
                            // section is left out, and a game of any other type lands in no
                            // section.
                            for ((title, type) in listOf("手游" to 2, "娱乐" to 3, "端游" to 1)) {
                                val games = result.result.filter { it.type == type }
                                if (games.isNotEmpty()) {
                                    mAllGameList.add(HomeGameSortDataList(title, games.toMutableList()))
                                }
                            }
                            homeAllGameSortAdapter.notifyDataSetChanged()
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    /** The home grid: the games marked for the home page, then the entry (type -1) that opens all games. */
    fun requestHomeGameSortList() {
        // Shares its model call with requestHomeAllGameList but keeps only the home games.
        mModel.requestHomeGameSortList().onView()
                .subscribe(object : ErrorHandleSubscriber<HomeGameSortData>(mErrorHandler) {
                    override fun onNext(result: HomeGameSortData) {
                        if (result.code == "0" && result.result != null) {
                            mGameList.clear()
                            // Only games with home == 1 go to the grid; on a failure code nothing
                            // is shown and the grid keeps its old content.
                            mGameList.addAll(result.result.filter { it.home == 1 })
                            // The all-games entry is appended after every refill, so it stays last
                            // and is present even when no game is marked for home; it is built
                            // locally with type -1 and a drawable instead of server data.
                            mGameList.add(HomeGameSortData(name = mApplication.getString(R.string.all_game_title), type = -1,
                                    resId = R.drawable.ic_home_all_game))
                            mHomeGameSortAdapter.notifyDataSetChanged()
                        }
                    }
                })
    }

    /** Caches the game list for the skill screens; the view's killMyself means "no more data", so it is not called. */
    fun requestApplyGameSortList() {
        mModel.requestApplyGameSortList().onView(false)
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<GameDetailData>>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<List<GameDetailData>>) {
                        if (result.code == "0" && result.result != null) {
                            SPUtils.getInstance().put("SP_SKILL_GAME_LIST", gson.toJson(result.result))
                        }
                    }
                })
    }

    fun requestHomeBannerList(banner: Banner<String, BannerImageAdapter>) {
        mModel.requestHomeBannerList().onView(false)
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<BannerData>>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<List<BannerData>>) {
                        if (result.code == "0" && result.result != null) {
                            // Only the image URLs reach the banner; a new adapter is set on every
                            // successful load, so an empty list leaves the banner with no images.
                            banner.setAdapter(BannerImageAdapter(result.result.map { it.imgUrl }))
                        }
                    }
                })
    }

    /** One more page of the find-player feed, appended; an empty page means no more data. */
    fun requestHomeRecommendDynamicList(longTime: Long) {
        mModel.requestHomeRecommendDynamicList(longTime).onView()
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<HomeDynamicResult>>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<List<HomeDynamicResult>>) {
                        if (result.code == "0") {
                            // A null or empty page ends paging through killMyself and leaves
                            // mDynamicList untouched.
                            if (result.result.isNullOrEmpty()) {
                                mRootView.killMyself()
                            } else {
                                // Pages are appended and the list is never cleared in this class,
                                // so each call adds after what is already held; longTime is only
                                // passed on to the model.
                                mDynamicList.addAll(result.result)
                                mHomeDynamicAdapter.notifyDataSetChanged()
                            }
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    /**
     * Center recommend feed, fetched by longTime like the find-player feed but returned to the
     * view through onGetFriendDynamic.
     */
    fun requestHomeCenterRecommendDynamicList(longTime: Long) {
        mModel.requestHomeCenterRecommendDynamicList(longTime).onView()
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<HomeDynamicResult>>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<List<HomeDynamicResult>>) {
                        if (result.code == "0") {
                            // A null result counts as empty; these posts skip mDynamicList, and
                            // even an empty list is delivered before killMyself ends paging.
                            val list = result.result ?: emptyList()
                            mRootView.onGetFriendDynamic(list.map { toFriendCircleBean(it) })
                            if (list.isEmpty()) {
                                mRootView.killMyself()
                            }
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    /** The posts of followed users, by page; a page beyond the last means no more data. */
    fun requestFriendDynamicList(pageNo: Int = 1) {
        mModel.requestFriendDynamicList(pageNo).onView()
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<HomeFriendDynamicResult>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<HomeFriendDynamicResult>) {
                        if (result.code == "0") {
                            val page = result.result
                            // The view always gets this page's posts, or an empty list when the
                            // page is null.
                            mRootView.onGetFriendDynamic(page?.dataList?.map { toFriendCircleBean(it) } ?: emptyList())
                            // E.g. with pages = 3, pageNo 3 delivers posts and keeps paging, while
                            // pageNo 4 delivers whatever came back and then calls killMyself; a
                            // null page ends paging too.
                            if (page == null || pageNo > page.pages) {
                                mRootView.killMyself()
                            }
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    /** With notify, the view is told the row at position is now liked. */
    fun requestPraiseDynamic(id: Int, notify: Boolean, position: Int) {
        mModel.requestPraiseDynamic(id).onView()
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            // Praise passes false and requestCancelPraiseDynamic passes true, so
                            // this flag tells the view which way the row changed; with notify
                            // false the view hears nothing on success.
                            if (notify) mRootView.onChangePraiseStatus(position, false)
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    fun requestCancelPraiseDynamic(id: Int, notify: Boolean, position: Int) {
        mModel.requestCancelPraiseDynamic(id).onView()
                .subscribe(object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
                    override fun onNext(result: BaseResponseStr) {
                        if (result.code == "0") {
                            if (notify) mRootView.onChangePraiseStatus(position, true)
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    /** Replaces commentList, which commentAdapter shows. */
    fun requestDynamicCommentList(dynamicId: Int) {
        mModel.requestDynamicCommentList(dynamicId).onView()
                .subscribe(object : ErrorHandleSubscriber<BaseResponse<List<CommentListBean>>>(mErrorHandler) {
                    override fun onNext(result: BaseResponse<List<CommentListBean>>) {
                        if (result.code == "0") {
                            commentList.clear()
                            // A null result clears the list, leaving the adapter empty.
                            commentList.addAll(result.result ?: emptyList())
                            commentAdapter.notifyDataSetChanged()
                        } else {
                            mRootView.showMessage(result.desc)
                        }
                    }
                })
    }

    /** A comment on the post; on success the view reloads through launchActivity. */
    fun requestReplyComment(dynamicId: Int, content: String) {
        mModel.requestReplyComment(dynamicId, content).onView().subscribe(replySubscriber())
    }

    /** A reply to a comment; on success the view reloads through launchActivity. */
    fun requestReplyOneComment(commentId: Int, content: String) {
        mModel.requestReplyOneComment(commentId, content).onView().subscribe(replySubscriber())
    }

    /**
     * Built fresh for each request because an RxJava Observer is meant for a single subscription;
     * both reply methods share it.
     */
    private fun replySubscriber() = object : ErrorHandleSubscriber<BaseResponseStr>(mErrorHandler) {
        override fun onNext(result: BaseResponseStr) {
            if (result.code == "0") {
                mRootView.launchActivity(Intent())
            } else {
                mRootView.showMessage(result.desc)
            }
        }
    }

    /** The card of a post: no media is text only (0), a comma-joined mediaUrl is images (1), type 2 is a video (2). */
    private fun toFriendCircleBean(dynamic: HomeDynamicResult): FriendCircleBean {
        val bean = FriendCircleBean()
        // A field-by-field copy; only viewType and the media fields below depend on the post's
        // type.
        bean.userBean = UserBean(dynamic.avatar, dynamic.nickName, dynamic.userName, dynamic.age, dynamic.sex, dynamic.vipLevel)
        bean.otherInfoBean = OtherInfoBean(dynamic.createDateStr)
        bean.content = dynamic.note
        bean.likeNun = dynamic.likeNum
        bean.commentNum = dynamic.commentNum
        bean.likeSta = dynamic.likeSta
        bean.id = dynamic.id
        // Type 2 is checked first, so a video stays a video even when mediaUrl is empty.
        if (dynamic.type == 2) {
            bean.videoCover = dynamic.coverUrl
            // listOfNotNull gives an empty list when coverUrl is null, and the cover as the single
            // image URL otherwise.
            bean.imageUrls = listOfNotNull(dynamic.coverUrl)
            bean.mediaUrl = dynamic.mediaUrl
            bean.viewType = 2
        } else if (!dynamic.mediaUrl.isNullOrEmpty()) {
            // E.g. "a.jpg,b.jpg" gives two image URLs and viewType 1.
            bean.imageUrls = dynamic.mediaUrl.split(",")
            bean.viewType = 1
        } else {
            bean.viewType = 0
        }
        return bean
    }
}
