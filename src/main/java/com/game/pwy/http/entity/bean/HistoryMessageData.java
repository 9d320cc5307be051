/*
 * Holds one chat-history entry as three plain strings: avatar reference, message text and
 * nickname. The setters do no checks, so any of them may be null.
 */
package com.game.pwy.http.entity.bean;

public class HistoryMessageData {
    private String headAvatar;
    private String messageContent;
    private String nickName;

    public String getHeadAvatar() {
        return headAvatar;
    }

    public void setHeadAvatar(String headAvatar) {
        this.headAvatar = headAvatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }
}
