/*
 * Injects only the presenter into HomeRecommendFragment. Each injectMembers call takes a value
 * from the provider and passes it to the base-fragment helper; no other field is set here.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.MainPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeRecommendFragment_MembersInjector
    implements MembersInjector<HomeRecommendFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public HomeRecommendFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeRecommendFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new HomeRecommendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeRecommendFragment instance) {
    // The presenter field belongs to the base fragment, so the base helper writes it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
