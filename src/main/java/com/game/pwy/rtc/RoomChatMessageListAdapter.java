/*
 * ListView adapter over a list of IM messages. Callers replace, append or remove messages, and
 * each change redraws the list. Each row shows the sender name from the message's UserInfo and the
 * text of TextMessage content.
 */
package com.game.pwy.rtc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 聊天室的消息列表，每行是“发送者：文字”，点一行回调 CallClick。
 */
public class RoomChatMessageListAdapter extends BaseAdapter {

    public interface CallClick {
        void onClick(int position, Message message);
    }

    private final Context context;
    private List<Message> messages = new ArrayList<>();
    private CallClick callClick;

    public RoomChatMessageListAdapter(Context context) {
        this.context = context;
    }

    public void setMessages(List<Message> messages) {
        // Keeps the caller's list itself, so later adds and removes change that list as well.
        this.messages = messages;
        notifyDataSetChanged();
    }

    public void addMessages(Message message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    public void removeMessage(int messageId) {
        // Removes every message with the given id, not just the first, and refreshes the list even
        // when nothing matched.
        for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
            if (it.next().getMessageId() == messageId) {
                it.remove();
            }
        }
        notifyDataSetChanged();
    }

    public void setCallClick(CallClick callClick) {
        this.callClick = callClick;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Message getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row can be cast directly because the root view of simple_list_item_1 is a
        // TextView.
        TextView textView = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        Message message = messages.get(position);
        UserInfo userInfo = message.getContent().getUserInfo();
        String text = message.getContent() instanceof TextMessage ? ((TextMessage) message.getContent()).getContent() : "";
        // Non-text content shows as empty text. A TextMessage "hi" from a user named Host shows as
        // "Host：hi", and without UserInfo it shows as just "hi".
        textView.setText(userInfo == null ? text : userInfo.getName() + "：" + text);
        // The listener is set on every bind, so a recycled row reports its current position and
        // message.
        textView.setOnClickListener(view -> {
            if (callClick != null) {
                callClick.onClick(position, message);
            }
        });
        return textView;
    }
}
