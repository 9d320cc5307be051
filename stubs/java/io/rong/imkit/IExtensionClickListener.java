// Stand-in for RongCloud IMKit's io.rong.imkit.IExtensionClickListener (pre-5.0 API): what a RongExtension
// (chat input) reports to its owner. The text callbacks are those of TextWatcher.
package io.rong.imkit;

import android.net.Uri;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import io.rong.imkit.plugin.IPluginModule;

import java.util.LinkedHashMap;

public interface IExtensionClickListener extends TextWatcher {
    /** A send with a listener set is the listener's to carry out; the input is cleared afterwards. */
    void onSendToggleClick(View view, String text);

    void onImageResult(LinkedHashMap<String, Integer> selectedMedias, boolean origin);

    void onLocationResult(double latitude, double longitude, String poi, Uri thumb);

    void onSwitchToggleClick(View view, ViewGroup inputBoard);

    void onVoiceInputToggleTouch(View view, MotionEvent event);

    void onEmoticonToggleClick(View view, ViewGroup emotionBoard);

    void onPluginToggleClick(View view, ViewGroup extensionBoard);

    void onMenuClick(int root, int sub);

    void onEditTextClick(EditText editText);

    boolean onKey(View view, int keyCode, KeyEvent event);

    void onExtensionCollapsed();

    void onExtensionExpanded(int height);

    void onPluginClicked(IPluginModule pluginModule, int position);

    void onPhrasesClicked(String content, int index);
}
