/*
 * IM message type for gift messages, tagged "gift:msg" and counted. It adds no state to
 * ExtraMessage; instances come from the extra string, from raw bytes, or from a parcel through
 * CREATOR.
 */
package com.game.pwy.http.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * 礼物消息：extra 是 GiftSvgBean 的 JSON（礼物、送出者和双方看到的文字）。
 */
@MessageTag(value = "gift:msg", flag = MessageTag.ISCOUNTED)
public class IMGiftMessage extends ExtraMessage {
    public IMGiftMessage(String extra) {
        super(extra);
    }

    public IMGiftMessage(byte[] data) {
        super(data);
    }

    public static IMGiftMessage obtain(String extra) {
        return new IMGiftMessage(extra);
    }

    public static final Parcelable.Creator<IMGiftMessage> CREATOR = new Parcelable.Creator<IMGiftMessage>() {
        @Override
        public IMGiftMessage createFromParcel(Parcel source) {
            // The parcel's next byte array goes to the byte[] constructor.
            return new IMGiftMessage(source.createByteArray());
        }

        @Override
        public IMGiftMessage[] newArray(int size) {
            return new IMGiftMessage[size];
        }
    };
}
