/*
 * Subclass constructors build the popup top-down: this constructor adds the background, the panel
 * and the title bar, and then each addTextRow, addCells or addKeypad call appends one row to the
 * vertical panel, so call order is screen order. The typed characters live in one buffer.
 * appendInput, deleteInput, setInput and clearPassword each change it and then call updateCells to
 * redraw the cells. The finish listener is called from appendInput or setInput when the buffer
 * holds exactly six characters. The cells stay null until addCells runs, and until then
 * updateCells skips them.
 */
package com.garbezo.xiaoba.life.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;

/**
 * The common body of the six-digit entry popups (pay password, SMS code): a dimmed background
 * ({@code R.id.view_popuwindow_bg}) and, at the bottom, a panel with a close button
 * ({@code R.id.iv_close}), a title, six cells and, if asked, a number pad. The listener hears
 * the six characters once the last one is entered.
 */
public abstract class PasswordPanel extends FrameLayout {

    /**
     * Used both as the number of cells and as the cap on input: appendInput stops at it and
     * setInput cuts its text to it.
     */
    protected static final int LENGTH = 6;

    /** The white panel at the bottom; subclasses add their rows to it. */
    protected final LinearLayout panel;
    /**
     * Entries are null until addCells fills them, so a popup without cells still keeps its input
     * buffer.
     */
    private final TextView[] cells = new TextView[LENGTH];
    /**
     * Holds the characters entered so far, never more than LENGTH.
     */
    private final StringBuilder input = new StringBuilder();
    private final boolean showDigits;
    /**
     * May stay null, in which case reaching six characters tells no one.
     */
    private OnPasswordInputFinish onFinishInput;

    /**
     * @param showDigits whether the cells show what is typed (an SMS code) or dots (a password)
     */
    protected PasswordPanel(Context context, String title, boolean showDigits) {
        super(context);
        this.showDigits = showDigits;

        View background = new View(context);
        background.setId(R.id.view_popuwindow_bg);
        // Semi-transparent black, so the screen behind stays visible but dimmed.
        background.setBackgroundColor(0x66000000);
        // Added first, so it is drawn beneath the panel and fills the whole frame.
        addView(background, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        // Being clickable, the panel takes taps on itself, so they do not fall through to the
        // background view under it.
        panel.setClickable(true);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        RelativeLayout titleBar = new RelativeLayout(context);
        ImageView close = new ImageView(context);
        close.setId(R.id.iv_close);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // A 48dp square with 12dp padding on each side leaves 24dp for the icon.
        close.setPadding(dp(12), dp(12), dp(12), dp(12));
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(dp(48), dp(48));
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleBar.addView(close, closeParams);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(0xFF333333);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar, not in the space right of the close button.
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(titleView, titleParams);
        // The title bar is always the panel's first row.
        panel.addView(titleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(48)));
    }

    /** Adds the six cells to the panel. */
    protected void addCells() {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(0xFF333333);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            // Half a dp, but at least one pixel: at density 1, dp(1) is 1 and 1/2 is 0, so max
            // lifts it to 1.
            border.setStroke(Math.max(1, dp(1) / 2), 0xFFCCCCCC);
            cell.setBackground(border);
            row.addView(cell, new LinearLayout.LayoutParams(dp(44), dp(44)));
            cells[i] = cell;
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(16);
        params.bottomMargin = dp(12);
        panel.addView(row, params);
    }

    /** Adds a number pad (1-9, 0 and delete) to the panel. */
    protected void addKeypad() {
        GridLayout keypad = new GridLayout(getContext());
        keypad.setColumnCount(3);
        keypad.setBackgroundColor(0xFFE5E5E5);
        // Twelve keys in three columns make four rows. The empty key only fills the bottom-left
        // slot and gets no listener, and the last key deletes.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "\u232B"};
        // Based on the screen width, not the panel width: 1080 px gives 360 px per column.
        int width = getResources().getDisplayMetrics().widthPixels / 3;
        for (final String key : keys) {
            TextView button = new TextView(getContext());
            button.setText(key);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(0xFF333333);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            button.setBackgroundColor(key.isEmpty() ? 0xFFE5E5E5 : Color.WHITE);
            if (!key.isEmpty()) {
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("\u232B".equals(key)) {
                            deleteInput();
                        } else {
                            // Each digit key's text is one character, so charAt(0) is the digit
                            // itself.
                            appendInput(key.charAt(0));
                        }
                    }
                });
            }
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // One pixel narrower, plus a one-pixel top and right margin, so the grey keypad
            // background shows as one-pixel grid lines: 360 px becomes 359 px plus 1 px.
            params.width = width - 1;
            params.height = dp(52);
            params.setMargins(0, 1, 1, 0);
            keypad.addView(button, params);
        }
        panel.addView(keypad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /** A text row (hint, link) in the panel. */
    protected TextView addTextRow(int id, String text, int gravity) {
        TextView view = new TextView(getContext());
        // The id lets outside code find the row; the view is returned so callers can restyle or
        // hide it.
        view.setId(id);
        view.setText(text);
        view.setTextColor(0xFF999999);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setGravity(gravity);
        view.setPadding(dp(16), dp(6), dp(16), dp(6));
        panel.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    /** Empties the cells. */
    public void clearPassword() {
        // Does not call the listener.
        input.setLength(0);
        updateCells();
    }

    /** Removes the last character entered. */
    public void deleteInput() {
        // Nothing happens on empty input, not even a redraw.
        if (input.length() > 0) {
            input.deleteCharAt(input.length() - 1);
            updateCells();
        }
    }

    protected void appendInput(char c) {
        // A seventh tap is dropped. The listener fires only on the append that makes the length
        // exactly six: the fifth digit gives length 5 and no call, the sixth gives 6 and a call
        // with all six.
        if (input.length() < LENGTH) {
            input.append(c);
            updateCells();
            if (input.length() == LENGTH && onFinishInput != null) {
                onFinishInput.inputFinish(input.toString());
            }
        }
    }

    /** Shows text as what has been typed so far (its first six characters). */
    protected void setInput(String text) {
        input.setLength(0);
        // Copies at most the first six characters: "1234567" becomes "123456" and fires the
        // listener, while "123" fills three cells. A null text throws here.
        input.append(text, 0, Math.min(LENGTH, text.length()));
        updateCells();
        // Unlike appendInput, this fires on every call whose text has six or more characters, even
        // if the previous text already had six.
        if (input.length() == LENGTH && onFinishInput != null) {
            onFinishInput.inputFinish(input.toString());
        }
    }

    private void updateCells() {
        for (int i = 0; i < LENGTH; i++) {
            if (cells[i] == null) {
                continue;
            }
            if (i < input.length()) {
                // Cells past the input's length are blanked, so a delete empties the last filled
                // cell.
                cells[i].setText(showDigits ? String.valueOf(input.charAt(i)) : "\u25CF");
            } else {
                cells[i].setText("");
            }
        }
    }

    protected int dp(float dp) {
        // Rounds to the nearest pixel: 44dp at density 2.75 is 121 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
