/*
 * Forwards every finished edit of one EditText until unbind runs. The view and its watcher are
 * held here as a pair so unbind can remove that same watcher. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.game.pwy.mvp.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.pwy.R;

/**
 * Wires nameTextChanged to edits of et_team_name_nick_name. No view is stored on the fragment itself.
 */
public final class TeamChatNameFragment_ViewBinding implements Unbinder {
  private TeamChatNameFragment target;

  private View view2131296606;

  private TextWatcher view2131296606TextWatcher;

  public TeamChatNameFragment_ViewBinding(final TeamChatNameFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if source has no et_team_name_nick_name. The string only labels that
    // error.
    view = Utils.findRequiredView(source, R.id.et_team_name_nick_name, "method 'nameTextChanged'");
    view2131296606 = view;
    view2131296606TextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
        // Receives the whole current text after each change. The two earlier callbacks do nothing.
        target.nameTextChanged(p1);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296606TextWatcher);
  }

  @Override
  public void unbind() {
    TeamChatNameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    ((TextView) view2131296606).removeTextChangedListener(view2131296606TextWatcher);
    view2131296606TextWatcher = null;
    view2131296606 = null;
  }
}
