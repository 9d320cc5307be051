/*
 * Extends the RongCloud conversation list adapter and restyles each row after the library has
 * bound it. Group conversations get a fixed portrait, and unread indicators vary with the
 * conversation's notification status. isEmpty is forced to false.
 */
package com.game.pwy.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.game.pwy.R;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class MainConversationListAdapter extends ConversationListAdapter {
    private Context mContext;

    public MainConversationListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View itemView, int position, UIConversation data) {
        // The library binds first so the changes below override its portrait and unread views
        // rather than being overwritten by them.
        super.bindView(itemView, position, data);
        ImageView ivLeft = itemView.findViewById(R.id.rc_left);
        TextView unReadMessage = itemView.findViewById(R.id.rc_unread_message);
        ImageView unReadMessageIcon = itemView.findViewById(R.id.rc_unread_message_icon);
        if (data.getConversationType() == Conversation.ConversationType.GROUP) {
            ivLeft.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.rc_default_super_group_portrait));
        }
        // Conversations that notify show the count background with the number visible. Muted ones
        // swap in another icon and hide the number. With nothing unread only the number is hidden,
        // and the icon is left as the library set it.
        if (data.getUnReadMessageCount() > 0) {
            if (data.getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY) {
                unReadMessageIcon.setImageResource(R.drawable.rc_unread_count_bg);
                unReadMessage.setVisibility(View.VISIBLE);
            } else {
                unReadMessageIcon.setImageResource(R.drawable.nim_new_message_notify);
                unReadMessage.setVisibility(View.GONE);
            }
        } else {
            unReadMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Reporting non-empty for any count means an AdapterView never switches to its empty view for
     * this adapter.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }

}
