package com.garbezo.xiaoba.life.mine.model;

/**
 * One step of a progress timeline: its icon and its text (title, time and description on separate
 * lines).
 */
public class TimeLineModel {

    private final int iconRes;
    private final String text;

    public TimeLineModel(int iconRes, String text) {
        this.iconRes = iconRes;
        this.text = text;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getText() {
        return text;
    }
}
