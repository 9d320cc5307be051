/*
 * Fills two injected fields of LaborUnionFragment: the presenter, through the base-fragment
 * helper, and the user detail list, through the static setter below. The component gives one
 * provider for each, and every injectMembers call takes a value from both, so whether fragments
 * share one list depends on the list provider's scoping.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.LaborUnionUserDetail;
import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class LaborUnionFragment_MembersInjector
    implements MembersInjector<LaborUnionFragment> {
  private final Provider<LaborUnionPresenter> mPresenterProvider;

  /**
   * Supplies the list that injectMSourceDateList writes into the fragment.
   */
  private final Provider<ArrayList<LaborUnionUserDetail>> mSourceDateListProvider;

  public LaborUnionFragment_MembersInjector(
      Provider<LaborUnionPresenter> mPresenterProvider,
      Provider<ArrayList<LaborUnionUserDetail>> mSourceDateListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSourceDateListProvider = mSourceDateListProvider;
  }

  public static MembersInjector<LaborUnionFragment> create(
      Provider<LaborUnionPresenter> mPresenterProvider,
      Provider<ArrayList<LaborUnionUserDetail>> mSourceDateListProvider) {
    return new LaborUnionFragment_MembersInjector(mPresenterProvider, mSourceDateListProvider);
  }

  @Override
  public void injectMembers(LaborUnionFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The list is set after the presenter. Both come from independent providers, so the order does
    // not change either value.
    injectMSourceDateList(instance, mSourceDateListProvider.get());
  }

  public static void injectMSourceDateList(
      LaborUnionFragment instance, ArrayList<LaborUnionUserDetail> mSourceDateList) {
    // A plain write to a non-private field with no null check; a null from the provider stays
    // null.
    instance.mSourceDateList = mSourceDateList;
  }
}
