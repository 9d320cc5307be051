/*
 * Supplies a CustomServiceActivity with its presenter. Each injectMembers call asks the provider
 * given at creation for a HomePresenter and passes the result to the base activity's presenter
 * injection.
 */
package com.game.pwy.mvp.ui.activity;

import com.game.pwy.mvp.presenter.HomePresenter;
import com.haife.mcas.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomServiceActivity_MembersInjector
    implements MembersInjector<CustomServiceActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public CustomServiceActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomServiceActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new CustomServiceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomServiceActivity instance) {
    // get is called once per injectMembers call, so each injected instance receives whatever the
    // provider returns at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
