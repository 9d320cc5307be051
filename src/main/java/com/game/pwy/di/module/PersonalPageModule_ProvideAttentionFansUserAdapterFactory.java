/*
 * Builds an AttentionFansUserAdapter for a Dagger graph from PersonalPageModule and an ArrayList
 * of AttentionFansUserResult. get() takes the list from listProvider, then passes it through the
 * proxy to provideAttentionFansUserAdapter. A null result is rejected with NullPointerException.
 * The module is fixed at construction, while the list is resolved anew on every request.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.AttentionFansUserResult;
import com.game.pwy.mvp.ui.adapter.AttentionFansUserAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class PersonalPageModule_ProvideAttentionFansUserAdapterFactory
    implements Factory<AttentionFansUserAdapter> {
  private final PersonalPageModule module;

  /**
   * Held as a Provider so the list is only resolved when an adapter is asked for. Its scoping
   * decides whether adapters share one list.
   */
  private final Provider<ArrayList<AttentionFansUserResult>> listProvider;

  public PersonalPageModule_ProvideAttentionFansUserAdapterFactory(
      PersonalPageModule module, Provider<ArrayList<AttentionFansUserResult>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public AttentionFansUserAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static AttentionFansUserAdapter provideInstance(
      PersonalPageModule module, Provider<ArrayList<AttentionFansUserResult>> listProvider) {
    // The list must be fetched before the module call because it is that call's argument; a
    // failure here stops construction early.
    return proxyProvideAttentionFansUserAdapter(module, listProvider.get());
  }

  public static PersonalPageModule_ProvideAttentionFansUserAdapterFactory create(
      PersonalPageModule module, Provider<ArrayList<AttentionFansUserResult>> listProvider) {
    return new PersonalPageModule_ProvideAttentionFansUserAdapterFactory(module, listProvider);
  }

  /**
   * A null instance fails at the method call. A null adapter throws NullPointerException with the
   * message below.
   */
  public static AttentionFansUserAdapter proxyProvideAttentionFansUserAdapter(
      PersonalPageModule instance, ArrayList<AttentionFansUserResult> list) {
    return Preconditions.checkNotNull(
        instance.provideAttentionFansUserAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
