/*
 * Sets the presenter field of an AttentionFansFragment, its only injected member, with a
 * PersonalPagePresenter taken from the provider.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.PersonalPagePresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AttentionFansFragment_MembersInjector
    implements MembersInjector<AttentionFansFragment> {
  private final Provider<PersonalPagePresenter> mPresenterProvider;

  public AttentionFansFragment_MembersInjector(
      Provider<PersonalPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AttentionFansFragment> create(
      Provider<PersonalPagePresenter> mPresenterProvider) {
    return new AttentionFansFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * One get() is made per call, so each injection may give the fragment a different presenter
   * object, depending on the binding.
   */
  @Override
  public void injectMembers(AttentionFansFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
