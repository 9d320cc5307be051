/*
 * Shows a home feed: a two-column staggered list of dynamic posts under a header that holds a
 * banner, a search box and a five-column grid of game categories. Dagger injects the two adapters
 * and the two lists that the click handlers read by position, and initRecycleView wires the views
 * before initData asks the presenter for the feed, game sorts and banner. Pull-to-refresh clears
 * the feed list and requests again from a new timestamp, while load-more reuses the stored one,
 * and hideLoading turns back on whichever gesture the other one switched off. Clicks navigate
 * through ARouter, and an event-bus subscriber writes like and comment counts back into the last
 * clicked feed item.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.game.pwy.R
import com.game.pwy.di.component.DaggerMainComponent
import com.game.pwy.di.module.MainModule
import com.game.pwy.http.entity.base.EventCommentOrStar
import com.game.pwy.http.entity.base.FloatOrderData
import com.game.pwy.http.entity.result.HomeDynamicResult
import com.game.pwy.http.entity.result.HomeGameSortData
import com.game.pwy.http.entity.result.VersionResult
import com.game.pwy.mvp.contract.MainContract
import com.game.pwy.mvp.presenter.MainPresenter
import com.game.pwy.mvp.ui.adapter.BannerImageAdapter
import com.game.pwy.mvp.ui.adapter.HomeDynamicAdapter
import com.game.pwy.mvp.ui.adapter.HomeGameSortAdapter
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.game.pwy.mvp.widget.SpaceItemDecoration
import com.game.pwy.utils.video.IntentUtil
import com.game.pwy.utils.video.MainVideoBean
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.luck.picture.lib.tools.ScreenUtils
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_home_find_player.*
import org.simple.eventbus.Subscriber

class HomeFindPlayerFragment : BaseSupportFragment<MainPresenter>() , MainContract.View{

    @Inject
    lateinit var mHomeDynamicAdapter: HomeDynamicAdapter

    @Inject
    lateinit var mHomeGameSortAdapter: HomeGameSortAdapter

    /**
     * Feed items read by index in the item click handler and in updateUser; this class only clears
     * it, on refresh, and never adds to it.
     */
    @Inject
    lateinit var mDynamicList: ArrayList<HomeDynamicResult>

    @Inject
    lateinit var mGameList: ArrayList<HomeGameSortData>

    /**
     * Set true by pull-to-refresh and false by load-more, so hideLoading knows which of the two
     * gestures it has to re-enable.
     */
    private var isRefresh = false

    private lateinit var banner: Banner<String, BannerImageAdapter>

    /**
     * Shared by the search box and the game grid, so a click on either one blocks both for
     * TIME_INTERVAL; with a click at 5000 ms, one at 5800 ms gives 800, which is not above 1000,
     * and is ignored, while one at 6001 ms passes.
     */
    private var mLastClickTime: Long = 0L
    private val TIME_INTERVAL: Long = 1000L

    private lateinit var headSearchView: View

    /**
     * Adapter position of the last feed click, used later by updateUser as the index into
     * mDynamicList.
     */
    private var clickPosition = 0

    /**
     * Timestamp sent with every feed request and with the video detail launch; only a refresh
     * resets it, so load-more pages stay anchored to the same time.
     */
    private var longTime = System.currentTimeMillis()

    companion object {
        fun newInstance(): HomeFindPlayerFragment {
            return HomeFindPlayerFragment()
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the component with MainModule(this) and injects the @Inject fields, which must be
        // done before initData touches the adapters or lists.
        DaggerMainComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .mainModule(MainModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        return layoutInflater.inflate(R.layout.fragment_home_find_player, viewGroup, false)

    }

    override fun initData(savedInstanceState: Bundle?) {
        //初始化列表数据
        initRecycleView()
        //获取动态数据
        mPresenter?.requestHomeRecommendDynamicList(longTime)
        // The game sort and apply-game-sort lists are requested once here, but only the game sort
        // list is requested again on refresh.
        mPresenter?.requestHomeGameSortList()
        mPresenter?.requestApplyGameSortList()
    }

    /**
     * 初始化列表
     */
    private fun initRecycleView() {
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two spans to
        // close gaps, so cards keep their column while scrolling.
        val mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        mLayoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        rv_home_find_player.layoutManager = mLayoutManager
        rv_home_find_player.addItemDecoration(SpaceItemDecoration(ScreenUtils.dip2px(context, 16f)))
        (rv_home_find_player.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        (rv_home_find_player.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        (rv_home_find_player.itemAnimator as DefaultItemAnimator).changeDuration = 0
        // The adapter is bound first, and the header with the banner, search box and game grid is
        // then added as its header view.
        mHomeDynamicAdapter.bindToRecyclerView(rv_home_find_player)
        headSearchView =
            LayoutInflater.from(context!!).inflate(R.layout.header_home_find_player, null)
        banner = headSearchView.findViewById(R.id.banner_home)
        // The presenter receives the banner view itself and fills it; addBannerLifecycleObserver
        // ties the banner to this fragment's lifecycle.
        mPresenter?.requestHomeBannerList(banner)
        banner.addBannerLifecycleObserver(this)
        banner.setIndicator(RectangleIndicator(context))
        mHomeDynamicAdapter.addHeaderView(headSearchView)
        val mHomeSearchGameRv =
            headSearchView.findViewById<RecyclerView>(R.id.rv_home_find_player_game)
        val mSearchContainer =
            headSearchView.findViewById<RelativeLayout>(R.id.rl_home_search_container)
        //带左右间隔的设置
        val padding = QMUIDisplayHelper.dp2px(mContext, 6)
        // Five game categories per row in the header grid.
        val gridLayoutManager = GridLayoutManager(mContext, 5)
        mHomeSearchGameRv.layoutManager = gridLayoutManager
        mHomeGameSortAdapter.bindToRecyclerView(mHomeSearchGameRv)
        srl_home_find_player.setOnRefreshListener {
            isRefresh = true
            longTime = System.currentTimeMillis()
            // Old items are dropped before the new requests, and load-more stays off until
            // hideLoading turns it back on.
            mDynamicList.clear()
            mPresenter?.requestHomeGameSortList()
            this.mPresenter?.requestHomeRecommendDynamicList(longTime)
            it.setEnableLoadMore(false)
        }
        //加载
        srl_home_find_player.setOnLoadMoreListener {
            // Refresh is disabled while a page loads so the two gestures never overlap;
            // hideLoading re-enables it.
            it.setEnableRefresh(false)
            isRefresh = false
            mPresenter?.requestHomeRecommendDynamicList(longTime)
        }
        mSearchContainer.apply {
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - mLastClickTime > TIME_INTERVAL) {
                    mLastClickTime = currentTime
                    ARouter.getInstance().build("/activity/home/page")
                        .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_HOME_SEARCH")
                        .navigation()
                }

            }
        }
        //设置首页游戏数据列表总计UI数据
        mHomeGameSortAdapter.setOnItemClickListener { adapter, view, position ->
            val currentTime = System.currentTimeMillis()
            if (currentTime - mLastClickTime > TIME_INTERVAL) {
                mLastClickTime = currentTime
                // A type of -1 marks the entry that opens the full game sort page instead of the
                // user list for one game.
                if (mGameList[position].type == -1) {
                    ARouter.getInstance().build("/activity/home/page")
                        .withString("EXTRA_KEY_FRAGMENT",
                            "EXTRA_KEY_ALL_GAME_SORT"
                        )
                        .navigation()
                } else {
                    val gameId: Int = mGameList[position].id
                    val gameName: String = mGameList[position].name
                    ARouter.getInstance()
                        .build("/activity/home/page")
                        .withInt(
                            "EXTRA_KEY_GAME_ID",
                            gameId
                        )
                        .withString(
                            "EXTRA_KEY_GAME_NAME",
                            gameName
                        )
                        .withString(
                            "EXTRA_KEY_FRAGMENT",
                            "EXTRA_KEY_ALL_GAME_USER"
                        )
                        .navigation()
                }
            }
        }
        //设置首页列表点击数据
        mHomeDynamicAdapter.setOnItemClickListener { adapter, view, position ->
            clickPosition = position
            // Every loaded item is copied, not only the clicked one; the whole list and the
            // clicked position are handed to the video detail screen.
            var list = ArrayList<MainVideoBean>()
            mDynamicList.forEach {
                list.add(
                    MainVideoBean(
                        it.id,
                        it.userName,
                        it.avatar,
                        it.mediaUrl,
                        it.nickName,
                        it.note,
                        it.coverUrl,
                        it.likeNum,
                        it.commentNum,
                        it.likeSta
                    )
                )
            }
            //开始跳转************************************************************************************************
            //点击列表执行跳转
            val itemLayout = view.findViewById<QMUIRelativeLayout>(R.id.qrl_item_home_dynamic_container)
            // Passes the activity, the copied list, the start position, the feed timestamp and the
            // clicked card's container view.
            IntentUtil.gotoVideoDetailsActivity(
                activity,
                list,
                position,
                longTime,
                itemLayout
            )
        }
    }

    /**
     * Receives EventCommentOrStar from the event bus and applies its counts to the item at
     * clickPosition; startNum is stored as likeNum, and the whole adapter is redrawn.
     */
    @Subscriber
    private fun updateUser(data: EventCommentOrStar) {
        mDynamicList[clickPosition].commentNum = data.commentNum
        mDynamicList[clickPosition].likeNum = data.startNum
        mDynamicList[clickPosition].likeSta = data.likeStatus
        mHomeDynamicAdapter.notifyDataSetChanged()
    }

    /**
     * 取消刷新动画
     */
    override fun hideLoading() {
        // Both animations are finished whichever gesture started the request.
        srl_home_find_player.finishRefresh()
        srl_home_find_player.finishLoadMore()
        // After a refresh, isRefresh is true and load-more comes back on; after a load-more,
        // refresh comes back on.
        if (isRefresh) {
            srl_home_find_player.setEnableLoadMore(true)
        } else {
            srl_home_find_player.setEnableRefresh(true)
        }
    }

    /**
     * Presenter messages are not shown on this screen.
     */
    override fun showMessage(message: String) {
    }

    override fun launchActivity(intent: Intent) {

    }

    override fun killMyself() {
        // Here the presenter's kill signal marks the end of the feed: the footer switches to its
        // no-more-data state instead of closing the screen.
        srl_home_find_player.finishLoadMoreWithNoMoreData()
    }

    override fun onGetVersionInfo(result: VersionResult) {

    }

    override fun onGetFloatOrderData(floatOrderData: FloatOrderData) {

    }

    /**
     * Nothing is shown at start; the refresh layout's own animation is the loading indicator, and
     * it is ended in hideLoading.
     */
    override fun showLoading() {

    }

    override fun onChangePraiseStatus(position: Int, isCance: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * Friend-circle results are not used by this feed.
     */
    override fun onGetFriendDynamic(list: List<FriendCircleBean>) {
    }

}
