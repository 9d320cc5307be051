/*
 * Sets the presenter field of a CreateWingsFragment, its only injected member, with a
 * WingsPresenter taken from the provider through the base-fragment injector.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.WingsPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateWingsFragment_MembersInjector
    implements MembersInjector<CreateWingsFragment> {
  private final Provider<WingsPresenter> mPresenterProvider;

  public CreateWingsFragment_MembersInjector(Provider<WingsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreateWingsFragment> create(
      Provider<WingsPresenter> mPresenterProvider) {
    return new CreateWingsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreateWingsFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
