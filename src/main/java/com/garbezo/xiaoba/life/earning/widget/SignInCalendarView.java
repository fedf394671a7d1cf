/*
 * Draws a seven-day sign-in strip from a count of consecutive signed days and whether today is
 * already signed. The seven day TextViews are collected in order, so index i is day i+1. Every
 * call to setIcon restyles all seven cells. Signed days get orange text, an orange background and
 * a check mark under the number. Today shows "今", later days are gray, and the seventh cell shows
 * a gold-coin image unless all seven days are done. A full seven-day streak also reports an
 * analytics event. The title, content and bean setters only store values.
 */
package com.garbezo.xiaoba.life.earning.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.bean.SignInUnfoldDaysBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignInCalendarView extends LinearLayout {
    private Context mContext;
    private String title;
    private String content;
    private boolean mTodayAlready;
    /**
     * mDays and mTodayAlready hold the arguments of the last setIcon call.
     */
    private int mDays;
    private View pop_line;
    private TextView tv_day1;
    private TextView tv_day2;
    private TextView tv_day3;
    private TextView tv_day4;
    private TextView tv_day5;
    private TextView tv_day6;
    private TextView tv_day7;
    private SignInUnfoldDaysBean signInUnfoldDaysBean;
    /**
     * Filled once in initialize, in day order; setIcon relies on that order and on the list
     * holding exactly seven views.
     */
    private List<TextView> mTextViewList = new ArrayList<>();

    public SignInCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initialize(context);
    }

    public SignInCalendarView(Context context) {
        this(context, null);
    }

    public SignInCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initialize(Context context) {
        View inflate = View.inflate(context, R.layout.earning_view_sign_in_calendar, this);
        tv_day1 = inflate.findViewById(R.id.tv_day1);
        tv_day2 = inflate.findViewById(R.id.tv_day2);
        tv_day3 = inflate.findViewById(R.id.tv_day3);
        tv_day4 = inflate.findViewById(R.id.tv_day4);
        tv_day5 = inflate.findViewById(R.id.tv_day5);
        tv_day6 = inflate.findViewById(R.id.tv_day6);
        tv_day7 = inflate.findViewById(R.id.tv_day7);
        mTextViewList.add(tv_day1);
        mTextViewList.add(tv_day2);
        mTextViewList.add(tv_day3);
        mTextViewList.add(tv_day4);
        mTextViewList.add(tv_day5);
        mTextViewList.add(tv_day6);
        mTextViewList.add(tv_day7);
    }

    public void setSignInUnfoldDaysBean(SignInUnfoldDaysBean signInUnfoldDaysBean) {
        this.signInUnfoldDaysBean = signInUnfoldDaysBean;
        // invalidate only schedules a redraw; the cell styling itself changes only through
        // setIcon.
        invalidate();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The days argument picks which cells count as signed. Any value other than 7 takes the else
     * branch, where cells with index below days are orange and index 6 is always the coin cell.
     */
    public void setIcon(int days, boolean alreadySign) {
        this.mTodayAlready = alreadySign;
        this.mDays = days;
        if (days == 7) { //如果天数是7天，说明是7天连签
            for (int i = 0; i < mTextViewList.size(); i++) { //遍历控件
                TextView textView = mTextViewList.get(i);
                if (i < 6) { //前6天直接显示数字
                    textView.setText(String.valueOf(i + 1));
                } else { //第7天显示“今”
                    textView.setText("今");
                }
                textView.setTextColor(Color.parseColor("#FC810B"));
                // The bounds must be set by hand, because setCompoundDrawables uses the drawable's
                // bounds as given, unlike the WithIntrinsicBounds variant.
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.earning_sign_in_ok);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                textView.setCompoundDrawables(null, null, null, drawable);
                // The negative drawable padding pulls the check mark up toward the text, and the
                // 5dp bottom padding keeps it inside the cell.
                textView.setCompoundDrawablePadding(ConvertUtils.dp2px(-10));
                textView.setPadding(0, 0, 0, ConvertUtils.dp2px(5));
                textView.setBackgroundResource(R.drawable.earning_home_bg_calendar_view_orange);
            }
            Map<String, Object> map_value = new HashMap<>();
            map_value.put("Integral_Sevenday_Signin", "SignInCalendarView");
            // The event is logged on every call with 7, so calling setIcon again with a full
            // streak logs it again.
            MobclickAgent.onEventObject(mContext, "Integral_Sevenday_Signin", map_value);
        } else {
            for (int i = 0; i < mTextViewList.size(); i++) { //遍历控件
                TextView textView = mTextViewList.get(i);
                // Signed today, so the last signed day is today. With days 3: indices 0 and 1 show
                // orange 1 and 2, index 2 shows "今", indices 3 to 5 show gray 4 to 6, and index 6
                // shows the coin.
                if (alreadySign) { //如果今日已签到
                    // Outside a full streak the seventh cell never shows a number. Its text and
                    // drawable are cleared, the coin image becomes its background, and continue
                    // skips the day styling.
                    if (i==6){
                        textView.setText("");
                        textView.setCompoundDrawables(null, null, null, null);
                        textView.setBackgroundResource(R.mipmap.earning_gold_icon);
                        continue;
                    }
                    if (i < days) { //第1到天当天（签到了第几天索引就到第几天）
                        //日历只显示到第六天，第七天图标直接显示金币
                        if (i == days - 1) { //如果是当前签到那一天的索引，显示“今”
                            textView.setText("今");
                        } else { //其他显示对应天数的数字
                            textView.setText(String.valueOf(i + 1));
                        }
                        textView.setTextColor(Color.parseColor("#FC810B"));
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.earning_sign_in_ok);
                        textView.setBackgroundResource(R.drawable.earning_home_bg_calendar_view_orange);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(null, null, null, drawable);
                        textView.setCompoundDrawablePadding(ConvertUtils.dp2px(-10));
                        textView.setPadding(0, 0, 0, ConvertUtils.dp2px(5));
                    } else {
                        //大于第1到天当天的是灰色的，显示天数数字
                        textView.setText(String.valueOf(i + 1));
                        // Gray cells also clear the drawable and both paddings, because the same
                        // view may still carry orange styling from an earlier call.
                        textView.setTextColor(Color.parseColor("#999999"));
                        textView.setBackgroundResource(R.drawable.earning_home_bg_calendar_view_gray);
                        textView.setCompoundDrawables(null, null, null, null);
                        textView.setCompoundDrawablePadding(0);
                        textView.setPadding(0, 0, 0, 0);
                    }
                } else {
                    // The same coin cell as in the signed branch.
                    if (i==6){
                        textView.setText("");
                        textView.setCompoundDrawables(null, null, null, null);
                        textView.setBackgroundResource(R.mipmap.earning_gold_icon);
                        continue;
                    }
                    // Not signed today, so today is the day after the streak. With days 3: indices
                    // 0 to 2 show orange 1 to 3 with check marks, index 3 shows "今", indices 4 and
                    // 5 show gray 5 and 6, and index 6 shows the coin. With days 0, index 0 is
                    // "今".
                    if (i < days) { //如果今日未签到，日历提前显示。所以如果索引小于天数（已签到的天数），显示对，
                        textView.setText(String.valueOf(i + 1));
                        textView.setTextColor(Color.parseColor("#FC810B"));
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.earning_sign_in_ok);
                        textView.setBackgroundResource(R.drawable.earning_home_bg_calendar_view_orange);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(null, null, null, drawable);
                        textView.setCompoundDrawablePadding(ConvertUtils.dp2px(-10));
                        textView.setPadding(0, 0, 0, ConvertUtils.dp2px(5));
                    } else {
                        // Today's cell is orange but gets no check mark, since it is not yet
                        // signed.
                        if (i == days) { //如果当前索引等与天数（已签到天数）那就是今天，显示橙色
                            textView.setText("今");
                            textView.setTextColor(Color.parseColor("#FC810B"));
                            textView.setBackgroundResource(R.drawable.earning_home_bg_calendar_view_orange);
                        } else { //今天之后的是灰色的，显示天数数字
                            textView.setText(String.valueOf(i + 1));
                            textView.setTextColor(Color.parseColor("#999999"));
                            textView.setBackgroundResource(R.drawable.earning_home_bg_calendar_view_gray);
                        }
                        // This reset is shared by today's cell and later cells, and it removes any
                        // check mark left from an earlier call.
                        textView.setCompoundDrawables(null, null, null, null);
                        textView.setCompoundDrawablePadding(0);
                        textView.setPadding(0, 0, 0, 0);
                    }
                }
            }
        }
    }
}
