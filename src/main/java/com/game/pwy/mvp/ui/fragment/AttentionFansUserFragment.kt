/*
 * Shows a paged list of users in one of three modes (friends, followed users or fans), picked by
 * the type string given to newInstance. initData maps that string to the numeric requestType,
 * builds the loading dialog and wires the refresh layout and RecyclerView. Every fetch goes
 * through the presenter with requestType and pageNo. Becoming visible, pull-to-refresh and a
 * matching follow or unfollow message all restart at page 1, while load-more advances the page.
 * The presenter's hideLoading and killMyself calls close the indicators, and row taps read the
 * injected list by position to get the userName they act on.
 */
package com.game.pwy.mvp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerPersonalPageComponent
import com.game.pwy.di.module.PersonalPageModule
import com.game.pwy.http.entity.result.AttentionFansUserResult
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.mvp.contract.PersonalPageContract
import com.game.pwy.mvp.presenter.PersonalPagePresenter
import com.game.pwy.mvp.ui.adapter.AttentionFansUserAdapter
import com.game.pwy.mvp.ui.scircle.beans.FriendCircleBean
import com.game.pwy.utils.RecycleViewDivide
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import javax.inject.Inject

/**
 * 关注, 粉丝, 好友列表的fragment  (因为三个界面都是加载 用户列表)
 *===============================================
 */
class AttentionFansUserFragment : BaseSupportFragment<PersonalPagePresenter>(), PersonalPageContract.View {

    /**
     * Filled by the Dagger component built in setupFragmentComponent, and bound to the
     * RecyclerView in initRecycleView.
     */
    @Inject
    lateinit var attentionFansUserAdapter: AttentionFansUserAdapter

    /**
     * The click handlers read list[position], so its order is taken to match the adapter's rows.
     */
    @Inject
    lateinit var list: ArrayList<AttentionFansUserResult>

    /**
     * Created in iniQmuiLoadDialog during initData, so showLoading and hideLoading must not run
     * before initData.
     */
    private lateinit var loadDialog: QMUITipDialog

    private var requestType = 0        // 标识该Fragment 展示的列表类型(为1时展示好友列表, 为2时展示关注列表, 为3时展示粉丝列表)
    /**
     * Example: opening the screen sends page 1, and two load-mores after that send 2 and then 3.
     */
    var pageNo = 1

    /**
     * Set by newInstance, which also keeps it in the arguments so a recreated fragment restores
     * it at the top of initData.
     */
    lateinit var mFragmentType: String

    companion object {
        const val ATTENTION = "ATTENTION"       // 传递到构造器 用来标识该Fragment 展示的是 关注列表
        const val FANS = "FANS"                 // 传递到构造器 用来标识该Fragment 展示的是 粉丝列表
        const val FRIEND = "FRIEND"             // 传递到构造器 用来标识该Fragment 展示的是 好友列表

        /**
         * A type other than the three constants leaves requestType at 0 in initData.
         */
        fun newInstance(type: String): AttentionFansUserFragment {
            return AttentionFansUserFragment().apply {
                this.mFragmentType = type
                arguments = Bundle().apply { putString("mFragmentType", type) }
            }
        }
    }

    /**
     * PersonalPageModule gets this fragment as the contract view, so presenter callbacks land in
     * the overrides below.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPersonalPageComponent
            .builder()
            .appComponent(appComponent)
            .personalPageModule(PersonalPageModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_attention_fans_user, container, false)
    }

    override fun onGetUserInfo(result: LoginResult) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // The arguments win over the field, so the type comes back after recreation; if neither
        // was set, the lateinit read in the when below throws.
        arguments?.getString("mFragmentType")?.let { mFragmentType = it }

        // 初始化request的 监听类型
        when (mFragmentType) {
            // An unmatched type keeps the default of 0.
            ATTENTION -> {
                requestType = 2
            }
            FANS -> {
                requestType = 3
            }
            FRIEND -> {
                requestType = 1
            }
        }
        // The dialog is built first because later presenter calls to showLoading use it.
        iniQmuiLoadDialog()
        initRecycleView()
    }

    /**
     *   初始化 recycleView 列表
     */
    private fun initRecycleView() {
        // Load-more stays off while the rows do not fill the screen, so a short list can only be
        // refreshed.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_attention_fans_user_list).setEnableLoadMoreWhenContentNotFull(false)
        // The list stays hidden until onSupportVisible shows it and sends the first request.
        requireView().findViewById<RecyclerView>(R.id.rv_attention_fans).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv_attention_fans).layoutManager = LinearLayoutManager(context)
        // Rows are spaced by a divider made from 7 dp converted to pixels and the white colour.
        requireView().findViewById<RecyclerView>(R.id.rv_attention_fans).addItemDecoration(RecycleViewDivide(0, null, ConvertUtils.dp2px(7f), ContextCompat.getColor(requireContext(), R.color.white)))
        attentionFansUserAdapter.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_attention_fans))
        // Rows show the follow or the cancel-follow button, chosen per row by the adapter.
        attentionFansUserAdapter.setVisibilityAttentionBtn(true)
        // 下拉刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_attention_fans_user_list).setOnRefreshListener {
            // A refresh always asks for page 1 again, and hideLoading later ends the refresh
            // animation.
            pageNo = 1
            mPresenter?.requestAttentionFansFriendUserList(requestType, pageNo)
        }
        // 上拉加载
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_attention_fans_user_list).setOnLoadMoreListener {
            // The page number is advanced before the request, so a list on page 1 asks for page 2.
            pageNo += 1
            mPresenter?.requestAttentionFansFriendUserList(requestType, pageNo)
        }
        // 添加每个Item 的 整体点击事件
        attentionFansUserAdapter.setOnItemClickListener { adapter, view, position ->
            val userName = list[position].userName
            // Opens the personal page in its other-person mode, passing the row's userName as the
            // user id extra.
            ARouter.getInstance().build("/personal/page/activity")
                .withString("EXTRA_KEY_FRAGMENT", "EXTRA_FRAGMENT_OTHER_PERSON")
                .withString("EXTRA_KEY_USER_ID", userName)
                .navigation()

        }
        // 添加每个Item 中部分view 的点击事件
        attentionFansUserAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // 关注
                R.id.qbtn_attention -> {
                    val userName = list[position].userName
                    // The outcome comes back through showMessage, which reloads page 1 when the
                    // text equals have_attention.
                    mPresenter?.requestAttentionUser(userName)
                }
                // 取消关注
                R.id.qbtn_cancel_attention -> {
                    // This skips positions past the list's end; with 3 items, position 2 passes
                    // and position 3 does nothing.
                    if (list.size >= position + 1) {
                        val userName = list[position].userName
                        mPresenter?.requestCancelAttentionUser(userName)
                    }
                }
            }
        }
    }

    /**
     *  显示可见
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        requireView().findViewById<RecyclerView>(R.id.rv_attention_fans).visibility = View.VISIBLE
        // Each time the fragment becomes visible it reloads from page 1, so returning to this tab
        // refreshes the list.
        pageNo = 1
        mPresenter?.requestAttentionFansFriendUserList(requestType, pageNo)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    /**
     *  隐藏
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // The list is hidden while the fragment is not visible, and it is shown again before the
        // next reload.
        requireView().findViewById<RecyclerView>(R.id.rv_attention_fans).visibility = View.GONE
    }

    /**
     *   消息回调
     */
    override fun showMessage(message: String) {
        // Only the two follow-change strings trigger a reload; any other message is just shown.
        if (message == getString(R.string.have_attention) || message == getString(R.string.cancel_attention_hint)) {
            pageNo = 1
            mPresenter?.requestAttentionFansFriendUserList(requestType, pageNo)
        }
        val tipDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        tipDialog.show()
        // The tip closes itself after 1500 ms.
        Handler().postDelayed({ tipDialog.dismiss() }, 1500)
    }


    override fun onGetFriendDynamic(list: List<FriendCircleBean>) {

    }

    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        // Both indicators are finished, since this callback does not know whether a refresh or a
        // load-more started the request.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_attention_fans_user_list).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_attention_fans_user_list).finishLoadMore()
        loadDialog.cancel()
    }

    override fun killMyself() {
        // Marks that no further pages exist, so the layout stops offering load-more.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_attention_fans_user_list).finishLoadMoreWithNoMoreData()

    }

}
