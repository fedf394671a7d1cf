/*
 * Builds a row of six one-digit number boxes in the constructor and registers this view as the
 * text watcher and key listener of every box. Each text change moves focus to the leftmost empty
 * box and reports the joined text of all boxes to the listener, plus a completion call once all
 * six are filled. A delete key in an empty box clears the box before it and moves focus back.
 * setEmpty clears all boxes with the watcher detached, so clearing reports nothing.
 */
package com.garbezo.xiaoba.life.train.utils.verificationcodeview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes for an SMS code. Typing fills the boxes from the left and moves on,
 * delete goes back; the listener hears every change and, once all boxes are filled, the code.
 */
public class VerificationCodeView extends LinearLayout implements TextWatcher, View.OnKeyListener {

    /**
     * Sets both the number of boxes built and the content length at which onComplete fires.
     */
    private static final int CODE_LENGTH = 6;

    /**
     * onTextChange receives the joined text of all boxes after every edit. onComplete follows it
     * in the same call whenever that text is CODE_LENGTH characters long.
     */
    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    private final EditText[] boxes = new EditText[CODE_LENGTH];
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Converts dp to pixels with the screen density; at density 2, for example, each box is 80
        // by 80 px with 8 px side margins.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int i = 0; i < CODE_LENGTH; i++) {
            EditText box = new EditText(context);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            box.setLayoutParams(params);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Each box holds at most one character, so the joined content reaches CODE_LENGTH only
            // when every box is filled.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            box.setPadding(0, 0, 0, 0);
            // One watcher serves all boxes, so afterTextChanged cannot tell which box changed and
            // works from the whole array instead.
            box.addTextChangedListener(this);
            box.setOnKeyListener(this);
            boxes[i] = box;
            addView(box);
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    /**
     * Sets the background drawable of every box (e.g. a red frame after a wrong code).
     */
    public void setmEtTextBg(int drawableRes) {
        for (EditText box : boxes) {
            box.setBackgroundResource(drawableRes);
        }
    }

    /**
     * Clears every box and puts the cursor back into the first one.
     */
    public void setEmpty() {
        // The watcher is removed around each setText, so clearing does not trigger
        // afterTextChanged and the listener hears nothing.
        for (int i = CODE_LENGTH - 1; i >= 0; i--) {
            boxes[i].removeTextChangedListener(this);
            boxes[i].setText("");
            boxes[i].addTextChangedListener(this);
        }
        // Typing restarts from the left.
        boxes[0].requestFocus();
    }

    public String getContent() {
        StringBuilder content = new StringBuilder();
        for (EditText box : boxes) {
            content.append(box.getText().toString());
        }
        return content.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only an insertion moves focus; after a deletion focus stays where it is.
        if (s.length() > 0) {
            focusNextEmpty();
        }
        String content = getContent();
        if (onCodeFinishListener != null) {
            onCodeFinishListener.onTextChange(this, content);
            // For example, five filled boxes plus a typed "6" give "123456", length 6, so
            // onComplete follows onTextChange.
            if (content.length() == CODE_LENGTH) {
                onCodeFinishListener.onComplete(this, content);
            }
        }
    }

    /**
     * Picks the leftmost empty box, not the one after the current box; when every box is filled,
     * focus does not move.
     */
    private void focusNextEmpty() {
        for (EditText box : boxes) {
            if (box.getText().length() == 0) {
                box.requestFocus();
                return;
            }
        }
    }

    /**
     * Delete in an empty box clears the box before it and moves there.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of delete is handled. Returning false lets the box handle its own
        // delete, which is what happens in a box that still holds a digit.
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // Starts at 1 because the first box has no box before it.
        for (int i = 1; i < CODE_LENGTH; i++) {
            if (boxes[i] == v && boxes[i].getText().length() == 0) {
                // Clearing the previous box with the watcher attached runs afterTextChanged with
                // empty text, so the listener gets onTextChange but focus is not moved there; the
                // next line moves it.
                boxes[i - 1].setText("");
                boxes[i - 1].requestFocus();
                // Consumes the key so the box does not also process the delete.
                return true;
            }
        }
        return false;
    }
}
