package com.garbezo.xiaoba.life.take.taxi.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Describe: 打车模块工具类 (delayed tasks, time texts, the tips fade).
 */
public class TakeTaxiUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    /** SPUtils key of the last day the driver-state tips were shown. */
    private static final String KEY_TIPS_DAY = "take_taxi_tips_day";

    /** Pending timers; cancel() drops them all. */
    private static CompositeDisposable sTimers = new CompositeDisposable();
    /** The date last built by switchYearMonthDayHourMinute, read back by switchTime(). */
    private static String sLastDateTime;
    private static ObjectAnimator sFadeAnimator;

    /**
     * Called on the main thread when a timer fires.
     */
    public interface IRxNext {
        void doNext(long number);
    }

    /**
     * Work run off the main thread.
     */
    public interface IThread {
        void onSuccess();
    }

    /**
     * Runs next.doNext on the main thread after the given milliseconds, unless cancel() comes
     * first.
     */
    public static void timer(long milliseconds, final IRxNext next) {
        sTimers.add(Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }
                }));
    }

    /**
     * Drops every timer that has not fired yet.
     */
    public static void cancel() {
        sTimers.dispose();
        sTimers = new CompositeDisposable();
    }

    /**
     * Runs the work on an io thread (network lookups); it must hand UI changes to the main thread.
     */
    public static void toThread(final IThread thread) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                thread.onSuccess();
            }
        });
    }

    /**
     * v1 / v2 rounded half up to two decimals: 2350 / 1000 gives 2.35.
     */
    public static double div(double v1, double v2) {
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), 2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    /**
     * Seconds passed since the given "yyyy-MM-dd HH:mm:ss" time (0 for a time still to come).
     */
    public static long dateToStamp(String time) throws ParseException {
        Date date = new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(time);
        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        return Math.max(seconds, 0);
    }

    /**
     * A waiting time in seconds as "mm:ss", or "HH:mm:ss" from one hour on: 75 gives "01:15".
     */
    public static String switchWaitTime(int seconds) {
        int hour = seconds / 3600;
        int minute = seconds % 3600 / 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /**
     * A trip duration in seconds as the text of the destination pin: "约25分钟", "约1小时5分钟".
     * Text that is no number is returned as it is.
     */
    public static String getTime(String durationSeconds) {
        long seconds;
        try {
            seconds = (long) Double.parseDouble(durationSeconds);
        } catch (Exception e) {
            return durationSeconds == null ? "" : durationSeconds;
        }
        long minutes = Math.max(1, (seconds + 59) / 60);
        if (minutes >= 60) {
            return "约" + minutes / 60 + "小时" + minutes % 60 + "分钟";
        }
        return "约" + minutes + "分钟";
    }

    /**
     * "yyyy-MM-dd": 2024, 3, 5 gives "2024-03-05".
     */
    public static String switchYearMonthDay(int year, int month, int day) {
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"; the date is kept for switchTime().
     */
    public static String switchYearMonthDayHourMinute(int year, int month, int day, int hour, int minute, int second) {
        sLastDateTime = String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d:%02d",
                year, month, day, hour, minute, second);
        return sLastDateTime;
    }

    /**
     * The day of the time last built by switchYearMonthDayHourMinute as "MM月dd日" ("" before
     * any).
     */
    public static String switchTime() {
        if (sLastDateTime == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(sLastDateTime);
            return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * "HH:mm": 9, 5 gives "09:05".
     */
    public static String switchHourMinute(int hour, int minute) {
        return String.format(Locale.CHINA, "%02d:%02d", hour, minute);
    }

    /**
     * A day text followed by the time: "03月05日", 9, 5 gives "03月05日 09:05".
     */
    public static String switchHourMinute(String day, int hour, int minute) {
        return day + " " + switchHourMinute(hour, minute);
    }

    /**
     * Whether the tips are due: true on the first call of each day, false after that.
     */
    public static boolean isToday() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (today.equals(SPUtils.getInstance().getString(KEY_TIPS_DAY))) {
            return false;
        }
        SPUtils.getInstance().put(KEY_TIPS_DAY, today);
        return true;
    }

    /**
     * Shows the tips for a few seconds, then fades them out and hides them.
     */
    public static void fadeOut(final TextView view) {
        stopAnimal();
        view.setAlpha(1f);
        sFadeAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        sFadeAnimator.setStartDelay(5000);
        sFadeAnimator.setDuration(1000);
        sFadeAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    view.setVisibility(View.GONE);
                }
                view.setAlpha(1f);
            }
        });
        sFadeAnimator.start();
    }

    /**
     * Stops a running fade and leaves the view fully visible.
     */
    public static void stopAnimal() {
        if (sFadeAnimator != null) {
            sFadeAnimator.cancel();
            sFadeAnimator = null;
        }
    }
}
