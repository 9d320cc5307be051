/*
 * Shows a search screen where the user types a name, submits it from the keyboard's search action
 * and sees matching users in a list. Submitting clears the list and asks the injected presenter
 * for results. The presenter then calls back through the view methods to show or hide a loading
 * dialog and to deliver results. The results replace the contents of a single list that the
 * adapter reads from. Tapping a row opens a personal page, which is either the user's own page or
 * another user's page depending on the tapped name.
 */
package com.game.pwy.mvp.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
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
import com.qiniu.android.utils.StringUtils
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Serves as the presenter's view and also listens for editor actions from the search field.
 */
class UserSearchFragment : BaseSupportFragment<HomePresenter>(), HomeContract.View,
    TextView.OnEditorActionListener {

    private lateinit var mGameUserSearchListAdapter: GameUserSearchListAdapter
    /**
     * The adapter is built on this exact list instance, so it is only ever changed in place and
     * never reassigned.
     */
    private val mGameUserList = ArrayList<SearchUserResult>()


    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the graph that fills mPresenter; HomeModule(this) hands this fragment to the
        // presenter as its view.
        DaggerHomeComponent.builder()
            .appComponent(appComponent)
            .homeModule(HomeModule(this))
            .build()
            .inject(this)
    }

    override fun initView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        return layoutInflater.inflate(
            R.layout.fragment_user_search_fragment,
            viewGroup,
            false
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This order matters: the adapter and the load dialog are lateinit, so both must exist
        // before the search listener can start a request that touches them.
        initRecycleView()
        iniQmuiLoadDialog()
        requireView().findViewById<EditText>(R.id.et_user_search).setOnEditorActionListener(this)
    }

    companion object {
        fun newInstance(): UserSearchFragment {
            val fragment = UserSearchFragment()
            return fragment
        }
    }


    private fun initRecycleView() {
        requireView().findViewById<RecyclerView>(R.id.rv_game_user_search_list).layoutManager =
            LinearLayoutManager(context)
        // The adapter holds a reference to mGameUserList rather than a copy, which is why later
        // notifyDataSetChanged calls show edits made to that list.
        mGameUserSearchListAdapter = GameUserSearchListAdapter(mGameUserList)

        val emptyResult = LayoutInflater.from(context)
            .inflate(R.layout.empty_view_comment_list, null)
        emptyResult.findViewById<TextView>(R.id.tv_empty_content).text = "这里什么都没有～"

        // Shown whenever the list is empty, for example right after a new search clears the old
        // results.
        mGameUserSearchListAdapter.setEmptyView(emptyResult)

        mGameUserSearchListAdapter.bindToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_game_user_search_list))
        mGameUserSearchListAdapter.onItemClickListener =
            OnItemClickListener { adapter, view, position ->
                //跳转游戏达人主页
                if (mGameUserList[position].userName == SPUtils.getInstance()
                        .getString("SP_USER_NAME")
                ) {
                    ARouter.getInstance()
                        .build("/personal/page/activity")
                        .withString(
                            "EXTRA_KEY_FRAGMENT",
                            "EXTRA_FRAGMENT_PERSON_PAGE"
                        )
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/personal/page/activity")
                        .withString(
                            "EXTRA_KEY_FRAGMENT",
                            "EXTRA_FRAGMENT_OTHER_PERSON"
                        )
                        .withString("EXTRA_KEY_USER_ID", mGameUserList[position].userName)
                        .navigation()
                }
            }

    }

    override fun onGetCustomServiceList(data: List<CustomServiceData>) {
        TODO("Not yet implemented")
    }

    override fun showMessage(message: String) {
        val tipDialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        tipDialog.show()
        // A Handler built with no argument posts to the current thread's Looper, so the tip closes
        // on that thread after 1500 ms.
        Handler().postDelayed({
            tipDialog.dismiss()
        }, 1500)
    }

    override fun onGetUserSearchResult(result: List<SearchUserResult>) {
        // Copies the result into an ArrayList to match refreshUiData's parameter type.
        refreshUiData(ArrayList(result))
    }

    override fun onGetAllSearchResult(result: SearchAllResult) {
    }

    override fun onGetGroupSearchResult(result: SearchGroupResult) {
    }

    override fun onGetGodUserSkillDetail(result: GodUserSkillDetail) {
    }

    override fun onGetUserInfo(result: LoginResult) {
    }


    lateinit var loadDialog: QMUITipDialog
    private fun iniQmuiLoadDialog() {
        // Created once here and reused by every showLoading/hideLoading pair, so calling
        // showLoading before initData would fail on the lateinit.
        loadDialog =  QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(getString(R.string.qmui_load_tip_word))
            .create()

    }

    override fun showLoading() {
        loadDialog.show()
    }

    override fun hideLoading() {
        // Stops any running pull-to-refresh animation before closing the loading dialog.
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_god_user_list).finishRefresh()
        loadDialog.cancel()
    }

    override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
        // Only the search action is acted on; any other action still returns true and is treated
        // as consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (StringUtils.isNullOrEmpty(requireView().findViewById<EditText>(R.id.et_user_search).text.toString())) {
                showMessage(getString(R.string.input_comment_hint))
                // Returning false on blank input leaves the key event for the system to handle.
                return false
            }
            // Clears the old results before the request so they do not linger while waiting and
            // the empty view appears.
            mGameUserList.clear()
            mGameUserSearchListAdapter.notifyDataSetChanged()
            // Because of the safe call, no request is sent while mPresenter is null.
            mPresenter?.requestSearchUserList(
                requireView().findViewById<EditText>(R.id.et_user_search).text.toString()
            )
        }
        return true
    }

    fun refreshUiData(listUser: ArrayList<SearchUserResult>) {
        // Replaces the contents in place so the adapter, which shares this list, sees the new
        // rows.
        mGameUserList.clear()
        mGameUserList.addAll(listUser)
        mGameUserSearchListAdapter.notifyDataSetChanged()
    }

}
