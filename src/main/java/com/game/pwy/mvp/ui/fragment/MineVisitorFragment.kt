/*
 * Shows a paged list of the user's visitors, with pull-to-refresh and load-more, and opens a
 * visitor's personal page on tap. Dagger injects the list and an AttentionFansUserAdapter.
 * initData sets up the top bar, loading dialog and RecyclerView, wires the swipe listeners and
 * asks the personal-page presenter for page 1. Refresh and load-more share pageNo: a refresh
 * resets it to 1, and a load-more increments it before requesting. The presenter ends a load
 * through hideLoading, and it signals through killMyself that no more pages exist.
 */
package com.game.pwy.mvp.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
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
import kotlinx.android.synthetic.main.fragment_mine_visitor.*
import javax.inject.Inject

class MineVisitorFragment : BaseSupportFragment<PersonalPagePresenter>(),
    PersonalPageContract.View {
    override fun onGetFriendDynamic(list: List<FriendCircleBean>) {

    }
    override fun onGetUserInfo(result: LoginResult) {

    }

    /**
     * The tap handler reads userName from this list by adapter position, so the list must match
     * the adapter's row order.
     */
    @Inject
    lateinit var list: ArrayList<AttentionFansUserResult>

    @Inject
    lateinit var mineVisitorAdapter: AttentionFansUserAdapter

    companion object {
        fun newInstance(): MineVisitorFragment {
            return MineVisitorFragment()
        }
    }

    lateinit var loadDialog: QMUITipDialog

    private fun iniQmuiLoadDialog() {
        this.loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerPersonalPageComponent
            .builder()
            .appComponent(appComponent)
            .personalPageModule(
                PersonalPageModule(
                    this
                )
            )
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_mine_visitor, container, false)

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs each time the fragment becomes visible, so light status bar mode is applied again
        // after returning from another screen.
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    /**
     * Page number of the latest request. It starts at 1 and is set back to 1 on every refresh.
     */
    var pageNo = 1
    override fun initData(bundle: Bundle?) {
        initTopBar()
        iniQmuiLoadDialog()
        initClickListener()
        initRecycleView()
        // Runs after initRecycleView's setVisibilityAttentionBtn(false), so this two-argument call
        // is the last one applied.
        mineVisitorAdapter.setVisibilityAttentionBtn(false, true)
        mPresenter?.requestVisitorUserList(pageNo)
        //启用加载更多：当内容不满一页时候不能开启上拉加载功能 默认：false
        srl_mine_visitor.setEnableLoadMoreWhenContentNotFull(false)
        //刷新事件
        srl_mine_visitor.setOnRefreshListener {
            pageNo = 1
            mPresenter?.requestVisitorUserList(pageNo)
        }
        srl_mine_visitor.setOnLoadMoreListener {
            // Incremented before the request. For example, after page 1 a load-more asks for page
            // 2, and the next one asks for page 3.
            ++pageNo
            mPresenter?.requestVisitorUserList(pageNo)
        }
        mineVisitorAdapter.setOnItemClickListener {adapter, view, position ->
            val userId = list[position].userName
            // Opens the personal page route with the fragment key for another person's page and
            // that user id.
            ARouter.getInstance()
                .build("/personal/page/activity")
                .withString("EXTRA_KEY_FRAGMENT","EXTRA_FRAGMENT_OTHER_PERSON")
                .withString("EXTRA_KEY_USER_ID",userId)
                .navigation()
        }
    }

    private fun initTopBar() {
        qtb_mine_visitor.setTitle(getString(R.string.mine_visitor_title))
            .setTypeface(Typeface.DEFAULT_BOLD)
        qtb_mine_visitor.addLeftBackImageButton().setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun initRecycleView() {
        rv_mine_visitor.addItemDecoration(
            RecycleViewDivide(
                decolor = Color.parseColor("#FFFFFF")
            )
        )
        rv_mine_visitor.layoutManager = LinearLayoutManager(context)
        mineVisitorAdapter.setVisibilityAttentionBtn(false)
        // Binding comes after the layout manager and the divider decoration are set.
        mineVisitorAdapter.bindToRecyclerView(rv_mine_visitor)
    }

    /**
     * Shows a plain tip with no icon, then dismisses it after 1500 ms through a Handler on the
     * current thread.
     */
    override fun showMessage(message: String) {
        val mDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        mDialog.show()
        Handler().postDelayed({ mDialog.dismiss() }, 1500)
    }

    override fun showLoading() {
        loadDialog.show()
    }

    /**
     * Used to end a load with no further pages: it finishes the running load-more and then puts
     * the footer into its no-more-data state.
     */
    override fun killMyself() {
        srl_mine_visitor.finishLoadMore()
        srl_mine_visitor.finishLoadMoreWithNoMoreData()
    }

    /**
     * Stops both the refresh and the load-more animation, so one method ends a load whichever
     * gesture started it, and it also closes the loading dialog.
     */
    override fun hideLoading() {
        srl_mine_visitor.finishRefresh()
        srl_mine_visitor.finishLoadMore()
        loadDialog.cancel()
    }

    private fun initClickListener() {

    }
}
