package com.game.pwy.http.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 礼物消息：extra 是 GiftSvgBean 的 JSON（礼物、送出者和双方看到的文字）。
 */
@MessageTag(value = "gift:msg", flag = MessageTag.ISCOUNTED)
public class IMGiftMessage extends MessageContent {
    private String extra;

    public IMGiftMessage(String extra) {
        this.extra = extra;
    }

    public IMGiftMessage(byte[] data) {
        try {
            extra = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("extra", null);
        } catch (JSONException ignored) {
        }
    }

    public static IMGiftMessage obtain(String extra) {
        return new IMGiftMessage(extra);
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

    public static final Parcelable.Creator<IMGiftMessage> CREATOR = new Parcelable.Creator<IMGiftMessage>() {
        @Override
        public IMGiftMessage createFromParcel(Parcel source) {
            return new IMGiftMessage(source.createByteArray());
        }

        @Override
        public IMGiftMessage[] newArray(int size) {
            return new IMGiftMessage[size];
        }
    };
}
