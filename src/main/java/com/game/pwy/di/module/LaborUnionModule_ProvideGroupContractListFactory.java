/*
 * Supplies the ArrayList of GroupContractList from LaborUnionModule.provideGroupContractList. This
 * is the list type that LaborUnionModule_ProvideGroupContractAdapterFactory takes through its
 * provider. get() delegates through provideInstance to the proxy method and calls the module on
 * each request.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.GroupContractList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class LaborUnionModule_ProvideGroupContractListFactory
    implements Factory<ArrayList<GroupContractList>> {
  private final LaborUnionModule module;

  public LaborUnionModule_ProvideGroupContractListFactory(LaborUnionModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<GroupContractList> get() {
    return provideInstance(module);
  }

  public static ArrayList<GroupContractList> provideInstance(LaborUnionModule module) {
    return proxyProvideGroupContractList(module);
  }

  public static LaborUnionModule_ProvideGroupContractListFactory create(LaborUnionModule module) {
    return new LaborUnionModule_ProvideGroupContractListFactory(module);
  }

  public static ArrayList<GroupContractList> proxyProvideGroupContractList(
      LaborUnionModule instance) {
    // A null from the module method raises NullPointerException with this message; any non-null
    // list is returned as is.
    return Preconditions.checkNotNull(
        instance.provideGroupContractList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
