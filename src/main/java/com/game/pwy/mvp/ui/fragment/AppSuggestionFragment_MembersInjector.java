/*
 * Dagger members injector for AppSuggestionFragment. It holds a PersonalDataPresenter provider,
 * and on injectMembers it gives the fragment one presenter from it through
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.PersonalDataPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSuggestionFragment_MembersInjector implements MembersInjector<AppSuggestionFragment> {
  private final Provider<PersonalDataPresenter> mPresenterProvider;

  public AppSuggestionFragment_MembersInjector(Provider<PersonalDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AppSuggestionFragment> create(
      Provider<PersonalDataPresenter> mPresenterProvider) {
    return new AppSuggestionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AppSuggestionFragment instance) {
    // The fragment's setupFragmentComponent builds the component whose inject(this) leads to this
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
