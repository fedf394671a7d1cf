/*
 * Shows a clear icon as the right compound drawable only while the field is focused and not empty.
 * It checks again on every text change and every focus change. A touch lifted inside the right
 * compound padding, where the icon sits, empties the text and calls the OnClearListener; the touch
 * is still passed on to EditText.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.garbezo.xiaoba.life.common.R;

/**
 * An EditText with a clear mark at its right end while it has focus and text; tapping the mark
 * empties it and tells the {@link OnClearListener}.
 */
public class CleanEditText extends EditText implements TextWatcher {

    private Drawable clearDrawable;
    private OnClearListener onClearListener;

    public CleanEditText(Context context) {
        super(context);
        init(context);
    }

    public CleanEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CleanEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // A right drawable set in the layout becomes the clear icon; otherwise the default icon is
        // loaded.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.mipmap.common_input_clear_icon);
        }
        addTextChangedListener(this);
        // Hides the icon at once, because a new field has no focus.
        updateClearIcon();
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The test is whether the icon is shown, so the area of a hidden icon does nothing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int x = (int) event.getX();
            // The right compound padding covers the icon and its padding, so the hit area is that
            // strip at the right edge.
            if (x >= getWidth() - getCompoundPaddingRight() && x < getWidth()) {
                // Emptying the text also triggers afterTextChanged, which hides the icon.
                setText("");
                if (onClearListener != null) {
                    onClearListener.onClear();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // Keeps the left, top and bottom drawables as they are and swaps only the right one.
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    public interface OnClearListener {
        void onClear();
    }
}
