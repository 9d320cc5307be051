/*
 * Sets the presenter field of a BindAirPayFragment, its only injected member. The value comes from
 * a PersonalDataPresenter provider, through the base-fragment injector.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.PersonalDataPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindAirPayFragment_MembersInjector
    implements MembersInjector<BindAirPayFragment> {
  private final Provider<PersonalDataPresenter> mPresenterProvider;

  public BindAirPayFragment_MembersInjector(
      Provider<PersonalDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindAirPayFragment> create(
      Provider<PersonalDataPresenter> mPresenterProvider) {
    return new BindAirPayFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * This must run before initData, which calls mPresenter.requestReadAliAccount without a null
   * check.
   */
  @Override
  public void injectMembers(BindAirPayFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
