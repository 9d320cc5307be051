/*
 * Supplies the CommentListBean list from PersonalPageModule.provideDynamicCommentList. get() goes
 * through provideInstance to the proxy, which calls the module and refuses null. Each get() calls
 * the module again, and the module decides whether that yields a new list or the same one.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.CommentListBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class PersonalPageModule_ProvideDynamicCommentListFactory implements Factory<ArrayList<CommentListBean>> {
  private final PersonalPageModule module;

  public PersonalPageModule_ProvideDynamicCommentListFactory(PersonalPageModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<CommentListBean> get() {
    return provideInstance(module);
  }

  public static ArrayList<CommentListBean> provideInstance(PersonalPageModule module) {
    return proxyProvideDynamicCommentList(module);
  }

  public static PersonalPageModule_ProvideDynamicCommentListFactory create(
      PersonalPageModule module) {
    return new PersonalPageModule_ProvideDynamicCommentListFactory(module);
  }

  public static ArrayList<CommentListBean> proxyProvideDynamicCommentList(
      PersonalPageModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDynamicCommentList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
