/*
 * Builds a CommentListAdapter for a Dagger graph from MainModule and a comment list. get() first
 * pulls the list from listProvider, then passes it through the proxy to provideCommentListAdapter,
 * which must not return null. Every get() repeats both steps, so whether two adapters share one
 * list depends on how listProvider is scoped.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.CommentListBean;
import com.game.pwy.mvp.ui.adapter.CommentListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class MainModule_ProvideCommentListAdapterFactory
    implements Factory<CommentListAdapter> {
  private final MainModule module;

  /**
   * Source of the list given to the adapter; it is read at each get(), not in the constructor.
   */
  private final Provider<ArrayList<CommentListBean>> listProvider;

  public MainModule_ProvideCommentListAdapterFactory(
      MainModule module, Provider<ArrayList<CommentListBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public CommentListAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static CommentListAdapter provideInstance(
      MainModule module, Provider<ArrayList<CommentListBean>> listProvider) {
    // The list is fetched before the module is called, so a failure in listProvider stops
    // construction before provideCommentListAdapter runs.
    return proxyProvideCommentListAdapter(module, listProvider.get());
  }

  public static MainModule_ProvideCommentListAdapterFactory create(
      MainModule module, Provider<ArrayList<CommentListBean>> listProvider) {
    return new MainModule_ProvideCommentListAdapterFactory(module, listProvider);
  }

  public static CommentListAdapter proxyProvideCommentListAdapter(
      MainModule instance, ArrayList<CommentListBean> list) {
    // A null adapter from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideCommentListAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
