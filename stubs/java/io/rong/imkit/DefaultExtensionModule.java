// Stand-in for RongCloud IMKit's io.rong.imkit.DefaultExtensionModule (pre-5.0 API): the module RongIM.init
// registers; its plugins send pictures and files (none in chat rooms).
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule implements IExtensionModule {

    @Override
    public void onInit(String appKey) {
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
    }

    @Override
    public void onDetachedFromExtension() {
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        if (conversationType != Conversation.ConversationType.CHATROOM) {
            plugins.add(new ImagePlugin());
            plugins.add(new FilePlugin());
        }
        return plugins;
    }
}
