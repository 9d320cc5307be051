package com.game.pwy.http.entity.base;

/**
 * Server reply read by Gson: code "0" (Api.REQUEST_SUCCESS) is success, desc is the server's message
 * and result the payload. Open with a no-arg constructor because HomeGameSortData extends it.
 */
public class BaseResponse<T> {
    private String code;
    private String desc;
    private T result;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public T getResult() {
        return result;
    }
}
