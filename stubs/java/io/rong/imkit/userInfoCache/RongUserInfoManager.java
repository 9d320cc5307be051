// Stand-in for RongCloud IMKit's io.rong.imkit.userInfoCache.RongUserInfoManager (pre-5.0 API): caches of user,
// group and group-member info. A lookup takes the cache first, then asks the provider set through RongIM
// (and caches its answer when the provider was set with isCache = true).
package io.rong.imkit.userInfoCache;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> users = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, Group> groups = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, GroupUserInfo> groupUsers = Collections.synchronizedMap(new HashMap<>());
    private RongIM.UserInfoProvider userInfoProvider;
    private RongIM.GroupInfoProvider groupInfoProvider;
    private RongIM.GroupUserInfoProvider groupUserInfoProvider;
    private boolean cacheUserInfo;
    private boolean cacheGroupInfo;
    private boolean cacheGroupUserInfo;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCache) {
        userInfoProvider = provider;
        cacheUserInfo = isCache;
    }

    public void setGroupInfoProvider(RongIM.GroupInfoProvider provider, boolean isCache) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCache;
    }

    public void setGroupUserInfoProvider(RongIM.GroupUserInfoProvider provider, boolean isCache) {
        groupUserInfoProvider = provider;
        cacheGroupUserInfo = isCache;
    }

    /**
     * This stub calls the provider on the calling thread and returns its answer at once; IMKit
     * returns only what it already holds, asks the provider on a worker thread and refreshes the
     * views when the answer comes.
     */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userId == null ? null : users.get(userId);
        if (info == null && userId != null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (info != null && info.getUserId() != null && cacheUserInfo) {
                users.put(info.getUserId(), info);
            }
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        Group group = groupId == null ? null : groups.get(groupId);
        if (group == null && groupId != null && groupInfoProvider != null) {
            group = groupInfoProvider.getGroupInfo(groupId);
            if (group != null && group.getId() != null && cacheGroupInfo) {
                groups.put(group.getId(), group);
            }
        }
        return group;
    }

    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        String key = groupId + "/" + userId;
        GroupUserInfo info = groupUsers.get(key);
        if (info == null && groupUserInfoProvider != null) {
            info = groupUserInfoProvider.getGroupUserInfo(groupId, userId);
            if (info != null && cacheGroupUserInfo) {
                setGroupUserInfo(info);
            }
        }
        return info;
    }

    public void setUserInfo(UserInfo info) {
        users.put(info.getUserId(), info);
    }

    public void setGroupInfo(Group group) {
        groups.put(group.getId(), group);
    }

    public void setGroupUserInfo(GroupUserInfo info) {
        groupUsers.put(info.getGroupId() + "/" + info.getUserId(), info);
    }
}
