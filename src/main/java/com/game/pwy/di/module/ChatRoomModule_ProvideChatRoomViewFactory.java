/*
 * Supplies the ChatRoomContract.View from ChatRoomModule to Dagger. get() goes through
 * provideInstance and the proxy method to provideChatRoomView, so every call consults the module
 * again.
 */
package com.game.pwy.di.module;

import com.game.pwy.mvp.contract.ChatRoomContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatRoomModule_ProvideChatRoomViewFactory implements Factory<ChatRoomContract.View> {
  private final ChatRoomModule module;

  public ChatRoomModule_ProvideChatRoomViewFactory(ChatRoomModule module) {
    this.module = module;
  }

  @Override
  public ChatRoomContract.View get() {
    return provideInstance(module);
  }

  public static ChatRoomContract.View provideInstance(ChatRoomModule module) {
    return proxyProvideChatRoomView(module);
  }

  /**
   * Only wraps the module, and no view is requested until get().
   */
  public static ChatRoomModule_ProvideChatRoomViewFactory create(ChatRoomModule module) {
    return new ChatRoomModule_ProvideChatRoomViewFactory(module);
  }

  public static ChatRoomContract.View proxyProvideChatRoomView(ChatRoomModule instance) {
    // Throws NullPointerException with this message if the module yields a null view.
    return Preconditions.checkNotNull(
        instance.provideChatRoomView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
