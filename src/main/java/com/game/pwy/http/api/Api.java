package com.game.pwy.http.api;

/**
 * @function 接口请求地址
 */
public interface Api {
    /**
     * 接口成功状态码
     */
    String REQUEST_SUCCESS = "0";

    /**
     * Status codes are compared as strings, like REQUEST_SUCCESS, so this must match the server's
     * code text exactly.
     */
    String NO_BIND_AIR_ACCOUNT = "2";

    /**
     * 点赞
     */
    String REQUEST_ISPRAISED = "270";

    /**
     * 取消点赞
     */
    String REQUEST_NOPRAISED = "271";

    /**
     * 群不存在
     */
    String GROUP_NO_EXIST = "341";


    /**
     * app请求地址
     */
    String APP_DOMAIN = host("https://app.backend.example/");

    /**
     * qi图片上传地址
     */
    String QI_IMG = host("https://img.backend.example/");

    /**
     * qi音频上传地址
     */
    String QI_VOICE = host("https://media.backend.example/");

    /**
     * The base URL in the system property pwy.server, when it is set, stands for every host the app
     * names (its server, the upload and media hosts); otherwise the given host is kept.
     */
    static String host(String url) {
        String server = System.getProperty("pwy.server");
        return server == null || server.isEmpty() ? url : server;
    }

}
