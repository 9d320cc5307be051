// Stand-in for RongCloud IMLib's io.rong.imlib.model.Conversation (pre-5.0 API): one conversation of the
// in-memory store (see io.rong.imlib.RongIMClient), as a snapshot handed to callers.
package io.rong.imlib.model;

/**
 * Holds one conversation's type, target id, unread count and notification status (NOTIFY unless
 * set), plus the fields of its latest message. setLatestMessage copies those fields out of a
 * Message, or resets them to 0 and null when given null. copy builds a new Conversation with every
 * field carried over, so the copy shares the same MessageContent object.
 */
public class Conversation {

    public enum ConversationType {
        NONE(0, "none"),
        PRIVATE(1, "private"),
        DISCUSSION(2, "discussion"),
        GROUP(3, "group"),
        CHATROOM(4, "chatroom"),
        CUSTOMER_SERVICE(5, "customer_service"),
        SYSTEM(6, "system");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() {
            return value;
        }

        /** Lower-case name, as used in the conversation URIs (rong://pkg/conversation/private). */
        public String getName() {
            return name;
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB(0),
        NOTIFY(1);

        private final int value;

        ConversationNotificationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private int unreadMessageCount;
    private int latestMessageId;
    private MessageContent latestMessage;
    private String objectName;
    private String senderUserId;
    private long sentTime;
    private long receivedTime;
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public int getLatestMessageId() {
        return latestMessageId;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(ConversationNotificationStatus notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    /** Takes the latest message's fields; null empties them (all messages cleared). */
    public void setLatestMessage(Message message) {
        latestMessageId = message == null ? 0 : message.getMessageId();
        latestMessage = message == null ? null : message.getContent();
        objectName = message == null ? null : message.getObjectName();
        senderUserId = message == null ? null : message.getSenderUserId();
        sentTime = message == null ? 0 : message.getSentTime();
        receivedTime = message == null ? 0 : message.getReceivedTime();
    }

    public Conversation copy() {
        Conversation copy = new Conversation(conversationType, targetId);
        copy.unreadMessageCount = unreadMessageCount;
        copy.latestMessageId = latestMessageId;
        copy.latestMessage = latestMessage;
        copy.objectName = objectName;
        copy.senderUserId = senderUserId;
        copy.sentTime = sentTime;
        copy.receivedTime = receivedTime;
        copy.notificationStatus = notificationStatus;
        return copy;
    }
}
