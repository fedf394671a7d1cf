/*
 * Displays a countdown as a horizontal row of hour, minute and second digits with colon views
 * between them, driven by the process-wide CountDownTimerHelperHome. setTotalTime writes the
 * starting value right away and, for a positive total, starts the helper. The helper's per-second
 * ticks call updateTimeString, and its end calls the caller's callback. The five child views exist
 * only after onFinishInflate, so the view must be inflated from XML before any setter runs.
 */
package com.garbezo.xiaoba.life.toolkit.CountDown;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

/**
 * 倒计时
 */
public class CountdownTimerViewHome extends LinearLayout {
    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;

    public TextView hourColonView;
    public TextView minuteColonView;

    public CountdownTimerViewHome(Context context) {
        super(context);
        init();
    }

    public CountdownTimerViewHome(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountdownTimerViewHome(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTotalTime(long totalSeconds, final Callback callback) {
        // Drawn before the guard, so a total of zero or less still updates the digits.
        updateTimeString(totalSeconds);

        // Non-positive totals stop here: the helper is not started and the callback never fires.
        if (totalSeconds <= 0) {
            return;
        }

        // Starting cancels any countdown the Home helper is already running for another caller.
        // Lifecycle binding goes through CountDownTimerHelperHome.getInstance().observeLifecycle,
        // which this method does not call.
        CountDownTimerHelperHome.getInstance().start(totalSeconds, new CountDownTimerHelperHome.Callback() {
            @Override
            public void onTick(long surplusSeconds) {
                updateTimeString(surplusSeconds);
            }

            @Override
            public void onFinish() {
                // Needs a non-null callback whenever a countdown was started.
                callback.onFinish();
            }
        });
    }

    public void stop() {
        // Acts on the shared helper, so it also halts a countdown that another instance started.
        CountDownTimerHelperHome.getInstance().stop();
    }

    public void updateTimeString(long totalSeconds) {
        // Example: 90061 seconds gives hour 25, minute 1, second 1, shown as 25, 01, 01; hours are
        // not capped at 24. A negative total such as -3605 gives -1, 0 and -5, because remainders
        // keep the sign.
        long hour = (totalSeconds) / 3600;
        long minute = (totalSeconds) % 3600 / 60;
        long second = totalSeconds % 60;

        String date_h = fillZero(hour);
        String date_m = fillZero(minute);
        String date_s = fillZero(second);

        hourView.setText(date_h);
        minuteView.setText(date_m);
        secondView.setText(date_s);

        // A negative total forces the digit size back to 12sp after any custom size.
        if (totalSeconds < 0) {
            setTimeTextSize(12);
        }
    }

    public String getTimeString(){
        // Reads the texts back, so it returns whatever the digit views show, e.g. 25:01:01, always
        // joined with a colon.
        return hourView.getText() + ":" + minuteView.getText() + ":" + secondView.getText();
    }

    public String fillZero(long time) {
        String timeStr;
        // Only values from -9 to 9 are padded: 3 becomes 03 and -3 becomes -03; other values are
        // printed unchanged.
        if (time >= 0 && time < 10) {
            timeStr = "0" + time;
        } else if (time > -10 && time < 0) {
            timeStr = "-0" + Math.abs(time);
        } else {
            timeStr = String.valueOf(time);
        }
        return timeStr;
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    public void setTimeBackground(Drawable background) {
        // One Drawable instance is shared by the three digit views.
        hourView.setBackground(background);
        minuteView.setBackground(background);
        secondView.setBackground(background);
    }

    public void setTimeBackgroundResource(int resid) {
        hourView.setBackgroundResource(resid);
        minuteView.setBackgroundResource(resid);
        secondView.setBackgroundResource(resid);
    }

    public void setTimeTextColor(int color) {
        hourView.setTextColor(color);
        minuteView.setTextColor(color);
        secondView.setTextColor(color);
    }

    public void setTimeTextSize(float size) {
        hourView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        minuteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTimeTextBold(boolean isBold) {
        hourView.getPaint().setFakeBoldText(isBold);
        minuteView.getPaint().setFakeBoldText(isBold);
        secondView.getPaint().setFakeBoldText(isBold);
    }

    public void setColonText(Spannable text) {
        hourColonView.setText(text);
        minuteColonView.setText(text);
    }

    public void setColonTextColor(int color) {
        hourColonView.setTextColor(color);
        minuteColonView.setTextColor(color);
    }

    public void setColonTextSize(float size) {
        hourColonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        minuteColonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setColonTextBold(boolean isBold) {
        hourColonView.getPaint().setFakeBoldText(isBold);
        minuteColonView.getPaint().setFakeBoldText(isBold);
    }

    public TextView getHourView() {
        return hourView;
    }

    public TextView getMinuteView() {
        return minuteView;
    }

    public TextView getSecondView() {
        return secondView;
    }

    public TextView getHourColonView() {
        return hourColonView;
    }

    public TextView getMinuteColonView() {
        return minuteColonView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final Context context = getContext();
        // Assignments happen inside addView, so the fields and the child order match: hour, colon,
        // minute, colon, second.
        addView(hourView = createTimeTextView(context));
        addView(hourColonView = createColonTextView(context));
        addView(minuteView = createTimeTextView(context));
        addView(minuteColonView = createColonTextView(context));
        addView(secondView = createTimeTextView(context));
    }

    private TextView createTimeTextView(Context context) {
        TextView textView = new TextView(context);
        // Digits sit in a fixed 17dp square with no background, in the text_FF6C6C resource color
        // at 12sp.
        int size = AppUiUtils.dip2Px(context, 17);
        textView.setLayoutParams(new LayoutParams(size, size));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(AppUiUtils.getResourceColor(context, R.color.text_FF6C6C));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText("00");
        return textView;
    }

    private TextView createColonTextView(Context context) {
        TextView textView = new TextView(context);
        // Colons fill the row height with a 1dp margin on each side and centered text, so they
        // line up with the 17dp digit boxes.
        int horizontalMargin = AppUiUtils.dip2Px(context, 1);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.leftMargin = horizontalMargin;
        params.rightMargin = horizontalMargin;
        params.gravity = Gravity.CENTER_VERTICAL;
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(params);
        textView.setTextColor(AppUiUtils.getResourceColor(context, R.color.text_FF6C6C));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(":");
        return textView;
    }

    public interface Callback {
        void onFinish();
    }
}
