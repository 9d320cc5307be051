/*
 * A seat record that Gson parses from a seat KV value; the field initializer leaves userId as ""
 * when the JSON has no such key.
 */
package com.game.pwy.rtc;

import java.io.Serializable;

/**
 * 麦位信息，聊天室 KV "sealmic_position_<position>" 的 JSON 值；空麦位的 userId 为 ""。
 */
public class MicBean implements Serializable {
    private String userId = "";
    private int position;
    private int state;

    public String getUserId() {
        // Returns "" instead of null, so callers can check for an empty seat without a null check.
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPosition() {
        return position;
    }

    public int getState() {
        return state;
    }
}
