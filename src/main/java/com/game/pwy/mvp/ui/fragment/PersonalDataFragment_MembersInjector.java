/*
 * Fills a PersonalDataFragment with its PersonalDataPresenter and a Gson instance. injectMembers
 * asks each provider for one value: the presenter goes to the base-fragment helper and the Gson
 * object to the static setter.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.mvp.presenter.PersonalDataPresenter;
import com.google.gson.Gson;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalDataFragment_MembersInjector implements MembersInjector<PersonalDataFragment> {
  private final Provider<PersonalDataPresenter> mPresenterProvider;

  // Supplies the Gson instance written into the fragment's gson field.
  private final Provider<Gson> gsonProvider;

  public PersonalDataFragment_MembersInjector(Provider<PersonalDataPresenter> mPresenterProvider,
      Provider<Gson> gsonProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<PersonalDataFragment> create(
      Provider<PersonalDataPresenter> mPresenterProvider, Provider<Gson> gsonProvider) {
    return new PersonalDataFragment_MembersInjector(mPresenterProvider, gsonProvider);
  }

  @Override
  public void injectMembers(PersonalDataFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // get runs on each call, so whether fragments share one Gson instance depends on the binding's
    // scope.
    injectGson(instance, gsonProvider.get());
  }

  // Plain field assignment; a null argument leaves the fragment's gson null.
  public static void injectGson(PersonalDataFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
