/*
 * Reuses CountdownTimerView's digit and colon layout but drives it from
 * CountDownTimerHelperSecond, so its countdown runs apart from the one shared by plain
 * CountdownTimerView instances.
 */
package com.garbezo.xiaoba.life.toolkit.CountDown;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class CountdownTimerViewSecond extends CountdownTimerView{
    public CountdownTimerViewSecond(Context context) {
        super(context);
    }

    public CountdownTimerViewSecond(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTimerViewSecond(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTotalTime(long totalSeconds, final Callback callback) {
        // Same flow as the parent: draw the start value, skip non-positive totals, and tick
        // through the separate helper. The callback must be non-null once a countdown starts.
        updateTimeString(totalSeconds);

        if (totalSeconds <= 0) {
            return;
        }

        CountDownTimerHelperSecond.getInstance().start(totalSeconds, new CountDownTimerHelperSecond.Callback() {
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


    @Override
    public void stop() {
        // Overridden together with setTotalTime so that stop reaches the helper that started the
        // countdown.
        CountDownTimerHelperSecond.getInstance().stop();
    }

    @Override
    public String getTimeString() {
        return hourView.getText() + ":" + minuteView.getText() + ":" + secondView.getText();
    }
}
