package com.game.pwy.mvp.ui.fragment;

import android.content.Context;
import android.net.Uri;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.game.pwy.R;
import com.game.pwy.http.entity.base.CalculatorUnAttentionUnreadSize;
import com.game.pwy.mvp.ui.adapter.MainConversationListAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Conversation list for private chats with users who are not in the attention list.
 */
public class NoAttentionMessageFragment extends ConversationListFragment {
    @BindView(R.id.qtb_main_message)
    QMUITopBarLayout topBarLayout;
    private Integer unReadTotalSize = 0;
    private List<String> attentionUserIdList = new ArrayList<>();

    public static NoAttentionMessageFragment newInstance() {
        NoAttentionMessageFragment fragment = new NoAttentionMessageFragment();
        return fragment;
    }

    /**
     * Reloads the attention ids before setting the URI, so filtering uses what SP holds right now.
     * The URI sets the private type's query parameter to false.
     */
    private void setUri() {
        refreshAttentionList();
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .build();
        setUri(uri);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes to SP_ATTENTION_LIST take effect when the screen is
        // shown again.
        setUri();
    }

    @Override
    public boolean shouldFilterConversation(Conversation.ConversationType types, String id) {
        //过滤掉所有非单聊会话，以及与已关注用户的单聊会话
        return types != Conversation.ConversationType.PRIVATE || attentionUserIdList.contains(id);
    }

    @Override
    public void onEventMainThread(Message data) {
        Conversation.ConversationType type = data.getConversationType();
        final String targetId = data.getTargetId();
        // Messages whose target id is a followed user never reach the list.
        if (attentionUserIdList.contains(targetId)) {
            return;
        } else {
            super.onEventMainThread(data);
        }
    }

    private List<String> noAttentionUserIdList;
    private long timestamp = 0;
    private int pageSize = 100;

    /**
     * lastTime is always 0 and isLoadMore is ignored. Every call fetches only the first pageSize
     * (100) conversations.
     */
    @Override
    public void getConversationList(Conversation.ConversationType[] types,
                                    final IHistoryDataResultCallback<List<Conversation>> callback,
                                    boolean isLoadMore) {
        //始终从头开始加载
        long lastTime = 0;
        // Reset on each call, so ids from an earlier load never feed a later unread count.
        noAttentionUserIdList = new ArrayList<>();
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // Drops the result once the host activity is gone or finishing; the callback is
                // then never called.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                if (callback != null) {
                    List<Conversation> temp = new ArrayList<>();
                    if (conversations != null && !conversations.isEmpty()) {
                        // Keeps the sent time of the page's last conversation. The query above
                        // still starts from 0.
                        timestamp = conversations.get(conversations.size() - 1).getSentTime();
                        for (Conversation conversation : conversations) {
                            // Kept conversations have their target ids collected for the unread
                            // count, and are shown unless the sender is followed.
                            if (shouldFilterConversation(conversation.getConversationType(), conversation.getTargetId())) {
                                temp.remove(conversation);
                            } else {
                                noAttentionUserIdList.add(conversation.getTargetId());
                                // Hides a conversation whose sender id is in the attention list,
                                // even when its target id is not.
                                if (!attentionUserIdList.contains(conversation.getSenderUserId())){
                                    temp.add(conversation);
                                }
                            }
                        }
                    }
                    if (noAttentionUserIdList.size() > 0) {
                        // Reset before recounting, so repeated loads don't add onto the previous
                        // total.
                        unReadTotalSize = 0;
                        calculatorUnAttentionReadMessNUmber();
                    }
                    // The callback always receives a list, which is empty when nothing was
                    // returned or everything was filtered.
                    callback.onResult(temp);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) {
                    callback.onError();
                }
            }
        }, lastTime, pageSize, types);
    }

    /**
     * 从SP中 刷新关注列表
     */
    public void refreshAttentionList() {
        String attentionListSP = SPUtils.getInstance().getString("SP_ATTENTION_LIST");
        List<String> userIdList = new Gson().fromJson(attentionListSP, new TypeToken<List<String>>() {
        }.getType());
        // A null parse result becomes an empty list, so contains() checks never hit null.
        if (userIdList != null)
            this.attentionUserIdList = userIdList;
        else
            this.attentionUserIdList = new ArrayList<>();

    }

    /**
     * 计算未关注人用户的未读总量
     */
    private void calculatorUnAttentionReadMessNUmber() {
        // Sends one async request per id. Each success posts the running total, e.g. counts 3 then
        // 2 post 3, then 5. Failures add nothing.
        for (int i = 0; i < noAttentionUserIdList.size(); i++) {
            RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, noAttentionUserIdList.get(i),
                    new RongIMClient.ResultCallback<Integer>() {
                        @Override
                        public void onSuccess(Integer integer) {
                            // unReadTotalSize is a boxed Integer, so += unboxes, adds and reboxes
                            // it.
                            unReadTotalSize += integer;
                            EventBus.getDefault().post(new CalculatorUnAttentionUnreadSize(unReadTotalSize));
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
        }
    }

    @Override
    public MainConversationListAdapter onResolveAdapter(Context context) {
        MainConversationListAdapter adapter = new MainConversationListAdapter(context);
        return adapter;
    }
}
