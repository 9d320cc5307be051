// Stand-in for RongCloud IMKit's io.rong.imkit.fragment.ConversationFragment (pre-5.0 API): one conversation's
// messages (drawn by the registered message providers) above the chat input (RongExtension with the plugins of
// the registered extension modules). The conversation comes from the hosting activity's intent data,
// rong://<pkg>/conversation/<type>?targetId=.. (what RongIM.startConversation sends).
package io.rong.imkit.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.R;
import io.rong.imkit.RongExtension;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    private static final int HISTORY_COUNT = 30;

    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageListAdapter messageAdapter;
    private ListView list;
    private RongExtension extension;
    private final RongIMClient.MessageObserver observer = message -> {
        if (message.getConversationType() == conversationType && message.getTargetId().equals(targetId)) {
            messageAdapter.add(UIMessage.obtain(message));
            messageAdapter.notifyDataSetChanged();
            list.setSelection(messageAdapter.getCount() - 1);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fr_conversation, container, false);
        Uri data = requireActivity().getIntent().getData();
        if (data != null && data.getLastPathSegment() != null) {
            conversationType = Conversation.ConversationType.valueOf(data.getLastPathSegment().toUpperCase(Locale.US));
            targetId = data.getQueryParameter("targetId");
        }
        messageAdapter = new MessageListAdapter(requireContext());
        list = view.findViewById(R.id.rc_list);
        list.setAdapter(messageAdapter);
        extension = view.findViewById(R.id.rc_extension);
        extension.setFragment(this);
        extension.setConversation(conversationType, targetId);
        // Opening the conversation only loads history and subscribes to new messages; unlike
        // IMKit's fragment, the unread count of the conversation is not cleared here.
        if (conversationType != null) {
            // A single page of the latest 30 messages is fetched once; IMKit's fragment also loads
            // earlier pages when the list is pulled down, which this stub never does.
            RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, HISTORY_COUNT,
                    new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            for (int i = messages.size() - 1; i >= 0; i--) {
                                messageAdapter.add(UIMessage.obtain(messages.get(i)));
                            }
                            messageAdapter.notifyDataSetChanged();
                            list.setSelection(messageAdapter.getCount() - 1);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                        }
                    });
            RongIMClient.getInstance().addMessageObserver(observer);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeMessageObserver(observer);
        super.onDestroyView();
    }

    public MessageListAdapter getMessageAdapter() {
        return messageAdapter;
    }

    /** The conversation's messages were cleared: empties the list if it is this conversation. */
    public void onEventMainThread(Event.MessagesClearEvent event) {
        if (event.getType() == conversationType && event.getTargetId() != null && event.getTargetId().equals(targetId)
                && messageAdapter != null) {
            messageAdapter.clear();
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        extension.onActivityPluginResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!extension.onRequestPermissionResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
