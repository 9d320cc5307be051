/*
 * Binds BindAirPayFragment's accountEt and mQMUITopBar fields to views found by id in the given
 * source view. unbind clears both fields once.
 */
package com.game.pwy.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.pwy.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BindAirPayFragment_ViewBinding implements Unbinder {
  private BindAirPayFragment target;

  public BindAirPayFragment_ViewBinding(BindAirPayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another type. The quoted field name is used in that error message.
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.et_air_pay_account, "field 'accountEt'", EditText.class);
    target.mQMUITopBar = Utils.findRequiredViewAsType(source, R.id.qtb_bind_air_pay, "field 'mQMUITopBar'", QMUITopBar.class);
  }

  @Override
  public void unbind() {
    BindAirPayFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEt = null;
    target.mQMUITopBar = null;
  }
}
