/*
 * Three room roles with the int codes 10, 11 and 12. Each is* check compares the given code with
 * one fixed constant and ignores the constant it is called on, so AUDIENCE.isHost(10) is true.
 */
package com.game.pwy.rtc;

/**
 * 房间里的角色：主持人（0号麦位）、连麦者（其他麦位）、观众。值被缓存在 CacheManager 中。
 */
public enum UserRoleType {
    HOST(10),
    CONNECT_MIC(11),
    AUDIENCE(12);

    private final int value;

    UserRoleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public boolean isHost(int roleType) {
        return HOST.value == roleType;
    }

    public boolean isConnectMic(int roleType) {
        return CONNECT_MIC.value == roleType;
    }

    public boolean isAudience(int roleType) {
        return AUDIENCE.value == roleType;
    }
}
