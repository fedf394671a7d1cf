/*
 * Builds a new two-state background each time either colour is set, so the button shows one colour
 * while pressed and the other otherwise.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button whose background colour differs when pressed; both colours are set by code.
 */
public class StateButton extends Button {

    /**
     * Both colours start at 0, which ColorDrawable shows as fully transparent, until their setter
     * is called.
     */
    private int normalBackgroundColor;
    private int pressedBackgroundColor;

    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNormalBackgroundColor(int color) {
        this.normalBackgroundColor = color;
        updateBackground();
    }

    public void setPressedBackgroundColor(int color) {
        this.pressedBackgroundColor = color;
        updateBackground();
    }

    private void updateBackground() {
        StateListDrawable background = new StateListDrawable();
        // Pressed is added first: a StateListDrawable uses the first matching entry, and the empty
        // state set that follows matches every state, so it must come last.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedBackgroundColor));
        background.addState(new int[]{}, new ColorDrawable(normalBackgroundColor));
        setBackground(background);
    }
}
