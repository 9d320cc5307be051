/*
 * Fills thirteen dependency fields of a WalletPresenter that already exists. injectMembers pulls
 * one value from each provider in a fixed order and passes it to a matching static setter, and
 * each setter writes one field directly. WalletPresenter_Factory calls these same static setters
 * after running the constructor, so both ways of building a presenter write the same fields.
 * Because the setters assign fields from another class in this package, those fields must stay
 * visible to the package; making one private stops this code from compiling.
 */
package com.game.pwy.mvp.presenter;

import android.app.Application;

import com.game.pwy.http.entity.result.OrderCenterListResult;
import com.game.pwy.http.entity.result.OrderNowCenterListResult;
import com.game.pwy.http.entity.result.OrderSaveListResult;
import com.game.pwy.http.entity.result.WalletBillFilterData;
import com.game.pwy.http.entity.result.WalletBillListData;
import com.game.pwy.mvp.ui.adapter.OrderCenterAdapter;
import com.game.pwy.mvp.ui.adapter.OrderNowCenterAdapter;
import com.game.pwy.mvp.ui.adapter.OrderSaveAdapter;
import com.game.pwy.mvp.ui.adapter.WalletBillAdapter;
import com.haife.mcas.http.imageloader.ImageLoader;
import com.haife.mcas.integration.AppManager;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's MembersInjector: it never builds a presenter, it only assigns fields on the
 * one it is given.
 */
public final class WalletPresenter_MembersInjector implements MembersInjector<WalletPresenter> {
  /**
   * Holds the same thirteen providers the factory uses for fields; the model and view are absent
   * because only the constructor takes them.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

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
   * Only stores the providers, so nothing is resolved until injectMembers runs.
   */
  public WalletPresenter_MembersInjector(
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

  /**
   * Returned as the MembersInjector interface, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<WalletPresenter> create(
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
    return new WalletPresenter_MembersInjector(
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
   * Calling this twice on one presenter resolves every provider again and overwrites all thirteen
   * fields, replacing any list or adapter the presenter was holding.
   */
  @Override
  public void injectMembers(WalletPresenter instance) {
    // Assignment runs in declaration order. If a provider throws, the fields before it are already
    // set and the later ones are left untouched.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectOrderList(instance, orderListProvider.get());
    injectOrderCenterAdapter(instance, orderCenterAdapterProvider.get());
    injectOrderNowList(instance, orderNowListProvider.get());
    injectOrderNowCenterAdapter(instance, orderNowCenterAdapterProvider.get());
    injectOrderSaveList(instance, orderSaveListProvider.get());
    injectOrderSaveAdapter(instance, orderSaveAdapterProvider.get());
    injectRvBilList(instance, rvBilListProvider.get());
    injectWalletBillFilterList(instance, walletBillFilterListProvider.get());
    // Last step; the presenter has every injected field set only once this line returns.
    injectWalletBillAdapter(instance, walletBillAdapterProvider.get());
  }

  /**
   * Static so the factory can reuse it without an injector instance. It performs a plain field
   * write with no null check, so a null value is stored as is.
   */
  public static void injectMErrorHandler(
      WalletPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(WalletPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(WalletPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(WalletPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Stores the caller's list reference itself, so later changes made through either reference are
   * seen by both.
   */
  public static void injectOrderList(WalletPresenter instance, ArrayList<OrderCenterListResult> orderList) {
    instance.orderList = orderList;
  }

  public static void injectOrderCenterAdapter(WalletPresenter instance,
      OrderCenterAdapter orderCenterAdapter) {
    instance.orderCenterAdapter = orderCenterAdapter;
  }

  public static void injectOrderNowList(WalletPresenter instance,
      ArrayList<OrderNowCenterListResult> orderNowList) {
    instance.orderNowList = orderNowList;
  }

  public static void injectOrderNowCenterAdapter(WalletPresenter instance,
      OrderNowCenterAdapter orderNowCenterAdapter) {
    instance.orderNowCenterAdapter = orderNowCenterAdapter;
  }

  public static void injectOrderSaveList(WalletPresenter instance,
      ArrayList<OrderSaveListResult> orderSaveList) {
    instance.orderSaveList = orderSaveList;
  }

  public static void injectOrderSaveAdapter(WalletPresenter instance,
      OrderSaveAdapter orderSaveAdapter) {
    instance.orderSaveAdapter = orderSaveAdapter;
  }

  public static void injectRvBilList(WalletPresenter instance,
      ArrayList<WalletBillListData> rvBilList) {
    // Same direct write as the other setters; the field name rvBilList must match the presenter's
    // field exactly, or this line fails to compile.
    instance.rvBilList = rvBilList;
  }

  public static void injectWalletBillFilterList(WalletPresenter instance,
      ArrayList<WalletBillFilterData> walletBillFilterList) {
    instance.walletBillFilterList = walletBillFilterList;
  }

  public static void injectWalletBillAdapter(WalletPresenter instance,
      WalletBillAdapter walletBillAdapter) {
    // The last of the thirteen setters; adding a dependency field to the presenter needs a
    // matching provider, constructor parameter, injectMembers call and setter here.
    instance.walletBillAdapter = walletBillAdapter;
  }
}
