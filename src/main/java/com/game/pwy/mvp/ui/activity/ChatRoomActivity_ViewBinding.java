/*
 * Wires the views of a ChatRoomActivity's layout into that activity's fields and clears them again
 * later. The constructor looks up every view by id under one root view, checks its type, and
 * assigns it to a field. unbind then sets the same fields to null. Calls must come in that order,
 * and one binding can be undone only once.
 */
package com.game.pwy.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.game.pwy.R;
import com.game.pwy.mvp.widget.CustomDynamicAvatar;
import com.game.pwy.rtc.MicTextLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import io.rong.imkit.RongExtension;

public class ChatRoomActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks this binding as spent.
   */
  private ChatRoomActivity target;

  /**
   * Uses the window's decor view as the root, so views anywhere in the activity's window can be
   * found.
   */
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that holds all the listed ids; each lookup throws if its id is
   * missing or the view has a different type.
   */
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target, View source) {
    this.target = target;

    // The quoted text names the field and appears only in the error message when this lookup
    // fails.
    target.anchorQiv = Utils.findRequiredViewAsType(source, R.id.qriv_chat_room_anchor, "field 'anchorQiv'", QMUIRadiusImageView.class);
    target.mic0TopName = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_anchor_name, "field 'mic0TopName'", TextView.class);
    target.makeOrderTv = Utils.findRequiredViewAsType(source, R.id.tv_chat_room_make_order, "field 'makeOrderTv'", TextView.class);
    target.chatroomMessageIv = Utils.findRequiredViewAsType(source, R.id.chatroom_message, "field 'chatroomMessageIv'", TextView.class);
    target.lookMicUserList = Utils.findRequiredViewAsType(source, R.id.tv_look_mic_list, "field 'lookMicUserList'", TextView.class);
    target.unReadApplyMicNum = Utils.findRequiredViewAsType(source, R.id.tv_unread_apply_mic, "field 'unReadApplyMicNum'", TextView.class);
    target.chatroomVoiceOut = Utils.findRequiredViewAsType(source, R.id.chatroom_voice_out, "field 'chatroomVoiceOut'", ImageView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.iv_chat_room_back, "field 'backIv'", ImageView.class);
    target.chatroomVoiceIn = Utils.findRequiredViewAsType(source, R.id.chatroom_voice_in, "field 'chatroomVoiceIn'", ImageView.class);
    target.giftIv = Utils.findRequiredViewAsType(source, R.id.chatroom_gift, "field 'giftIv'", ImageView.class);
    target.giftRl = Utils.findRequiredViewAsType(source, R.id.chatroom_gift_rl, "field 'giftRl'", RelativeLayout.class);
    target.applyMicOrderTv = Utils.findRequiredViewAsType(source, R.id.tv_apply_mic_order, "field 'applyMicOrderTv'", TextView.class);
    target.quitMicTv = Utils.findRequiredViewAsType(source, R.id.tv_quit_mic, "field 'quitMicTv'", TextView.class);
    // The chat list and the input extension below are bound like the rest, so a layout without
    // them fails here during construction.
    target.chatroomListChat = Utils.findRequiredViewAsType(source, R.id.chatroom_list_chat, "field 'chatroomListChat'", ListView.class);
    target.chatroomFunction = Utils.findRequiredViewAsType(source, R.id.chatroom_function, "field 'chatroomFunction'", RelativeLayout.class);
    target.chatroomRoomManager = Utils.findRequiredViewAsType(source, R.id.chatroom_room_manager, "field 'chatroomRoomManager'", CustomDynamicAvatar.class);
    target.chatroomRoomManagerTv = Utils.findRequiredViewAsType(source, R.id.chatroom_room_manager_tv, "field 'chatroomRoomManagerTv'", MicTextLayout.class);
    target.chatroomRoomManager2 = Utils.findRequiredViewAsType(source, R.id.chatroom_room_manager2, "field 'chatroomRoomManager2'", CustomDynamicAvatar.class);
    target.chatroomRoomManagerTv2 = Utils.findRequiredViewAsType(source, R.id.chatroom_room_manager_tv2, "field 'chatroomRoomManagerTv2'", MicTextLayout.class);
    target.chatroomMiclist = Utils.findRequiredViewAsType(source, R.id.chatroom_miclist, "field 'chatroomMiclist'", ConstraintLayout.class);
    target.rcExtension = Utils.findRequiredViewAsType(source, R.id.rc_extension, "field 'rcExtension'", RongExtension.class);
    // The eight seat views, numbered 1 to 8, each need their own id in the layout; adding or
    // removing a seat means changing both the bind list and the unbind list.
    target.chatroom_mp_mic_1 = Utils.findRequiredViewAsType(source, R.id.chatroom_mp_mic_1, "field 'chatroom_mp_mic_1'", CustomDynamicAvatar.class);
    target.chatroom_mp_mic_2 = Utils.findRequiredViewAsType(source, R.id.chatroom_mp_mic_2, "field 'chatroom_mp_mic_2'", CustomDynamicAvatar.class);
    target.chatroom_mp_mic_3 = Utils.findRequiredViewAsType(source, R.id.chatroom_mp_mic_3, "field 'chatroom_mp_mic_3'", CustomDynamicAvatar.class);
    target.chatroom_mp_mic_4 = Utils.findRequiredViewAsType(source, R.id.chatroom_mp_mic_4, "field 'chatroom_mp_mic_4'", CustomDynamicAvatar.class);
    target.chatroom_mp_mic_5 = Utils.findRequiredViewAsType(source, R.id.chatroom_mp_mic_5, "field 'chatroom_mp_mic_5'", CustomDynamicAvatar.class);
    target.chatroom_mp_mic_6 = Utils.findRequiredViewAsType(source, R.id.chatroom_mp_mic_6, "field 'chatroom_mp_mic_6'", CustomDynamicAvatar.class);
    target.chatroom_mp_mic_7 = Utils.findRequiredViewAsType(source, R.id.chatroom_mp_mic_7, "field 'chatroom_mp_mic_7'", CustomDynamicAvatar.class);
    target.chatroom_mp_mic_8 = Utils.findRequiredViewAsType(source, R.id.chatroom_mp_mic_8, "field 'chatroom_mp_mic_8'", CustomDynamicAvatar.class);
  }

  /**
   * Releases the activity's references to its views; call it once, when the views are no longer
   * used.
   */
  @Override
  public void unbind() {
    ChatRoomActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even if a later step failed, this binding would
    // still count as spent.
    this.target = null;

    // Each field bound in the constructor is set back to null here; a field added to one list must
    // be added to the other.
    target.anchorQiv = null;
    target.mic0TopName = null;
    target.makeOrderTv = null;
    target.chatroomMessageIv = null;
    target.lookMicUserList = null;
    target.unReadApplyMicNum = null;
    target.chatroomVoiceOut = null;
    target.backIv = null;
    target.chatroomVoiceIn = null;
    target.giftIv = null;
    target.giftRl = null;
    target.applyMicOrderTv = null;
    target.quitMicTv = null;
    target.chatroomListChat = null;
    target.chatroomFunction = null;
    target.chatroomRoomManager = null;
    target.chatroomRoomManagerTv = null;
    target.chatroomRoomManager2 = null;
    target.chatroomRoomManagerTv2 = null;
    target.chatroomMiclist = null;
    target.rcExtension = null;
    // After these lines the seat fields are null, so activity code that runs after unbind must not
    // touch them.
    target.chatroom_mp_mic_1 = null;
    target.chatroom_mp_mic_2 = null;
    target.chatroom_mp_mic_3 = null;
    target.chatroom_mp_mic_4 = null;
    target.chatroom_mp_mic_5 = null;
    target.chatroom_mp_mic_6 = null;
    target.chatroom_mp_mic_7 = null;
    target.chatroom_mp_mic_8 = null;
  }
}
