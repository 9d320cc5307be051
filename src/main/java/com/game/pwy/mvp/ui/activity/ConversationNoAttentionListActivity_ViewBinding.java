/*
 * Links the activity's top bar field to its view and clears it again. The one-argument constructor
 * searches the window's decor view. unbind drops both the field and the reference to the activity,
 * so calling unbind a second time throws IllegalStateException.
 */
package com.game.pwy.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.pwy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ConversationNoAttentionListActivity_ViewBinding implements Unbinder {
  private ConversationNoAttentionListActivity target;

  public ConversationNoAttentionListActivity_ViewBinding(ConversationNoAttentionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConversationNoAttentionListActivity_ViewBinding(ConversationNoAttentionListActivity target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not a
    // QMUITopBarLayout.
    target.qtb_group_list_message = Utils.findRequiredViewAsType(source, R.id.qtb_group_list_message, "field 'qtb_group_list_message'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    ConversationNoAttentionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qtb_group_list_message = null;
  }
}
