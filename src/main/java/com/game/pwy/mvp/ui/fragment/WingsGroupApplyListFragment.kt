/*
 * Shows a paged list of users applying to join a wings group and lets the user agree to or refuse
 * each application. The Dagger component injects the presenter, layout manager, adapter and the
 * userList that click positions are looked up in. Page 1 is requested every time the fragment
 * becomes visible, and each pull-up asks for the next page. The view callbacks below drive the
 * refresh layout: hideLoading ends the load-more animation, killMyself marks the end of the data,
 * and launchActivity is reused to reload from page 1.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsGroupUserApplyListData
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsGroupApplyUserListAdapter
import com.game.pwy.utils.RecycleViewDivide
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_wings_member_manage_list.*
import javax.inject.Inject

/**
 * List of users applying to join the wings group, with agree / refuse actions.
 */
class WingsGroupApplyListFragment: BaseSupportFragment<WingsPresenter>(), WingsContract.View {
    companion object{
        fun newInstance(): WingsGroupApplyListFragment {
            return WingsGroupApplyListFragment()
        }
    }
    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager

    /**
     * Created in iniQmuiLoadDialog during initData, so showLoading and hideLoading must not run
     * before initData.
     */
    private lateinit var loadDialog: QMUITipDialog

    @Inject
    lateinit var mWingsGroupApplyUserListAdapter: WingsGroupApplyUserListAdapter

    @Inject
    lateinit var userList: ArrayList<WingsGroupUserApplyListData>

    /**
     * Page last requested; it starts at 1, is reset to 1 on every reload and is incremented before
     * each load-more request.
     */
    private var pageNo = 1

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent
            .builder()
            .appComponent(appComponent)
            .wingsModule(WingsModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_wings_member_manage_list, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        iniQmuiLoadDialog()
        rv_wings_member_manage_list.layoutManager = layoutManager
        rv_wings_member_manage_list.addItemDecoration(
            RecycleViewDivide(
                dividerHeight = ConvertUtils.dp2px(1f),
                dividerColor = ContextCompat.getColor(requireContext(), R.color.window_background_color)
            )
        )
        mWingsGroupApplyUserListAdapter.bindToRecyclerView(rv_wings_member_manage_list)
        mWingsGroupApplyUserListAdapter.setEmptyView(R.layout.empty_view_message_list)
        // Pull-up loading stays off while the rows do not fill the screen, so a short first page
        // cannot trigger a second request.
        srl_wings_member_manage_list.setEnableLoadMoreWhenContentNotFull(false)
        srl_wings_member_manage_list.setOnLoadMoreListener {
            // The increment happens before the request, so after page 1 the first pull-up asks for
            // page 2 and the next for page 3.
            pageNo ++
            mPresenter?.requestWingsGroupUserApplyList(pageNo)
        }
        // 1 = agree, 2 = refuse
        mWingsGroupApplyUserListAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.qbtn_wings_apply_agree->{
                    // The adapter position indexes userList directly, so userList must hold the
                    // rows in the same order the adapter shows them.
                    mPresenter?.requestProcessUserApplyJoinWings(userList[position].applyId,1)
                }
                R.id.qbtn_wings_apply_refuse->{
                    mPresenter?.requestProcessUserApplyJoinWings(userList[position].applyId,2)
                }
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        pageNo = 1
        // Clearing the no-more-data flag is needed because killMyself may have set it on an
        // earlier visit; without this, pull-up would stay disabled after the reload.
        srl_wings_member_manage_list.setNoMoreData(false)
        mPresenter?.requestWingsGroupUserApplyList(pageNo)
    }

    private fun iniQmuiLoadDialog(){
        // The dismiss button in this shared layout is hidden on this screen.
        qtb_dismiss_wings_group.visibility = View.GONE
        loadDialog = QMUITipDialog.Builder(this.context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(resources.getString(R.string.qmui_load_tip_word))
            .create()
    }

    /**
     * The intent is ignored; the call acts as a signal to reload the list from page 1, repeating
     * the steps of onSupportVisible.
     */
    override fun launchActivity(intent: Intent) {
        pageNo = 1
        srl_wings_member_manage_list.setNoMoreData(false)
        mPresenter?.requestWingsGroupUserApplyList(pageNo)
    }

    override fun killMyself() {
        // Switches the footer to its no-more-data state, which stops further load-more callbacks
        // until setNoMoreData(false) is called again.
        srl_wings_member_manage_list.finishLoadMoreWithNoMoreData()
    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        // Also ends a pending load-more animation, so one call closes both the dialog and the
        // footer.
        srl_wings_member_manage_list.finishLoadMore()
        loadDialog.dismiss()
    }

    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        tipDialog.show()
        // Handler() binds to the calling thread's looper, so this must run on a thread with a
        // looper; the tip closes 1500 ms after it is shown.
        val handler = Handler()
        handler.postDelayed({ tipDialog.dismiss() }, 1500)
    }

    override fun getContextImp(): Context {
        // Throws IllegalStateException if the fragment is not attached.
        return requireContext()
    }
}
