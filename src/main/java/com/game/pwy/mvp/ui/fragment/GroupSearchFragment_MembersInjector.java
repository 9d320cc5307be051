/*
 * Injects only the HomePresenter into a GroupSearchFragment, through the base fragment's injector.
 * The provider is stored at construction or create and read once per injectMembers call.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.HomePresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupSearchFragment_MembersInjector implements MembersInjector<GroupSearchFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public GroupSearchFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupSearchFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new GroupSearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupSearchFragment instance) {
    // Each call fetches a value from the provider and overwrites any presenter set before.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
