/*
 * A custom IM message naming one user and a change type, stored as a UTF-8 JSON object with the
 * keys type and targetUserId. The byte[] constructor, encode and the parcel CREATOR all go through
 * that JSON form.
 */
package com.game.pwy.rtc;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 房间成员变化的消息：type 0 表示 targetUserId 被踢出了房间。
 */
@MessageTag(value = "Room:MemberChangedMsg", flag = MessageTag.NONE)
public class RoomMemberChangedMessage extends MessageContent {
    private int type;
    private String targetUserId;

    public RoomMemberChangedMessage(int type, String targetUserId) {
        this.type = type;
        this.targetUserId = targetUserId;
    }

    public RoomMemberChangedMessage(byte[] data) {
        // Malformed JSON leaves type at 0 and targetUserId null. Valid JSON with missing keys
        // gives type 0 and an empty string, so {} decodes to type 0.
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            type = json.optInt("type");
            targetUserId = json.optString("targetUserId");
        } catch (JSONException ignored) {
        }
    }

    public int getType() {
        return type;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            // putOpt omits a null targetUserId, and it decodes as an empty string.
            json.putOpt("targetUserId", targetUserId);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<RoomMemberChangedMessage> CREATOR = new Parcelable.Creator<RoomMemberChangedMessage>() {
        @Override
        public RoomMemberChangedMessage createFromParcel(Parcel source) {
            // Rebuilds through the byte[] constructor, so messages restored from a parcel use the
            // same JSON parsing.
            return new RoomMemberChangedMessage(source.createByteArray());
        }

        @Override
        public RoomMemberChangedMessage[] newArray(int size) {
            return new RoomMemberChangedMessage[size];
        }
    };
}
