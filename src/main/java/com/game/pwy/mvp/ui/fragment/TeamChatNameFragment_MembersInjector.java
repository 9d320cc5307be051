/*
 * Gives each TeamChatNameFragment passed to injectMembers a LaborUnionPresenter, taken from the
 * stored provider at that moment. The assignment itself is delegated to
 * BaseFragment_MembersInjector. create is a static shortcut for the constructor, so both paths
 * yield an injector bound to the given provider.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamChatNameFragment_MembersInjector implements MembersInjector<TeamChatNameFragment> {
  private final Provider<LaborUnionPresenter> mPresenterProvider;

  public TeamChatNameFragment_MembersInjector(Provider<LaborUnionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeamChatNameFragment> create(Provider<LaborUnionPresenter> mPresenterProvider) {
    return new TeamChatNameFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(TeamChatNameFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
