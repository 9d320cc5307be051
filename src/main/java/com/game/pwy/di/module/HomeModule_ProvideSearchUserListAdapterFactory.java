/*
 * Builds a GameUserSearchListAdapter from the ArrayList of SearchUserResult obtained through
 * listProvider, by way of HomeModule.provideSearchUserListAdapter. get() forwards to
 * provideInstance, which fetches the list on each call and then hands off to
 * proxyProvideSearchUserListAdapter, where a null adapter is rejected.
 * HomeModule_ProvideSearchUserListFactory supplies a list of that same type.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.SearchUserResult;
import com.game.pwy.mvp.ui.adapter.GameUserSearchListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class HomeModule_ProvideSearchUserListAdapterFactory
    implements Factory<GameUserSearchListAdapter> {
  private final HomeModule module;

  private final Provider<ArrayList<SearchUserResult>> listProvider;

  public HomeModule_ProvideSearchUserListAdapterFactory(
      HomeModule module, Provider<ArrayList<SearchUserResult>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public GameUserSearchListAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static GameUserSearchListAdapter provideInstance(
      HomeModule module, Provider<ArrayList<SearchUserResult>> listProvider) {
    // The list is fetched per call, so which list instance the adapter receives depends on the
    // provider's scope.
    return proxyProvideSearchUserListAdapter(module, listProvider.get());
  }

  public static HomeModule_ProvideSearchUserListAdapterFactory create(
      HomeModule module, Provider<ArrayList<SearchUserResult>> listProvider) {
    return new HomeModule_ProvideSearchUserListAdapterFactory(module, listProvider);
  }

  public static GameUserSearchListAdapter proxyProvideSearchUserListAdapter(
      HomeModule instance, ArrayList<SearchUserResult> list) {
    return Preconditions.checkNotNull(
        instance.provideSearchUserListAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
