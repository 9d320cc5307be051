/*
 * Injects only the login presenter into LoginByServerFragment. Each injectMembers call takes a
 * value from the provider and hands it to the base-fragment helper, which sets the inherited
 * field.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.LoginPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginByServerFragment_MembersInjector implements MembersInjector<LoginByServerFragment> {
  private final Provider<LoginPresenter> mPresenterProvider;

  public LoginByServerFragment_MembersInjector(Provider<LoginPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginByServerFragment> create(
      Provider<LoginPresenter> mPresenterProvider) {
    return new LoginByServerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginByServerFragment instance) {
    // No other field of LoginByServerFragment is set by this injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
