/*
 * Serializable holder for one integer change type, read and written through a getter and setter.
 */
package com.game.pwy.rtc;

import java.io.Serializable;

public class KvExtraBean implements Serializable {
    private int changeType;
    public int getChangeType() {
        return changeType;
    }
    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }
}
