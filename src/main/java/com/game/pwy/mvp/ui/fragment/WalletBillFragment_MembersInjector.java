/*
 * Dagger injector for WalletBillFragment that fills five members from five providers: the base
 * presenter, the bill detail list, the bill list data, the bill adapter and the filter list.
 * injectMembers calls each provider once per injection and assigns the results in a fixed order,
 * presenter first. The static inject methods set one field each by direct assignment, so those
 * fields must be non-private and visible within this package, and each can also be set on its own.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.WalletBillDetailResult;
import com.game.pwy.http.entity.result.WalletBillFilterData;
import com.game.pwy.http.entity.result.WalletBillListData;
import com.game.pwy.mvp.presenter.WalletPresenter;
import com.game.pwy.mvp.ui.adapter.WalletBillAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class WalletBillFragment_MembersInjector implements MembersInjector<WalletBillFragment> {
  private final Provider<WalletPresenter> mPresenterProvider;

  private final Provider<ArrayList<WalletBillDetailResult>> walletBillListProvider;

  private final Provider<ArrayList<WalletBillListData>> rvBilListProvider;

  private final Provider<WalletBillAdapter> walletBillAdapterProvider;

  private final Provider<ArrayList<WalletBillFilterData>> walletBillFilterListProvider;

  /**
   * Providers are only stored here. Nothing is obtained from them until injectMembers calls get.
   */
  public WalletBillFragment_MembersInjector(Provider<WalletPresenter> mPresenterProvider,
      Provider<ArrayList<WalletBillDetailResult>> walletBillListProvider,
      Provider<ArrayList<WalletBillListData>> rvBilListProvider,
      Provider<WalletBillAdapter> walletBillAdapterProvider,
      Provider<ArrayList<WalletBillFilterData>> walletBillFilterListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.walletBillListProvider = walletBillListProvider;
    this.rvBilListProvider = rvBilListProvider;
    this.walletBillAdapterProvider = walletBillAdapterProvider;
    this.walletBillFilterListProvider = walletBillFilterListProvider;
  }

  public static MembersInjector<WalletBillFragment> create(Provider<WalletPresenter> mPresenterProvider,
      Provider<ArrayList<WalletBillDetailResult>> walletBillListProvider,
      Provider<ArrayList<WalletBillListData>> rvBilListProvider,
      Provider<WalletBillAdapter> walletBillAdapterProvider,
      Provider<ArrayList<WalletBillFilterData>> walletBillFilterListProvider) {
    return new WalletBillFragment_MembersInjector(mPresenterProvider, walletBillListProvider, rvBilListProvider, walletBillAdapterProvider, walletBillFilterListProvider);}

  @Override
  public void injectMembers(WalletBillFragment instance) {
    // Each get happens per call. If two fragments are injected, each receives whatever its
    // provider returns, and they hold separate lists only if the provider makes new ones.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectWalletBillList(instance, walletBillListProvider.get());
    injectRvBilList(instance, rvBilListProvider.get());
    injectWalletBillAdapter(instance, walletBillAdapterProvider.get());
    injectWalletBillFilterList(instance, walletBillFilterListProvider.get());
  }

  public static void injectWalletBillList(WalletBillFragment instance,
      ArrayList<WalletBillDetailResult> walletBillList) {
    // Plain field assignment with no copy: the list object from the provider becomes the
    // fragment's own, so anyone else holding that object sees the same changes.
    instance.walletBillList = walletBillList;
  }

  public static void injectRvBilList(WalletBillFragment instance,
      ArrayList<WalletBillListData> rvBilList) {
    instance.rvBilList = rvBilList;
  }

  public static void injectWalletBillAdapter(WalletBillFragment instance,
      WalletBillAdapter walletBillAdapter) {
    // Nothing here connects the adapter to the injected lists. The adapter is set independently of
    // rvBilList and walletBillList.
    instance.walletBillAdapter = walletBillAdapter;
  }

  public static void injectWalletBillFilterList(WalletBillFragment instance,
      ArrayList<WalletBillFilterData> walletBillFilterList) {
    instance.walletBillFilterList = walletBillFilterList;
  }
}
