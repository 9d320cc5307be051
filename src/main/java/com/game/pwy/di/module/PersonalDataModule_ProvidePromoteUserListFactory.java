/*
 * Supplies the ArrayList of AppPromoteUserBean from PersonalDataModule.providePromoteUserList to a
 * Dagger graph. It yields the input type read by
 * PersonalDataModule_ProvidePromoteUserAdapterFactory. get() delegates through provideInstance to
 * the proxy, and no list is kept here.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.AppPromoteUserBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class PersonalDataModule_ProvidePromoteUserListFactory
    implements Factory<ArrayList<AppPromoteUserBean>> {
  private final PersonalDataModule module;

  public PersonalDataModule_ProvidePromoteUserListFactory(PersonalDataModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<AppPromoteUserBean> get() {
    return provideInstance(module);
  }

  public static ArrayList<AppPromoteUserBean> provideInstance(PersonalDataModule module) {
    return proxyProvidePromoteUserList(module);
  }

  public static PersonalDataModule_ProvidePromoteUserListFactory create(
      PersonalDataModule module) {
    return new PersonalDataModule_ProvidePromoteUserListFactory(module);
  }

  /**
   * Each call invokes the module again. A null list throws NullPointerException, so consumers can
   * rely on a non-null ArrayList.
   */
  public static ArrayList<AppPromoteUserBean> proxyProvidePromoteUserList(PersonalDataModule instance) {
    return Preconditions.checkNotNull(
        instance.providePromoteUserList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
