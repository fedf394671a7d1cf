package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText that drops emoji as they are typed or pasted.
 */
public class NoEmojiEditText extends EditText implements TextWatcher {

    public NoEmojiEditText(Context context) {
        super(context);
        init(context, null);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Called once from each constructor; subclasses extend it and call super.
     */
    protected void init(Context context, AttributeSet attrs) {
        addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /** Removes every emoji from the text; subclasses extend it and call super. */
    @Override
    public void afterTextChanged(Editable s) {
        int i = 0;
        while (i < s.length()) {
            int codePoint = Character.codePointAt(s, i);
            int length = Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                s.delete(i, i + length);
            } else {
                i += length;
            }
        }
    }

    /** Emoji, pictographs, dingbats, their variation selectors and joiners. */
    public static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D || codePoint == 0x20E3
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F);
    }
}
