/*
 * Binds the top bar of a NoAttentionMessageFragment by finding R.id.qtb_main_message in the root
 * view as a QMUITopBarLayout; the lookup throws if that view is absent or of another type. unbind
 * nulls both the field and the stored target.
 */
package com.game.pwy.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.pwy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class NoAttentionMessageFragment_ViewBinding implements Unbinder {
  private NoAttentionMessageFragment target;

  public NoAttentionMessageFragment_ViewBinding(NoAttentionMessageFragment target, View source) {
    this.target = target;

    // This looks up the same view id as the main message screen, so both layouts must contain a
    // view with that id.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.qtb_main_message, "field 'topBarLayout'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    NoAttentionMessageFragment target = this.target;
    // Calling unbind twice finds the target already cleared and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
  }
}
