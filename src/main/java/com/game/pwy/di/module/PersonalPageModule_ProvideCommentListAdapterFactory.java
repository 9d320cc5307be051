/*
 * Builds a CommentListAdapter by taking a CommentListBean list from listProvider and handing it to
 * PersonalPageModule.provideCommentListAdapter. get(), provideInstance and the proxy form one
 * chain, so injection and direct static calls pass through the same null check. Nothing is cached
 * here.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.CommentListBean;
import com.game.pwy.mvp.ui.adapter.CommentListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class PersonalPageModule_ProvideCommentListAdapterFactory implements Factory<CommentListAdapter> {
  private final PersonalPageModule module;

  /**
   * This provider is queried on every provideInstance call. The adapter receives whatever list the
   * provider yields at that moment, and whether that list is shared or fresh depends on the
   * provider's own binding.
   */
  private final Provider<ArrayList<CommentListBean>> listProvider;

  public PersonalPageModule_ProvideCommentListAdapterFactory(PersonalPageModule module,
      Provider<ArrayList<CommentListBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public CommentListAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static CommentListAdapter provideInstance(PersonalPageModule module,
      Provider<ArrayList<CommentListBean>> listProvider) {
    return proxyProvideCommentListAdapter(module, listProvider.get());
  }

  public static PersonalPageModule_ProvideCommentListAdapterFactory create(PersonalPageModule module,
      Provider<ArrayList<CommentListBean>> listProvider) {
    return new PersonalPageModule_ProvideCommentListAdapterFactory(module, listProvider);
  }

  public static CommentListAdapter proxyProvideCommentListAdapter(PersonalPageModule instance,
      ArrayList<CommentListBean> list) {
    // A null adapter from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCommentListAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
