/*
 * Injects TeamCallingCardFragment. A Dagger Provider of LaborUnionPresenter is stored at
 * construction. Every injectMembers call draws a presenter from it and hands it to
 * BaseFragment_MembersInjector.injectMPresenter, which sets the fragment's presenter. No other
 * member is injected.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamCallingCardFragment_MembersInjector implements MembersInjector<TeamCallingCardFragment> {
  private final Provider<LaborUnionPresenter> mPresenterProvider;

  public TeamCallingCardFragment_MembersInjector(Provider<LaborUnionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeamCallingCardFragment> create(Provider<LaborUnionPresenter> mPresenterProvider) {
    return new TeamCallingCardFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(TeamCallingCardFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
