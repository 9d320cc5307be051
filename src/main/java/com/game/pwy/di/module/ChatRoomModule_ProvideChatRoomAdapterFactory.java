/*
 * Builds a ChatRoomAdapter for Dagger from a list of ChatRoomData. get() first resolves the list
 * through listProvider, then passes it with the held ChatRoomModule to the proxy method. The proxy
 * calls provideChatRoomAdapter and rejects a null result. The list and the adapter are both
 * requested again on every get().
 */
package com.game.pwy.di.module;

import com.game.pwy.http.entity.result.ChatRoomData;
import com.game.pwy.mvp.ui.adapter.ChatRoomAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

import javax.inject.Provider;

public final class ChatRoomModule_ProvideChatRoomAdapterFactory implements Factory<ChatRoomAdapter> {
  private final ChatRoomModule module;

  /**
   * List source for the adapter, read on each get() rather than when the factory is created.
   */
  private final Provider<ArrayList<ChatRoomData>> listProvider;

  public ChatRoomModule_ProvideChatRoomAdapterFactory(ChatRoomModule module,
      Provider<ArrayList<ChatRoomData>> listProvider) {
    this.module = module;
    this.listProvider = listProvider;
  }

  @Override
  public ChatRoomAdapter get() {
    return provideInstance(module, listProvider);
  }

  public static ChatRoomAdapter provideInstance(ChatRoomModule module,
      Provider<ArrayList<ChatRoomData>> listProvider) {
    // Fetching the list before the module call means the module never receives an unresolved
    // provider.
    return proxyProvideChatRoomAdapter(module, listProvider.get());
  }

  public static ChatRoomModule_ProvideChatRoomAdapterFactory create(ChatRoomModule module,
      Provider<ArrayList<ChatRoomData>> listProvider) {
    return new ChatRoomModule_ProvideChatRoomAdapterFactory(module, listProvider);
  }

  public static ChatRoomAdapter proxyProvideChatRoomAdapter(ChatRoomModule instance,
      ArrayList<ChatRoomData> list) {
    // Throws NullPointerException with this message when ChatRoomModule returns a null adapter.
    return Preconditions.checkNotNull(
        instance.provideChatRoomAdapter(list),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
