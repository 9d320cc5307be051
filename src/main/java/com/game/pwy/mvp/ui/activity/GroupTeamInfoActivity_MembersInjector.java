/*
 * Supplies a GroupTeamInfoActivity with its presenter. Each injectMembers call asks the provider
 * given at creation for a HomePresenter and hands it to the base activity's presenter injection.
 */
package com.game.pwy.mvp.ui.activity;

import com.game.pwy.mvp.presenter.HomePresenter;
import com.haife.mcas.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupTeamInfoActivity_MembersInjector
    implements MembersInjector<GroupTeamInfoActivity> {
  private final Provider<HomePresenter> mPresenterProvider;

  public GroupTeamInfoActivity_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupTeamInfoActivity> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new GroupTeamInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupTeamInfoActivity instance) {
    // The provider is queried once per call, so each injected instance receives whatever it
    // returns at that time.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
