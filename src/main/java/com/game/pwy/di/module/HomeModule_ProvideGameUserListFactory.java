/*
 * Supplies an ArrayList of GodUserListData to Dagger by calling HomeModule.provideGameUserList on
 * every get(). Its element type matches what the game user list adapter factory reads from its
 * listProvider.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.GodUserListData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class HomeModule_ProvideGameUserListFactory implements Factory<ArrayList<GodUserListData>> {
  private final HomeModule module;

  public HomeModule_ProvideGameUserListFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<GodUserListData> get() {
    return provideInstance(module);
  }

  public static ArrayList<GodUserListData> provideInstance(HomeModule module) {
    return proxyProvideGameUserList(module);
  }

  public static HomeModule_ProvideGameUserListFactory create(HomeModule module) {
    return new HomeModule_ProvideGameUserListFactory(module);
  }

  public static ArrayList<GodUserListData> proxyProvideGameUserList(HomeModule instance) {
    // A null list from the module throws NullPointerException here, while an empty list passes
    // through.
    return Preconditions.checkNotNull(
        instance.provideGameUserList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
