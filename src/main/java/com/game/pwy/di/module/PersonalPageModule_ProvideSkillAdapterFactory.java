/*
 * Builds a PersonPageSkillAdapter from the MineSkillInfo list given by listProvider, via
 * PersonalPageModule.provideSkillAdapter. The list is fetched first, then the module builds the
 * adapter, then the result is null-checked. This order repeats on each get() because nothing is
 * cached.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.MineSkillInfo;
import com.game.pwy.mvp.ui.adapter.PersonPageSkillAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class PersonalPageModule_ProvideSkillAdapterFactory implements Factory<PersonPageSkillAdapter> {
  private final PersonalPageModule module;

  /**
   * Whether the adapter and other consumers share one list depends on this provider's binding;
   * this factory only calls get() on it.
   */
  private final Provider<ArrayList<MineSkillInfo>> listProvider;

  public PersonalPageModule_ProvideSkillAdapterFactory(PersonalPageModule module,
      Provider<ArrayList<MineSkillInfo>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public PersonPageSkillAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static PersonPageSkillAdapter provideInstance(PersonalPageModule module,
      Provider<ArrayList<MineSkillInfo>> listProvider) {
    return proxyProvideSkillAdapter(module, listProvider.get());
  }

  public static PersonalPageModule_ProvideSkillAdapterFactory create(PersonalPageModule module,
      Provider<ArrayList<MineSkillInfo>> listProvider) {
    return new PersonalPageModule_ProvideSkillAdapterFactory(module, listProvider);
  }

  public static PersonPageSkillAdapter proxyProvideSkillAdapter(PersonalPageModule instance,
      ArrayList<MineSkillInfo> list) {
    // A null adapter becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideSkillAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
