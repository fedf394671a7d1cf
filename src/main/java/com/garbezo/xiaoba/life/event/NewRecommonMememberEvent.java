package com.garbezo.xiaoba.life.event;

/**
 * Posted when the team page has the number of members recommended this week; the message holds
 * that number as text.
 */
public class NewRecommonMememberEvent {

    private String message;

    public NewRecommonMememberEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
