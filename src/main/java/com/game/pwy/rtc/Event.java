/*
 * Each nested class holds its payload by reference without copying it. EventBus routes by event
 * class, so EventKvMessage and EventMicKVMessage carry the same payload type but still reach
 * different handlers.
 */
package com.game.pwy.rtc;

import io.rong.imlib.model.Message;
import io.rong.message.ChatRoomKVNotiMessage;

import java.util.HashMap;
import java.util.List;

/**
 * 聊天室的 EventBus 事件：IM 与 RTC 的监听把收到的内容包装成这些事件，ChatRoomActivity 订阅它们。
 */
public class Event {

    /** 当前账号在其他端登录。 */
    public static class UserGoOutBean {
    }

    /**
     * Groups the two member-list events and holds no data of its own.
     */
    public static class EventUserLineStatusChange {

        /** 房间在线成员；列表可修改。 */
        public static class MicUserStatus {
            /**
             * The list is stored as passed, so the poster and every subscriber share one list and
             * all of them see any change to it.
             */
            private final List<RoomMemberRepo.MemberBean> memberBeanList;

            public MicUserStatus(List<RoomMemberRepo.MemberBean> memberBeanList) {
                this.memberBeanList = memberBeanList;
            }

            public List<RoomMemberRepo.MemberBean> getMemberBeanList() {
                return memberBeanList;
            }
        }

        /** 去掉麦位上用户后的在线成员。 */
        public static class MicUserFilterBankAndMic {
            /**
             * The list is kept the same way as in MicUserStatus: it is the caller's own list, not
             * a copy.
             */
            private final List<RoomMemberRepo.MemberBean> memberBeanList;

            public MicUserFilterBankAndMic(List<RoomMemberRepo.MemberBean> memberBeanList) {
                this.memberBeanList = memberBeanList;
            }
        }
    }

    /** speaking_ 的 KV 变化。 */
    public static class EventKvMessage {
        /**
         * Same payload type as EventMicKVMessage; only the wrapper class decides which subscriber
         * method runs.
         */
        private final ChatRoomKVNotiMessage chatRoomKVNotiMessage;

        public EventKvMessage(ChatRoomKVNotiMessage chatRoomKVNotiMessage) {
            this.chatRoomKVNotiMessage = chatRoomKVNotiMessage;
        }

        public ChatRoomKVNotiMessage getChatRoomKVNotiMessage() {
            return chatRoomKVNotiMessage;
        }
    }

    /** 聊天室 KV 变化（麦位、讲话状态、排麦队列）。 */
    public static class EventMicKVMessage {
        private final ChatRoomKVNotiMessage chatRoomKVNotiMessage;

        public EventMicKVMessage(ChatRoomKVNotiMessage chatRoomKVNotiMessage) {
            this.chatRoomKVNotiMessage = chatRoomKVNotiMessage;
        }

        public ChatRoomKVNotiMessage getChatRoomKVNotiMessage() {
            return chatRoomKVNotiMessage;
        }
    }

    /** 房间直播地址更新。 */
    public static class EventUpDateRoomInfo {
        private final String liveUrl;

        public EventUpDateRoomInfo(String liveUrl) {
            this.liveUrl = liveUrl;
        }

        public String getLiveUrl() {
            return liveUrl;
        }
    }

    /** 房间成员变化（type 0：被踢出）。 */
    public static class EventMemberChangeMessage {
        /**
         * Subscribers read getType() and getTargetUserId() from the wrapped message to tell what
         * changed and for whom.
         */
        private final RoomMemberChangedMessage roomMemberChangeMessage;

        public EventMemberChangeMessage(RoomMemberChangedMessage roomMemberChangeMessage) {
            this.roomMemberChangeMessage = roomMemberChangeMessage;
        }

        public RoomMemberChangedMessage getRoomMemberChangeMessage() {
            return roomMemberChangeMessage;
        }
    }

    /** 房间里的一条消息被撤回。 */
    public static class EventBroadcastRecallMessage {
        /**
         * Carries the whole IM message, so it can be matched by message id, the key that
         * RoomChatMessageListAdapter.removeMessage uses.
         */
        private final Message eventBroadRecallMessage;

        public EventBroadcastRecallMessage(Message eventBroadRecallMessage) {
            this.eventBroadRecallMessage = eventBroadRecallMessage;
        }

        public Message getEventBroadRecallMessage() {
            return eventBroadRecallMessage;
        }
    }

    /**
     * Wraps a HandOverHostMessage; its cmd and targetUserId are read through the HostMessage
     * getters.
     */
    public static class EventHandOverHostMessage {
        private final HandOverHostMessage handOverHostMessage;

        public EventHandOverHostMessage(HandOverHostMessage handOverHostMessage) {
            this.handOverHostMessage = handOverHostMessage;
        }

        public HandOverHostMessage getHandOverHostMessage() {
            return handOverHostMessage;
        }
    }

    /**
     * Same shape as EventHandOverHostMessage but with a different class, so subscribers can handle
     * the two host flows separately.
     */
    public static class EventTakeOverHostMessage {
        private final TakeOverHostMessage takeOverHostMessage;

        public EventTakeOverHostMessage(TakeOverHostMessage takeOverHostMessage) {
            this.takeOverHostMessage = takeOverHostMessage;
        }

        public TakeOverHostMessage getTakeOverHostMessage() {
            return takeOverHostMessage;
        }
    }

    /** 当前用户角色改变。 */
    public static class EventUserRoleType {
        /**
         * Only the role has a getter; micOpen is stored alongside it.
         */
        private final UserRoleType userRoleType;
        private final boolean micOpen;

        public EventUserRoleType(UserRoleType userRoleType, boolean micOpen) {
            this.userRoleType = userRoleType;
            this.micOpen = micOpen;
        }

        public UserRoleType getUserRoleType() {
            return userRoleType;
        }
    }

    /** 房间里收到的聊天消息。 */
    public static class EventImList {
        private final Message message;

        public EventImList(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }

    /** 本地音量。 */
    public static class EventLocalAudioChange {
        /**
         * The level arrives as a decimal string made by String.valueOf from the engine's int
         * level, so it must be parsed back into a number before any comparison.
         */
        private final String audioLevel;

        public EventLocalAudioChange(String audioLevel) {
            this.audioLevel = audioLevel;
        }

        public String getAudioLevel() {
            return audioLevel;
        }
    }

    /** 远端音量，以 userId 为键。 */
    public static class EventRemoteAudioChange {
        /**
         * Keys are user ids from the engine and values are their levels as strings. RTCClient
         * builds a fresh map for each report, so a subscriber may keep it.
         */
        private final HashMap<String, String> speakerMap;

        public EventRemoteAudioChange(HashMap<String, String> speakerMap) {
            this.speakerMap = speakerMap;
        }

        public HashMap<String, String> getSpeakerMap() {
            return speakerMap;
        }
    }

    /**
     * Holds one seat's state as parsed from a sealmic_position_ KV value.
     */
    public static class EventMicBean {
        private final MicBean micBean;

        public EventMicBean(MicBean micBean) {
            this.micBean = micBean;
        }
    }
}
