/*
 * Shows a countdown as hours, minutes and seconds in three text views, separated by two colon
 * views, in a horizontal row. The five children are built in onFinishInflate, so the setters and
 * updateTimeString expect the view to come from layout XML. setTotalTime draws the starting value
 * and then drives the shared CountDownTimerHelper, whose ticks feed updateTimeString until the end
 * is passed to the caller's callback. Because the helper is process-wide, every instance using
 * this class's own setTotalTime shares one running countdown.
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
public class CountdownTimerView extends LinearLayout {
    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;

    public TextView hourColonView;
    public TextView minuteColonView;

    public CountdownTimerView(Context context) {
        super(context);
        init();
    }

    public CountdownTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CountdownTimerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setTotalTime(long totalSeconds, final Callback callback) {
        // The start value is drawn even when no countdown follows, so zero shows 00:00:00 and a
        // negative value shows its signed parts.
        updateTimeString(totalSeconds);

        // Zero or negative totals never reach the helper and never call back.
        if (totalSeconds <= 0) {
            return;
        }

        // No lifecycle is bound here; to have the timer stopped on destroy, call
        // CountDownTimerHelper.getInstance().observeLifecycle before this method.
        CountDownTimerHelper.getInstance().start(totalSeconds, new CountDownTimerHelper.Callback() {
            @Override
            public void onTick(long surplusSeconds) {
                updateTimeString(surplusSeconds);
            }

            @Override
            public void onFinish() {
                // callback is called without a null check, so it must be non-null whenever
                // totalSeconds is positive.
                callback.onFinish();
            }
        });
    }

    public void stop() {
        // Cancels whatever the shared helper is running, even a countdown started by another
        // instance.
        CountDownTimerHelper.getInstance().stop();
    }

    public void updateTimeString(long totalSeconds) {
        // Worked example: 3725 gives hour 1, minute 2, second 5, shown as 01, 02, 05. Java's
        // remainder keeps the sign, so -65 gives 0, -1 and -5, shown as 00, -01, -05.
        long hour = (totalSeconds) / 3600;
        long minute = (totalSeconds) % 3600 / 60;
        long second = totalSeconds % 60;

        String date_h = fillZero(hour);
        String date_m = fillZero(minute);
        String date_s = fillZero(second);

        hourView.setText(date_h);
        minuteView.setText(date_m);
        secondView.setText(date_s);

        // Negative values also reset the digits to 12sp, overriding any size set through
        // setTimeTextSize.
        if (totalSeconds < 0) {
            setTimeTextSize(12);
        }
    }

    public String getTimeString(){
        // Joins the current digit texts with plain colons, e.g. 01:02:05, regardless of what
        // setColonText put in the colon views.
        return hourView.getText() + ":" + minuteView.getText() + ":" + secondView.getText();
    }

    public String fillZero(long time) {
        String timeStr;
        // Pads single digits to two characters: 7 becomes 07 and -7 becomes -07, while 12, -12 and
        // 100 are left as they are.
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
        // The same Drawable object is handed to all three views.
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
        // Children are added in display order: hour, colon, minute, colon, second. The fields are
        // assigned here, so they stay null until inflation finishes.
        addView(hourView = createTimeTextView(context));
        addView(hourColonView = createColonTextView(context));
        addView(minuteView = createTimeTextView(context));
        addView(minuteColonView = createColonTextView(context));
        addView(secondView = createTimeTextView(context));
    }

    private TextView createTimeTextView(Context context) {
        TextView textView = new TextView(context);
        // Each digit box is a fixed 17dp square with a circular background and white 12sp text,
        // whatever the digit count.
        int size = AppUiUtils.dip2Px(context, 17);
        textView.setLayoutParams(new LayoutParams(size, size));
        textView.setBackgroundResource(R.drawable.common_shape_ff625b_circle);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(AppUiUtils.getResourceColor(context, R.color.text_FFFFFFFF));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText("00");
        return textView;
    }

    private TextView createColonTextView(Context context) {
        TextView textView = new TextView(context);
        // Colons get 3dp on each side and wrap their text.
        int horizontalMargin = AppUiUtils.dip2Px(context, 3);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = horizontalMargin;
        params.rightMargin = horizontalMargin;
        textView.setLayoutParams(params);
        textView.setTextColor(AppUiUtils.getResourceColor(context, R.color.text_f0557a));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(":");
        return textView;
    }

    public interface Callback {
        void onFinish();
    }
}
