/*
 * Hosts the wallet pages as one root fragment, chosen by a string key from the launcher.
 * setupActivityComponent has Dagger inject the presenter, and initView runs ARouter injection to
 * fill the four lateinit properties from the intent. initData reads those properties to build and
 * load the fragment, so initView must run first. A String event from the EventBus shows an error
 * banner.
 */
package com.game.pwy.mvp.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.game.pwy.R
import com.game.pwy.di.component.DaggerWalletComponent
import com.game.pwy.di.module.WalletModule
import com.game.pwy.http.entity.result.OrderCenterListResult
import com.game.pwy.mvp.contract.WalletContract
import com.game.pwy.mvp.presenter.WalletPresenter
import com.game.pwy.mvp.ui.fragment.IncomeFragment
import com.game.pwy.mvp.ui.fragment.OrderCenterFragment
import com.game.pwy.mvp.ui.fragment.OrderDetailFragment
import com.game.pwy.mvp.ui.fragment.RechargeFragment
import com.haife.mcas.base.BaseSwipeBackActivity
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.utils.McaUtils
import com.irozon.sneaker.Sneaker
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

import org.simple.eventbus.Subscriber

/**
 * 钱包模块页面
 */
class WalletActivity : BaseSwipeBackActivity<WalletPresenter>(), WalletContract.View {
    /**
     * 指定Fragment Key，手动解析
     */
    lateinit var keyFragment: String

    /**
     * 订单中心选中下标，手动解析
     */
    lateinit var selectIndex: String

    /**
     * 余额数值，手动解析
     */
    lateinit var incomeAmount: String

    /**
     * 订单数据模型，手动解析
     */
    lateinit var mOrderModel: OrderCenterListResult

    /**
     * Builds the wallet Dagger component from the app-wide AppComponent and a WalletModule holding
     * this activity as the view, then injects the presenter.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWalletComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .walletModule(WalletModule(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        ARouter.getInstance().inject(this)
        return R.layout.activity_wallet
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Only a fresh start adds the root fragment; after recreation the restored fragments stay
        // and no second root is stacked on them. keyFragment must have been passed, or reading it
        // here throws.
        if (savedInstanceState == null) loadRootFragment(R.id.fl_mine_wallet_container, chooseReplaceFragmentType(keyFragment))
    }

    /**
     * 根据关键字初始化不同的Fragment并进行替换
     */
    private fun chooseReplaceFragmentType(keyFragment: String): ISupportFragment {
        // Each key reads only the properties its fragment needs. For example,
        // "EXTRA_FRAGMENT_SAVE_ORDER" with selectIndex "2" gives OrderCenterFragment("save", 2),
        // while the order center key always starts at index 0. A non-numeric selectIndex throws
        // NumberFormatException, and an unlisted key throws NullPointerException.
        return when (keyFragment) {
            "EXTRA_FRAGMENT_ORDER_DETAIL" -> OrderDetailFragment.newInstance(mOrderModel)
            "EXTRA_FRAGMENT_RECHARGE" -> RechargeFragment.newInstance(incomeAmount)
            "EXTRA_FRAGMENT_INCOME" -> IncomeFragment.newInstance(incomeAmount)
            "EXTRA_FRAGMENT_ORDER_CENTER" -> OrderCenterFragment.newInstance("order", 0)
            "EXTRA_FRAGMENT_SAVE_ORDER" -> OrderCenterFragment.newInstance("save", Integer.parseInt(selectIndex))
            else -> throw NullPointerException()
        }
    }

    override fun launchActivity(intent: Intent) {

    }

    override fun showMessage(message: String) {

    }

    override fun killMyself() {
        finish()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultHorizontalAnimator()
    }


    /**
     * String events with the default tag hide the loading indicator and show the string in an
     * auto-hiding banner, white text on the theme color, under the error_happen_current title.
     */
    @Subscriber
    private fun updateUser(message: String) {
        hideLoading()
        Sneaker.with(this) // Activity, Fragment or ViewGroup
                .setTitle(McaUtils.getString(this, R.string.error_happen_current), Color.WHITE)
                .autoHide(true)
                .setMessage(message, Color.WHITE)
                .sneak(ContextCompat.getColor(this, R.color.app_color_theme))
    }
}
