/*
 * Binds the top bar, list and refresh layout of HomeChatRoomFragment to views from the inflated
 * layout by id, and clears them again on unbind.
 */
package com.game.pwy.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.pwy.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeChatRoomFragment_ViewBinding implements Unbinder {
  private HomeChatRoomFragment target;

  public HomeChatRoomFragment_ViewBinding(HomeChatRoomFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mQMUITop = Utils.findRequiredViewAsType(source, R.id.qtb_home_chat_room, "field 'mQMUITop'", QMUITopBarLayout.class);
    target.mChatRoomRv = Utils.findRequiredViewAsType(source, R.id.rv_home_chat_room, "field 'mChatRoomRv'", RecyclerView.class);
    target.mSrlRefreshView = Utils.findRequiredViewAsType(source, R.id.srl_chat_room_list, "field 'mSrlRefreshView'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeChatRoomFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQMUITop = null;
    target.mChatRoomRv = null;
    target.mSrlRefreshView = null;
  }
}
