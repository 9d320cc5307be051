/*
 * Routes text edits in two views of a ResetPhoneFragment to its methods: et_reset_phone goes to
 * phoneTextChanged and et_reset_phone_code goes to phonePasswordChanged. Each method receives the
 * Editable after the change. No view is written to the fragment; each view and its watcher live
 * only in this object, so unbind can remove the exact watcher it added. unbind works once, and any
 * later call throws IllegalStateException.
 */
package com.game.pwy.mvp.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.pwy.R;

public final class ResetPhoneFragment_ViewBinding implements Unbinder {
  private ResetPhoneFragment target;

  private View view2131296597;

  private TextWatcher view2131296597TextWatcher;

  private View view2131296598;

  private TextWatcher view2131296598TextWatcher;

  public ResetPhoneFragment_ViewBinding(final ResetPhoneFragment target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the error thrown when et_reset_phone is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.et_reset_phone, "method 'phoneTextChanged'");
    view2131296597 = view;
    view2131296597TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
        target.phoneTextChanged(p1);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296597TextWatcher);
    // Reusing the local view variable is harmless because the first view was already saved in its
    // own field.
    view = Utils.findRequiredView(source, R.id.et_reset_phone_code, "method 'phonePasswordChanged'");
    view2131296598 = view;
    view2131296598TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
        target.phonePasswordChanged(p1);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296598TextWatcher);
  }

  @Override
  public void unbind() {
    ResetPhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before detaching means a repeated unbind stops at the check above instead of
    // touching the views again.
    this.target = null;

    ((TextView) view2131296597).removeTextChangedListener(view2131296597TextWatcher);
    view2131296597TextWatcher = null;
    view2131296597 = null;
    ((TextView) view2131296598).removeTextChangedListener(view2131296598TextWatcher);
    view2131296598TextWatcher = null;
    view2131296598 = null;
  }
}
