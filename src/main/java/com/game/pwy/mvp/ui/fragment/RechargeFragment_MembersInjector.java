/*
 * Holds one provider per injected member. The component creates it through create or the
 * constructor, then calls injectMembers on a fragment that already exists. Each injectMembers call
 * takes a fresh get() from every provider, so whether two fragments share a presenter, list or
 * adapter depends on how those providers are scoped. The static inject methods write straight into
 * the fragment's fields.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.RechargeAmountResult;
import com.game.pwy.mvp.presenter.WalletPresenter;
import com.game.pwy.mvp.ui.adapter.RechargeAmountAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Dagger members injector for RechargeFragment. It fills the presenter, amountList and
 * rechargeAmountAdapter on an instance that already exists.
 */
public final class RechargeFragment_MembersInjector implements MembersInjector<RechargeFragment> {
  private final Provider<WalletPresenter> mPresenterProvider;

  private final Provider<ArrayList<RechargeAmountResult>> amountListProvider;

  private final Provider<RechargeAmountAdapter> rechargeAmountAdapterProvider;

  public RechargeFragment_MembersInjector(
      Provider<WalletPresenter> mPresenterProvider,
      Provider<ArrayList<RechargeAmountResult>> amountListProvider,
      Provider<RechargeAmountAdapter> rechargeAmountAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.amountListProvider = amountListProvider;
    this.rechargeAmountAdapterProvider = rechargeAmountAdapterProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<RechargeFragment> create(
      Provider<WalletPresenter> mPresenterProvider,
      Provider<ArrayList<RechargeAmountResult>> amountListProvider,
      Provider<RechargeAmountAdapter> rechargeAmountAdapterProvider) {
    return new RechargeFragment_MembersInjector(
        mPresenterProvider, amountListProvider, rechargeAmountAdapterProvider);
  }

  @Override
  public void injectMembers(RechargeFragment instance) {
    // The presenter field belongs to the base fragment, so its own injector sets it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAmountList(instance, amountListProvider.get());
    injectRechargeAmountAdapter(instance, rechargeAmountAdapterProvider.get());
  }

  public static void injectAmountList(
      RechargeFragment instance, ArrayList<RechargeAmountResult> amountList) {
    // Assigns the field directly, so amountList must not be private.
    instance.amountList = amountList;
  }

  public static void injectRechargeAmountAdapter(
      RechargeFragment instance, RechargeAmountAdapter rechargeAmountAdapter) {
    instance.rechargeAmountAdapter = rechargeAmountAdapter;
  }
}
