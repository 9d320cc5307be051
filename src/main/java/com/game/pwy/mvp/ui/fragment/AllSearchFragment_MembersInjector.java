/*
 * Dagger members injector for AllSearchFragment. It holds a Provider of HomePresenter, and on
 * injectMembers it hands the fragment and a freshly obtained presenter to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.HomePresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllSearchFragment_MembersInjector implements MembersInjector<AllSearchFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public AllSearchFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllSearchFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new AllSearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllSearchFragment instance) {
    // The presenter is resolved here, at injection time, not when the injector is built.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
