/*
 * Binds the top bar of a MainMessageFragment by looking up R.id.qtb_main_message in the given root
 * view and casting it to QMUITopBarLayout. The lookup throws if the view is missing or of another
 * type, and unbind clears both the field and the stored target.
 */
package com.game.pwy.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.pwy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MainMessageFragment_ViewBinding implements Unbinder {
  private MainMessageFragment target;

  public MainMessageFragment_ViewBinding(MainMessageFragment target, View source) {
    this.target = target;

    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.qtb_main_message, "field 'topBarLayout'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    MainMessageFragment target = this.target;
    // A second unbind finds the target already null and fails, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarLayout = null;
  }
}
