package com.game.pwy.rtc;

/**
 * 讲话状态，聊天室 KV "speaking_<position>" 的 JSON 值；speaking 大于 0 表示正在讲话。
 */
public class SpeakBean {
    private int speaking;
    private int position;

    public SpeakBean(int speaking, int position) {
        this.speaking = speaking;
        this.position = position;
    }

    public int getSpeaking() {
        return speaking;
    }

    public int getPosition() {
        return position;
    }
}
