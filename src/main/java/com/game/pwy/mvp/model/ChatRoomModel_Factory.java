/*
 * Dagger Factory that builds ChatRoomModel. get forwards to provideInstance, which creates the
 * model from the repository manager and then fills mGson and mApplication through
 * ChatRoomModel_MembersInjector's static setters. Each stored Provider is read once for every
 * model built.
 */
package com.game.pwy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.haife.mcas.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRoomModel_Factory implements Factory<ChatRoomModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ChatRoomModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Returns a fresh ChatRoomModel on each call; this factory holds no instance between calls.
   */
  @Override
  public ChatRoomModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ChatRoomModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes before the two field writes, so the ChatRoomModel constructor runs while
    // mGson and mApplication are still unset.
    ChatRoomModel instance = new ChatRoomModel(repositoryManagerProvider.get());
    ChatRoomModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ChatRoomModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ChatRoomModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ChatRoomModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection entirely, leaving mGson and mApplication unset on the returned model.
   */
  public static ChatRoomModel newChatRoomModel(IRepositoryManager repositoryManager) {
    return new ChatRoomModel(repositoryManager);
  }
}
