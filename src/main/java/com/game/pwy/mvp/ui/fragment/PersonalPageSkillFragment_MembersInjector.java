/*
 * Fills a PersonalPageSkillFragment with its PersonalPagePresenter, a skill list and a skill
 * adapter. injectMembers resolves the three providers in turn: the presenter goes through the
 * base-fragment helper, and the list and adapter through static setters that assign the fragment's
 * fields. Whether the adapter and list are tied together is decided by the provider bindings, not
 * by this class.
 */
package com.game.pwy.mvp.ui.fragment;

import com.game.pwy.http.entity.result.MineSkillInfo;
import com.game.pwy.mvp.presenter.PersonalPagePresenter;
import com.game.pwy.mvp.ui.adapter.PersonPageSkillAdapter;
import com.haife.mcas.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalPageSkillFragment_MembersInjector implements MembersInjector<PersonalPageSkillFragment> {
  private final Provider<PersonalPagePresenter> mPresenterProvider;

  // Supplies the ArrayList assigned to the fragment's skillList field.
  private final Provider<ArrayList<MineSkillInfo>> skillListProvider;

  private final Provider<PersonPageSkillAdapter> skillAdapterProvider;

  // Holds the providers unresolved until injectMembers runs.
  public PersonalPageSkillFragment_MembersInjector(
      Provider<PersonalPagePresenter> mPresenterProvider,
      Provider<ArrayList<MineSkillInfo>> skillListProvider,
      Provider<PersonPageSkillAdapter> skillAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.skillListProvider = skillListProvider;
    this.skillAdapterProvider = skillAdapterProvider;
  }

  public static MembersInjector<PersonalPageSkillFragment> create(
      Provider<PersonalPagePresenter> mPresenterProvider,
      Provider<ArrayList<MineSkillInfo>> skillListProvider,
      Provider<PersonPageSkillAdapter> skillAdapterProvider) {
    return new PersonalPageSkillFragment_MembersInjector(mPresenterProvider, skillListProvider, skillAdapterProvider);
  }

  @Override
  public void injectMembers(PersonalPageSkillFragment instance) {
    // The presenter is set first, then the list, then the adapter, each from a new get call.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectSkillList(instance, skillListProvider.get());
    injectSkillAdapter(instance, skillAdapterProvider.get());
  }

  // Direct assignment; the given list, even null, replaces the current one.
  public static void injectSkillList(PersonalPageSkillFragment instance,
      ArrayList<MineSkillInfo> skillList) {
    instance.skillList = skillList;
  }

  // Direct assignment of the adapter field, which must be visible from this package.
  public static void injectSkillAdapter(PersonalPageSkillFragment instance,
      PersonPageSkillAdapter skillAdapter) {
    instance.skillAdapter = skillAdapter;
  }
}
