// Stand-in for RongCloud IMKit's io.rong.imkit.fragment.ConversationListFragment (pre-5.0 API): the list of
// conversations from the in-memory store (RongIMClient), newest first. setUri(rong://<pkg>/conversationlist?
// private=false&group=..) picks the conversation types by their query names. The list reloads on resume, on
// setUri and whenever a message of a shown type comes in (onEventMainThread). A row opens the conversation.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.R;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    private Conversation.ConversationType[] types = {Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP, Conversation.ConversationType.SYSTEM};
    private ConversationListAdapter adapter;
    private final RongIMClient.MessageObserver observer = this::onEventMainThread;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fr_conversationlist, container, false);
        ListView list = view.findViewById(R.id.rc_list);
        adapter = onResolveAdapter(requireContext());
        list.setAdapter(adapter);
        list.setEmptyView(view.findViewById(R.id.rc_conversation_list_empty_layout));
        list.setOnItemClickListener((parent, row, position, id) -> {
            UIConversation conversation = adapter.getItem(position);
            RongIM.getInstance().startConversation(requireContext(), conversation.getConversationType(),
                    conversation.getConversationTargetId(), conversation.getUIConversationTitle(), null);
        });
        RongIMClient.getInstance().addMessageObserver(observer);
        return view;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeMessageObserver(observer);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    /** Shows the conversation types named in the Uri's query (any value). */
    public void setUri(Uri uri) {
        List<Conversation.ConversationType> chosen = new ArrayList<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (uri.getQueryParameter(type.getName()) != null) {
                chosen.add(type);
            }
        }
        types = chosen.toArray(new Conversation.ConversationType[0]);
        loadConversations();
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }

    /** True hides the conversation from the list. */
    public boolean shouldFilterConversation(Conversation.ConversationType type, String targetId) {
        return false;
    }

    /** Fetches the conversations of the given types; the base reads the first 100 from the store. */
    public void getConversationList(Conversation.ConversationType[] types,
                                    IHistoryDataResultCallback<List<Conversation>> callback, boolean isLoadMore) {
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                callback.onResult(conversations);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError();
            }
        }, 0, 100, types);
    }

    /** A message came in or was sent: the list reloads when it belongs to a shown conversation. */
    public void onEventMainThread(Message message) {
        for (Conversation.ConversationType type : types) {
            if (type == message.getConversationType() && !shouldFilterConversation(type, message.getTargetId())) {
                loadConversations();
                return;
            }
        }
    }

    private void loadConversations() {
        if (adapter == null) {
            return;
        }
        getConversationList(types, new IHistoryDataResultCallback<List<Conversation>>() {
            @Override
            public void onResult(List<Conversation> conversations) {
                adapter.clear();
                for (Conversation conversation : conversations) {
                    if (!shouldFilterConversation(conversation.getConversationType(), conversation.getTargetId())) {
                        adapter.add(UIConversation.obtain(conversation));
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError() {
            }
        }, false);
    }
}
