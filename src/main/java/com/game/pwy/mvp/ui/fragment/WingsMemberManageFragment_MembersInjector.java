/*
 * Fills the presenter field of a WingsMemberManageFragment. The WingsPresenter provider stored at
 * construction is queried once per injectMembers call, and its result is passed to the
 * base-fragment injector.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.WingsPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WingsMemberManageFragment_MembersInjector implements MembersInjector<WingsMemberManageFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  /**
   * No null check is done here. A null provider fails only later, when injectMembers calls get on
   * it.
   */
  public WingsMemberManageFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WingsMemberManageFragment> create(
      Provider<WingsPresenter> mPresenterProvider) {
    return new WingsMemberManageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WingsMemberManageFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
