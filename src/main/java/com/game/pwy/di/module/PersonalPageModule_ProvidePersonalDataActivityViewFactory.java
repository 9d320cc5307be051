/*
 * Hands out PersonalPageContract.View by asking
 * PersonalPageModule.providePersonalDataActivityView. get(), provideInstance and the proxy are
 * chained so that every route ends in the same null check. The module call takes no arguments, so
 * this factory depends on nothing but the module instance.
 */
package com.game.pwy.di.module;

import com.game.pwy.mvp.contract.PersonalPageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalPageModule_ProvidePersonalDataActivityViewFactory implements Factory<PersonalPageContract.View> {
  private final PersonalPageModule module;

  public PersonalPageModule_ProvidePersonalDataActivityViewFactory(PersonalPageModule module) {
    this.module = module;
  }

  @Override
  public PersonalPageContract.View get() {
    return provideInstance(module);
  }

  public static PersonalPageContract.View provideInstance(PersonalPageModule module) {
    return proxyProvidePersonalDataActivityView(module);
  }

  public static PersonalPageModule_ProvidePersonalDataActivityViewFactory create(
      PersonalPageModule module) {
    return new PersonalPageModule_ProvidePersonalDataActivityViewFactory(module);
  }

  public static PersonalPageContract.View proxyProvidePersonalDataActivityView(
      PersonalPageModule instance) {
    // If the module returns no view, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(instance.providePersonalDataActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
