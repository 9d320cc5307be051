/*
 * Supplies the PersonalPagerDynamicResult list from PersonalPageModule.provideDynamicList. get()
 * passes through provideInstance to the proxy, which is the one place the module is called. No
 * result is stored, so repeated get() calls reach the module each time.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.PersonalPagerDynamicResult;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class PersonalPageModule_ProvideDynamicListFactory implements Factory<ArrayList<PersonalPagerDynamicResult>> {
  private final PersonalPageModule module;

  public PersonalPageModule_ProvideDynamicListFactory(PersonalPageModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<PersonalPagerDynamicResult> get() {
    return provideInstance(module);
  }

  public static ArrayList<PersonalPagerDynamicResult> provideInstance(PersonalPageModule module) {
    return proxyProvideDynamicList(module);
  }

  /**
   * create and the public constructor are equivalent. The module reference is kept without a null
   * check, so a null module fails only once get() runs.
   */
  public static PersonalPageModule_ProvideDynamicListFactory create(PersonalPageModule module) {
    return new PersonalPageModule_ProvideDynamicListFactory(module);
  }

  public static ArrayList<PersonalPagerDynamicResult> proxyProvideDynamicList(
      PersonalPageModule instance) {
    return Preconditions.checkNotNull(instance.provideDynamicList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
