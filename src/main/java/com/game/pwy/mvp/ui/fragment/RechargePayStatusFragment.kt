/*
 * Shows the result page after a recharge. The isRechargeSuccess flag set by newInstance chooses
 * between the success texts and icon and the failure texts and icon. The flag is kept only in a
 * field, so a fragment created any other way shows the failure state. The back button closes the
 * whole hosting activity instead of popping this fragment.
 */
package com.game.pwy.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.game.pwy.R
import com.game.pwy.mvp.presenter.HomePresenter
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent

import kotlinx.android.synthetic.main.fragment_recharge_result.*

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class RechargePayStatusFragment : BaseSwipeBackFragment<HomePresenter>() {


    var isRechargeSuccess: Boolean = false

    companion object {

        fun newInstance(isRechargeSuccess: Boolean): RechargePayStatusFragment {
            val rechargePayStatusFragment = RechargePayStatusFragment()
            rechargePayStatusFragment.isRechargeSuccess = isRechargeSuccess
            return rechargePayStatusFragment
        }
    }

    override fun initView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        return attachToSwipeBack(
            layoutInflater.inflate(
                R.layout.fragment_recharge_result, viewGroup
                , false
            )
        )
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Adds a static vertical over-scroll bounce to the result container, even when its content
        // does not scroll.
        OverScrollDecoratorHelper.setUpStaticOverScroll(ll_order_pay_success,OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        if (isRechargeSuccess) {
            tv_recharge_hint.text = "充值成功"
            tv_audit_hint.text = "充值的蜜币已到账"
            // The status image is set as the view background, not as its image source.
            iv_recharge_status.background =
                ContextCompat.getDrawable(context!!, R.mipmap.icon_pay_success)
        } else {
            tv_recharge_hint.text = "充值失败"
            tv_audit_hint.text = "充值的蜜币未成功"
            iv_recharge_status.background =
                ContextCompat.getDrawable(context!!, R.mipmap.icon_recharge_pay_fail)
        }
        // Calling finish ends the hosting activity, which leaves every fragment stacked in it, not
        // just this one.
        tv_back.setOnClickListener {
            activity?.finish()
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }
}
