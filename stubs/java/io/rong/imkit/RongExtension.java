// Stand-in for RongCloud IMKit's io.rong.imkit.RongExtension (pre-5.0 API): the chat input. A text field with a
// send button, a "+" toggle opening the board of plugins that the registered extension modules hand over for
// this conversation type, and a pager area a plugin can fill (addPluginPager). Without a click listener the
// send button sends a TextMessage to its conversation; with one, the listener does the sending.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    private final EditText editText;
    private final View pluginToggle;
    private final ViewGroup pluginBoard;
    private final ViewGroup pluginPager;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private final List<IExtensionModule> attachedModules = new ArrayList<>();
    private Conversation.ConversationType conversationType;
    private String targetId;
    private Fragment fragment;
    /**
     * Only these of the listener's callbacks are ever called here: send, plugin toggle, expand and
     * collapse, edit-text click, key and plugin click. The library's voice, emoticon, menu,
     * phrase, image and location callbacks have nothing in this stub to trigger them.
     */
    private IExtensionClickListener listener;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.rc_extension, this, true);
        editText = findViewById(R.id.rc_edit_text);
        pluginToggle = findViewById(R.id.rc_plugin_toggle);
        pluginBoard = findViewById(R.id.rc_plugin_board);
        pluginPager = findViewById(R.id.rc_plugin_pager);
        findViewById(R.id.rc_send_toggle).setOnClickListener(v -> {
            String text = editText.getText().toString();
            if (listener != null) {
                listener.onSendToggleClick(v, text);
            } else if (!TextUtils.isEmpty(text.trim()) && targetId != null) {
                RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)),
                        null, null, null);
            }
            editText.setText("");
        });
        pluginToggle.setOnClickListener(v -> {
            boolean open = pluginBoard.getVisibility() != VISIBLE;
            pluginPager.setVisibility(GONE);
            pluginBoard.setVisibility(open ? VISIBLE : GONE);
            if (listener != null) {
                listener.onPluginToggleClick(v, pluginBoard);
                if (open) {
                    listener.onExtensionExpanded(pluginBoard.getHeight());
                } else {
                    listener.onExtensionCollapsed();
                }
            }
        });
        editText.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditTextClick(editText);
            }
        });
        editText.setOnKeyListener((v, keyCode, event) -> listener != null && listener.onKey(v, keyCode, event));
    }

    /** Shows the plugins the registered modules give for this conversation type. */
    public void setConversation(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        detachModules();
        plugins.clear();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
            attachedModules.add(module);
            List<IPluginModule> modulePlugins = module.getPluginModules(conversationType);
            if (modulePlugins != null) {
                plugins.addAll(modulePlugins);
            }
        }
        pluginBoard.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < plugins.size(); i++) {
            IPluginModule plugin = plugins.get(i);
            TextView item = (TextView) inflater.inflate(R.layout.rc_ext_plugin_item, pluginBoard, false);
            item.setText(plugin.obtainTitle(getContext()));
            item.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getContext()), null, null);
            int position = i;
            item.setOnClickListener(v -> {
                plugin.onClick(fragment, this);
                if (listener != null) {
                    listener.onPluginClicked(plugin, position);
                }
            });
            pluginBoard.addView(item);
        }
        pluginToggle.setVisibility(plugins.isEmpty() ? GONE : VISIBLE);
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** The fragment handed to plugins' onClick and used to start their activities. */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setExtensionClickListener(IExtensionClickListener listener) {
        if (this.listener != null) {
            editText.removeTextChangedListener(this.listener);
        }
        this.listener = listener;
        if (listener != null) {
            editText.addTextChangedListener(listener);
        }
    }

    public EditText getInputEditText() {
        return editText;
    }

    public void showSoftInput() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    /** Closes the plugin board, any plugin pager and the keyboard. */
    public void collapseExtension() {
        pluginBoard.setVisibility(GONE);
        pluginPager.removeAllViews();
        pluginPager.setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        if (listener != null) {
            listener.onExtensionCollapsed();
        }
    }

    /** Shows a plugin's own page in place of the plugin board. */
    public void addPluginPager(View view) {
        pluginPager.removeAllViews();
        pluginPager.addView(view);
        pluginBoard.setVisibility(GONE);
        pluginPager.setVisibility(VISIBLE);
    }

    public void removePluginPager(View view) {
        pluginPager.removeView(view);
        if (pluginPager.getChildCount() == 0) {
            pluginPager.setVisibility(GONE);
        }
    }

    /** Starts an activity from the host fragment; the result reaches the plugin's onActivityResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        fragment.startActivityForResult(intent, pluginRequestCode(requestCode, plugin));
    }

    /** Called by the host fragment with its activity results. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        IPluginModule plugin = pluginOf(requestCode);
        if (plugin != null) {
            plugin.onActivityResult(requestCode & 0xff, resultCode, data);
        }
    }

    /** Asks for permissions from the host fragment; the answer reaches the plugin if it takes it. */
    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginModule plugin) {
        fragment.requestPermissions(permissions, pluginRequestCode(requestCode, plugin));
    }

    /** Called by the host fragment with its permission results; true when a plugin handled them. */
    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        IPluginModule plugin = pluginOf(requestCode);
        return plugin instanceof IPluginRequestPermissionResultCallback
                && ((IPluginRequestPermissionResultCallback) plugin).onRequestPermissionResult(fragment, this,
                requestCode & 0xff, permissions, grantResults);
    }

    /**
     * The library throws IllegalArgumentException when requestCode does not fit in its low 8 bits.
     * This stub silently keeps only those bits, so 300 becomes 44 (300 & 0xff) and the plugin
     * later sees 44.
     */
    private int pluginRequestCode(int requestCode, IPluginModule plugin) {
        return ((plugins.indexOf(plugin) + 1) << 8) + (requestCode & 0xff);
    }

    private IPluginModule pluginOf(int requestCode) {
        int index = (requestCode >> 8) - 1;
        return index >= 0 && index < plugins.size() ? plugins.get(index) : null;
    }

    private void detachModules() {
        for (IExtensionModule module : attachedModules) {
            module.onDetachedFromExtension();
        }
        attachedModules.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        detachModules();
        super.onDetachedFromWindow();
    }
}
