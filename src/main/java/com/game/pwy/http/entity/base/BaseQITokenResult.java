package com.game.pwy.http.entity.base;

/**
 * Reply of system/getQiNiuToken.do: result is the Qiniu upload token.
 */
public class BaseQITokenResult {
    private String code;
    private String desc;
    private String result;

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getResult() {
        return result;
    }
}
