/*
 * Renders one day cell of a sign-in calendar on top of the library DayView. On each refresh it
 * writes the day number, picks the text colour from the day's state and the check-in set, and
 * shows or hides the marker and reward icons. Both date sets come from Utils and are looked up by
 * CalendarDate.toString(), so their keys must use that same format. copy() gives the calendar a
 * fresh cell built from the same layout.
 */
package com.garbezo.xiaoba.life.earning.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.calendarsignin.Utils;
import com.garbezo.calendarsignin.component.State;
import com.garbezo.calendarsignin.interf.IDayRenderer;
import com.garbezo.calendarsignin.model.CalendarDate;
import com.garbezo.calendarsignin.view.DayView;
import com.garbezo.xiaoba.life.earning.R;

public class CustomDayView extends DayView {

    private final CalendarDate today = new CalendarDate();

    private TextView dateTv;

    private ImageView marker;

    private ImageView reward;

    private View selectedBackground;

    private View todayBackground;

    /**
     * The layout resource must contain all five ids; a missing one leaves its field null, and the
     * render methods then throw when they set visibility or text on it.
     */
    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateTv = (TextView) findViewById(R.id.date);
        marker = (ImageView) findViewById(R.id.maker);
        reward = (ImageView) findViewById(R.id.reward);
        selectedBackground = findViewById(R.id.selected_background);
        todayBackground = findViewById(R.id.today_background);
    }

    @Override
    public void refreshContent() {
        final CalendarDate date = day.getDate();
        renderToday(date);
        renderSelect(day.getState(), day.getDate());
        renderMarker(day.getDate());
        renderReward(day.getDate());
        // The base refresh runs only after this cell has set its text, colours and icons.
        super.refreshContent();
    }

    private void renderMarker(CalendarDate date){
        /**
         * 打卡日期
         */
        if(Utils.loadMarkData().containsKey(date.toString())){
            marker.setVisibility(View.VISIBLE);
            dateTv.setTextColor(Color.parseColor("#FC810B"));
        }else{
            marker.setVisibility(View.GONE);
        }
    }

    private void renderReward(CalendarDate date){
        /**
         * 签到可领取的日期
         */
        if(Utils.loadRewardData().containsKey(date.toString())){
            reward.setVisibility(View.VISIBLE);
        }else{
            reward.setVisibility(View.GONE);
        }
    }

    private void renderSelect(State state, CalendarDate date){
        // A checked-in date wins over the state, so a selected day that is marked still gets
        // #FC810B. Otherwise selected and current-month days get #333333, and days from the
        // previous or next month get #999999.
        if(Utils.loadMarkData().containsKey(date.toString())){
            marker.setVisibility(View.VISIBLE);
            dateTv.setTextColor(Color.parseColor("#FC810B"));
        }else if (state == State.SELECT) {
            dateTv.setTextColor(Color.parseColor("#333333"));
        }else if (state != State.NEXT_MONTH && state != State.PAST_MONTH) {
            //其他情况日期字体恢复默认黑色
            dateTv.setTextColor(Color.parseColor("#333333"));
        }else {
            //如果当前为上月和下月状态，日历字体也切换为灰色
            dateTv.setTextColor(Color.parseColor("#999999"));
        }
    }

    private void renderToday(CalendarDate date){
        if (date != null) {
            dateTv.setText(date.day + "");
            // Every day that has a date hides the today background, and nothing in this class
            // shows it again.
            todayBackground.setVisibility(View.GONE);
        }
    }

    @Override
    public IDayRenderer copy() {
        // Returns a new cell from the same context and layout rather than this instance, so each
        // day gets its own views.
        return new CustomDayView(context, layoutResource);
    }

}
