/*
 * Dagger injector for TeamResetNameFragment that sets only the base presenter. Each injectMembers
 * call fetches a LaborUnionPresenter from the provider given at construction and passes it, with
 * the fragment, to BaseFragment_MembersInjector.injectMPresenter. Injecting the same fragment
 * twice overwrites its presenter with whatever the provider returns the second time.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamResetNameFragment_MembersInjector implements MembersInjector<TeamResetNameFragment> {
  private final Provider<LaborUnionPresenter> mPresenterProvider;

  public TeamResetNameFragment_MembersInjector(Provider<LaborUnionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeamResetNameFragment> create(Provider<LaborUnionPresenter> mPresenterProvider) {
    return new TeamResetNameFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(TeamResetNameFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
