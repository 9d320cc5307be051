package com.game.pwy.http.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 群已解散（不存在）的通知消息：extra 是 CreateTeamBean 的 JSON，message 是显示的文字。
 */
@MessageTag(value = "group:noExist", flag = MessageTag.ISCOUNTED)
public class GroupNoExistMessage extends MessageContent {
    private String extra;

    public GroupNoExistMessage(String extra) {
        this.extra = extra;
    }

    public GroupNoExistMessage(byte[] data) {
        try {
            extra = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("extra", null);
        } catch (JSONException ignored) {
        }
    }

    public static GroupNoExistMessage obtain(String extra) {
        return new GroupNoExistMessage(extra);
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

    public static final Parcelable.Creator<GroupNoExistMessage> CREATOR = new Parcelable.Creator<GroupNoExistMessage>() {
        @Override
        public GroupNoExistMessage createFromParcel(Parcel source) {
            return new GroupNoExistMessage(source.createByteArray());
        }

        @Override
        public GroupNoExistMessage[] newArray(int size) {
            return new GroupNoExistMessage[size];
        }
    };
}
