package com.game.pwy.mvp.widget;

import io.rong.imkit.widget.provider.FilePlugin;

/**
 * 和官方 聊天 发送文件插件
 */
public class IMFilePlugin extends FilePlugin {
}
