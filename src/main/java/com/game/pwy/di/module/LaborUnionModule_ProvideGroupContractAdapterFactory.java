/*
 * Builds a GroupContractAdapter from an ArrayList of GroupContractList, which is taken from
 * listProvider and passed to LaborUnionModule.provideGroupContractAdapter. get() defers to
 * provideInstance, which resolves the list and forwards to proxyProvideGroupContractAdapter, where
 * a null adapter is rejected. LaborUnionModule_ProvideGroupContractListFactory supplies a list of
 * the same element type.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.GroupContractList;
import com.game.pwy.mvp.ui.adapter.GroupContractAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class LaborUnionModule_ProvideGroupContractAdapterFactory
    implements Factory<GroupContractAdapter> {
  private final LaborUnionModule module;

  /**
   * Not read until get() runs, so creating the factory never builds the list.
   */
  private final Provider<ArrayList<GroupContractList>> listProvider;

  public LaborUnionModule_ProvideGroupContractAdapterFactory(
      LaborUnionModule module, Provider<ArrayList<GroupContractList>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public GroupContractAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static GroupContractAdapter provideInstance(
      LaborUnionModule module, Provider<ArrayList<GroupContractList>> listProvider) {
    // The list is resolved before the module method runs, so an exception from the provider stops
    // the adapter from being built.
    return proxyProvideGroupContractAdapter(module, listProvider.get());
  }

  public static LaborUnionModule_ProvideGroupContractAdapterFactory create(
      LaborUnionModule module, Provider<ArrayList<GroupContractList>> listProvider) {
    return new LaborUnionModule_ProvideGroupContractAdapterFactory(module, listProvider);
  }

  public static GroupContractAdapter proxyProvideGroupContractAdapter(
      LaborUnionModule instance, ArrayList<GroupContractList> list) {
    return Preconditions.checkNotNull(
        instance.provideGroupContractAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
