// Stand-in for RongCloud IMKit's io.rong.imkit.widget.adapter.MessageListAdapter (pre-5.0 API): the cells of
// ConversationFragment. Each message is drawn by the provider registered for its content type
// (RongIM.registerMessageTemplate) inside a frame with the sender's portrait and name, as its @ProviderTag says.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private final List<UIMessage> items = new ArrayList<>();

    public MessageListAdapter(Context context) {
    }

    public void add(UIMessage message) {
        items.add(message);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getMessage().getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UIMessage message = getItem(position);
        MessageContent content = message.getContent();
        IContainerItemProvider.MessageProvider<MessageContent> provider = RongIM.getMessageTemplate(content.getClass());
        View view = convertView;
        if (view == null || view.getTag() != provider || provider == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_message, parent, false);
            FrameLayout frame = view.findViewById(R.id.rc_layout);
            frame.addView(provider != null ? provider.newView(parent.getContext(), frame)
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_notice_message, frame, false));
            view.setTag(provider);
        }
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        boolean centered = tag == null || tag.centerInHorizontal();
        boolean portraits = tag != null && tag.showPortrait() && !centered;
        // Only the direction is read from the message, and its sent status is never drawn. IMKit
        // shows a spinner while a message is sending and a warning mark once it has failed.
        boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;

        ((TextView) view.findViewById(R.id.rc_time)).setText(DateFormat.format("MM-dd HH:mm", message.getSentTime()));
        ImageView left = view.findViewById(R.id.rc_left);
        ImageView right = view.findViewById(R.id.rc_right);
        left.setVisibility(portraits && !sent ? View.VISIBLE : View.GONE);
        right.setVisibility(portraits && sent ? View.VISIBLE : View.GONE);
        UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        // Portraits take no taps here. In IMKit, a tap or long press on a portrait goes to the
        // click listener that the app sets on RongIM.
        if (portraits) {
            ImageView portrait = sent ? right : left;
            if (sender == null || sender.getPortraitUri() == null || sender.getPortraitUri().toString().isEmpty()) {
                portrait.setImageResource(R.drawable.rc_default_portrait);
            } else {
                Glide.with(view).load(sender.getPortraitUri()).placeholder(R.drawable.rc_default_portrait)
                        .error(R.drawable.rc_default_portrait).into(portrait);
            }
        }
        TextView name = view.findViewById(R.id.rc_title);
        Message raw = message.getMessage();
        boolean showName = portraits && !sent && raw.getConversationType() == Conversation.ConversationType.GROUP;
        name.setVisibility(showName ? View.VISIBLE : View.GONE);
        if (showName) {
            GroupUserInfo member = RongUserInfoManager.getInstance().getGroupUserInfo(raw.getTargetId(), raw.getSenderUserId());
            name.setText(member != null ? member.getNickname() : sender != null ? sender.getName() : raw.getSenderUserId());
        }
        LinearLayout column = view.findViewById(R.id.rc_content_column);
        column.setGravity(centered ? Gravity.CENTER_HORIZONTAL : sent ? Gravity.END : Gravity.START);

        FrameLayout frame = view.findViewById(R.id.rc_layout);
        View contentView = frame.getChildAt(0);
        if (provider != null) {
            provider.bindView(contentView, position, content, message);
            // Only taps reach the provider here. IMKit also passes a long press to the provider,
            // which opens the message menu with copy, delete and recall.
            contentView.setOnClickListener(v -> provider.onItemClick(v, position, content, message));
        } else {
            ((TextView) contentView).setText(raw.getObjectName());
        }
        return view;
    }
}
