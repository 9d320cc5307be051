/*
 * Connects the phone and password inputs of LoginByServerFragment to its phoneTextChanged and
 * phonePasswordChanged methods. The constructor finds each required view and wraps the call in a
 * TextWatcher that forwards only afterTextChanged. It keeps both the view and the watcher in
 * fields, so unbind can detach the same watcher instance and drop the references.
 */
package com.game.pwy.mvp.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.pwy.R;

public final class LoginByServerFragment_ViewBinding implements Unbinder {
  private LoginByServerFragment target;

  /**
   * Kept so unbind can remove the listener from this same view.
   */
  private View view2131296590;

  /**
   * The exact watcher instance added to the phone view; removal needs this same object.
   */
  private TextWatcher view2131296590TextWatcher;

  private View view2131296589;

  private TextWatcher view2131296589TextWatcher;

  public LoginByServerFragment_ViewBinding(final LoginByServerFragment target, View source) {
    this.target = target;

    View view;
    // The message string names the target method for the error thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.et_login_server_phone, "method 'phoneTextChanged'");
    view2131296590 = view;
    view2131296590TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Runs after each edit and passes the whole current text; the other two callbacks are left
        // empty.
        target.phoneTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296590TextWatcher);
    // The same wiring as the phone field, here for the password input.
    view = Utils.findRequiredView(source, R.id.et_login_server_password, "method 'phonePasswordChanged'");
    view2131296589 = view;
    view2131296589TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.phonePasswordChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296589TextWatcher);
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first. The removals below still work because they use the stored view and
    // watcher fields, not target.
    target = null;

    ((TextView) view2131296590).removeTextChangedListener(view2131296590TextWatcher);
    view2131296590TextWatcher = null;
    view2131296590 = null;
    ((TextView) view2131296589).removeTextChangedListener(view2131296589TextWatcher);
    view2131296589TextWatcher = null;
    view2131296589 = null;
  }
}
