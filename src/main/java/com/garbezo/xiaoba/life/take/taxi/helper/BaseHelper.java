/*
 * Builds marker views for a start point and an end point from two layouts, and pulses the radius
 * of an AMap Circle. One instance is shared through a lazy holder. scalecircle and CircleTask
 * share the start time and the current task, and a single Timer thread runs the animation, so only
 * the last circle given to scalecircle keeps changing.
 */
package com.garbezo.xiaoba.life.take.taxi.helper;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.amap.api.maps.model.Circle;
import com.garbezo.xiaoba.life.take.taxi.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class BaseHelper {
    CircleTask mTimerTask;
    /**
     * Written by scalecircle on the caller's thread and reset by CircleTask on the timer thread.
     */
    long start;
    private Timer mTimer = new Timer();
    private final Interpolator interpolator1 = new LinearInterpolator();

    public static BaseHelper getInstance() {
        return BaseHelper.Holder.baseHelper;
    }

    /**
     * The holder class is loaded on the first getInstance call, and class loading creates
     * baseHelper once.
     */
    static class Holder {
        public static BaseHelper baseHelper = new BaseHelper();
    }

    /**
     * 获取标记点样式view，使用资源文件中的layout
     *
     * @param context    上下文
     * @param resourceId 资源id
     */
    public View getBitmapView(Context context, int resourceId, String fromTime, String endTime, String start_address, String end_address) {
        // Only the two marker layouts are filled; any other id returns an empty View. The start
        // marker gets "分钟" added to fromTime, so "5" shows "5分钟", while endTime is shown as given.
        if (resourceId == R.layout.take_taxi_item_mark_from) {
            // Inflating with a null root means the layout's own root layout params are not
            // applied.
            View view = LayoutInflater.from(context).inflate(resourceId, null);

            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_content.setText(start_address);
            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_time.setText(fromTime + "分钟");
            tv_time.getPaint().setFakeBoldText(true);
            return view;
        } else if (resourceId == R.layout.take_taxi_item_mark_end) {
            View view = LayoutInflater.from(context).inflate(resourceId, null);

            TextView tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_time.getPaint().setFakeBoldText(true);
            tv_time.setText(endTime);

            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_content.setText(end_address);

            return view;
        }
        return new View(context);

    }

    private String date2TimeStamp(String date_str, String format) {
        try {
            if (format == null || format.isEmpty()) {
                format = "yyyy-MM-dd HH:mm:ss";
            }
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = sdf.parse(date_str);
            // Hours and minutes are joined without padding, so a time of 09:05 gives "9:5"; a
            // parse failure or null input ends in the catch and returns "".
            return (date.getHours() + ":" + date.getMinutes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * r is read once at construction, so the animation's base is the radius the circle had then.
     */
    private class CircleTask extends TimerTask {
        private Circle circle;
        private double r;
        private long duration = 1000;

        public CircleTask(Circle circle, long rate) {
            this.circle = circle;
            r = circle.getRadius();
            // A rate of zero or less keeps the 1000 ms default.
            if (rate > 0) {
                duration = rate;
            }
        }

        @Override
        public void run() {
            try {
                long elapsed = SystemClock.uptimeMillis() - start;
                float input = (float) elapsed / duration;
                final float t = interpolator1.getInterpolation(input);
                // LinearInterpolator returns its input unchanged, so with r = 100 and duration
                // 1000, 500 ms gives 150 and 1500 ms gives 250.
                double radius = t * r + r;
                circle.setRadius(radius);//根据t来改变半径
                // start is reset only after two durations, so the radius climbs to nearly 3r
                // (about 300 above) and then drops back to r on the next tick.
                if (input > 2.0f) {
                    start = SystemClock.uptimeMillis();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Each call cancels the task of the circle before and starts a 30 ms repeating task for the
     * new one, kept in mTimerTask.
     */
    public void scalecircle(final Circle circle) {
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        // Resetting start before scheduling makes the first tick draw the base radius.
        start = SystemClock.uptimeMillis();
        mTimerTask = new CircleTask(circle, 1000);
        // No delay and a 30 ms period, so about 33 radius updates a second.
        mTimer.schedule(mTimerTask, 0, 30);
    }
}
