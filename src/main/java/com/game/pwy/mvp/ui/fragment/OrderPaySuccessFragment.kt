/*
 * Shows a payment-success screen and sends the user on to the wallet screen when the back text is
 * tapped. newInstance stores the order type on the instance, and initData reads it both to relabel
 * the back text and to choose which wallet page the ARouter route opens. After routing, the click
 * finishes the host activity and posts a ShowMineFragmentEvent on the default EventBus. The
 * fragment also registers itself on that bus in initData.
 */
package com.game.pwy.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.game.pwy.R
import com.game.pwy.http.entity.base.ShowMineFragmentEvent
import com.game.pwy.mvp.presenter.HomePresenter
import com.haife.mcas.base.BaseSwipeBackFragment
import com.haife.mcas.di.component.AppComponent

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

import org.simple.eventbus.EventBus

class OrderPaySuccessFragment : BaseSwipeBackFragment<HomePresenter>() {
    // 1: game order, 2: save order
    var mOrderType = 1

    companion object {
        /**
         * The type is set as a plain field after construction, so it only holds on an instance
         * built through this factory; an instance created any other way keeps the default of 1.
         */
        fun newInstance(orderType: Int): OrderPaySuccessFragment {
            val fragment = OrderPaySuccessFragment()
            fragment.mOrderType = orderType
            return fragment
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return attachToSwipeBack(inflater.inflate(R.layout.fragment_order_pay_success, container, false))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Registers this fragment on the default bus each time initData runs.
        EventBus.getDefault().register(this)

        OverScrollDecoratorHelper.setUpStaticOverScroll(view?.findViewById<View>(R.id.ll_order_pay_success),0)

        // Only type 2 replaces the label; type 1 keeps whatever text the layout defines.
        if (mOrderType == 2) {
            requireView().findViewById<TextView>(R.id.tv_back).text = "存单中心"
        }

        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            // A type of 1 opens the order-center page; every other value, including 2, opens the
            // save-order page with SELECT_INDEX passed as the string "0".
            if (mOrderType == 1) {
                ARouter.getInstance()
                    .build("/mine/wallet")
                    .withString(
                        "EXTRA_KEY_FRAGMENT",
                        "EXTRA_FRAGMENT_ORDER_CENTER"
                    )
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build("/mine/wallet")
                    .withString(
                        "EXTRA_KEY_FRAGMENT",
                        "EXTRA_FRAGMENT_SAVE_ORDER"
                    )
                    .withString("SELECT_INDEX", "0")
                    .navigation()
            }

            // The route is built and launched before the host activity is finished, and the event
            // is posted last, to subscribers of the default bus.
            activity?.finish()

            EventBus.getDefault().post(ShowMineFragmentEvent())
        }

    }


}
