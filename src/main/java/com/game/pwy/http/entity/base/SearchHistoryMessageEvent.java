/*
 * Mutable holder that groups a search string, a team id and a RongCloud IM Message so they travel
 * together as one event object. Any field may be null, and each one can be replaced through its
 * setter.
 */
package com.game.pwy.http.entity.base;

import io.rong.imlib.model.Message;

/**
 * @function 搜索历史记录事件
 */
public class SearchHistoryMessageEvent {
    private String searchContent;
    private String teamId;
    /**
     * Holds the IM library Message reference itself; getMessage returns that same object.
     */
    private Message message;

    public SearchHistoryMessageEvent(String searchContent, String teamId, Message message) {
        this.searchContent = searchContent;
        this.teamId = teamId;
        this.message = message;
    }

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
