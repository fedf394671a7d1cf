package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.garbezo.xiaoba.life.common.R;

/**
 * An emoji-free EditText with an icon at its right end, shown while it is enabled and holds
 * text; tapping the icon clears the text. The icon is the attribute {@code icon} (a drawable),
 * by default a clear mark.
 */
public class IconEditText extends NoEmojiEditText {

    private static final int ICON_DEFAULT = R.mipmap.common_input_clear_icon;
    private Drawable drawableIcon;

    public IconEditText(Context context) {
        super(context);
    }

    public IconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        int iconRes = ICON_DEFAULT;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconEditText);
            iconRes = typedArray.getResourceId(R.styleable.IconEditText_icon, ICON_DEFAULT);
            typedArray.recycle();
        }
        drawableIcon = ContextCompat.getDrawable(context, iconRes);
        updateIcon();
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        updateIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isIconVisible()) {
            int x = (int) event.getX();
            if (x >= getWidth() - getCompoundPaddingRight() && x < getWidth()) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    /** The text as a String. */
    public String getString() {
        return getText() == null ? "" : getText().toString();
    }

    public void setIcon(int resId) {
        drawableIcon = ContextCompat.getDrawable(getContext(), resId);
        updateIcon();
    }

    /** Limits the length; this replaces the other input filters. */
    public void setMaxLength(int max) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateIcon();
    }

    protected boolean isIconVisible() {
        return isEnabled() && length() > 0;
    }

    private void updateIcon() {
        // drawableIcon is still null while the EditText constructor sets the first text
        if (drawableIcon == null && getCompoundDrawables()[2] == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1],
                isIconVisible() ? drawableIcon : null, drawables[3]);
    }
}
