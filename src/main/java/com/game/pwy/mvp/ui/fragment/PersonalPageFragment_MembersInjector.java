/*
 * Gives a PersonalPageFragment its PersonalPagePresenter by passing one value from the provider to
 * the base-fragment helper. That presenter is the only member this injector sets.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.PersonalPagePresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalPageFragment_MembersInjector implements MembersInjector<PersonalPageFragment> {
  private final Provider<PersonalPagePresenter> mPresenterProvider;

  // Stores the provider only; no presenter is created here.
  public PersonalPageFragment_MembersInjector(
      Provider<PersonalPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalPageFragment> create(
      Provider<PersonalPagePresenter> mPresenterProvider) {
    return new PersonalPageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalPageFragment instance) {
    // get is called once per injectMembers, so injecting twice can assign two different presenters
    // unless the binding is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
