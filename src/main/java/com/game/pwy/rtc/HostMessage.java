/*
 * Base class for the host messages such as HandOverHostMessage. Its five fields are written as a
 * UTF-8 JSON object and read back the same way.
 */
package com.game.pwy.rtc;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 主播交接、接管消息的内容：cmd 1 表示拒绝，2 表示同意；targetUserId 是对方用户。
 */
public abstract class HostMessage extends MessageContent {
    private int cmd;
    private String operatorId;
    private String operatorName;
    private String targetUserId;
    private String targetUserName;

    protected HostMessage(int cmd, String operatorId, String operatorName, String targetUserId, String targetUserName) {
        this.cmd = cmd;
        this.operatorId = operatorId;
        this.operatorName = operatorName;
        this.targetUserId = targetUserId;
        this.targetUserName = targetUserName;
    }

    protected HostMessage(byte[] data) {
        try {
            // Parsing never throws out of the constructor. Malformed JSON leaves cmd at 0 and
            // every string null; valid JSON with a key missing gives 0 through optInt or an empty
            // string through optString.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            cmd = json.optInt("cmd");
            operatorId = json.optString("operatorId");
            operatorName = json.optString("operatorName");
            targetUserId = json.optString("targetUserId");
            targetUserName = json.optString("targetUserName");
        } catch (JSONException ignored) {
        }
    }

    public int getCmd() {
        return cmd;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("cmd", cmd);
            json.putOpt("operatorId", operatorId);
            json.putOpt("operatorName", operatorName);
            json.putOpt("targetUserId", targetUserId);
            json.putOpt("targetUserName", targetUserName);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
