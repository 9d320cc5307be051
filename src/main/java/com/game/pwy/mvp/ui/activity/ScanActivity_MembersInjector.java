/*
 * Supplies a ScanActivity with its presenter. Each injectMembers call takes one HomePresenter from
 * the stored provider and passes it to the base activity's presenter injection.
 */
package com.game.pwy.mvp.ui.activity;

import com.game.pwy.mvp.presenter.HomePresenter;
import com.haife.mcas.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanActivity_MembersInjector implements MembersInjector<ScanActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public ScanActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ScanActivity> create(Provider<HomePresenter> mPresenterProvider) {
    return new ScanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ScanActivity instance) {
    // The provider is queried once per injection, when injectMembers runs.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
