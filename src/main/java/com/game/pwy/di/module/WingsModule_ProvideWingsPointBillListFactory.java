/*
 * Delivers WingsModule's WingsPointBillList list. No adapter factory here takes this element type.
 * get() passes through provideInstance to the static proxy, which calls
 * provideWingsPointBillList().
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsPointBillList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

/**
 * Supplies the WingsPointBillList list from WingsModule. Each get() calls provideWingsPointBillList()
 * again; nothing is cached here.
 */
public final class WingsModule_ProvideWingsPointBillListFactory implements Factory<ArrayList<WingsPointBillList>> {
  private final WingsModule module;

  public WingsModule_ProvideWingsPointBillListFactory(WingsModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<WingsPointBillList> get() {
    return provideInstance(module);
  }

  public static ArrayList<WingsPointBillList> provideInstance(WingsModule module) {
    return proxyProvideWingsPointBillList(module);
  }

  public static WingsModule_ProvideWingsPointBillListFactory create(WingsModule module) {
    return new WingsModule_ProvideWingsPointBillListFactory(module);
  }

  /**
   * A null return throws NullPointerException; an empty list is returned as is.
   */
  public static ArrayList<WingsPointBillList> proxyProvideWingsPointBillList(WingsModule instance) {
    return Preconditions.checkNotNull(instance.provideWingsPointBillList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
