/*
 * Supplies an ArrayList of GroupContractData from LaborUnionModule.provideGroupContractDataList.
 * Its element type differs from the GroupContractList used by the neighbouring list and adapter
 * factories, so this is a separate binding from theirs. Each get() calls the module method again,
 * with nothing cached.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.GroupContractData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class LaborUnionModule_ProvideGroupContractDataListFactory
    implements Factory<ArrayList<GroupContractData>> {
  private final LaborUnionModule module;

  public LaborUnionModule_ProvideGroupContractDataListFactory(LaborUnionModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<GroupContractData> get() {
    return provideInstance(module);
  }

  public static ArrayList<GroupContractData> provideInstance(LaborUnionModule module) {
    return proxyProvideGroupContractDataList(module);
  }

  public static LaborUnionModule_ProvideGroupContractDataListFactory create(
      LaborUnionModule module) {
    return new LaborUnionModule_ProvideGroupContractDataListFactory(module);
  }

  public static ArrayList<GroupContractData> proxyProvideGroupContractDataList(
      LaborUnionModule instance) {
    // Only null is rejected; an empty list passes through unchanged.
    return Preconditions.checkNotNull(
        instance.provideGroupContractDataList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
