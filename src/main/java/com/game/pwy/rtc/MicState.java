package com.game.pwy.rtc;

/**
 * 麦位状态，对应麦位 KV 中 MicBean 的 state。
 */
public enum MicState {
    NORMAL(0),
    LOCK(1),
    CLOSE(2);

    private final int state;

    MicState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
