/*
 * Injects a WingsPublishReceiverFragment with just its presenter from one javax.inject provider,
 * handing it to the shared base-fragment helper.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.WingsPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WingsPublishReceiverFragment_MembersInjector
    implements MembersInjector<WingsPublishReceiverFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  /**
   * Stores the provider only; the presenter is not requested until injectMembers runs, once per
   * call.
   */
  public WingsPublishReceiverFragment_MembersInjector(
      Provider<WingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WingsPublishReceiverFragment> create(
      Provider<WingsPresenter> mPresenterProvider) {
    return new WingsPublishReceiverFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WingsPublishReceiverFragment instance) {
    // Nothing else is set, so any other fragment state is left as the fragment built it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
