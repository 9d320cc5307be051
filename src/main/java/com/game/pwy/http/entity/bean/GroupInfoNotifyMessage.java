package com.game.pwy.http.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 群通知消息（建群、改名、进群等）：extra 是 CreateTeamBean 的 JSON，message 是显示的文字。
 */
@MessageTag(value = "group:notify", flag = MessageTag.ISCOUNTED)
public class GroupInfoNotifyMessage extends MessageContent {
    private String extra;

    public GroupInfoNotifyMessage(String extra) {
        this.extra = extra;
    }

    public GroupInfoNotifyMessage(byte[] data) {
        try {
            extra = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("extra", null);
        } catch (JSONException ignored) {
        }
    }

    public static GroupInfoNotifyMessage obtain(String extra) {
        return new GroupInfoNotifyMessage(extra);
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

    public static final Parcelable.Creator<GroupInfoNotifyMessage> CREATOR = new Parcelable.Creator<GroupInfoNotifyMessage>() {
        @Override
        public GroupInfoNotifyMessage createFromParcel(Parcel source) {
            return new GroupInfoNotifyMessage(source.createByteArray());
        }

        @Override
        public GroupInfoNotifyMessage[] newArray(int size) {
            return new GroupInfoNotifyMessage[size];
        }
    };
}
