/*
 * Exposes a PersonalDataModel as PersonalDataContract.Model in a Dagger graph. get() resolves the
 * PersonalDataModel from modelProvider, then passes it through the proxy to
 * PersonalDataModule.providePersonalDataActivityModel. A null return is rejected. Both steps
 * repeat on each request, since nothing is cached here.
 */
package com.game.pwy.di.module;

import com.game.pwy.mvp.contract.PersonalDataContract;
import com.game.pwy.mvp.model.PersonalDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalDataModule_ProvidePersonalDataActivityModelFactory
    implements Factory<PersonalDataContract.Model> {
  private final PersonalDataModule module;

  /**
   * Read at each get() rather than at construction, so the model is created only when a contract
   * model is requested.
   */
  private final Provider<PersonalDataModel> modelProvider;

  public PersonalDataModule_ProvidePersonalDataActivityModelFactory(
      PersonalDataModule module, Provider<PersonalDataModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonalDataContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PersonalDataContract.Model provideInstance(
      PersonalDataModule module, Provider<PersonalDataModel> modelProvider) {
    // The model is fetched before the module runs because it is the module method's argument; an
    // exception from modelProvider stops before the module is called.
    return proxyProvidePersonalDataActivityModel(module, modelProvider.get());
  }

  public static PersonalDataModule_ProvidePersonalDataActivityModelFactory create(
      PersonalDataModule module, Provider<PersonalDataModel> modelProvider) {
    return new PersonalDataModule_ProvidePersonalDataActivityModelFactory(module, modelProvider);
  }

  /**
   * A null result throws NullPointerException with the message below.
   */
  public static PersonalDataContract.Model proxyProvidePersonalDataActivityModel(
      PersonalDataModule instance, PersonalDataModel model) {
    return Preconditions.checkNotNull(
        instance.providePersonalDataActivityModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
