/*
 * Data holder for one gift. The server fields (code, money, name, image and svga links) have only
 * getters. The checked flag and the three sender fields also have setters, so they can be filled
 * on the device after the list is read. Nothing is validated, and any field the data lacks stays
 * null, or false for checked.
 */
package com.game.pwy.http.entity.bean;

/**
 * A gift of the gift list; also sent as JSON inside IMGiftMessage, with the sender and the texts
 * each side shows. checked is the local selection in the gift panel.
 */
public class GiftSvgBean {
    private String code;
    /**
     * A boxed Double, so money is null when the data leaves it out; unboxing it to a double would
     * then throw a NullPointerException.
     */
    private Double money;
    private String name;
    private String imgUrl;
    private String backImgUrl;
    /**
     * The two Turn links sit beside imgUrl and backImgUrl as a second pair of images; this class
     * only carries them and never picks one.
     */
    private String imgUrlTurn;
    private String backImgUrlTurn;
    private String svgaUrl;
    /**
     * False by default; only setChecked changes it, and nothing here clears other gifts when one
     * is checked.
     */
    private boolean checked;
    /**
     * Left null in list data and set by the sender before the gift travels inside a message.
     */
    private String sendUserId;
    private String senderMessage;
    /**
     * The two texts are kept apart so the sender and the recipient can each be shown their own
     * line; either one may be null if it was never set.
     */
    private String recipientMessage;

    public String getCode() {
        return code;
    }

    public Double getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBackImgUrl() {
        return backImgUrl;
    }

    public String getImgUrlTurn() {
        return imgUrlTurn;
    }

    public String getBackImgUrlTurn() {
        return backImgUrlTurn;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSenderMessage() {
        return senderMessage;
    }

    public void setSenderMessage(String senderMessage) {
        this.senderMessage = senderMessage;
    }

    public String getRecipientMessage() {
        return recipientMessage;
    }

    public void setRecipientMessage(String recipientMessage) {
        this.recipientMessage = recipientMessage;
    }
}
