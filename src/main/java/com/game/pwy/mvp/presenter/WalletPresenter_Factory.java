/*
 * Builds WalletPresenter objects for the Dagger object graph from fifteen Providers. Each get()
 * call asks every provider for a value, passes the model and view to the presenter constructor,
 * and then hands the other thirteen values to the static setters of
 * WalletPresenter_MembersInjector, which write them into presenter fields. The build steps live in
 * the static provideInstance, so code that already holds the providers can build a presenter
 * without a factory object. create only wraps the providers into a reusable factory, and
 * newWalletPresenter builds a presenter with just its model and view set.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.http.entity.result.OrderCenterListResult;
import com.game.pwy.http.entity.result.OrderNowCenterListResult;
import com.game.pwy.http.entity.result.OrderSaveListResult;
import com.game.pwy.http.entity.result.WalletBillFilterData;
import com.game.pwy.http.entity.result.WalletBillListData;
import com.game.pwy.mvp.contract.WalletContract;
import com.game.pwy.mvp.ui.adapter.OrderCenterAdapter;
import com.game.pwy.mvp.ui.adapter.OrderNowCenterAdapter;
import com.game.pwy.mvp.ui.adapter.OrderSaveAdapter;
import com.game.pwy.mvp.ui.adapter.WalletBillAdapter;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's Factory contract: get() takes no arguments, so all inputs must already be
 * held as Providers when the factory is built.
 */
public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  /**
   * Only the model and view providers feed the constructor; the thirteen providers declared after
   * these two feed field assignment after construction.
   */
  private final Provider<WalletContract.Model> modelProvider;

  private final Provider<WalletContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The presenter receives the exact list object this provider returns and stores no copy, so
   * whether it shares that list with an adapter or another presenter is set by the binding behind
   * the provider.
   */
  private final Provider<ArrayList<OrderCenterListResult>> orderListProvider;

  private final Provider<OrderCenterAdapter> orderCenterAdapterProvider;

  private final Provider<ArrayList<OrderNowCenterListResult>> orderNowListProvider;

  private final Provider<OrderNowCenterAdapter> orderNowCenterAdapterProvider;

  private final Provider<ArrayList<OrderSaveListResult>> orderSaveListProvider;

  private final Provider<OrderSaveAdapter> orderSaveAdapterProvider;

  private final Provider<ArrayList<WalletBillListData>> rvBilListProvider;

  private final Provider<ArrayList<WalletBillFilterData>> walletBillFilterListProvider;

  private final Provider<WalletBillAdapter> walletBillAdapterProvider;

  /**
   * Only stores references and calls no get(), so no dependency is resolved and no failure can
   * surface until get() runs.
   */
  public WalletPresenter_Factory(
      Provider<WalletContract.Model> modelProvider,
      Provider<WalletContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ArrayList<OrderCenterListResult>> orderListProvider,
      Provider<OrderCenterAdapter> orderCenterAdapterProvider,
      Provider<ArrayList<OrderNowCenterListResult>> orderNowListProvider,
      Provider<OrderNowCenterAdapter> orderNowCenterAdapterProvider,
      Provider<ArrayList<OrderSaveListResult>> orderSaveListProvider,
      Provider<OrderSaveAdapter> orderSaveAdapterProvider,
      Provider<ArrayList<WalletBillListData>> rvBilListProvider,
      Provider<ArrayList<WalletBillFilterData>> walletBillFilterListProvider,
      Provider<WalletBillAdapter> walletBillAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.orderListProvider = orderListProvider;
    this.orderCenterAdapterProvider = orderCenterAdapterProvider;
    this.orderNowListProvider = orderNowListProvider;
    this.orderNowCenterAdapterProvider = orderNowCenterAdapterProvider;
    this.orderSaveListProvider = orderSaveListProvider;
    this.orderSaveAdapterProvider = orderSaveAdapterProvider;
    this.rvBilListProvider = rvBilListProvider;
    this.walletBillFilterListProvider = walletBillFilterListProvider;
    this.walletBillAdapterProvider = walletBillAdapterProvider;
  }

  @Override
  public WalletPresenter get() {
    // Each call resolves all fifteen providers again, so two presenters share an object only if
    // that provider returns the same instance twice.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        orderListProvider,
        orderCenterAdapterProvider,
        orderNowListProvider,
        orderNowCenterAdapterProvider,
        orderSaveListProvider,
        orderSaveAdapterProvider,
        rvBilListProvider,
        walletBillFilterListProvider,
        walletBillAdapterProvider);
  }

  public static WalletPresenter provideInstance(
      Provider<WalletContract.Model> modelProvider,
      Provider<WalletContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ArrayList<OrderCenterListResult>> orderListProvider,
      Provider<OrderCenterAdapter> orderCenterAdapterProvider,
      Provider<ArrayList<OrderNowCenterListResult>> orderNowListProvider,
      Provider<OrderNowCenterAdapter> orderNowCenterAdapterProvider,
      Provider<ArrayList<OrderSaveListResult>> orderSaveListProvider,
      Provider<OrderSaveAdapter> orderSaveAdapterProvider,
      Provider<ArrayList<WalletBillListData>> rvBilListProvider,
      Provider<ArrayList<WalletBillFilterData>> walletBillFilterListProvider,
      Provider<WalletBillAdapter> walletBillAdapterProvider) {
    // The constructor must run first because the setters below need an existing instance. Java
    // evaluates arguments left to right, so the model is obtained before the view.
    WalletPresenter instance =
        new WalletPresenter(modelProvider.get(), rootViewProvider.get());
    // These assignments happen only after the constructor returns, so code in the WalletPresenter
    // constructor sees none of these thirteen values. If a provider.get() throws partway, the
    // half-filled presenter is dropped and the exception reaches the caller.
    WalletPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WalletPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WalletPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WalletPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Each list and its adapter come from separate providers, so nothing here links an adapter to
    // the list assigned beside it.
    WalletPresenter_MembersInjector.injectOrderList(instance, orderListProvider.get());
    WalletPresenter_MembersInjector.injectOrderCenterAdapter(instance, orderCenterAdapterProvider.get());
    WalletPresenter_MembersInjector.injectOrderNowList(instance, orderNowListProvider.get());
    WalletPresenter_MembersInjector.injectOrderNowCenterAdapter(instance, orderNowCenterAdapterProvider.get());
    WalletPresenter_MembersInjector.injectOrderSaveList(instance, orderSaveListProvider.get());
    WalletPresenter_MembersInjector.injectOrderSaveAdapter(instance, orderSaveAdapterProvider.get());
    WalletPresenter_MembersInjector.injectRvBilList(instance, rvBilListProvider.get());
    WalletPresenter_MembersInjector.injectWalletBillFilterList(instance, walletBillFilterListProvider.get());
    // The provider order in this method matches the order in the injector's injectMembers, so both
    // paths resolve dependencies in the same sequence.
    WalletPresenter_MembersInjector.injectWalletBillAdapter(instance, walletBillAdapterProvider.get());
    return instance;
  }

  /**
   * Static entry point for building the factory; it checks none of the providers, so a null
   * provider fails only when get() dereferences it.
   */
  public static WalletPresenter_Factory create(
      Provider<WalletContract.Model> modelProvider,
      Provider<WalletContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<ArrayList<OrderCenterListResult>> orderListProvider,
      Provider<OrderCenterAdapter> orderCenterAdapterProvider,
      Provider<ArrayList<OrderNowCenterListResult>> orderNowListProvider,
      Provider<OrderNowCenterAdapter> orderNowCenterAdapterProvider,
      Provider<ArrayList<OrderSaveListResult>> orderSaveListProvider,
      Provider<OrderSaveAdapter> orderSaveAdapterProvider,
      Provider<ArrayList<WalletBillListData>> rvBilListProvider,
      Provider<ArrayList<WalletBillFilterData>> walletBillFilterListProvider,
      Provider<WalletBillAdapter> walletBillAdapterProvider) {
    return new WalletPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider,
        orderListProvider,
        orderCenterAdapterProvider,
        orderNowListProvider,
        orderNowCenterAdapterProvider,
        orderSaveListProvider,
        orderSaveAdapterProvider,
        rvBilListProvider,
        walletBillFilterListProvider,
        walletBillAdapterProvider);
  }

  /**
   * Skips all field assignment. The thirteen fields keep whatever the constructor leaves in them
   * unless the caller sets them, for example through the WalletPresenter_MembersInjector setters.
   */
  public static WalletPresenter newWalletPresenter(
      WalletContract.Model model, WalletContract.View rootView) {
    return new WalletPresenter(model, rootView);
  }
}
