/*
 * Injects only the presenter into HomeFriendCircleFragment. Each injectMembers call takes a value
 * from the provider and passes it to the base-fragment helper; no other field is set here.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.MainPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFriendCircleFragment_MembersInjector
    implements MembersInjector<HomeFriendCircleFragment> {
  private final Provider<MainPresenter> mPresenterProvider;

  public HomeFriendCircleFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeFriendCircleFragment> create(
      Provider<MainPresenter> mPresenterProvider) {
    return new HomeFriendCircleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeFriendCircleFragment instance) {
    // The presenter field belongs to the base fragment, so the base helper writes it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
