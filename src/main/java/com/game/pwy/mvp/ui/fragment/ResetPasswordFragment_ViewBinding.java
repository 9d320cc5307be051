/*
 * Connects a ResetPasswordFragment to views found under source. The constructor fills four of the
 * fragment's fields with required views. It sends text edits in the two new-password boxes to
 * onPhoneChange and onPhoneCodeChange, and sends reset-button clicks to clickResetPassword through
 * a debouncing listener. unbind reverses all of this by nulling the fragment's fields and
 * detaching each listener. It works only once: a second call throws IllegalStateException because
 * target is already null. Views that carry listeners are also held here, so unbind can still reach
 * them after the fragment's fields are cleared.
 */
package com.game.pwy.mvp.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.game.pwy.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * The new-password view and its watcher are kept as a pair so that unbind can remove the exact
   * watcher object that was added. Removing a freshly built watcher would leave this one attached.
   */
  private View view2131296591;

  private TextWatcher view2131296591TextWatcher;

  private View view2131296604;

  private TextWatcher view2131296604TextWatcher;

  private View view2131297166;

  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // Throws an exception that names mOldPassword if the layout lacks et_old_password or if it is
    // not an EditText. This box gets no listener, so nothing else about it is kept here.
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mOldPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_new_password, "field 'mNewPassword' and method 'onPhoneChange'");
    target.mNewPassword = Utils.castView(view, R.id.et_new_password, "field 'mNewPassword'", EditText.class);
    view2131296591 = view;
    view2131296591TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
        // Forwards the full current text after every change, including changes made by setText.
        // The other two callbacks do nothing.
        target.onPhoneChange(p1);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296591TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_sure_new_pawword, "field 'mSureNewPasswordEt' and method 'onPhoneCodeChange'");
    target.mSureNewPasswordEt = Utils.castView(view, R.id.et_sure_new_pawword, "field 'mSureNewPasswordEt'", EditText.class);
    view2131296604 = view;
    view2131296604TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
        target.onPhoneCodeChange(p1);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296604TextWatcher);
    view = Utils.findRequiredView(source, R.id.qbtn_reset_password, "field 'mResetPasswordBtn' and method 'clickResetPassword'");
    target.mResetPasswordBtn = Utils.castView(view, R.id.qbtn_reset_password, "field 'mResetPasswordBtn'", QMUIRoundButton.class);
    view2131297166 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap reaches clickResetPassword once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickResetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPassword = null;
    target.mNewPassword = null;
    target.mSureNewPasswordEt = null;
    target.mResetPasswordBtn = null;

    ((TextView) view2131296591).removeTextChangedListener(view2131296591TextWatcher);
    view2131296591TextWatcher = null;
    view2131296591 = null;
    ((TextView) view2131296604).removeTextChangedListener(view2131296604TextWatcher);
    view2131296604TextWatcher = null;
    view2131296604 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
  }
}
