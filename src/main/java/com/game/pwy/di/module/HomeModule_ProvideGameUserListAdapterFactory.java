/*
 * Builds a GameUserListAdapter for Dagger from a list of GodUserListData. get() resolves the list
 * through listProvider, then passes it with the held HomeModule to the proxy method. The proxy
 * calls provideGameUserListAdapter and rejects a null adapter.
 * HomeModule_ProvideGameUserListFactory supplies the same list type.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.GodUserListData;
import com.game.pwy.mvp.ui.adapter.GameUserListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class HomeModule_ProvideGameUserListAdapterFactory implements Factory<GameUserListAdapter> {
  private final HomeModule module;

  /**
   * List source for the adapter, queried on each get() rather than once.
   */
  private final Provider<ArrayList<GodUserListData>> listProvider;

  public HomeModule_ProvideGameUserListAdapterFactory(HomeModule module,
      Provider<ArrayList<GodUserListData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public GameUserListAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static GameUserListAdapter provideInstance(HomeModule module,
      Provider<ArrayList<GodUserListData>> listProvider) {
    // The list is fetched before the module runs, so a provider failure means no adapter is built.
    return proxyProvideGameUserListAdapter(module, listProvider.get());
  }

  public static HomeModule_ProvideGameUserListAdapterFactory create(HomeModule module,
      Provider<ArrayList<GodUserListData>> listProvider) {
    return new HomeModule_ProvideGameUserListAdapterFactory(module, listProvider);
  }

  public static GameUserListAdapter proxyProvideGameUserListAdapter(HomeModule instance,
      ArrayList<GodUserListData> list) {
    // Only the adapter is null-checked here; the list reaches the module as the provider returned
    // it.
    return Preconditions.checkNotNull(
        instance.provideGameUserListAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
