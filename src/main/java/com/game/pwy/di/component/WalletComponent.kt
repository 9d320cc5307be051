/*
 * Dagger component that injects the wallet activity and the income, recharge, withdrawal, bill and
 * order fragments using WalletModule and AppComponent.
 */
package com.game.pwy.di.component

import com.game.pwy.di.module.WalletModule
import com.game.pwy.mvp.ui.activity.WalletActivity
import com.game.pwy.mvp.ui.fragment.IncomeFragment
import com.game.pwy.mvp.ui.fragment.OrderCenterListFragment
import com.game.pwy.mvp.ui.fragment.OrderDetailFragment
import com.game.pwy.mvp.ui.fragment.OrderSaveListFragment
import com.game.pwy.mvp.ui.fragment.RechargeFragment
import com.game.pwy.mvp.ui.fragment.WalletBillFragment
import com.game.pwy.mvp.ui.fragment.WithDrawFragment
import com.haife.mcas.di.component.AppComponent
import com.haife.mcas.di.scope.ActivityScope
import dagger.Component

@ActivityScope
@Component(modules = [WalletModule::class], dependencies = [AppComponent::class])
interface WalletComponent {

    /**
     * Each overload's parameter is named activity, but only its type matters when Dagger resolves
     * the call.
     */
    fun inject(activity:  WalletActivity)
    fun inject(activity:  IncomeFragment)
    fun inject(activity:  RechargeFragment)
    fun inject(activity:  WithDrawFragment)
    fun inject(activity:  WalletBillFragment)
    /**
     * Order list and detail fragments share this component with the wallet screens.
     */
    fun inject(activity:  OrderCenterListFragment)
    fun inject(activity:  OrderSaveListFragment)
    fun inject(activity:  OrderDetailFragment)
}
