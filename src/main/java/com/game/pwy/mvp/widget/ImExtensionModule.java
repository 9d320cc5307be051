/*
 * Builds the chat input's plugin list from the default module's list for a conversation type. Each
 * FilePlugin is swapped for an IMFilePlugin in the same slot, and private chats alone get an
 * ImGiftPlugin appended at the end.
 */
package com.game.pwy.mvp.widget;

import android.content.Context;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.FilePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天输入框的插件：图片、文件（IMFilePlugin），单聊再加礼物（ImGiftPlugin）。
 */
public class ImExtensionModule extends DefaultExtensionModule {
    private final Context context;

    public ImExtensionModule(Context context) {
        // Keeps the application context, so the module holds no Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = new ArrayList<>();
        for (IPluginModule plugin : super.getPluginModules(conversationType)) {
            plugins.add(plugin instanceof FilePlugin ? new IMFilePlugin() : plugin);
        }
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            plugins.add(new ImGiftPlugin(context));
        }
        return plugins;
    }
}
