/*
 * Supplies PersonalDataContract.View to a Dagger graph by asking
 * PersonalDataModule.providePersonalDataActivityView for it. get() goes through provideInstance to
 * the proxy method, which rejects a null view. Nothing is cached here, so each get() calls the
 * module again.
 */
package com.game.pwy.di.module;

import com.game.pwy.mvp.contract.PersonalDataContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalDataModule_ProvidePersonalDataActivityViewFactory
    implements Factory<PersonalDataContract.View> {
  private final PersonalDataModule module;

  public PersonalDataModule_ProvidePersonalDataActivityViewFactory(PersonalDataModule module) {
    this.module = module;
  }

  @Override
  public PersonalDataContract.View get() {
    return provideInstance(module);
  }

  public static PersonalDataContract.View provideInstance(PersonalDataModule module) {
    return proxyProvidePersonalDataActivityView(module);
  }

  public static PersonalDataModule_ProvidePersonalDataActivityViewFactory create(
      PersonalDataModule module) {
    return new PersonalDataModule_ProvidePersonalDataActivityViewFactory(module);
  }

  /**
   * Passing a null instance throws NullPointerException at the method call. A null view from the
   * module throws one with the message below.
   */
  public static PersonalDataContract.View proxyProvidePersonalDataActivityView(
      PersonalDataModule instance) {
    return Preconditions.checkNotNull(
        instance.providePersonalDataActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
