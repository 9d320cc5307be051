/*
 * Dagger injector for ResetPhoneFragment. Each injectMembers call takes one LoginPresenter from
 * the stored provider and passes it to the shared BaseFragment injector, which sets it on the
 * fragment. The static create method and the constructor build the same injector.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.LoginPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPhoneFragment_MembersInjector implements MembersInjector<ResetPhoneFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public ResetPhoneFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResetPhoneFragment> create(Provider<LoginPresenter> mPresenterProvider) {
    return new ResetPhoneFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(ResetPhoneFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
