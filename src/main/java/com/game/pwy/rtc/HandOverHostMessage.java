package com.game.pwy.rtc;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 交接主播的消息：cmd 1 表示拒绝，2 表示同意；targetUserId 是被交接的用户。
 */
@MessageTag(value = "Room:HandOverHostMsg", flag = MessageTag.NONE)
public class HandOverHostMessage extends MessageContent {
    private int cmd;
    private String operatorId;
    private String operatorName;
    private String targetUserId;
    private String targetUserName;

    public HandOverHostMessage(int cmd, String operatorId, String operatorName, String targetUserId, String targetUserName) {
        this.cmd = cmd;
        this.operatorId = operatorId;
        this.operatorName = operatorName;
        this.targetUserId = targetUserId;
        this.targetUserName = targetUserName;
    }

    public HandOverHostMessage(byte[] data) {
        try {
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

    public static final Parcelable.Creator<HandOverHostMessage> CREATOR = new Parcelable.Creator<HandOverHostMessage>() {
        @Override
        public HandOverHostMessage createFromParcel(Parcel source) {
            return new HandOverHostMessage(source.createByteArray());
        }

        @Override
        public HandOverHostMessage[] newArray(int size) {
            return new HandOverHostMessage[size];
        }
    };
}
