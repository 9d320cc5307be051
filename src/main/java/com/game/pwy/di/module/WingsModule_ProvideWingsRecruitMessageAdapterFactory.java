/*
 * Builds a WingsRecruitMessageAdapter from the WingsSystemNoticeData list: provideInstance first
 * calls listProvider.get(), then passes the result to
 * WingsModule.provideWingsRecruitMessageAdapter. The same notice-list type also feeds the
 * system-message adapter factory. create() only stores the two inputs, so no list is read until
 * get() runs.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.WingsSystemNoticeData;
import com.game.pwy.mvp.ui.adapter.WingsRecruitMessageAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

/**
 * Supplies WingsRecruitMessageAdapter from WingsModule, built from the WingsSystemNoticeData list
 * that listProvider gives. Nothing is cached here.
 */
public final class WingsModule_ProvideWingsRecruitMessageAdapterFactory implements Factory<WingsRecruitMessageAdapter> {
  private final WingsModule module;

  /**
   * Only the Provider is stored, so each get() asks it for the list again.
   */
  private final Provider<ArrayList<WingsSystemNoticeData>> listProvider;

  public WingsModule_ProvideWingsRecruitMessageAdapterFactory(WingsModule module, Provider<ArrayList<WingsSystemNoticeData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public WingsRecruitMessageAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static WingsRecruitMessageAdapter provideInstance(WingsModule module,
      Provider<ArrayList<WingsSystemNoticeData>> listProvider) {
    // The list is obtained before the module runs, so an exception from the provider means no
    // adapter is built.
    return proxyProvideWingsRecruitMessageAdapter(module, listProvider.get());
  }

  public static WingsModule_ProvideWingsRecruitMessageAdapterFactory create(WingsModule module,
      Provider<ArrayList<WingsSystemNoticeData>> listProvider) {
    return new WingsModule_ProvideWingsRecruitMessageAdapterFactory(module, listProvider);
  }

  public static WingsRecruitMessageAdapter proxyProvideWingsRecruitMessageAdapter(WingsModule instance, ArrayList<WingsSystemNoticeData> list) {
    // A null adapter from the module throws a NullPointerException with this message, rather than
    // reaching the injection site.
    return Preconditions.checkNotNull(instance.provideWingsRecruitMessageAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
