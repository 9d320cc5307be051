/*
 * An immutable holder for a post's time string, fixed at construction.
 */
package com.game.pwy.mvp.ui.scircle.beans;

/**
 * 动态的其他信息：发布时间。
 */
public class OtherInfoBean {

    private final String time;

    public OtherInfoBean(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
