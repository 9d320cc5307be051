/*
 * Gives a PersonalSignatureFragment its PersonalDataPresenter by passing one value from the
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
public final class PersonalSignatureFragment_MembersInjector implements MembersInjector<PersonalSignatureFragment> {
  private final Provider<PersonalDataPresenter> mPresenterProvider;

  // Keeps the provider unresolved until injectMembers asks it for a value.
  public PersonalSignatureFragment_MembersInjector(
      Provider<PersonalDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalSignatureFragment> create(
      Provider<PersonalDataPresenter> mPresenterProvider) {
    return new PersonalSignatureFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalSignatureFragment instance) {
    // get runs on every call, so the presenter instance depends on how the binding is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
