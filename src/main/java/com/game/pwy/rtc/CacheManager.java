/*
 * One eagerly created instance, reached through the public field or getInstance. User fields go
 * through SPUtils with null stored as an empty string, while room id, mic and role are plain
 * fields.
 */
package com.game.pwy.rtc;

import com.blankj.utilcode.util.SPUtils;

/**
 * 当前用户与所在语音房间的缓存。登录写入的用户信息（id、昵称、头像）存到 SP，重启后仍在；
 * 房间、麦位和角色只在本次进程内有效。麦位变化时角色随之改变：0 号麦位是主持人，其他麦位是连麦者，没有麦位是观众。
 */
public class CacheManager {
    public static final CacheManager instance = new CacheManager();

    private static final String KEY_USER_ID = "CACHE_USER_ID";
    private static final String KEY_USER_NAME = "CACHE_USER_NAME";
    private static final String KEY_USER_PORTRAIT = "CACHE_USER_PORTRAIT";

    private String roomId = "";
    private MicBean micBean;
    /**
     * A user counts as audience until a mic is cached.
     */
    private int userRoleType = UserRoleType.AUDIENCE.getValue();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return instance;
    }

    public void cacheUserId(String userId) {
        // null is turned into an empty string before saving, and the same goes for the name and
        // portrait setters.
        SPUtils.getInstance().put(KEY_USER_ID, userId == null ? "" : userId);
    }

    public String getUserId() {
        return SPUtils.getInstance().getString(KEY_USER_ID);
    }

    /** 昵称 */
    public void cacheUserName(String userName) {
        SPUtils.getInstance().put(KEY_USER_NAME, userName == null ? "" : userName);
    }

    public String getUserName() {
        return SPUtils.getInstance().getString(KEY_USER_NAME);
    }

    public void cacheUserPortrait(String portrait) {
        SPUtils.getInstance().put(KEY_USER_PORTRAIT, portrait == null ? "" : portrait);
    }

    public String getUserPortrait() {
        return SPUtils.getInstance().getString(KEY_USER_PORTRAIT);
    }

    public void cacheRoomId(String roomId) {
        this.roomId = roomId == null ? "" : roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    /** null 表示不在麦位上。 */
    public void cacheMicBean(MicBean micBean) {
        // The role is derived here, so every mic change resets it.
        this.micBean = micBean;
        if (micBean == null) {
            userRoleType = UserRoleType.AUDIENCE.getValue();
        } else {
            userRoleType = micBean.getPosition() == 0 ? UserRoleType.HOST.getValue() : UserRoleType.CONNECT_MIC.getValue();
        }
    }

    public MicBean getMicBean() {
        return micBean;
    }

    public void cacheUserRoleType(int userRoleType) {
        // Sets the role independently of the mic; the next cacheMicBean call recomputes the role
        // and replaces it.
        this.userRoleType = userRoleType;
    }

    public int getUserRoleType() {
        return userRoleType;
    }
}
