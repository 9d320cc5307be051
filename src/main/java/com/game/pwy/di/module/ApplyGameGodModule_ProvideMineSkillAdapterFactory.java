/*
 * Builds a MineSkillListAdapter for Dagger from a list of MineSkillData. get() takes the list from
 * listProvider and gives it with the module to the proxy method. The proxy calls
 * ApplyGameGodModule.provideMineSkillAdapter and refuses a null adapter.
 * ApplyGameGodModule_ProvideMineSkillListFactory provides the same list type.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.MineSkillData;
import com.game.pwy.mvp.ui.adapter.MineSkillListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class ApplyGameGodModule_ProvideMineSkillAdapterFactory implements Factory<MineSkillListAdapter> {
  private final ApplyGameGodModule module;

  /**
   * Consulted on every get(), so each adapter is built with whatever list the provider hands out
   * at that moment.
   */
  private final Provider<ArrayList<MineSkillData>> listProvider;

  public ApplyGameGodModule_ProvideMineSkillAdapterFactory(ApplyGameGodModule module,
      Provider<ArrayList<MineSkillData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public MineSkillListAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static MineSkillListAdapter provideInstance(ApplyGameGodModule module,
      Provider<ArrayList<MineSkillData>> listProvider) {
    // The list is fetched before the module runs, so a provider failure stops the adapter from
    // being built.
    return proxyProvideMineSkillAdapter(module, listProvider.get());
  }

  public static ApplyGameGodModule_ProvideMineSkillAdapterFactory create(
      ApplyGameGodModule module, Provider<ArrayList<MineSkillData>> listProvider) {
    return new ApplyGameGodModule_ProvideMineSkillAdapterFactory(module, listProvider);
  }

  public static MineSkillListAdapter proxyProvideMineSkillAdapter(ApplyGameGodModule instance,
      ArrayList<MineSkillData> list) {
    // Only the returned adapter is null-checked; a null list would reach provideMineSkillAdapter
    // as is.
    return Preconditions.checkNotNull(
        instance.provideMineSkillAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
