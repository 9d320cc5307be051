// Stand-in for RongCloud IMKit's io.rong.imkit.model.UIConversation (pre-5.0 API): a conversation as one row of
// the conversation list, with its title, portrait and summary resolved through the user/group info caches.
package io.rong.imkit.model;

import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UIConversation {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String title;
    private Uri iconUrl;
    private Spannable content;
    private long time;
    private int unReadMessageCount;
    private Conversation.ConversationNotificationStatus notificationStatus;

    /**
     * Takes only the conversation, unlike IMKit's obtain, which also takes a Context and a
     * gather-state flag.
     */
    public static UIConversation obtain(Conversation conversation) {
        UIConversation ui = new UIConversation();
        ui.conversationType = conversation.getConversationType();
        ui.targetId = conversation.getTargetId();
        ui.title = conversation.getTargetId();
        RongUserInfoManager manager = RongUserInfoManager.getInstance();
        if (ui.conversationType == Conversation.ConversationType.GROUP) {
            Group group = manager.getGroupInfo(ui.targetId);
            if (group != null) {
                ui.title = group.getName();
                ui.iconUrl = group.getPortraitUri();
            }
        } else {
            UserInfo user = manager.getUserInfo(ui.targetId);
            if (user != null) {
                ui.title = user.getName();
                ui.iconUrl = user.getPortraitUri();
            }
        }
        ui.content = summary(conversation);
        ui.time = conversation.getSentTime();
        ui.unReadMessageCount = conversation.getUnreadMessageCount();
        ui.notificationStatus = conversation.getNotificationStatus();
        return ui;
    }

    /** The latest message's summary from its provider, prefixed with the sender's name where the tag asks. */
    private static Spannable summary(Conversation conversation) {
        // IMKit shows a saved draft in place of the latest message's summary; this stub never
        // shows a draft.
        MessageContent latest = conversation.getLatestMessage();
        if (latest == null) {
            return new SpannableString("");
        }
        IContainerItemProvider.MessageProvider<MessageContent> provider = RongIM.getMessageTemplate(latest.getClass());
        Spannable text = provider == null ? new SpannableString(conversation.getObjectName()) : provider.getContentSummary(latest);
        ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
        String sender = conversation.getSenderUserId();
        if (tag != null && tag.showSummaryWithName() && conversation.getConversationType() == Conversation.ConversationType.GROUP
                && sender != null && !sender.equals(RongIMClient.getInstance().getCurrentUserId())) {
            GroupUserInfo member = RongUserInfoManager.getInstance().getGroupUserInfo(conversation.getTargetId(), sender);
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(sender);
            String name = member != null ? member.getNickname() : user != null ? user.getName() : sender;
            return new SpannableStringBuilder(name).append(": ").append(text == null ? "" : text);
        }
        return text == null ? new SpannableString("") : text;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public Uri getIconUrl() {
        return iconUrl;
    }

    public Spannable getConversationContent() {
        return content;
    }

    public long getUIConversationTime() {
        return time;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public Conversation.ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }
}
