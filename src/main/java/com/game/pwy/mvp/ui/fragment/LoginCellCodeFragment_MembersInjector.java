/*
 * Injects only the login presenter into LoginCellCodeFragment. Each injectMembers call takes a
 * value from the provider and hands it to the base-fragment helper, which sets the inherited
 * field.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.LoginPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginCellCodeFragment_MembersInjector
    implements MembersInjector<LoginCellCodeFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginCellCodeFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginCellCodeFragment> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginCellCodeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginCellCodeFragment instance) {
    // No other field of LoginCellCodeFragment is set by this injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
