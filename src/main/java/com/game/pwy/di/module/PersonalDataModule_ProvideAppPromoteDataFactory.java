/*
 * Supplies an AppPromoteData from PersonalDataModule.provideAppPromoteData to a Dagger graph.
 * get() passes through provideInstance to the proxy, which rejects null. Only the module is
 * stored, so every get() asks it again.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.AppPromoteData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalDataModule_ProvideAppPromoteDataFactory
    implements Factory<AppPromoteData> {
  private final PersonalDataModule module;

  public PersonalDataModule_ProvideAppPromoteDataFactory(PersonalDataModule module) {
    this.module = module;
  }

  @Override
  public AppPromoteData get() {
    return provideInstance(module);
  }

  public static AppPromoteData provideInstance(PersonalDataModule module) {
    return proxyProvideAppPromoteData(module);
  }

  public static PersonalDataModule_ProvideAppPromoteDataFactory create(
      PersonalDataModule module) {
    return new PersonalDataModule_ProvideAppPromoteDataFactory(module);
  }

  /**
   * Throws NullPointerException with the message below when the module yields null.
   */
  public static AppPromoteData proxyProvideAppPromoteData(PersonalDataModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAppPromoteData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
