/*
 * Gives a PersonalNickNameFragment its PersonalDataPresenter by passing one value from the
 * provider to the base-fragment helper. No other member is set.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.PersonalDataPresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalNickNameFragment_MembersInjector implements MembersInjector<PersonalNickNameFragment> {
  private final Provider<PersonalDataPresenter> mPresenterProvider;

  // Keeps the provider unresolved until injectMembers runs.
  public PersonalNickNameFragment_MembersInjector(Provider<PersonalDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalNickNameFragment> create(
      Provider<PersonalDataPresenter> mPresenterProvider) {
    return new PersonalNickNameFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalNickNameFragment instance) {
    // A fresh get call on every injection; whether the instance is shared depends on the binding's
    // scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
