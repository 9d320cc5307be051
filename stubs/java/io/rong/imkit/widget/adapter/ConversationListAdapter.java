// Stand-in for RongCloud IMKit's io.rong.imkit.widget.adapter.ConversationListAdapter (pre-5.0 API): the rows
// of ConversationListFragment. A subclass may override newView/bindView (calling super) to restyle a row; the
// row's views are rc_left (portrait), rc_conversation_title, rc_conversation_content, rc_conversation_time,
// rc_unread_message (count) over rc_unread_message_icon (badge).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.R;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends BaseAdapter {
    private final List<UIConversation> items = new ArrayList<>();

    /**
     * The context is ignored in this stub; IMKit's adapter keeps it for building its rows.
     */
    public ConversationListAdapter(Context context) {
    }

    public void add(UIConversation conversation) {
        items.add(conversation);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIConversation getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(parent.getContext(), position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        return LayoutInflater.from(context).inflate(R.layout.rc_item_conversation, group, false);
    }

    /**
     * This stub writes the time in one fixed month-day hour:minute form; IMKit's conversation list
     * formats it relative to the current day.
     */
    protected void bindView(View itemView, int position, UIConversation data) {
        ImageView portrait = itemView.findViewById(R.id.rc_left);
        int placeholder = data.getConversationType() == Conversation.ConversationType.GROUP
                ? R.drawable.rc_default_normal_group_portrait : R.drawable.rc_default_portrait;
        if (data.getIconUrl() == null || data.getIconUrl().toString().isEmpty()) {
            portrait.setImageResource(placeholder);
        } else {
            Glide.with(itemView).load(data.getIconUrl()).placeholder(placeholder).error(placeholder).into(portrait);
        }
        ((TextView) itemView.findViewById(R.id.rc_conversation_title)).setText(data.getUIConversationTitle());
        ((TextView) itemView.findViewById(R.id.rc_conversation_content)).setText(data.getConversationContent());
        ((TextView) itemView.findViewById(R.id.rc_conversation_time)).setText(data.getUIConversationTime() == 0 ? ""
                : DateFormat.format("MM-dd HH:mm", data.getUIConversationTime()));
        TextView unread = itemView.findViewById(R.id.rc_unread_message);
        ImageView badge = itemView.findViewById(R.id.rc_unread_message_icon);
        int count = data.getUnReadMessageCount();
        unread.setText(count > 99 ? "99+" : String.valueOf(count));
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        badge.setImageResource(R.drawable.rc_unread_count_bg);
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
