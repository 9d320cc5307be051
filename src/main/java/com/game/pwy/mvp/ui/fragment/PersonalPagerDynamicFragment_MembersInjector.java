/*
 * Fills a PersonalPagerDynamicFragment with its PersonalPagePresenter and a list of dynamic
 * results. injectMembers asks both providers for a value. The presenter goes to the base-fragment
 * helper, and the list goes through injectDynamicList, which assigns the fragment's field
 * directly.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.PersonalPagerDynamicResult;
import com.game.pwy.mvp.presenter.PersonalPagePresenter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalPagerDynamicFragment_MembersInjector implements MembersInjector<PersonalPagerDynamicFragment> {
  private final Provider<PersonalPagePresenter> mPresenterProvider;

  // Supplies the ArrayList written into the fragment's dynamicList field.
  private final Provider<ArrayList<PersonalPagerDynamicResult>> dynamicListProvider;

  // Stores both providers unresolved until injectMembers runs.
  public PersonalPagerDynamicFragment_MembersInjector(
      Provider<PersonalPagePresenter> mPresenterProvider,
      Provider<ArrayList<PersonalPagerDynamicResult>> dynamicListProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dynamicListProvider = dynamicListProvider;
  }

  public static MembersInjector<PersonalPagerDynamicFragment> create(
      Provider<PersonalPagePresenter> mPresenterProvider,
      Provider<ArrayList<PersonalPagerDynamicResult>> dynamicListProvider) {
    return new PersonalPagerDynamicFragment_MembersInjector(mPresenterProvider, dynamicListProvider);
  }

  @Override
  public void injectMembers(PersonalPagerDynamicFragment instance) {
    // The presenter is set before the list; each comes from a fresh get call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDynamicList(instance, dynamicListProvider.get());
  }

  // Plain field assignment that replaces any previous reference, including with null.
  public static void injectDynamicList(PersonalPagerDynamicFragment instance,
      ArrayList<PersonalPagerDynamicResult> dynamicList) {
    instance.dynamicList = dynamicList;
  }
}
