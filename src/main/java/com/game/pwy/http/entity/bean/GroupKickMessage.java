package com.game.pwy.http.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 被移出群的通知消息：extra 是 CreateTeamBean 的 JSON，message 是显示的文字。
 */
@MessageTag(value = "group:kick", flag = MessageTag.ISCOUNTED)
public class GroupKickMessage extends MessageContent {
    private String extra;

    public GroupKickMessage(String extra) {
        this.extra = extra;
    }

    public GroupKickMessage(byte[] data) {
        try {
            extra = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("extra", null);
        } catch (JSONException ignored) {
        }
    }

    public static GroupKickMessage obtain(String extra) {
        return new GroupKickMessage(extra);
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("extra", extra);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<GroupKickMessage> CREATOR = new Parcelable.Creator<GroupKickMessage>() {
        @Override
        public GroupKickMessage createFromParcel(Parcel source) {
            return new GroupKickMessage(source.createByteArray());
        }

        @Override
        public GroupKickMessage[] newArray(int size) {
            return new GroupKickMessage[size];
        }
    };
}
