/*
 * Plain holder for a post's id, author avatar, nick name, text and time, with a getter and a
 * setter for each field. Nothing is checked when a field is set, and Serializable lets the whole
 * object travel as one value between screens.
 */
package com.game.pwy.http.entity.base;

import java.io.Serializable;

/**
 * The post a comment list opens on, handed between screens as an extra.
 */
public class DynamicDetailBean implements Serializable {
    /**
     * Stays 0 until setDynamicId is called, so a bean that was never filled in carries id 0.
     */
    private int dynamicId;
    private String avatar;
    private String nickName;
    private String content;
    /**
     * The time is kept as text in whatever form the caller sets; nothing here parses it.
     */
    private String time;

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
