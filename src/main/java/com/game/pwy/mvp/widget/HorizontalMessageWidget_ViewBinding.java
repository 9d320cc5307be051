/*
 * Fills the widget's two TextView fields by required lookup in a source view, and clears them on
 * unbind. A second unbind throws.
 */
package com.game.pwy.mvp.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.pwy.R;

public class HorizontalMessageWidget_ViewBinding implements Unbinder {
  private HorizontalMessageWidget target;

  public HorizontalMessageWidget_ViewBinding(HorizontalMessageWidget target) {
    this(target, target);
  }

  /**
   * Each lookup throws if the id is missing or if the view is not a TextView. The one-argument
   * constructor searches the widget itself.
   */
  public HorizontalMessageWidget_ViewBinding(HorizontalMessageWidget target, View source) {
    this.target = target;

    target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_left_content, "field 'mLeftTv'", TextView.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.tv_right_content, "field 'mRightIv'", TextView.class);
  }

  @Override
  public void unbind() {
    HorizontalMessageWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftTv = null;
    target.mRightIv = null;
  }
}
