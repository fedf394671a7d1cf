/*
 * Regroups the digits of a number field into blocks of four after every edit. The cursor stays
 * after the same count of digits it followed before the regrouping. The formatting flag stops the
 * TextWatcher from reacting to its own replace, and getRealText strips the spaces back out.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A card number field that shows the digits in groups of four ("6222 0200 1234"); 
 * {@link #getRealText()} gives the number without the spaces.
 */
public class BankCardEditText extends EditText {

    private boolean formatting;

    public BankCardEditText(Context context) {
        super(context);
        init();
    }

    public BankCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BankCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // s.replace below fires this callback again; the flag makes that nested call
                // return at once.
                if (formatting) {
                    return;
                }
                String digits = s.toString().replaceAll("\\s", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // Rewrites only when the grouping differs, which also ends the cycle once the text
                // is formatted.
                if (!grouped.toString().equals(s.toString())) {
                    formatting = true;
                    int selection = getSelectionEnd();
                    // Counts digits, not characters, to the left of the cursor, because the spaces
                    // move when the text is regrouped.
                    int digitsBefore = s.subSequence(0, Math.min(selection, s.length())).toString().replaceAll("\\s", "").length();
                    s.replace(0, s.length(), grouped);
                    // Adds one space per full block before the cursor: 5 digits give 5 + 4 / 4 =
                    // 6, just after "1234 5"; 4 digits give 4, before the space; 0 gives 0.
                    int cursor = digitsBefore + Math.max(0, (digitsBefore - 1) / 4);
                    setSelection(Math.min(cursor, s.length()));
                    formatting = false;
                }
            }
        });
    }

    /** The number without the grouping spaces. */
    public String getRealText() {
        return getText() == null ? "" : getText().toString().replaceAll("\\s", "");
    }

    /** Limits the shown text (spaces included) to max characters. */
    public void setMaxLength(int max) {
        // Replaces any filters already on the field; the spaces count, so 16 digits need a max of
        // 19.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }
}
