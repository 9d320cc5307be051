/*
 * Builds an AppPromoteUserAdapter for a Dagger graph. get() reads an ArrayList of
 * AppPromoteUserBean from listProvider, the type PersonalDataModule_ProvidePromoteUserListFactory
 * produces, and hands it through the proxy to PersonalDataModule.providePromoteUserAdapter. A null
 * adapter becomes a NullPointerException.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.AppPromoteUserBean;
import com.game.pwy.mvp.ui.adapter.AppPromoteUserAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class PersonalDataModule_ProvidePromoteUserAdapterFactory
    implements Factory<AppPromoteUserAdapter> {
  private final PersonalDataModule module;

  /**
   * Consulted on every get(), so the list an adapter receives is whatever this provider returns at
   * that moment.
   */
  private final Provider<ArrayList<AppPromoteUserBean>> listProvider;

  public PersonalDataModule_ProvidePromoteUserAdapterFactory(
      PersonalDataModule module, Provider<ArrayList<AppPromoteUserBean>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public AppPromoteUserAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static AppPromoteUserAdapter provideInstance(
      PersonalDataModule module, Provider<ArrayList<AppPromoteUserBean>> listProvider) {
    // The list is resolved first as the module method's argument. Whether successive adapters
    // share it depends on listProvider's scoping.
    return proxyProvidePromoteUserAdapter(module, listProvider.get());
  }

  public static PersonalDataModule_ProvidePromoteUserAdapterFactory create(
      PersonalDataModule module, Provider<ArrayList<AppPromoteUserBean>> listProvider) {
    return new PersonalDataModule_ProvidePromoteUserAdapterFactory(module, listProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static AppPromoteUserAdapter proxyProvidePromoteUserAdapter(
      PersonalDataModule instance, ArrayList<AppPromoteUserBean> list) {
    return Preconditions.checkNotNull(
        instance.providePromoteUserAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
