/*
 * Shows a team search screen: a keyword entered through the keyboard's search action asks the
 * presenter for page 1 of matching teams, and the results appear in an injected adapter bound to a
 * RecyclerView. Pull-to-refresh starts again at page 1, and load-more increments pageNo. Both
 * reuse the keyword from the last submitted search. While one gesture runs the other is disabled,
 * and hideLoading re-enables both and ends their animations. Tapping a result opens
 * JoinWingsFragment for that team.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWingsComponent
import com.game.pwy.di.module.WingsModule
import com.game.pwy.http.entity.result.WingsDetailInfoData
import com.game.pwy.http.entity.result.WingsHomeRecommendTeam
import com.game.pwy.mvp.contract.WingsContract
import com.game.pwy.mvp.presenter.WingsPresenter
import com.game.pwy.mvp.ui.adapter.WingsTotalListAdapter
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent
import com.qiniu.android.utils.StringUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import javax.inject.Inject

/**
 *Function:查询战队
 */
class WingsSearchListFragment: BaseSwipeBackFragment<WingsPresenter>(), WingsContract.View, TextView.OnEditorActionListener {


    /**
     * Read by position in the item click handler.
     */
    @Inject
    lateinit var mWingsTotalList: ArrayList<WingsDetailInfoData>

    @Inject
    lateinit var mWingsTotalListAdapter: WingsTotalListAdapter

    @Inject
    lateinit var layoutManager: RecyclerView.LayoutManager

    /**
     * One-based page counter: reset to 1 by a new search or a refresh, and incremented by
     * load-more.
     */
    private var pageNo: Int = 1
    /**
     * Stays null until the first search, so a refresh before any search sends a null keyword.
     */
    private var keyword: String? = null
    private lateinit var loadDialog: QMUITipDialog

    companion object {
        fun newInstance(): WingsSearchListFragment {
            return WingsSearchListFragment()
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerWingsComponent
            .builder()
            .appComponent(appComponent)
            .wingsModule(WingsModule(this))
            .build()
            .inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return attachToSwipeBack(inflater.inflate(R.layout.fragment_wings_search_list, container, false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        iniQmuiLoadDialog()

        this@WingsSearchListFragment.view?.findViewById<RecyclerView>(R.id.rv_wings_search_list)!!.layoutManager = layoutManager
        mWingsTotalListAdapter.bindToRecyclerView(this@WingsSearchListFragment.view?.findViewById(R.id.rv_wings_search_list))
        // Load-more is not offered when the results do not fill the list's height.
        this@WingsSearchListFragment.view?.findViewById<SmartRefreshLayout>(R.id.srl_wings_search_list)!!.setEnableLoadMoreWhenContentNotFull(false)
        this@WingsSearchListFragment.view?.findViewById<EditText>(R.id.et_wings_search)!!.setOnEditorActionListener(this@WingsSearchListFragment)

        // Position i indexes mWingsTotalList directly, so that list must stay in step with the
        // adapter's rows. The team passed on carries the clicked team's id, logo, name and clubNo.
        mWingsTotalListAdapter.setOnItemClickListener { _, _, i ->
            start(JoinWingsFragment.newInstance(WingsHomeRecommendTeam(mWingsTotalList[i].id, mWingsTotalList[i].logo, mWingsTotalList[i].name, mWingsTotalList[i].clubNo)))
        }
        // Cancel goes through the activity's back handling rather than closing the fragment
        // directly.
        this.view?.findViewById<TextView>(R.id.tv_wings_search_cancel)!!.setOnClickListener {
            activity?.onBackPressed()
        }

        this.view?.findViewById<SmartRefreshLayout>(R.id.srl_wings_search_list)!!.setOnRefreshListener { refreshLayout ->
            pageNo = 1
            // Load-more is blocked while a refresh is in flight. hideLoading turns it back on.
            refreshLayout.setEnableLoadMore(false)
            // Refresh and load-more request with the keyword of the last search sent.
            mPresenter?.requestWingsTotalList(keyword, pageNo)
        }

        // Advancing pageNo before the request means page 2 is asked for after the first page.
        this.view?.findViewById<SmartRefreshLayout>(R.id.srl_wings_search_list)!!.setOnLoadMoreListener { refreshLayout ->
            pageNo++
            refreshLayout.setEnableRefresh(false)
            // Refresh is blocked while a load-more is in flight. hideLoading turns it back on.
            mPresenter?.requestWingsTotalList(keyword, pageNo)
        }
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
        // Undoes whatever the refresh or load-more listener disabled and stops both spinners,
        // whichever of the two started the request.
        this@WingsSearchListFragment.view?.findViewById<SmartRefreshLayout>(R.id.srl_wings_search_list)!!.setEnableRefresh(true)
        this@WingsSearchListFragment.view?.findViewById<SmartRefreshLayout>(R.id.srl_wings_search_list)!!.setEnableLoadMore(true)
        this@WingsSearchListFragment.view?.findViewById<SmartRefreshLayout>(R.id.srl_wings_search_list)!!.finishRefresh()
        this@WingsSearchListFragment.view?.findViewById<SmartRefreshLayout>(R.id.srl_wings_search_list)!!.finishLoadMore()
        loadDialog.dismiss()
    }

    override fun showMessage(message: String) {
        val dialog = QMUITipDialog.Builder(context)
            .setTipWord(message)
            .create()
        dialog.show()
        Handler().postDelayed({
            dialog.dismiss()
        }, 1500)
    }

    override fun getContextImp(): Context {
        return context!!
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Only an empty field is rejected. Whitespace-only text passes and is sent as the
            // keyword.
            if(StringUtils.isNullOrEmpty(this@WingsSearchListFragment.view?.findViewById<EditText>(R.id.et_wings_search)!!.text.toString())){
                showMessage(getString(R.string.input_search_hint))
                // Returning false leaves the action unconsumed, so the editor applies its default
                // handling.
                return false
            }
            // A new keyword starts from the first page.
            pageNo = 1
            val s = this@WingsSearchListFragment.view?.findViewById<EditText>(R.id.et_wings_search)!!.text.toString()
            // Stored so later refresh and load-more requests page through this same search.
            keyword = s
            mPresenter?.requestWingsTotalList(s, pageNo)
        }
        // Consumes every other editor action id as well, not only search.
        return true
    }
}
