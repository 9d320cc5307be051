/*
 * Supplies an ArrayList of WingsGroupUserApplyListData from
 * WingsModule.provideWingsGroupUserApplyList through Dagger's Factory interface. get runs through
 * provideInstance to proxyProvideWingsGroupUserApplyList, and each call reaches the module again
 * because the factory stores only the module reference.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsGroupUserApplyListData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class WingsModule_ProvideWingsGroupUserApplyListFactory implements Factory<ArrayList<WingsGroupUserApplyListData>> {
  private final WingsModule module;

  public WingsModule_ProvideWingsGroupUserApplyListFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WingsGroupUserApplyListData> get() {
    return provideInstance(module);
  }

  public static ArrayList<WingsGroupUserApplyListData> provideInstance(WingsModule module) {
    return proxyProvideWingsGroupUserApplyList(module);
  }

  public static WingsModule_ProvideWingsGroupUserApplyListFactory create(WingsModule module) {
    return new WingsModule_ProvideWingsGroupUserApplyListFactory(module);
  }

  public static ArrayList<WingsGroupUserApplyListData> proxyProvideWingsGroupUserApplyList(
      WingsModule instance) {
    // A null list is not passed on: checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWingsGroupUserApplyList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
