/*
 * Builds the message tab by stacking five entry rows with unread badges above the inherited Rong
 * conversation list. Each entry opens ConversationNoAttentionListActivity with its msgType, and
 * its badge is stored in unreadViews under that msgType. The list hides system chats and private
 * chats with users missing from the follow list, which is read from SPUtils. refreshUnreadCounts
 * uses the same follow list, through entryOf, to sum unread messages per entry. The stranger badge
 * can also be set by a CalculatorUnAttentionUnreadSize event.
 */
package com.game.pwy.mvp.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.game.pwy.R;
import com.game.pwy.http.entity.base.CalculatorUnAttentionUnreadSize;
import com.game.pwy.mvp.ui.activity.ConversationNoAttentionListActivity;
import com.game.pwy.mvp.ui.adapter.MainConversationListAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 消息页的会话列表：上面是系统消息、订单消息、我的群聊、群验证消息和陌生消息几个入口（带未读数），下面是和已关注用户的单聊
 * 以及群聊。未关注用户的单聊归到“陌生消息”里。
 */
public class MainConversationListFragment extends ConversationListFragment {
    /** The msgType each entry hands to ConversationNoAttentionListActivity, with its title. */
    private static final String[] ENTRY_TYPES = {"system", "orderMsg", "group_contact", "applyGroup", "noAttention"};
    /**
     * Matched to ENTRY_TYPES by index, so both arrays must keep the same order and length.
     */
    private static final int[] ENTRY_TITLES = {R.string.message_entry_system, R.string.message_entry_order,
            R.string.message_entry_group, R.string.message_entry_apply_group, R.string.message_entry_no_attention};

    private final Map<String, TextView> unreadViews = new HashMap<>();
    private List<String> attentionUserIdList = new ArrayList<>();

    public static MainConversationListFragment newInstance() {
        return new MainConversationListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.fragment_main_conversation_list, container, false);
        // Entries are added in array order, so they sit above the list that is added after the
        // loop.
        for (int i = 0; i < ENTRY_TYPES.length; i++) {
            String msgType = ENTRY_TYPES[i];
            View entry = inflater.inflate(R.layout.item_main_message_entry, root, false);
            ((TextView) entry.findViewById(R.id.tv_message_entry_title)).setText(ENTRY_TITLES[i]);
            unreadViews.put(msgType, entry.findViewById(R.id.tv_message_entry_unread));
            // msgType is captured per entry, so each row opens the screen for its own type.
            entry.setOnClickListener(v -> startActivity(new Intent(getActivity(), ConversationNoAttentionListActivity.class)
                    .putExtra("msgType", msgType)));
            root.addView(entry);
        }
        View list = super.onCreateView(inflater, root, savedInstanceState);
        // Height 0 with weight 1 lets the conversation list take the space left below the entries.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // The list's URI names the private and group conversation types, which are the kinds it
        // lists.
        setUri(Uri.parse("rong://" + requireContext().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .build());
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onUnAttentionUnreadSize receives
        // events for the fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // The follow list is reloaded first so that the filter and entryOf use the latest one.
        // Counts are refreshed after the inherited resume.
        refreshAttentionList();
        super.onResume();
        refreshUnreadCounts();
    }

    @Override
    public MainConversationListAdapter onResolveAdapter(android.content.Context context) {
        return new MainConversationListAdapter(context);
    }

    /** System conversations are reached through the entries, and unfollowed users' chats through "陌生消息". */
    @Override
    public boolean shouldFilterConversation(Conversation.ConversationType type, String id) {
        // Example: a system chat is always hidden, and a private chat whose id is not in the
        // follow list is hidden. Group chats are kept.
        return type == Conversation.ConversationType.SYSTEM
                || (type == Conversation.ConversationType.PRIVATE && !attentionUserIdList.contains(id));
    }

    @Override
    public void onEventMainThread(Message message) {
        super.onEventMainThread(message);
        // Every incoming message also triggers a recount of the entry badges.
        refreshUnreadCounts();
    }

    private void refreshAttentionList() {
        // The follow list is stored as a JSON array of ids. A missing value parses to null and
        // becomes an empty list, and then every private chat counts as a stranger's.
        List<String> userIdList = new Gson().fromJson(SPUtils.getInstance().getString("SP_ATTENTION_LIST"),
                new TypeToken<List<String>>() {
                }.getType());
        attentionUserIdList = userIdList != null ? userIdList : new ArrayList<>();
    }

    /** Each entry's unread count: its system conversations, or the unfollowed users' private chats. */
    private void refreshUnreadCounts() {
        // Fetches the first page, at most 1000, of system and private conversations.
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                Map<String, Integer> counts = new HashMap<>();
                for (Conversation conversation : conversations) {
                    String msgType = entryOf(conversation);
                    if (msgType != null) {
                        Integer count = counts.get(msgType);
                        // Example: "order" with 2 unread and "tools" with 3 give orderMsg a count
                        // of 5.
                        counts.put(msgType, (count == null ? 0 : count) + conversation.getUnreadMessageCount());
                    }
                }
                for (Map.Entry<String, TextView> entry : unreadViews.entrySet()) {
                    // Every badge is updated, and an entry with no matching conversation gets null
                    // and is hidden. This always happens to group_contact, since entryOf never
                    // returns it.
                    showCount(entry.getValue(), counts.get(entry.getKey()));
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, 0, 1000, Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PRIVATE);
    }

    /** The strangers' unread total that the 陌生消息 screen (NoAttentionMessageFragment) posts. */
    @Subscriber
    private void onUnAttentionUnreadSize(CalculatorUnAttentionUnreadSize event) {
        // Sets the stranger badge directly, so the badge shows whichever came later: this event or
        // the last recount.
        showCount(unreadViews.get("noAttention"), event.getUnReadTotalSize());
    }

    private static void showCount(TextView view, Integer count) {
        // Null or zero hides the badge, and a count over 99 reads "99+" (for example, 150).
        view.setVisibility(count != null && count > 0 ? View.VISIBLE : View.GONE);
        view.setText(count == null ? "" : count > 99 ? "99+" : String.valueOf(count));
    }

    private String entryOf(Conversation conversation) {
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            // Private chats map only to the stranger entry, and only when the user is not
            // followed.
            return attentionUserIdList.contains(conversation.getTargetId()) ? null : "noAttention";
        }
        // Other conversations are matched by target id, and unknown ids count toward no entry.
        switch (conversation.getTargetId()) {
            case "admin":
                return "system";
            case "order":
            case "tools":
                return "orderMsg";
            case "group_apply":
                return "applyGroup";
            default:
                return null;
        }
    }
}
