/*
 * Fills the wallet-bill fragment's presenter, filter list and bill adapter from three providers.
 * injectMembers runs the base fragment's presenter injection first, then sets the filter list and
 * the adapter through the static helpers below.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.WingsBillFilterData;
import com.game.pwy.mvp.presenter.WingsPresenter;
import com.game.pwy.mvp.ui.adapter.WingsBillAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Keeps one final provider per injected field, fixed when the injector is built.
 */
public final class WingsWalletBillFragment_MembersInjector implements MembersInjector<WingsWalletBillFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  /**
   * Provides the filter entries as an ArrayList, and each injection asks the provider anew.
   */
  private final Provider<ArrayList<WingsBillFilterData>> wingsBillFilterListProvider;

  private final Provider<WingsBillAdapter> wingsBillAdapterProvider;

  public WingsWalletBillFragment_MembersInjector(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsBillFilterData>> wingsBillFilterListProvider,
      Provider<WingsBillAdapter> wingsBillAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.wingsBillFilterListProvider = wingsBillFilterListProvider;
    this.wingsBillAdapterProvider = wingsBillAdapterProvider;
  }

  /**
   * Factory matching the constructor. The argument order must follow the parameter order shown.
   */
  public static MembersInjector<WingsWalletBillFragment> create(
      Provider<WingsPresenter> mPresenterProvider,
      Provider<ArrayList<WingsBillFilterData>> wingsBillFilterListProvider,
      Provider<WingsBillAdapter> wingsBillAdapterProvider) {
    return new WingsWalletBillFragment_MembersInjector(mPresenterProvider, wingsBillFilterListProvider, wingsBillAdapterProvider);
  }

  @Override
  public void injectMembers(WingsWalletBillFragment instance) {
    // The presenter field is declared on the base fragment, so the base class's injector sets it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectWingsBillFilterList(instance, wingsBillFilterListProvider.get());
    injectWingsBillAdapter(instance, wingsBillAdapterProvider.get());
  }

  /**
   * Assigns the field directly, overwriting whatever list the fragment held before.
   */
  public static void injectWingsBillFilterList(WingsWalletBillFragment instance,
      ArrayList<WingsBillFilterData> wingsBillFilterList) {
    instance.wingsBillFilterList = wingsBillFilterList;
  }

  /**
   * Sets only the adapter field. Binding it to a list view is left to the fragment.
   */
  public static void injectWingsBillAdapter(WingsWalletBillFragment instance,
      WingsBillAdapter wingsBillAdapter) {
    instance.wingsBillAdapter = wingsBillAdapter;
  }
}
