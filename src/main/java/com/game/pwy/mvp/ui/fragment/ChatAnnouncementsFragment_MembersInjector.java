/*
 * Sets the presenter field of a ChatAnnouncementsFragment, its only injected member, with a
 * LaborUnionPresenter taken from the provider through the base-fragment injector.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.LaborUnionPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatAnnouncementsFragment_MembersInjector
    implements MembersInjector<ChatAnnouncementsFragment> {
  private final Provider<LaborUnionPresenter> mPresenterProvider;

  public ChatAnnouncementsFragment_MembersInjector(
      Provider<LaborUnionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChatAnnouncementsFragment> create(
      Provider<LaborUnionPresenter> mPresenterProvider) {
    return new ChatAnnouncementsFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * The provider's get() is called once per injection. Whether the fragment shares its presenter
   * with other fragments depends on the binding.
   */
  @Override
  public void injectMembers(ChatAnnouncementsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
