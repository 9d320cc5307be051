/*
 * Supplies a PcLoginActivity with its presenter. Each injectMembers call takes one HomePresenter
 * from the stored provider and hands it to the base activity's presenter injection.
 */
package com.game.pwy.mvp.ui.activity;

import com.game.pwy.mvp.presenter.HomePresenter;
import com.haife.mcas.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PcLoginActivity_MembersInjector implements MembersInjector<PcLoginActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public PcLoginActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PcLoginActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new PcLoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PcLoginActivity instance) {
    // The provider is queried once per injection, at the moment injectMembers runs.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
