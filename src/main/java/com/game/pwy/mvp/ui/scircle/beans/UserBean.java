/*
 * An immutable holder for a post's author. All six values are fixed in the constructor and exposed
 * only through getters, so none can change after a bean is built.
 */
package com.game.pwy.mvp.ui.scircle.beans;

/**
 * 动态发布者：头像、昵称、用户 id（服务端的 userName）、年龄、性别（0 男）和等级。
 */
public class UserBean {

    private final String userAvatarUrl;
    private final String userName;
    private final String userId;
    private final int age;
    private final int sex;
    private final int vipLevel;

    public UserBean(String userAvatarUrl, String userName, String userId, int age, int sex, int vipLevel) {
        this.userAvatarUrl = userAvatarUrl;
        this.userName = userName;
        this.userId = userId;
        this.age = age;
        this.sex = sex;
        this.vipLevel = vipLevel;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public int getVipLevel() {
        return vipLevel;
    }
}
