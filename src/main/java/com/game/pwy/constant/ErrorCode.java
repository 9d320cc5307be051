package com.game.pwy.constant;

/**
 * IM error codes the app compares with RongIMClient.ErrorCode values.
 */
public enum ErrorCode {
    /** The sender is muted in the chat room. */
    FORBIDDEN_IN_CHATROOM(23408);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
