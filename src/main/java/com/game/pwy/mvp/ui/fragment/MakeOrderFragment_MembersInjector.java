/*
 * Supplies a MakeOrderFragment with its HomePresenter by handing the provider's value to the
 * shared base-fragment injector. Because injectMembers calls the provider each time, whether the
 * presenter is fresh or shared depends on how the provider is scoped.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.HomePresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MakeOrderFragment_MembersInjector implements MembersInjector<MakeOrderFragment> {
  private final Provider<HomePresenter> mPresenterProvider;

  public MakeOrderFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MakeOrderFragment> create(
      Provider<HomePresenter> mPresenterProvider) {
    return new MakeOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MakeOrderFragment instance) {
    // The presenter field belongs to the base fragment class, which is why the base injector sets
    // it.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
