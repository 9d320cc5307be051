/*
 * Supplies the AttentionFansUserResult list from PersonalPageModule to the dependency graph. get()
 * forwards to the static provideInstance, which calls the proxy; the proxy asks the module and
 * rejects a null result. Nothing is cached, so every get() asks the module again.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.AttentionFansUserResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class PersonalPageModule_ProvideAttentionFansUserListFactory implements Factory<ArrayList<AttentionFansUserResult>> {
  private final PersonalPageModule module;

  public PersonalPageModule_ProvideAttentionFansUserListFactory(PersonalPageModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<AttentionFansUserResult> get() {
    return provideInstance(module);
  }

  public static ArrayList<AttentionFansUserResult> provideInstance(PersonalPageModule module) {
    return proxyProvideAttentionFansUserList(module);
  }

  public static PersonalPageModule_ProvideAttentionFansUserListFactory create(
      PersonalPageModule module) {
    return new PersonalPageModule_ProvideAttentionFansUserListFactory(module);
  }

  public static ArrayList<AttentionFansUserResult> proxyProvideAttentionFansUserList(
      PersonalPageModule instance) {
    // If the module returns null, this throws a NullPointerException carrying this message rather
    // than injecting a null list.
    return Preconditions.checkNotNull(instance.provideAttentionFansUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
