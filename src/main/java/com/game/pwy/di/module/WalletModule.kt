/*
 * Provides the wallet screen's scoped graph: view and model contracts, and empty lists with
 * adapters for recharge amounts, bill entries, order center entries, current orders and saved
 * orders. Two more lists, bill details and bill filter types, have no adapter here. Scoping means
 * each list is one instance per component, so the adapter built on it and the code that fills it
 * work on the same object.
 */
package com.game.pwy.di.module

import com.game.pwy.http.entity.result.OrderCenterListResult
import com.game.pwy.http.entity.result.OrderNowCenterListResult
import com.game.pwy.http.entity.result.OrderSaveListResult
import com.game.pwy.http.entity.result.RechargeAmountResult
import com.game.pwy.http.entity.result.WalletBillDetailResult
import com.game.pwy.http.entity.result.WalletBillFilterData
import com.game.pwy.http.entity.result.WalletBillListData
import com.game.pwy.mvp.contract.WalletContract
import com.game.pwy.mvp.model.WalletModel
import com.game.pwy.mvp.ui.adapter.OrderCenterAdapter
import com.game.pwy.mvp.ui.adapter.OrderNowCenterAdapter
import com.game.pwy.mvp.ui.adapter.OrderSaveAdapter
import com.game.pwy.mvp.ui.adapter.RechargeAmountAdapter
import com.game.pwy.mvp.ui.adapter.WalletBillAdapter
import com.haife.mcas.di.scope.ActivityScope

import dagger.Module
import dagger.Provides

@Module
//构造方法是传入View
class WalletModule(private val view: WalletContract.View) {


    @ActivityScope
    @Provides
    fun provideWalletView(): WalletContract.View {
        return this.view
    }


    @ActivityScope
    @Provides
    fun provideWalletModel(model: WalletModel): WalletContract.Model {
        return model
    }

    /**
     * Because this list is scoped, the amounts the screen loads into its injected list are the
     * same entries RechargeAmountAdapter holds.
     */
    @ActivityScope
    @Provides
    fun provideAmountList(): ArrayList<RechargeAmountResult> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideRechargeAmountAdapter(list: ArrayList<RechargeAmountResult>): RechargeAmountAdapter {
        return RechargeAmountAdapter(list)
    }

    /**
     * This list holds WalletBillDetailResult. WalletBillAdapter is instead built over the
     * WalletBillListData list provided next.
     */
    @ActivityScope
    @Provides
    fun provideWalletBillList(): ArrayList<WalletBillDetailResult> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideBillList(): ArrayList<WalletBillListData> {
        return ArrayList<WalletBillListData>()
    }

    @ActivityScope
    @Provides
    fun provideWalletBillAdapter(list: ArrayList<WalletBillListData>): WalletBillAdapter {
        return WalletBillAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideOrderList(): ArrayList<OrderCenterListResult> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideOrderCenterAdapter(list: ArrayList<OrderCenterListResult>): OrderCenterAdapter {
        return OrderCenterAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideNowOrderList(): ArrayList<OrderNowCenterListResult> {
        return ArrayList()
    }

    /**
     * This list is provided on its own and keyed by ArrayList<WalletBillFilterData>, so injecting
     * that type anywhere in the component yields this one list.
     */
    @ActivityScope
    @Provides
    fun provideWalletFilterType(): ArrayList<WalletBillFilterData> {
        return ArrayList()
    }

    /**
     * The adapter takes the list from provideNowOrderList above. Bindings are matched by type, so
     * the filter provider placed between the two has no effect on this one.
     */
    @ActivityScope
    @Provides
    fun provideOrderNowCenterAdapter(list: ArrayList<OrderNowCenterListResult>): OrderNowCenterAdapter {
        return OrderNowCenterAdapter(list)
    }

    @ActivityScope
    @Provides
    fun provideSaveList(): ArrayList<OrderSaveListResult> {
        return ArrayList()
    }

    @ActivityScope
    @Provides
    fun provideOrderSaveAdapter(list: ArrayList<OrderSaveListResult>): OrderSaveAdapter {
        return OrderSaveAdapter(list)
    }
}
