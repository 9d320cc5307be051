// Stand-in for RongCloud IMKit's io.rong.imkit.model.Event (pre-5.0 API): events handed to the IMKit screens.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

public class Event {

    /** The messages of a conversation were cleared; ConversationFragment empties its list. */
    public static class MessagesClearEvent {
        private final Conversation.ConversationType type;
        private final String targetId;

        public MessagesClearEvent(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }

        public Conversation.ConversationType getType() {
            return type;
        }

        public String getTargetId() {
            return targetId;
        }
    }
}
