/*
 * Binds ConversationActivity's six annotated views: the constructor looks up each required id
 * under a root view and assigns it straight into the activity's fields, and unbind sets them back
 * to null.
 */
package com.game.pwy.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.pwy.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ConversationActivity_ViewBinding implements Unbinder {
  private ConversationActivity target;

  public ConversationActivity_ViewBinding(ConversationActivity target) {
    // The window's decor view is used as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ConversationActivity_ViewBinding(ConversationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has another view type; the quoted field
    // name is used in that error.
    target.ivBackMessage = Utils.findRequiredViewAsType(source, R.id.iv_back_message, "field 'ivBackMessage'", ImageView.class);
    target.ivBackMessageMore = Utils.findRequiredViewAsType(source, R.id.iv_back_message_more, "field 'ivBackMessageMore'", ImageView.class);
    target.tvMessageName = Utils.findRequiredViewAsType(source, R.id.tv_message_name, "field 'tvMessageName'", TextView.class);
    target.attentionStatusBtn = Utils.findRequiredViewAsType(source, R.id.qbtn_attention_status, "field 'attentionStatusBtn'", QMUIRoundButton.class);
    target.mSvgaImageView = Utils.findRequiredViewAsType(source, R.id.svg_conversation_activity, "field 'mSvgaImageView'", SVGAImageView.class);
    target.skillListRv = Utils.findRequiredViewAsType(source, R.id.rv_chat_skill_list, "field 'skillListRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConversationActivity target = this.target;
    // target is cleared after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackMessage = null;
    target.ivBackMessageMore = null;
    target.tvMessageName = null;
    target.attentionStatusBtn = null;
    target.mSvgaImageView = null;
    target.skillListRv = null;
  }
}
