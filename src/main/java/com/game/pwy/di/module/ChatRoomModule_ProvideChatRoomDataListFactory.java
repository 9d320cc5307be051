/*
 * Supplies an ArrayList of ChatRoomData to Dagger by calling
 * ChatRoomModule.provideChatRoomDataList on every get(). It provides the same list type that
 * ChatRoomModule_ProvideChatRoomAdapterFactory reads from its listProvider.
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.ChatRoomData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class ChatRoomModule_ProvideChatRoomDataListFactory implements Factory<ArrayList<ChatRoomData>> {
  private final ChatRoomModule module;

  public ChatRoomModule_ProvideChatRoomDataListFactory(ChatRoomModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<ChatRoomData> get() {
    return provideInstance(module);
  }

  public static ArrayList<ChatRoomData> provideInstance(ChatRoomModule module) {
    return proxyProvideChatRoomDataList(module);
  }

  /**
   * Stores the module only, so the list is not built until get().
   */
  public static ChatRoomModule_ProvideChatRoomDataListFactory create(ChatRoomModule module) {
    return new ChatRoomModule_ProvideChatRoomDataListFactory(module);
  }

  public static ArrayList<ChatRoomData> proxyProvideChatRoomDataList(ChatRoomModule instance) {
    // A null list from the module throws NullPointerException here, while an empty one passes.
    return Preconditions.checkNotNull(
        instance.provideChatRoomDataList(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
