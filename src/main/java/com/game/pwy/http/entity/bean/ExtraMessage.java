/*
 * Base for IM message contents whose only payload is the extra string, which is wrapped in a UTF-8
 * JSON object. The byte constructor reads extra back out of such an object, and encode() writes it
 * in.
 */
package com.game.pwy.http.entity.bean;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 只带一个 extra（JSON 文字）的自定义 IM 消息：编码为 {"extra": ...}。
 */
public abstract class ExtraMessage extends MessageContent {
    private String extra;

    protected ExtraMessage(String extra) {
        this.extra = extra;
    }

    protected ExtraMessage(byte[] data) {
        try {
            // Bad JSON is caught, and a missing key gives the null fallback, so extra is null in
            // both cases rather than causing an exception.
            extra = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("extra", null);
        } catch (JSONException ignored) {
        }
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips a null value, so a null extra encodes as {} and decodes back to null.
            json.putOpt("extra", extra);
        } catch (JSONException ignored) {
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
