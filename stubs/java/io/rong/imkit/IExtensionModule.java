// Stand-in for RongCloud IMKit's io.rong.imkit.IExtensionModule (pre-5.0 API): a module registered with
// RongExtensionManager that hands plugins to every chat input (RongExtension).
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IExtensionModule {
    void onInit(String appKey);

    void onAttachedToExtension(RongExtension extension);

    void onDetachedFromExtension();

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
