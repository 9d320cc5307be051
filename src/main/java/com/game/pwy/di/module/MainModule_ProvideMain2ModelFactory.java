/*
 * Exposes a MainModel as MainContract.Model in a Dagger graph. get() obtains the MainModel from
 * modelProvider and passes it through the proxy to MainModule.provideMain2Model, whose return is
 * checked for null. Because a Provider is held, the model is resolved at request time.
 */
package com.game.pwy.di.module;

import com.game.pwy.mvp.contract.MainContract;
import com.game.pwy.mvp.model.MainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMain2ModelFactory implements Factory<MainContract.Model> {
  private final MainModule module;

  /**
   * Source of the MainModel argument; it is called once per get().
   */
  private final Provider<MainModel> modelProvider;

  public MainModule_ProvideMain2ModelFactory(
      MainModule module, Provider<MainModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MainContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MainContract.Model provideInstance(
      MainModule module, Provider<MainModel> modelProvider) {
    // modelProvider.get() runs before the module method, so it fails first if the model cannot be
    // built.
    return proxyProvideMain2Model(module, modelProvider.get());
  }

  public static MainModule_ProvideMain2ModelFactory create(
      MainModule module, Provider<MainModel> modelProvider) {
    return new MainModule_ProvideMain2ModelFactory(module, modelProvider);
  }

  /**
   * A null return from provideMain2Model throws NullPointerException, so MainContract.Model
   * consumers never see null.
   */
  public static MainContract.Model proxyProvideMain2Model(
      MainModule instance, MainModel model) {
    return Preconditions.checkNotNull(
        instance.provideMain2Model(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
