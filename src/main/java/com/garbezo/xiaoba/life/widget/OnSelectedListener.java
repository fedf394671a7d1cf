package com.garbezo.xiaoba.life.widget;

/**
 * Told which choice of a group was selected.
 */
public interface OnSelectedListener {
    /**
     * @param category the group's name
     * @param value    the choice's text
     * @param index    the choice's position in the group
     */
    void onSelected(String category, String value, int index);
}
