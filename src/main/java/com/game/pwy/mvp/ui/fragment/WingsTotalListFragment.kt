/*
 * Shows a paged, pull-to-refresh list of clubs with a search header, where tapping an entry opens
 * the join screen for that club. The Dagger setup injects the layout manager, adapter and list
 * before initData wires them to the RecyclerView and asks the presenter for page 1. Refresh and
 * load-more share pageNo, and each gesture disables the other until hideLoading turns both back on
 * and ends their animations. Loading and message dialogs come from QMUI.
 */
package com.game.pwy.mvp.ui.fragment

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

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
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_wings_total_list.*

class WingsTotalListFragment : BaseSwipeBackFragment<WingsPresenter>(), WingsContract.View{
	// One-based page index: refresh resets it to 1 and load-more raises it before the request, so
	// two load-mores then a refresh go 1, 2, 3, 1.
	private var pageNo = 1

	@Inject
	lateinit var layoutManager: RecyclerView.LayoutManager

	@Inject
	lateinit var mWingsTotalListAdapter: WingsTotalListAdapter

	@Inject
	lateinit var  mWingsTotalList: ArrayList<WingsDetailInfoData>

	private lateinit var loadDialog: QMUITipDialog

	companion object {
		fun newInstance(): WingsTotalListFragment{
			return WingsTotalListFragment()
		}
	}
	override fun setupFragmentComponent(appComponent: AppComponent) {
		// Fills the three @Inject fields and passes this fragment to WingsModule as the view;
		// initData uses them, so this must run first.
		DaggerWingsComponent.builder().appComponent(appComponent).wingsModule(WingsModule(this)).build().inject(this)

	}

	override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return attachToSwipeBack(inflater.inflate(R.layout.fragment_wings_total_list, container, false))
	}

	override fun initData(savedInstanceState: Bundle?) {
		iniQmuiLoadDialog()
		rv_wings_total_list.layoutManager = layoutManager
		mWingsTotalListAdapter.bindToRecyclerView(rv_wings_total_list)
		mPresenter?.requestWingsTotalList(null, pageNo)
		// Load-more does not fire while the list is shorter than the screen.
		srl_wings_total_list.setEnableLoadMoreWhenContentNotFull(false)
		var view = LayoutInflater.from(context).inflate(R.layout.header_view_wings_total_list_seach, null)
		val rlWingsSearchContainer = view.findViewById<RelativeLayout>(R.id.rl_wings_search_container)
		mWingsTotalListAdapter.addHeaderView(view)
		rlWingsSearchContainer.setOnClickListener {
			start(WingsSearchListFragment.newInstance())
		}

		// Builds the team from the id, logo, name and clubNo of the injected list's entry at the
		// clicked position.
		mWingsTotalListAdapter.setOnItemClickListener{ adapter, view, position ->

			val wingsTeam = WingsHomeRecommendTeam(mWingsTotalList[position].id, mWingsTotalList[position].logo,mWingsTotalList[position].name ,mWingsTotalList[position].clubNo)

			start(JoinWingsFragment.newInstance(wingsTeam))
		}
		//刷新
		srl_wings_total_list.setOnRefreshListener { it ->
			pageNo = 1
			// Blocks load-more during a refresh so the two never race on pageNo.
			it.setEnableLoadMore(false)
			mPresenter?.requestWingsTotalList(null, pageNo)
		}
		//加载
		srl_wings_total_list.setOnLoadMoreListener {
			pageNo++
			it.setEnableRefresh(false)
			mPresenter?.requestWingsTotalList(null, pageNo)

		}

	}
	private fun iniQmuiLoadDialog() {
		//创建腾讯Qmui提示框
		qtb_wings_total_list.setTitle("所有俱乐部").setTypeface(Typeface.DEFAULT_BOLD)
		qtb_wings_total_list.addLeftBackImageButton().setOnClickListener { activity?.finish() }
		// showLoading and hideLoading use this lateinit dialog, so calling them before initData
		// throws.
		loadDialog = QMUITipDialog.Builder(context)
			.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
			.setTipWord(getString(R.string.qmui_load_tip_word))
			.create()

	}

	override fun showLoading() {
		loadDialog.show()
	}

	override fun hideLoading() {
		// Re-enables both gestures and closes both indicators, because either one may have started
		// the request.
		srl_wings_total_list.setEnableRefresh(true)
		srl_wings_total_list.setEnableLoadMore(true)
		srl_wings_total_list.finishRefresh()
		srl_wings_total_list.finishLoadMore()
		loadDialog.dismiss()
	}


	override fun showMessage(message: String) {
		// Each message gets its own dialog, which is dismissed 1500 ms later on the calling
		// thread's looper.
		val  tipDialog = QMUITipDialog.Builder(context)
			.setTipWord(message)
			.create()
		tipDialog.show()
		Handler().postDelayed(
			{
				tipDialog.dismiss()
			},
			1500
		)
	}

	override fun getContextImp(): Context {
		// Throws if the fragment is not attached to a context.
		return context!!
	}
}
