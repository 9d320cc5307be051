/*
 * Supplies the ArrayList of SearchUserResult from HomeModule.provideSearchUserList;
 * HomeModule_ProvideSearchUserListAdapterFactory consumes this same list type. Each get() calls
 * the module method again, and the factory keeps only the module reference.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.SearchUserResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class HomeModule_ProvideSearchUserListFactory
    implements Factory<ArrayList<SearchUserResult>> {
  private final HomeModule module;

  public HomeModule_ProvideSearchUserListFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<SearchUserResult> get() {
    return provideInstance(module);
  }

  public static ArrayList<SearchUserResult> provideInstance(HomeModule module) {
    return proxyProvideSearchUserList(module);
  }

  public static HomeModule_ProvideSearchUserListFactory create(HomeModule module) {
    return new HomeModule_ProvideSearchUserListFactory(module);
  }

  public static ArrayList<SearchUserResult> proxyProvideSearchUserList(HomeModule instance) {
    // An empty list is accepted; a null one throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSearchUserList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
