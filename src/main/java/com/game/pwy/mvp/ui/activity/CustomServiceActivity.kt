/*
 * Shows a pull-to-refresh list of customer service entries. initData builds a CustomServiceAdapter
 * over an empty list, binds it to the RecyclerView and asks HomePresenter for the list, both at
 * start and on each pull. The presenter answers through onGetCustomServiceList, which swaps the
 * adapter data and ends the refresh animation. Dagger wires the presenter through HomeComponent,
 * with this activity passed in as the HomeContract.View.
 */
package com.game.pwy.mvp.ui.activity

import android.graphics.Typeface
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.game.pwy.mvp.ui.adapter.CustomServiceAdapter
import com.haife.mcas.base.BaseSupportActivity
import com.haife.mcas.di.component.AppComponent
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class CustomServiceActivity : BaseSupportActivity<HomePresenter>(), HomeContract.View {
    /**
     * Null until initData creates it; onGetCustomServiceList reads it with !!.
     */
    var customServiceAdapter: CustomServiceAdapter? = null
    override fun onGetUserInfo(result: LoginResult) {
        TODO("Not yet implemented")
    }

    override fun onGetGodUserSkillDetail(result: GodUserSkillDetail) {
        TODO("Not yet implemented")
    }

    override fun onGetAllSearchResult(result: SearchAllResult) {
        TODO("Not yet implemented")
    }

    override fun onGetGroupSearchResult(result: SearchGroupResult) {
        TODO("Not yet implemented")
    }

    override fun onGetUserSearchResult(result: List<SearchUserResult>) {
        TODO("Not yet implemented")
    }

    override fun onGetCustomServiceList(data: List<CustomServiceData>) {
        // setNewData replaces the whole list rather than appending, so each refresh shows only the
        // latest entries. finishRefresh then stops the spinner started by the pull.
        customServiceAdapter!!.setNewData(data)
        findViewById<SmartRefreshLayout>(R.id.srl_custom_refresh).finishRefresh()
    }

    override fun showMessage(message: String) {
    }

    /**
     * HomeModule receives this activity as the view, which is how the injected HomePresenter calls
     * back into the on… methods here.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerHomeComponent.builder()
            .appComponent(appComponent)
            .homeModule(HomeModule(this))
            .build()
            .inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter?.requestCustomServiceList()
        customServiceAdapter = CustomServiceAdapter(ArrayList<CustomServiceData>())
        findViewById<RecyclerView>(R.id.rv_custom_service).layoutManager = LinearLayoutManager(this)
        // The adapter is attached to the same RecyclerView whose LinearLayoutManager was set on
        // the line above.
        customServiceAdapter!!.bindToRecyclerView(findViewById(R.id.rv_custom_service))
        findViewById<QMUITopBar>(R.id.qtb_setting)
            .setTitle(getString(R.string.mine_service_list))
            .setTypeface(Typeface.DEFAULT_BOLD)
        findViewById<QMUITopBar>(R.id.qtb_setting).addLeftBackImageButton().setOnClickListener { onBackPressedSupport() }
        // Each pull repeats the same request, and the spinner keeps running until
        // onGetCustomServiceList calls finishRefresh.
        findViewById<SmartRefreshLayout>(R.id.srl_custom_refresh).setOnRefreshListener {
            mPresenter?.requestCustomServiceList()
        }
    }

    /**
     * Returns the layout id whose views initData looks up by id.
     */
    override fun initView(savedInstanceState: Bundle?): Int {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        return R.layout.activity_custom_service
    }
}
