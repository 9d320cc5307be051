/*
 * A search-results fragment that lists matched users in a RecyclerView, with a header over the
 * users and a footer card for one matched group. The presenter is injected through the Dagger home
 * component. Results arrive through refreshUiData, which refills the shared user list and toggles
 * header, footer and empty view before redrawing. Taps route through ARouter to a personal page or
 * to a group-application screen. initData must run before showLoading or hideLoading, since it
 * builds the loading dialog and the adapter.
 */
package com.game.pwy.mvp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.game.pwy.R
import com.game.pwy.di.component.DaggerHomeComponent
import com.game.pwy.di.module.HomeModule
import com.game.pwy.http.entity.result.CustomServiceData
import com.game.pwy.http.entity.result.GodUserSkillDetail
import com.game.pwy.http.entity.result.LoginResult
import com.game.pwy.http.entity.result.SearchAllResult
import com.game.pwy.http.entity.result.SearchGroupResult
import com.game.pwy.http.entity.result.SearchUserResult
import com.game.pwy.mvp.contract.HomeContract
import com.game.pwy.mvp.presenter.HomePresenter
import com.game.pwy.mvp.ui.adapter.GameUserSearchListAdapter
import com.haife.mcas.base.BaseSupportFragment
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.fragment_all_search_fragment.*

class AllSearchFragment : BaseSupportFragment<HomePresenter>(), HomeContract.View {
    private lateinit var mGameUserSearchListAdapter: GameUserSearchListAdapter
    private lateinit var footContainer: RelativeLayout
    // Backing list handed to the adapter at construction; refreshUiData clears and refills it, and
    // item clicks index into it by position.
    private var mGameUserList = arrayListOf<SearchUserResult>()
    private lateinit var footGroupName: TextView
    // Set only when a result carries a named group; the footer that reads it stays hidden until
    // then.
    private lateinit var groupUid: String

    // Builds the home component with a module wrapping this view and injects the presenter into
    // this fragment.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHomeComponent
            .builder()
            .appComponent(appComponent)
            .homeModule(HomeModule(this))
            .build()
            .inject(this)
    }

    companion object {
        fun newInstance() =
            AllSearchFragment()
    }

    override fun initView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        // Switches the status bar to light mode each time the view is inflated.
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        return layoutInflater.inflate(
            R.layout.fragment_all_search_fragment,
            viewGroup,
            false
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        initRecycleView()
        iniQmuiLoadDialog()
    }

    private fun initRecycleView() {
        rv_all_search_list.layoutManager = LinearLayoutManager(context)
        mGameUserSearchListAdapter =
            GameUserSearchListAdapter(
                mGameUserList
            )
        mGameUserSearchListAdapter.bindToRecyclerView(rv_all_search_list)

        // Header and footer are attached once here but start hidden; refreshUiData decides their
        // visibility for each result.
        val headerView = LayoutInflater.from(context).inflate(R.layout.header_view_search_all, null)
        mGameUserSearchListAdapter.addHeaderView(headerView)
        val footView = LayoutInflater.from(context).inflate(R.layout.foot_view_search_all, null)
        footGroupName = footView.findViewById(com.game.pwy.R.id.tv_group_name)
        footContainer = footView.findViewById(R.id.rl_search_group)
        mGameUserSearchListAdapter.addFooterView(footView)

        mGameUserSearchListAdapter.footerLayout.visibility = View.GONE
        mGameUserSearchListAdapter.headerLayout.visibility = View.GONE
        mGameUserSearchListAdapter.setEmptyView(com.game.pwy.R.layout.empty_view_search_list)
        // The first flag hides the header while the empty view shows; the second keeps the footer.
        // So a group-only result can still show its card below the empty view.
        mGameUserSearchListAdapter.setHeaderFooterEmpty(false,true)

        // The adapter reports the data position without header rows, so it indexes mGameUserList
        // directly. A match on the stored SP_USER_NAME opens the user's own page. Any other user
        // opens the other-person page keyed by userName.
        mGameUserSearchListAdapter.setOnItemClickListener { _, _, position ->
            if(mGameUserList[position].userName == SPUtils.getInstance().getString("SP_USER_NAME"))
            {
                ARouter
                    .getInstance()
                    .build("/personal/page/activity")
                    .withString(
                        "EXTRA_KEY_FRAGMENT",
                        "EXTRA_FRAGMENT_PERSON_PAGE"
                    )
                    .navigation()
            }else
            {
                ARouter
                    .getInstance()
                    .build("/personal/page/activity")
                    .withString(
                        "EXTRA_KEY_FRAGMENT",
                        "EXTRA_FRAGMENT_OTHER_PERSON"
                    )
                    .withString("EXTRA_KEY_USER_ID", mGameUserList[position].userName)
                    .navigation()
            }
        }

        // Opens the group-application screen for the team whose uid the latest result stored.
        footContainer.setOnClickListener {
            ARouter
                .getInstance()
                .build("/personal/labor/union")
                .withString(
                    "EXTRA_KEY_FRAGMENT",
                    "FRAGMENT_KEY_APPLY_GROUP"
                )
                .withString("EXTRA_KEY_TEAM_ID", groupUid)
                .navigation()
        }
    }

    override fun onGetCustomServiceList(data: List<CustomServiceData>) {
        TODO("Not yet implemented")
    }

    override fun onGetUserInfo(result: LoginResult) {

    }

    override fun onGetAllSearchResult(result: SearchAllResult) {

    }

    override fun onGetUserSearchResult(result: List<SearchUserResult>) {

    }

    override fun onGetGroupSearchResult(result: SearchGroupResult) {

    }

    // Replaces the user list with data.listUser and redraws. For example, 3 users and a group
    // named "A" show the header, the footer card for "A" and no empty view.
    fun refreshUiData(data: SearchAllResult) {
        mGameUserList.clear()
        mGameUserList.addAll(data.listUser)
        if(mGameUserList.size == 0){
            mGameUserSearchListAdapter.headerLayout.visibility= View.GONE
        } else {
            mGameUserSearchListAdapter.headerLayout.visibility = View.VISIBLE
        }
        // With no group name, the empty view is turned back on and the footer hidden. The header
        // is then made visible whatever the user count set above.
        if (data.group?.name == null) {
            mGameUserSearchListAdapter.isUseEmpty(true)
            mGameUserSearchListAdapter.footerLayout.visibility = View.GONE
            mGameUserSearchListAdapter.headerLayout.visibility = View.VISIBLE
        } else {
            // A group exists, so the empty view is switched off and the footer shows the group
            // even when no users matched.
            mGameUserSearchListAdapter.isUseEmpty(false)
            groupUid = data.group.uid
            footGroupName.text = data.group.name
            mGameUserSearchListAdapter.footerLayout.visibility = View.VISIBLE
        }
        // One full redraw after all visibility changes, so header, footer and rows update
        // together.
        mGameUserSearchListAdapter.notifyDataSetChanged()
    }

    // Shows a plain tip dialog and dismisses it after 1500 ms through a Handler on the calling
    // thread's looper.
    override fun showMessage(message: String) {
        val dialog = QMUITipDialog.Builder(context).setTipWord(message).create()
        dialog.show()
        val handler = Handler()
        handler.postDelayed({ dialog.dismiss() }, 1500)
    }

    override fun onGetGodUserSkillDetail(result: GodUserSkillDetail) {

    }

    // Builds the spinner-style loading dialog reused by showLoading and hideLoading.
    private fun iniQmuiLoadDialog() {
        loadDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(com.game.pwy.R.string.qmui_load_tip_word))
            .create()
    }

    lateinit var loadDialog: QMUITipDialog
    override fun showLoading() {
        loadDialog.show()
    }

    // Ends the pull-to-refresh animation on srl_god_user_list as well as closing the loading
    // dialog.
    override fun hideLoading() {
        srl_god_user_list.finishRefresh()
        loadDialog.cancel()
    }
}
