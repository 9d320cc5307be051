/*
 * Dagger members injector for AppSearchFragment. It keeps a HomePresenter provider, and on
 * injectMembers it passes the fragment and one presenter from it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.HomePresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSearchFragment_MembersInjector implements MembersInjector<AppSearchFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public AppSearchFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppSearchFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new AppSearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppSearchFragment instance) {
    // This is the only member set; the fragment's titleList comes from its view binding instead.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
