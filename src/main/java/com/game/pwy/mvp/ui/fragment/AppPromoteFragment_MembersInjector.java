/*
 * Dagger members injector for AppPromoteFragment. create stores a PersonalDataPresenter provider.
 * injectMembers pulls one presenter from it and passes it, with the fragment, to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.PersonalDataPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppPromoteFragment_MembersInjector implements MembersInjector<AppPromoteFragment> {
  private final Provider<PersonalDataPresenter> mPresenterProvider;

  public AppPromoteFragment_MembersInjector(Provider<PersonalDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppPromoteFragment> create(
      Provider<PersonalDataPresenter> mPresenterProvider) {
    return new AppPromoteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppPromoteFragment instance) {
    // get() runs once per injectMembers call, so injecting the same fragment twice asks the
    // provider twice.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
