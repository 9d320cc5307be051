package com.game.pwy.http.entity.base;

/**
 * EventBus event: value is the count of pending mic requests as text ("0" means none).
 */
public class MicApplyEvent {
    private final String value;

    public MicApplyEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
