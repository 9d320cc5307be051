package com.game.pwy.http.entity.base;

/**
 * An order notice carried as JSON in a system TextMessage's extra; type is e.g. "order-place" or
 * "deposit-refund". time is set from the message's received time.
 */
public class OrderMessage {
    private long time;
    private String title;
    private String content;
    private String type;
    private String orderNo;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
