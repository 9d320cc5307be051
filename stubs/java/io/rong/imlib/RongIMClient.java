// Stand-in for RongCloud IMLib's io.rong.imlib.RongIMClient (pre-5.0 API). There is no IM server here: the
// conversations, messages and chat-room key/value entries live in memory in this process, per connected user.
// What the server would do for other users is reached through the methods marked "Host side" (issueToken,
// receiveMessage, receiveRecall, changeChatRoomEntryByOtherUser, chatRoomEntriesOf, banInChatRoom, kickOffline).
// Callbacks run at once on the main thread; called from another thread they are posted to it.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ChatRoomKVNotiMessage;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIMClient {

    /**
     * Only the codes this stub reports are here. The SDK's enum holds many more.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown error"),
        IPC_DISCONNECT(-2, "not connected"),
        NOT_IN_CHATROOM(23406, "not in the chat room"),
        FORBIDDEN_IN_CHATROOM(23408, "banned in the chat room"),
        RC_CHATROOM_KEY_NOT_EXIST(23427, "chat-room entry does not exist"),
        RC_CHATROOM_KEY_OWNED_BY_OTHER(23428, "chat-room entry was set by another user"),
        RECALL_PARAMETER_INVALID(25101, "only a sent message can be recalled"),
        PARAMETER_ERROR(33003, "invalid parameter or unregistered message type");

        private final int code;
        private final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Only the token error is modelled. The SDK's enum has further connection errors that this
     * stub never raises.
     */
    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    public abstract static class ConnectCallback {
        /** The local store of the user is open; it fires before onSuccess. */
        public abstract void onDatabaseOpened(DatabaseOpenStatus code);

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        /**
         * The SDK also has connection states that this stub never enters, such as network
         * unavailable.
         */
        enum ConnectionStatus {
            CONNECTED,
            CONNECTING,
            DISCONNECTED,
            KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more messages of the same batch follow (always 0 here). */
        boolean onReceived(Message message, int left);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface KVStatusListener {
        /** The entries of a just joined chat room are available. */
        void onChatRoomKVSync(String roomId);

        void onChatRoomKVUpdate(String roomId, Map<String, String> chatRoomKvMap);

        void onChatRoomKVRemove(String roomId, Map<String, String> chatRoomKvMap);
    }

    /** Told about every message that enters a conversation (sent or received); used by the IMKit screens. */
    public interface MessageObserver {
        void onMessage(Message message);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, Class<? extends MessageContent>> MESSAGE_TYPES = new ConcurrentHashMap<>();
    private static OnReceiveMessageListener receiveListener;
    private static ConnectionStatusListener connectionStatusListener;
    private static OnRecallMessageListener recallMessageListener;
    private static Handler mainHandler;

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(ImageMessage.class);
        registerMessageType(FileMessage.class);
        registerMessageType(RecallNotificationMessage.class);
        registerMessageType(ChatRoomKVNotiMessage.class);
    }

    /** One conversation of a user's store. */
    private static class Record {
        final Conversation conversation;
        final List<Message> messages = new ArrayList<>();
        /** false until a message arrives, and again after removeConversation. */
        boolean listed;

        Record(Conversation.ConversationType type, String targetId) {
            conversation = new Conversation(type, targetId);
        }
    }

    /** A chat-room key/value entry with the user who set it. */
    private static class Entry {
        final String value;
        final String ownerId;
        final boolean autoDelete;

        Entry(String value, String ownerId, boolean autoDelete) {
            this.value = value;
            this.ownerId = ownerId;
            this.autoDelete = autoDelete;
        }
    }

    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Record>> stores = new HashMap<>();
    private final Map<String, Map<String, Entry>> chatRoomEntries = new HashMap<>();
    private final Set<String> joinedChatRooms = new HashSet<>();
    private final Set<String> bannedInChatRooms = new HashSet<>();
    private final List<MessageObserver> messageObservers = new CopyOnWriteArrayList<>();
    private KVStatusListener kvStatusListener;
    private String currentUserId;
    private ConnectionStatusListener.ConnectionStatus connectionStatus = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private int nextMessageId = 1;
    private long lastTime;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    // ---- registration and listeners ----

    /** Makes a MessageContent type (with @MessageTag) known, so it can be sent and received. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        MESSAGE_TYPES.put(tag.value(), type);
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionStatusListener = listener;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        recallMessageListener = listener;
    }

    public void setKVStatusListener(KVStatusListener listener) {
        kvStatusListener = listener;
    }

    public void addMessageObserver(MessageObserver observer) {
        messageObservers.add(observer);
    }

    public void removeMessageObserver(MessageObserver observer) {
        messageObservers.remove(observer);
    }

    // ---- connection ----

    /** Host side: the server starts afresh (no tokens, users, messages, rooms or listeners); for tests. */
    public void reset() {
        tokens.clear();
        stores.clear();
        chatRoomEntries.clear();
        joinedChatRooms.clear();
        bannedInChatRooms.clear();
        messageObservers.clear();
        kvStatusListener = null;
        receiveListener = null;
        connectionStatusListener = null;
        recallMessageListener = null;
        currentUserId = null;
        connectionStatus = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    /**
     * Host side: the IM server hands out a token for a user (what the app's backend asks it for at login).
     * connect accepts only tokens issued here.
     */
    public String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.connectWithToken(token, callback);
    }

    private void connectWithToken(String token, ConnectCallback callback) {
        runOnMain(() -> {
            String userId = token == null ? null : tokens.get(token);
            if (userId == null) {
                setConnectionStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
                return;
            }
            if (!userId.equals(currentUserId)) {
                leaveChatRooms();
            }
            currentUserId = userId;
            if (!stores.containsKey(userId)) {
                stores.put(userId, new LinkedHashMap<>());
            }
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            }
            setConnectionStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
            setConnectionStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            if (callback != null) {
                callback.onSuccess(userId);
            }
        });
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return connectionStatus;
    }

    /** Disconnects; the user's store stays readable. */
    public void disconnect() {
        runOnMain(() -> {
            leaveChatRooms();
            setConnectionStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        });
    }

    /** Disconnects and forgets the current user. */
    public void logout() {
        runOnMain(() -> {
            leaveChatRooms();
            currentUserId = null;
            setConnectionStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        });
    }

    /** Host side: the same user logged in on another device, so this one is dropped. */
    public void kickOffline() {
        runOnMain(() -> {
            leaveChatRooms();
            setConnectionStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        });
    }

    private void setConnectionStatus(ConnectionStatusListener.ConnectionStatus status) {
        connectionStatus = status;
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(status);
        }
    }

    private boolean isConnected() {
        return connectionStatus == ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    // ---- sending ----

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /**
     * pushContent and pushData are ignored. In the SDK they form the remote notification that the
     * receiver gets while offline.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        runOnMain(() -> {
            MessageTag tag = registeredTag(message.getContent());
            Map<String, Record> store = currentStore();
            if (tag == null || store == null || message.getConversationType() == null || TextUtils.isEmpty(message.getTargetId())) {
                if (callback != null) {
                    callback.onError(message, tag == null ? ErrorCode.PARAMETER_ERROR : ErrorCode.IPC_DISCONNECT);
                }
                return;
            }
            long now = nextTime();
            message.setObjectName(tag.value());
            message.setMessageDirection(Message.MessageDirection.SEND);
            message.setSenderUserId(currentUserId);
            message.setSentTime(now);
            message.setReceivedTime(now);
            message.setSentStatus(Message.SentStatus.SENDING);
            message.setMessageId(nextMessageId++);
            if ((tag.flag() & MessageTag.ISPERSISTED) != 0) {
                store(store, message);
            }
            if (callback != null) {
                callback.onAttached(message);
            }
            ErrorCode error = null;
            boolean chatRoom = message.getConversationType() == Conversation.ConversationType.CHATROOM;
            if (!isConnected()) {
                error = ErrorCode.IPC_DISCONNECT;
            } else if (chatRoom && !joinedChatRooms.contains(message.getTargetId())) {
                error = ErrorCode.NOT_IN_CHATROOM;
            } else if (chatRoom && bannedInChatRooms.contains(banKey(message.getTargetId(), currentUserId))) {
                error = ErrorCode.FORBIDDEN_IN_CHATROOM;
            }
            if (error != null) {
                message.setSentStatus(Message.SentStatus.FAILED);
                if (callback != null) {
                    callback.onError(message, error);
                }
                return;
            }
            message.setSentStatus(Message.SentStatus.SENT);
            for (MessageObserver observer : messageObservers) {
                observer.onMessage(message);
            }
            if (callback != null) {
                callback.onSuccess(message);
            }
        });
    }

    /** Recalls a message this user sent; its content becomes a RecallNotificationMessage. */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        // pushContent is ignored here, while the SDK uses it for the recall's remote notification.
        runOnMain(() -> {
            if (!isConnected()) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
            } else if (message.getMessageDirection() != Message.MessageDirection.SEND
                    || message.getSentStatus() != Message.SentStatus.SENT) {
                callback.onError(ErrorCode.RECALL_PARAMETER_INVALID);
            } else {
                callback.onSuccess(recall(message, currentUserId));
            }
        });
    }

    // ---- receiving (host side) ----

    /**
     * Host side: the IM server delivers a message that another user sent. For PRIVATE the targetId is the
     * sender; for GROUP, CHATROOM and SYSTEM it is the group, room or system id. The message is stored (if its
     * type is persisted), counted as unread (if counted) and handed to the receive listeners. Returns null, as
     * the device would drop it, when no user is connected, the room is not joined or the type is unregistered.
     */
    public Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                  MessageContent content) {
        MessageTag tag = registeredTag(content);
        Map<String, Record> store = currentStore();
        if (tag == null || store == null || !isConnected()
                || (type == Conversation.ConversationType.CHATROOM && !joinedChatRooms.contains(targetId))) {
            return null;
        }
        long now = nextTime();
        Message message = Message.obtain(targetId, type, content);
        message.setObjectName(tag.value());
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSenderUserId(senderUserId);
        message.setSentTime(now);
        message.setReceivedTime(now);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        message.setReceivedStatus(new Message.ReceivedStatus(false));
        message.setMessageId(nextMessageId++);
        if ((tag.flag() & MessageTag.ISPERSISTED) != 0) {
            Record record = store(store, message);
            if (tag.flag() == MessageTag.ISCOUNTED) {
                record.conversation.setUnreadMessageCount(record.conversation.getUnreadMessageCount() + 1);
            }
        }
        runOnMain(() -> {
            if (receiveListener != null) {
                receiveListener.onReceived(message, 0);
            }
            for (MessageObserver observer : messageObservers) {
                observer.onMessage(message);
            }
        });
        return message;
    }

    /** Host side: as receiveMessage, with the content as it travels (object name and encoded bytes). */
    public Message receiveMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                  String objectName, byte[] data) {
        Class<? extends MessageContent> contentType = MESSAGE_TYPES.get(objectName);
        if (contentType == null) {
            return null;
        }
        try {
            Constructor<? extends MessageContent> constructor = contentType.getConstructor(byte[].class);
            return receiveMessage(type, targetId, senderUserId, constructor.newInstance((Object) data));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(contentType.getName() + " has no public constructor(byte[])", e);
        }
    }

    /** Host side: the sender of a received message recalls it; the recall listener is told. */
    public boolean receiveRecall(Message message) {
        if (message.getMessageDirection() != Message.MessageDirection.RECEIVE) {
            return false;
        }
        RecallNotificationMessage recalled = recall(message, message.getSenderUserId());
        runOnMain(() -> {
            if (recallMessageListener != null) {
                recallMessageListener.onMessageRecalled(message, recalled);
            }
        });
        return true;
    }

    private RecallNotificationMessage recall(Message message, String operatorId) {
        RecallNotificationMessage recalled = new RecallNotificationMessage(operatorId, nextTime(), message.getObjectName());
        message.setContent(recalled);
        message.setObjectName(objectNameOf(recalled));
        Record record = record(currentStore(), message.getConversationType(), message.getTargetId(), false);
        if (record != null) {
            for (Message stored : record.messages) {
                if (stored.getMessageId() == message.getMessageId()) {
                    stored.setContent(recalled);
                    stored.setObjectName(message.getObjectName());
                }
            }
            if (record.conversation.getLatestMessageId() == message.getMessageId()) {
                record.conversation.setLatestMessage(message);
            }
        }
        return recalled;
    }

    // ---- conversations and history ----

    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        runOnMain(() -> {
            Map<String, Record> store = currentStore();
            if (store == null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
                return;
            }
            List<Conversation> result = new ArrayList<>();
            for (Record record : store.values()) {
                Conversation conversation = record.conversation;
                if (record.listed && contains(types, conversation.getConversationType())
                        && (timeStamp <= 0 || conversation.getSentTime() < timeStamp)) {
                    result.add(conversation.copy());
                }
            }
            Collections.sort(result, (a, b) -> Long.compare(b.getSentTime(), a.getSentTime()));
            callback.onSuccess(new ArrayList<>(result.subList(0, Math.min(count, result.size()))));
        });
    }

    public void getUnreadCount(Conversation.ConversationType[] types, boolean containBlocked, ResultCallback<Integer> callback) {
        runOnMain(() -> {
            Map<String, Record> store = currentStore();
            if (store == null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
                return;
            }
            int count = 0;
            for (Record record : store.values()) {
                Conversation conversation = record.conversation;
                if (contains(types, conversation.getConversationType()) && (containBlocked
                        || conversation.getNotificationStatus() != Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)) {
                    count += conversation.getUnreadMessageCount();
                }
            }
            callback.onSuccess(count);
        });
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        withRecord(type, targetId, callback, record -> record == null ? 0 : record.conversation.getUnreadMessageCount());
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        withRecord(type, targetId, callback, record -> {
            if (record != null) {
                record.conversation.setUnreadMessageCount(0);
                for (Message message : record.messages) {
                    message.getReceivedStatus().setRead();
                }
            }
            return true;
        });
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        withRecord(type, targetId, callback, record -> record == null
                ? Conversation.ConversationNotificationStatus.NOTIFY : record.conversation.getNotificationStatus());
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        runOnMain(() -> {
            Map<String, Record> store = currentStore();
            if (store == null) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
                return;
            }
            record(store, type, targetId, true).conversation.setNotificationStatus(status);
            callback.onSuccess(status);
        });
    }

    /** Removes the conversation from the list; its messages stay in the history. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        withRecord(type, targetId, callback, record -> {
            if (record != null) {
                record.listed = false;
                record.conversation.setUnreadMessageCount(0);
            }
            return true;
        });
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        withRecord(type, targetId, callback, record -> {
            if (record != null) {
                record.messages.clear();
                record.conversation.setUnreadMessageCount(0);
                record.conversation.setLatestMessage(null);
            }
            return true;
        });
    }

    /** The newest count messages, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, -1, count, callback);
    }

    /** Up to count messages older than oldestMessageId (-1: from the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        withRecord(type, targetId, callback, record -> {
            List<Message> result = new ArrayList<>();
            for (int i = record == null ? -1 : record.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                Message message = record.messages.get(i);
                if (oldestMessageId < 0 || message.getMessageId() < oldestMessageId) {
                    result.add(message);
                }
            }
            return result;
        });
    }

    /** Up to count messages sent before beginTime (0: from the newest) whose searchable words contain keyword. */
    public void searchMessages(Conversation.ConversationType type, String targetId, String keyword, int count,
                               long beginTime, ResultCallback<List<Message>> callback) {
        withRecord(type, targetId, callback, record -> {
            List<Message> result = new ArrayList<>();
            for (int i = record == null ? -1 : record.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                Message message = record.messages.get(i);
                List<String> words = message.getContent().getSearchableWord();
                if ((beginTime <= 0 || message.getSentTime() < beginTime) && words != null && !TextUtils.isEmpty(keyword)) {
                    for (String word : words) {
                        if (word != null && word.contains(keyword)) {
                            result.add(message);
                            break;
                        }
                    }
                }
            }
            return result;
        });
    }

    // ---- chat rooms ----

    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        // defMessageCount is ignored, so joining brings no earlier room messages. The SDK pulls
        // that many recent messages of the room when the user joins.
        runOnMain(() -> {
            if (!isConnected()) {
                callback.onError(ErrorCode.IPC_DISCONNECT);
                return;
            }
            joinedChatRooms.add(chatRoomId);
            if (!chatRoomEntries.containsKey(chatRoomId)) {
                chatRoomEntries.put(chatRoomId, new LinkedHashMap<>());
            }
            if (kvStatusListener != null) {
                kvStatusListener.onChatRoomKVSync(chatRoomId);
            }
            callback.onSuccess();
        });
    }

    /** Leaves the room; the entries this user set with isAutoDel go away. */
    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        runOnMain(() -> {
            leaveChatRoom(chatRoomId);
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /** Sets an entry unless another user set that key; with sendNotification the room gets a ChatRoomKVNotiMessage. */
    public void setChatRoomEntry(String chatRoomId, String key, String value, boolean sendNotification,
                                 boolean isAutoDel, String notificationExtra, OperationCallback callback) {
        changeEntry(chatRoomId, key, value, false, sendNotification, isAutoDel, notificationExtra, callback);
    }

    /** Sets an entry even when another user set that key. */
    public void forceSetChatRoomEntry(String chatRoomId, String key, String value, boolean sendNotification,
                                      boolean isAutoDel, String notificationExtra, OperationCallback callback) {
        changeEntry(chatRoomId, key, value, true, sendNotification, isAutoDel, notificationExtra, callback);
    }

    /** Removes an entry this user set. */
    public void removeChatRoomEntry(String chatRoomId, String key, boolean sendNotification, String notificationExtra,
                                    OperationCallback callback) {
        changeEntry(chatRoomId, key, null, false, sendNotification, false, notificationExtra, callback);
    }

    public void getChatRoomEntry(String chatRoomId, String key, ResultCallback<Map<String, String>> callback) {
        runOnMain(() -> {
            Map<String, Entry> entries = chatRoomEntries.get(chatRoomId);
            if (!isConnected() || !joinedChatRooms.contains(chatRoomId) || entries == null) {
                callback.onError(isConnected() ? ErrorCode.NOT_IN_CHATROOM : ErrorCode.IPC_DISCONNECT);
            } else if (!entries.containsKey(key)) {
                callback.onError(ErrorCode.RC_CHATROOM_KEY_NOT_EXIST);
            } else {
                Map<String, String> result = new HashMap<>();
                result.put(key, entries.get(key).value);
                callback.onSuccess(result);
            }
        });
    }

    public void getAllChatRoomEntries(String chatRoomId, ResultCallback<Map<String, String>> callback) {
        runOnMain(() -> {
            Map<String, Entry> entries = chatRoomEntries.get(chatRoomId);
            if (!isConnected() || !joinedChatRooms.contains(chatRoomId) || entries == null) {
                callback.onError(isConnected() ? ErrorCode.NOT_IN_CHATROOM : ErrorCode.IPC_DISCONNECT);
                return;
            }
            Map<String, String> result = new HashMap<>();
            for (Map.Entry<String, Entry> entry : entries.entrySet()) {
                result.put(entry.getKey(), entry.getValue().value);
            }
            callback.onSuccess(result);
        });
    }

    /**
     * Host side: another user in the room sets (value non-null) or removes (value null) an entry. Members get
     * the ChatRoomKVNotiMessage and the KV listener is told.
     */
    public void changeChatRoomEntryByOtherUser(String chatRoomId, String userId, String key, String value, String extra) {
        runOnMain(() -> applyEntry(chatRoomId, userId, key, value, false, true, extra));
    }

    /** Host side: the room's entries as the server holds them, whoever set them (empty for a room never used). */
    public Map<String, String> chatRoomEntriesOf(String chatRoomId) {
        Map<String, String> result = new HashMap<>();
        Map<String, Entry> entries = chatRoomEntries.get(chatRoomId);
        if (entries != null) {
            for (Map.Entry<String, Entry> entry : new ArrayList<>(entries.entrySet())) {
                result.put(entry.getKey(), entry.getValue().value);
            }
        }
        return result;
    }

    /** Host side: bans (or lets speak again) a user in a chat room. */
    public void banInChatRoom(String chatRoomId, String userId, boolean banned) {
        if (banned) {
            bannedInChatRooms.add(banKey(chatRoomId, userId));
        } else {
            bannedInChatRooms.remove(banKey(chatRoomId, userId));
        }
    }

    private void changeEntry(String chatRoomId, String key, String value, boolean force, boolean sendNotification,
                             boolean isAutoDel, String extra, OperationCallback callback) {
        runOnMain(() -> {
            Map<String, Entry> entries = chatRoomEntries.get(chatRoomId);
            ErrorCode error = null;
            if (!isConnected()) {
                error = ErrorCode.IPC_DISCONNECT;
            } else if (!joinedChatRooms.contains(chatRoomId) || entries == null) {
                error = ErrorCode.NOT_IN_CHATROOM;
            } else if (value == null && !entries.containsKey(key)) {
                error = ErrorCode.RC_CHATROOM_KEY_NOT_EXIST;
            } else if (!force && entries.containsKey(key) && !currentUserId.equals(entries.get(key).ownerId)) {
                error = ErrorCode.RC_CHATROOM_KEY_OWNED_BY_OTHER;
            }
            if (error != null) {
                if (callback != null) {
                    callback.onError(error);
                }
                return;
            }
            applyEntry(chatRoomId, currentUserId, key, value, isAutoDel, sendNotification, extra);
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    /**
     * Stores the change and tells the KV listener. The notification is sent by the server on the setter's
     * behalf, so every member of the room receives it, the setter included.
     */
    private void applyEntry(String chatRoomId, String userId, String key, String value, boolean autoDelete,
                            boolean sendNotification, String extra) {
        Map<String, Entry> entries = chatRoomEntries.get(chatRoomId);
        if (entries == null) {
            entries = new LinkedHashMap<>();
            chatRoomEntries.put(chatRoomId, entries);
        }
        if (value == null) {
            entries.remove(key);
        } else {
            entries.put(key, new Entry(value, userId, autoDelete));
        }
        if (!joinedChatRooms.contains(chatRoomId)) {
            return;
        }
        if (sendNotification) {
            int type = value == null ? ChatRoomKVNotiMessage.TYPE_REMOVE : ChatRoomKVNotiMessage.TYPE_SET;
            receiveMessage(Conversation.ConversationType.CHATROOM, chatRoomId, userId,
                    new ChatRoomKVNotiMessage(key, value, type, extra));
        }
        if (kvStatusListener != null) {
            Map<String, String> changed = new HashMap<>();
            changed.put(key, value);
            if (value == null) {
                kvStatusListener.onChatRoomKVRemove(chatRoomId, changed);
            } else {
                kvStatusListener.onChatRoomKVUpdate(chatRoomId, changed);
            }
        }
    }

    private void leaveChatRooms() {
        for (String chatRoomId : new ArrayList<>(joinedChatRooms)) {
            leaveChatRoom(chatRoomId);
        }
    }

    private void leaveChatRoom(String chatRoomId) {
        Map<String, Entry> entries = chatRoomEntries.get(chatRoomId);
        if (entries != null && currentUserId != null) {
            for (Map.Entry<String, Entry> entry : new ArrayList<>(entries.entrySet())) {
                if (entry.getValue().autoDelete && currentUserId.equals(entry.getValue().ownerId)) {
                    entries.remove(entry.getKey());
                }
            }
        }
        joinedChatRooms.remove(chatRoomId);
        Map<String, Record> store = currentStore();
        if (store != null) {
            store.remove(key(Conversation.ConversationType.CHATROOM, chatRoomId));
        }
    }

    // ---- helpers ----

    /** Object name from the type's @MessageTag, or null. */
    public static String objectNameOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? null : tag.value();
    }

    private static MessageTag registeredTag(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag != null && MESSAGE_TYPES.get(tag.value()) == content.getClass() ? tag : null;
    }

    private interface RecordFunction<T> {
        T apply(Record record);
    }

    private <T> void withRecord(Conversation.ConversationType type, String targetId, ResultCallback<T> callback,
                                RecordFunction<T> function) {
        runOnMain(() -> {
            Map<String, Record> store = currentStore();
            if (store == null) {
                if (callback != null) {
                    callback.onError(ErrorCode.IPC_DISCONNECT);
                }
                return;
            }
            T result = function.apply(record(store, type, targetId, false));
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    private Map<String, Record> currentStore() {
        return currentUserId == null ? null : stores.get(currentUserId);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    private static String banKey(String chatRoomId, String userId) {
        return chatRoomId + "/" + userId;
    }

    private static Record record(Map<String, Record> store, Conversation.ConversationType type, String targetId,
                                 boolean create) {
        if (store == null || type == null) {
            return null;
        }
        Record record = store.get(key(type, targetId));
        if (record == null && create) {
            record = new Record(type, targetId);
            store.put(key(type, targetId), record);
        }
        return record;
    }

    private static Record store(Map<String, Record> store, Message message) {
        Record record = record(store, message.getConversationType(), message.getTargetId(), true);
        record.messages.add(message);
        record.conversation.setLatestMessage(message);
        record.listed = true;
        return record;
    }

    private static boolean contains(Conversation.ConversationType[] types, Conversation.ConversationType type) {
        if (types == null) {
            return false;
        }
        for (Conversation.ConversationType t : types) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    /** Wall-clock millis, strictly increasing so that messages keep their order. */
    private long nextTime() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(runnable);
        }
    }
}
