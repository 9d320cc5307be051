/*
 * Fills the presenter field of a WingsManageFunctionFragment. create or the constructor keeps a
 * WingsPresenter provider, and injectMembers fetches one presenter per call and hands it to the
 * base-fragment injector.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.WingsPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WingsManageFunctionFragment_MembersInjector implements MembersInjector<WingsManageFunctionFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  public WingsManageFunctionFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WingsManageFunctionFragment> create(
      Provider<WingsPresenter> mPresenterProvider) {
    return new WingsManageFunctionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WingsManageFunctionFragment instance) {
    // get runs on every call, so injecting the same fragment twice sets the presenter twice, with
    // whatever the provider returns each time.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
