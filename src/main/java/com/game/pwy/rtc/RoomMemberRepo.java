/*
 * Holds one room member's user ID, set once in the constructor and only read afterwards.
 */
package com.game.pwy.rtc;

/**
 * 房间在线成员。
 */
public class RoomMemberRepo {

    public static class MemberBean {
        private String userId;

        public MemberBean(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }
    }
}
