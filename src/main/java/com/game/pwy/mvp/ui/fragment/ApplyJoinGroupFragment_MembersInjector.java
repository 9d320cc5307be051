/*
 * Sets the presenter field of an ApplyJoinGroupFragment, its only injected member, with a
 * LaborUnionPresenter taken from the provider.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyJoinGroupFragment_MembersInjector
    implements MembersInjector<ApplyJoinGroupFragment> {
  private final Provider<LaborUnionPresenter> mPresenterProvider;

  public ApplyJoinGroupFragment_MembersInjector(
      Provider<LaborUnionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyJoinGroupFragment> create(
      Provider<LaborUnionPresenter> mPresenterProvider) {
    return new ApplyJoinGroupFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * This assignment goes through the base fragment's injector, because the presenter field belongs
   * to the base fragment.
   */
  @Override
  public void injectMembers(ApplyJoinGroupFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
