/*
 * Resolves PersonalPageContract.Model: modelProvider yields a PersonalPageModel, and
 * PersonalPageModule.providePersonalDataActivityModel turns it into the contract type that callers
 * inject. Because the chain runs get() to provideInstance to the proxy, the model is fetched from
 * modelProvider before the module method runs, and this happens on every call.
 */
package com.game.pwy.di.module;

import com.game.pwy.mvp.contract.PersonalPageContract;
import com.game.pwy.mvp.model.PersonalPageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalPageModule_ProvidePersonalDataActivityModelFactory implements Factory<PersonalPageContract.Model> {
  private final PersonalPageModule module;

  /**
   * How many PersonalPageModel instances exist depends on this provider's binding, not on this
   * factory, which keeps no copy of the model.
   */
  private final Provider<PersonalPageModel> modelProvider;

  public PersonalPageModule_ProvidePersonalDataActivityModelFactory(PersonalPageModule module,
      Provider<PersonalPageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PersonalPageContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PersonalPageContract.Model provideInstance(PersonalPageModule module,
      Provider<PersonalPageModel> modelProvider) {
    return proxyProvidePersonalDataActivityModel(module, modelProvider.get());
  }

  public static PersonalPageModule_ProvidePersonalDataActivityModelFactory create(
      PersonalPageModule module, Provider<PersonalPageModel> modelProvider) {
    return new PersonalPageModule_ProvidePersonalDataActivityModelFactory(module, modelProvider);
  }

  public static PersonalPageContract.Model proxyProvidePersonalDataActivityModel(
      PersonalPageModule instance, PersonalPageModel model) {
    // A null return from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePersonalDataActivityModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
