/*
 * Exposes a concrete ChatRoomModel as ChatRoomContract.Model for Dagger. get() takes a model from
 * modelProvider and passes it with the held ChatRoomModule to the proxy method. The proxy returns
 * what provideChatRoomModel yields for it. Both steps are repeated on every get().
 */
package com.game.pwy.di.module;

import com.game.pwy.mvp.contract.ChatRoomContract;
import com.game.pwy.mvp.model.ChatRoomModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatRoomModule_ProvideChatRoomModelFactory implements Factory<ChatRoomContract.Model> {
  private final ChatRoomModule module;

  /**
   * Source of the concrete model, asked for a fresh value on each get().
   */
  private final Provider<ChatRoomModel> modelProvider;

  public ChatRoomModule_ProvideChatRoomModelFactory(ChatRoomModule module,
      Provider<ChatRoomModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChatRoomContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ChatRoomContract.Model provideInstance(ChatRoomModule module,
      Provider<ChatRoomModel> modelProvider) {
    // The model is obtained first, so the module only receives a built ChatRoomModel.
    return proxyProvideChatRoomModel(module, modelProvider.get());
  }

  public static ChatRoomModule_ProvideChatRoomModelFactory create(ChatRoomModule module,
      Provider<ChatRoomModel> modelProvider) {
    return new ChatRoomModule_ProvideChatRoomModelFactory(module, modelProvider);
  }

  public static ChatRoomContract.Model proxyProvideChatRoomModel(ChatRoomModule instance,
      ChatRoomModel model) {
    // A null from provideChatRoomModel throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideChatRoomModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
