/*
 * Supplies an ArrayList of ApplyGroupData by calling LaborUnionModule.provideApplyGroupList on
 * every get(). LaborUnionModule_ProvideApplyGroupMessageListAdapterFactory takes a provider of the
 * same list type.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.ApplyGroupData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class LaborUnionModule_ProvideApplyGroupListFactory
    implements Factory<ArrayList<ApplyGroupData>> {
  private final LaborUnionModule module;

  public LaborUnionModule_ProvideApplyGroupListFactory(LaborUnionModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<ApplyGroupData> get() {
    return provideInstance(module);
  }

  public static ArrayList<ApplyGroupData> provideInstance(LaborUnionModule module) {
    return proxyProvideApplyGroupList(module);
  }

  public static LaborUnionModule_ProvideApplyGroupListFactory create(LaborUnionModule module) {
    return new LaborUnionModule_ProvideApplyGroupListFactory(module);
  }

  public static ArrayList<ApplyGroupData> proxyProvideApplyGroupList(LaborUnionModule instance) {
    // A null return becomes a NullPointerException here, so consumers of the list never receive
    // null from this factory.
    return Preconditions.checkNotNull(
        instance.provideApplyGroupList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
