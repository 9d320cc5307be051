/*
 * Supplies do-nothing bodies for every callback of the io.rong.imkit IExtensionClickListener
 * interface, so a subclass can override only the input-bar events it cares about and inherit empty
 * handling for the rest. No state is kept and no call order is required; each method returns at
 * once, and onKey is the only one that returns a value.
 */
package com.game.pwy.rtc;

import android.net.Uri;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.plugin.IPluginModule;

import java.util.LinkedHashMap;

public class ExtensionClickListenerAdapter implements IExtensionClickListener {
    @Override
    public void onMenuClick(int i, int i1) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onImageResult(LinkedHashMap<String, Integer> linkedHashMap, boolean b) {

    }

    @Override
    public void onLocationResult(double v, double v1, String s, Uri uri) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onExtensionExpanded(int i) {

    }

    @Override
    public void onExtensionCollapsed() {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onEditTextClick(EditText editText) {

    }

    @Override
    public void onSwitchToggleClick(View view, ViewGroup viewGroup) {

    }

    @Override
    public void onEmoticonToggleClick(View view, ViewGroup viewGroup) {

    }

    @Override
    public void onPluginToggleClick(View view, ViewGroup viewGroup) {

    }

    /**
     * By default the send button click is ignored along with its text, so a subclass must override
     * this for typed messages to go anywhere.
     */
    @Override
    public void onSendToggleClick(View view, String s) {

    }

    @Override
    public void onVoiceInputToggleTouch(View view, MotionEvent motionEvent) {

    }

    /**
     * Returning false tells the view that the key event was not consumed, so the framework's
     * normal key handling still runs.
     */
    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void onPhrasesClicked(String s, int i) {

    }

    @Override
    public void onPluginClicked(IPluginModule iPluginModule, int i) {

    }
}
