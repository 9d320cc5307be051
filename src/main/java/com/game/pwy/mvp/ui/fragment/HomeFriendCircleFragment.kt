/*
 * Shows a paged feed of friend-circle posts in a RecyclerView and lets the user like or unlike
 * them. initData creates the loading dialog, asks MainPresenter for the first page, and wires
 * FriendCircleAdapter together with pull-to-refresh and load-more on the SmartRefreshLayout.
 * Results come back through onGetFriendDynamic, which uses pageNo to decide whether listData is
 * replaced or extended. Like changes arrive through onChangePraiseStatus, which swaps one item in
 * listData and redraws that row, and all handlers index listData by adapter position.
 */
package com.game.pwy.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.game.pwy.R
import com.game.pwy.di.component.DaggerMainComponent
import com.game.pwy.di.module.MainModule
import com.game.pwy.http.entity.base.FloatOrderData
import com.game.pwy.http.entity.result.VersionResult
import com.game.pwy.mvp.contract.MainContract
import com.game.pwy.mvp.presenter.MainPresenter
import com.game.pwy.mvp.ui.scircle.adapters.FriendCircleAdapter
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.game.pwy.mvp.ui.scircle.beans.OtherInfoBean
import com.game.pwy.mvp.ui.scircle.beans.UserBean
import com.game.pwy.mvp.ui.scircle.interfaces.OnPraiseOrCommentClickListener
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 首页_朋友圈
 */
class HomeFriendCircleFragment : BaseSupportFragment<MainPresenter>(), MainContract.View,
    OnPraiseOrCommentClickListener {

    /**
     * Assigned in initData; reading it before then, for example in onGetFriendDynamic or
     * onChangePraiseStatus, throws UninitializedPropertyAccessException.
     */
    lateinit var mFriendCircleAdapter: FriendCircleAdapter
    private var mTipDialog: QMUITipDialog? = null
    var listData: ArrayList<FriendCircleBean> = ArrayList()
    /**
     * Starts at 1, is reset to 1 on refresh and grows by one on each load-more; onGetFriendDynamic
     * clears listData only when it is 1.
     */
    var pageNo = 1//页码

    companion object {
        fun newInstance(): HomeFriendCircleFragment {
            val fragment = HomeFriendCircleFragment()
            return fragment
        }
    }

    private fun iniQmuiLoadDialog() {
        mTipDialog = QMUITipDialog.Builder(mContext)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    /**
     * Builds the Dagger component with this fragment handed to MainModule, then injects into this
     * fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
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
    ): View? {
        val view: View = layoutInflater.inflate(R.layout.fragment_home_friend_circle, viewGroup, false)
        return view
    }

    override fun initData(savedInstanceState: Bundle?) {
        //加载对话框
        iniQmuiLoadDialog()
        //网络请求:我的朋友圈动态
        mPresenter?.requestFriendDynamicList()
        view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            LinearLayoutManager(context)
        //朋友圈动态Adapter
        mFriendCircleAdapter = FriendCircleAdapter(
            context,
            view?.findViewById<RecyclerView>(R.id.recycler_view),
            activity,
            true, this
        )
        view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = mFriendCircleAdapter

        //下拉刷新
        view!!.findViewById<SmartRefreshLayout>(R.id.swpie_refresh_layout)
            .setOnRefreshListener {
                pageNo = 1
                // Load-more is switched off while a refresh runs and turned back on in
                // onGetFriendDynamic, so the two gestures cannot start together.
                view!!.findViewById<SmartRefreshLayout>(R.id.swpie_refresh_layout)
                    .setEnableLoadMore(false)
                mPresenter?.requestFriendDynamicList()
            }
        //上拉加载
        view!!.findViewById<SmartRefreshLayout>(R.id.swpie_refresh_layout)
            .setOnLoadMoreListener {
                pageNo += 1
                // Refresh stays blocked until onGetFriendDynamic re-enables it. Example: two
                // load-mores after the first page leave pageNo at 3, having requested pages 2 and
                // 3.
                view!!.findViewById<SmartRefreshLayout>(R.id.swpie_refresh_layout)
                    .setEnableRefresh(false)
                mPresenter?.requestFriendDynamicList(pageNo)
            }
    }

    override fun showMessage(message: String) {
    }

    override fun onGetFloatOrderData(floatOrderData: FloatOrderData) {
    }

    override fun onGetVersionInfo(result: VersionResult) {
    }

    //获取我的朋友圈数据
    override fun onGetFriendDynamic(list: List<FriendCircleBean>) {
        // Both indicators are finished and both gestures re-enabled whichever one started the
        // request, undoing the lock set in the listeners.
        view!!.findViewById<SmartRefreshLayout>(R.id.swpie_refresh_layout).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.swpie_refresh_layout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(R.id.swpie_refresh_layout).setEnableRefresh(true)
        view!!.findViewById<SmartRefreshLayout>(R.id.swpie_refresh_layout).setEnableLoadMore(true)
        //首次加载
        if (pageNo == 1) {
            // pageNo 1 means an initial load or a refresh, so the old items are dropped; otherwise
            // the page is appended. Example: 10 items plus a 10-item page 2 gives 20.
            listData.clear()
        }
        listData.addAll(list)
        mFriendCircleAdapter.setFriendCircleBeans(listData)
    }

    override fun showLoading() {
        mTipDialog?.show()
    }

    override fun hideLoading() {
        mTipDialog?.dismiss()
    }

    //点赞
    override fun onPraiseClick(position: Int) {
        // position must be a valid index into listData; it is passed along with the id so the
        // resulting status change can target the same row.
        val id = listData[position].id
        // likeSta 0 means not yet liked and sends a like request; any other value sends a cancel.
        if (listData[position].likeSta == 0) {
            mPresenter?.requestPraiseDynamic(id, true, position)
        } else {
            mPresenter?.requestCancelPraiseDynamic(id, true, position)
        }
    }

    //更改点赞状态
    override fun onChangePraiseStatus(position: Int, isCance: Boolean) {
        // A fresh bean replaces the old one rather than editing it in place, copying the listed
        // fields and adjusting only the like state and count.
        val bean = FriendCircleBean()
        if (isCance) {
            bean.likeSta = 0
            // Example: likeNun 5 becomes 4 when cancelled, or 6 when liked.
            bean.likeNun = (listData[position].likeNun - 1)
        } else {
            bean.likeSta = 1
            bean.likeNun = (listData[position].likeNun + 1)
        }

        bean.id = listData[position].id
        bean.viewType = listData[position].viewType
        bean.content = listData[position].content
        bean.videoCover = listData[position].videoCover
        bean.mediaUrl = listData[position].mediaUrl
        bean.imageUrls = listData[position].imageUrls
        bean.commentNum = listData[position].commentNum
        bean.userBean = UserBean(
            listData[position].userBean.userAvatarUrl,
            listData[position].userBean.userName,
            listData[position].userBean.userId,
            listData[position].userBean.age,
            listData[position].userBean.sex,
            listData[position].userBean.vipLevel
        )
        bean.otherInfoBean = OtherInfoBean(listData[position].otherInfoBean.time)
        listData[position] = bean
        mFriendCircleAdapter.notifyItemChanged(position)
    }

    override fun killMyself() {
        // Ends the load-more animation and puts the footer in its no-more-data state.
        view!!.findViewById<SmartRefreshLayout>(R.id.swpie_refresh_layout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(R.id.swpie_refresh_layout)
            .finishLoadMoreWithNoMoreData()
    }

    override fun onDeleteClick(position: Int) {
    }

}
