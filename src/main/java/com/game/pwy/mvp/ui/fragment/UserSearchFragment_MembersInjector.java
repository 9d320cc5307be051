/*
 * Dagger injector that pairs UserSearchFragment with a HomePresenter. injectMembers asks the
 * provider for a presenter each time it runs and passes it to
 * BaseFragment_MembersInjector.injectMPresenter, which stores it on the fragment.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.HomePresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSearchFragment_MembersInjector implements MembersInjector<UserSearchFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public UserSearchFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserSearchFragment> create(Provider<HomePresenter> mPresenterProvider) {
    return new UserSearchFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(UserSearchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
