/*
 * Carries a single mutable unread total; the constructor sets it and the setter can replace it
 * later.
 */
package com.game.pwy.http.entity.base;

/**
 * @function 未关注的总未读数
 */
public class CalculatorUnAttentionUnreadSize {
    /**
     * Defaults to zero, though the only constructor always overwrites it.
     */
    private int unReadTotalSize = 0;

    public CalculatorUnAttentionUnreadSize(int unReadTotalSize) {
        this.unReadTotalSize = unReadTotalSize;
    }

    public int getUnReadTotalSize() {
        return unReadTotalSize;
    }

    public void setUnReadTotalSize(int unReadTotalSize) {
        this.unReadTotalSize = unReadTotalSize;
    }
}
