/*
 * Shows a countdown as three fixed-size number cells split by two colon labels, laid out left to
 * right. The five child TextViews are created only in onFinishInflate, so the view has to come
 * from layout inflation before setTotalTime or any styling setter is called. setTotalTime draws
 * the starting value and then drives updates through the shared CountDownTimerHelper; starting
 * another countdown through that helper anywhere cancels this one. The setters apply styling
 * either to the three number cells or to the two colon cells.
 */
package com.garbezo.xiaoba.life.module.buylimit.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.utils.UIUtils;

/**
 * 倒计时组合控件：时:分:秒
 */

public class CountdownTimerView extends LinearLayout {

    private TextView hourView;
    private TextView hourColonView;
    private TextView minuteView;
    private TextView minuteColonView;
    private TextView secondView;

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

    /**
     * Horizontal orientation makes the children sit in hour, colon, minute, colon, second order.
     */
    private void init() {
        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Draws totalSeconds at once, then starts the timer only for a positive value; for zero or a
     * negative value the display stays fixed and callback.onFinish is never called. Each tick
     * redraws the cells, and the caller's callback hears only about the finish.
     */
    public void setTotalTime(long totalSeconds, @NonNull final Callback callback) {
        updateTimeString(totalSeconds);
        if(totalSeconds > 0) {
            CountDownTimerHelper.getInstance().start(totalSeconds, new CountDownTimerHelper.Callback() {
                @Override
                public void onTick(long surplusSeconds) {
                    updateTimeString(surplusSeconds);
                }

                @Override
                public void onFinish() {
                    callback.onFinish();
                }
            });
        }
    }

    public void stop() {
        CountDownTimerHelper.getInstance().stop();
    }

    private void updateTimeString(long totalSeconds) {
        // Hours are not capped at 24: 90061 gives 25, 1 and 1, shown as 25:01:01. Java truncates
        // toward zero, so -75 gives 0, -1 and -15, shown as 00:-01:-15.
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;

        String hourString = fillZero(hours);
        String minuteString = fillZero(minutes);
        String secondString = fillZero(seconds);

        hourView.setText(hourString);
        minuteView.setText(minuteString);
        secondView.setText(secondString);

        // 剩余时间为负时缩小字号
        if(totalSeconds < 0) {
            // Nothing in this class sets the size back, so the smaller size stays for later
            // updates.
            setTimeTextSize(10);
        }
    }

    /**
     * Joins the three cell texts with literal colons, whatever setColonText has put on screen, for
     * example 01:02:03.
     */
    public String getTimeString() {
        return hourView.getText() + ":" + minuteView.getText() + ":" + secondView.getText();
    }

    /**
     * Pads one-digit values to two characters and keeps the sign in front of the zero: 5 gives 05
     * and -5 gives -05. Other values, such as 123 or -12, are printed as they are.
     */
    private String fillZero(long num) {
        if(num >= 0 && num < 10) return "0" + num;
        if(num > -10 && num < 0) return "-0" + Math.abs(num);
        return String.valueOf(num);
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    @Override
    public void setBackgroundResource(@DrawableRes int res) {
        super.setBackgroundResource(res);
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        super.setBackgroundColor(color);
    }

    /**
     * The same Drawable object is set on all three number cells.
     */
    public void setTimeBackground(Drawable drawable) {
        hourView.setBackground(drawable);
        minuteView.setBackground(drawable);
        secondView.setBackground(drawable);
    }

    public void setTimeBackgroundResource(@DrawableRes int res) {
        hourView.setBackgroundResource(res);
        minuteView.setBackgroundResource(res);
        secondView.setBackgroundResource(res);
    }

    public void setTimeTextColor(@ColorInt int color) {
        hourView.setTextColor(color);
        minuteView.setTextColor(color);
        secondView.setTextColor(color);
    }

    /**
     * Sizes are in sp, the same unit as the 12sp defaults set when the cells are created.
     */
    public void setTimeTextSize(float size) {
        hourView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        minuteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        secondView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTimeTextBold(boolean bold) {
        // Bolds by setting the paint's fake-bold flag instead of changing the typeface.
        hourView.getPaint().setFakeBoldText(bold);
        minuteView.getPaint().setFakeBoldText(bold);
        secondView.getPaint().setFakeBoldText(bold);
    }

    /**
     * Only the two colon labels change; getTimeString still uses a plain colon.
     */
    public void setColonText(Spannable text) {
        hourColonView.setText(text);
        minuteColonView.setText(text);
    }

    public void setColonTextColor(@ColorInt int color) {
        hourColonView.setTextColor(color);
        minuteColonView.setTextColor(color);
    }

    public void setColonTextSize(float size) {
        hourColonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        minuteColonView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setColonTextBold(boolean bold) {
        hourColonView.getPaint().setFakeBoldText(bold);
        minuteColonView.getPaint().setFakeBoldText(bold);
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

        Context context = getContext();

        // The fields are assigned here and nowhere else, and the add order sets the on-screen
        // order.
        hourView = createTimeTextView(context);
        addView(hourView);

        hourColonView = createColonTextView(context);
        addView(hourColonView);

        minuteView = createTimeTextView(context);
        addView(minuteView);

        minuteColonView = createColonTextView(context);
        addView(minuteColonView);

        secondView = createTimeTextView(context);
        addView(secondView);
    }

    /**
     * Each number cell is an 18dp square with a gray dot background and centred white 12sp text
     * that starts as 00.
     */
    private TextView createTimeTextView(Context context) {
        TextView textView = new TextView(context);
        int size = UIUtils.dip2Px(18);
        textView.setLayoutParams(new LayoutParams(size, size));
        textView.setBackgroundResource(R.drawable.xb_point_gray);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(UIUtils.getColor(R.color.TextColorWhite));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText("00");
        return textView;
    }

    /**
     * Colon labels wrap their content and have 4dp margins on both sides so they stand apart from
     * the square cells.
     */
    private TextView createColonTextView(Context context) {
        TextView textView = new TextView(context);
        int margin = UIUtils.dip2Px(4);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = margin;
        layoutParams.rightMargin = margin;
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(UIUtils.getColor(R.color.TextColorGray));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setText(":");
        return textView;
    }

    /**
     * Carries only the finish event; ticks are handled inside the view and not passed on.
     */
    public interface Callback {
        void onFinish();
    }
}
