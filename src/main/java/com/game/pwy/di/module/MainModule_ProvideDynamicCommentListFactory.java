/*
 * Supplies the ArrayList of CommentListBean from MainModule.provideDynamicCommentList to a Dagger
 * graph. It produces the same type that MainModule_ProvideCommentListAdapterFactory reads from its
 * listProvider. get() goes through provideInstance to the proxy, and no list is cached here.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.CommentListBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class MainModule_ProvideDynamicCommentListFactory
    implements Factory<ArrayList<CommentListBean>> {
  private final MainModule module;

  public MainModule_ProvideDynamicCommentListFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<CommentListBean> get() {
    return provideInstance(module);
  }

  public static ArrayList<CommentListBean> provideInstance(MainModule module) {
    return proxyProvideDynamicCommentList(module);
  }

  public static MainModule_ProvideDynamicCommentListFactory create(MainModule module) {
    return new MainModule_ProvideDynamicCommentListFactory(module);
  }

  /**
   * Rejects a null list with NullPointerException, so consumers can rely on a non-null ArrayList.
   */
  public static ArrayList<CommentListBean> proxyProvideDynamicCommentList(MainModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDynamicCommentList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
