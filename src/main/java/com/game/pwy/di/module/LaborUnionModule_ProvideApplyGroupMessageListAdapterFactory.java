/*
 * Produces an ApplyGroupMessageListAdapter by fetching an ArrayList of ApplyGroupData from
 * listProvider and handing it to LaborUnionModule.provideApplyGroupMessageListAdapter. Control
 * runs from get() to provideInstance, which resolves the list. It then passes to the proxy method,
 * which calls the module and rejects a null adapter. The factory keeps the module and the provider
 * but no adapter, so each get() repeats both steps.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.ApplyGroupData;
import com.game.pwy.mvp.ui.adapter.ApplyGroupMessageListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class LaborUnionModule_ProvideApplyGroupMessageListAdapterFactory
    implements Factory<ApplyGroupMessageListAdapter> {
  private final LaborUnionModule module;

  /**
   * Kept as a provider so the list is resolved on each get(), not when the factory is built.
   */
  private final Provider<ArrayList<ApplyGroupData>> listProvider;

  public LaborUnionModule_ProvideApplyGroupMessageListAdapterFactory(
      LaborUnionModule module, Provider<ArrayList<ApplyGroupData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ApplyGroupMessageListAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static ApplyGroupMessageListAdapter provideInstance(
      LaborUnionModule module, Provider<ArrayList<ApplyGroupData>> listProvider) {
    return proxyProvideApplyGroupMessageListAdapter(module, listProvider.get());
  }

  public static LaborUnionModule_ProvideApplyGroupMessageListAdapterFactory create(
      LaborUnionModule module, Provider<ArrayList<ApplyGroupData>> listProvider) {
    return new LaborUnionModule_ProvideApplyGroupMessageListAdapterFactory(module, listProvider);
  }

  public static ApplyGroupMessageListAdapter proxyProvideApplyGroupMessageListAdapter(
      LaborUnionModule instance, ArrayList<ApplyGroupData> list) {
    return Preconditions.checkNotNull(
        instance.provideApplyGroupMessageListAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
