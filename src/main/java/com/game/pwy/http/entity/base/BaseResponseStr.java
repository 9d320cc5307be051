package com.game.pwy.http.entity.base;

/**
 * Server reply whose payload nobody reads: only the code ("0" is success) and the message.
 */
public class BaseResponseStr {
    private String code;
    private String desc;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
