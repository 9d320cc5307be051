// Stand-in for RongCloud IMLib's io.rong.message.ChatRoomKVNotiMessage (pre-5.0 API): the chat-room message
// announcing that a key/value entry was set or removed (see RongIMClient.setChatRoomEntry).
package io.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

@MessageTag(value = "RC:chrmKVNotiMsg", flag = MessageTag.NONE)
public class ChatRoomKVNotiMessage extends MessageContent {
    /** getType() of an entry that was set. */
    public static final int TYPE_SET = 1;
    /** getType() of an entry that was removed. */
    public static final int TYPE_REMOVE = 2;

    private String key;
    private String value;
    private int type;
    private String extra;

    public ChatRoomKVNotiMessage(String key, String value, int type, String extra) {
        this.key = key;
        this.value = value;
        this.type = type;
        this.extra = extra;
    }

    public ChatRoomKVNotiMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            key = json.optString("key");
            value = json.has("value") ? json.optString("value") : null;
            type = json.optInt("type");
            extra = json.has("extra") ? json.optString("extra") : null;
        } catch (JSONException ignored) {
        }
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("key", key);
            json.putOpt("value", value);
            json.put("type", type);
            json.putOpt("extra", extra);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static final Parcelable.Creator<ChatRoomKVNotiMessage> CREATOR = new Parcelable.Creator<ChatRoomKVNotiMessage>() {
        @Override
        public ChatRoomKVNotiMessage createFromParcel(Parcel source) {
            return new ChatRoomKVNotiMessage(source.createByteArray());
        }

        @Override
        public ChatRoomKVNotiMessage[] newArray(int size) {
            return new ChatRoomKVNotiMessage[size];
        }
    };
}
