package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An {@link IconEditText} (clear icon, no emoji) for names and other free text.
 */
public class IconEmojiEditText extends IconEditText {

    public IconEmojiEditText(Context context) {
        super(context);
    }

    public IconEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
