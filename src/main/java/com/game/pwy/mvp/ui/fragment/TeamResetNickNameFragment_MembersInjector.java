/*
 * Sets the presenter of a TeamResetNickNameFragment. The injector keeps one LaborUnionPresenter
 * provider. On each injectMembers call it gets a presenter from that provider and lets
 * BaseFragment_MembersInjector.injectMPresenter assign it. Provider.get runs once per injection,
 * never at construction.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamResetNickNameFragment_MembersInjector implements MembersInjector<TeamResetNickNameFragment> {
  private final Provider<LaborUnionPresenter> mPresenterProvider;

  public TeamResetNickNameFragment_MembersInjector(Provider<LaborUnionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeamResetNickNameFragment> create(Provider<LaborUnionPresenter> mPresenterProvider) {
    return new TeamResetNickNameFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(TeamResetNickNameFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
