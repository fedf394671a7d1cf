/*
 * Binds one month of day cells for a vertical calendar into a RecyclerView and turns taps on those
 * cells into a chosen date. Each bind first resets a recycled cell and then styles it in a fixed
 * order, with each later step overwriting the earlier ones: base colors and day number, weekend
 * color, hiding days outside currentCalendar's month, lunar text, the fixed festival table, the
 * today label, grey colors for days before today or after the config's end date, the selected-date
 * highlight, and last the start/end range read from the parent MNCalendarVerticalAdapter. A tap
 * stores the day as the selected-date string in the shared MNCalendarVerticalConfig, rebinds every
 * cell and passes the Date to the listener. A long tap only passes the Date on. nowDate and
 * now_yyy_mm_dd are fixed when the adapter is built, so "today" does not move forward while it
 * lives.
 */
package com.garbezo.xiaoba.life.train.utils.calendarlibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.utils.calendarlibrary.constant.MNConst;
import com.garbezo.xiaoba.life.train.utils.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.garbezo.xiaoba.life.train.utils.calendarlibrary.model.Lunar;
import com.garbezo.xiaoba.life.train.utils.calendarlibrary.model.MNCalendarItemModel;
import com.garbezo.xiaoba.life.train.utils.calendarlibrary.model.MNCalendarVerticalConfig;
import com.garbezo.xiaoba.life.train.utils.calendarlibrary.utils.LunarCalendarUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Adapter for the day cells of one month; it reads range dates from the parent adapter and colors,
 * limits and the selected date from the shared config.
 */
public class MNCalendarVerticalItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Day models in display order; each bind and click reads the model at its position, and
     * getItemCount returns the size of this list.
     */
    private ArrayList<MNCalendarItemModel> mDatas;
    private LayoutInflater layoutInflater;
    /**
     * Parent adapter; only its startDate and endDate fields are read, and only during a bind, so a
     * range change shows after the next rebind.
     */
    private MNCalendarVerticalAdapter adapter;
    /**
     * Shared config holding the colors, the lunar switch, the end-date limit and the selected-date
     * string, which onClick writes and every bind reads.
     */
    private MNCalendarVerticalConfig mnCalendarVerticalConfig;
    /**
     * Month on display; a day whose month field differs from this calendar's month is hidden.
     */
    private Calendar currentCalendar;
    /**
     * Today formatted by MNConst.sdf_yyy_MM_dd, compared with each cell's date formatted the same
     * way to decide where the today label goes.
     */
    private String now_yyy_mm_dd;
    /**
     * Replaced in the constructor by today parsed back from now_yyy_mm_dd; it is the lower bound
     * for both greying and accepting clicks.
     */
    private Date nowDate = new Date();
    /**
     * Local yyyy-MM-dd formatter; it builds the selected-date string both when a click stores it
     * and when a bind matches it, so both sides must keep using the same pattern.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The context only supplies the LayoutInflater; the other arguments are kept as shared
     * references, not copied.
     */
    public MNCalendarVerticalItemAdapter(Context context, ArrayList<MNCalendarItemModel> mDatas, Calendar currentCalendar, MNCalendarVerticalAdapter adapter, MNCalendarVerticalConfig mnCalendarVerticalConfig) {
        this.context = context;
        this.mDatas = mDatas;
        this.currentCalendar = currentCalendar;
        this.adapter = adapter;
        this.mnCalendarVerticalConfig = mnCalendarVerticalConfig;
        this.layoutInflater = LayoutInflater.from(context);
        // Formatting and parsing back keeps only what the format holds, so with a day-only pattern
        // nowDate becomes the start of today, and today's cell is not counted as earlier than it.
        // If parsing fails, nowDate keeps the exact construction instant.
        now_yyy_mm_dd = MNConst.sdf_yyy_MM_dd.format(nowDate);
        try {
            nowDate = MNConst.sdf_yyy_MM_dd.parse(now_yyy_mm_dd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Optional; both click handlers check for null before calling it.
     */
    private OnCalendarItemClickListener onCalendarItemClickListener;

    public void setOnCalendarItemClickListener(OnCalendarItemClickListener onCalendarItemClickListener) {
        this.onCalendarItemClickListener = onCalendarItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the view to its parent
        // itself.
        View inflate = layoutInflater.inflate(R.layout.mn_item_calendar_vertical_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            Log.e("sdgsgsgsdg", "onBindViewHolder: " + position);
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            MNCalendarItemModel mnCalendarItemModel = mDatas.get(position);
            final Date date = mnCalendarItemModel.getDate();
            final Lunar lunar = mnCalendarItemModel.getLunar();

            // Holders are recycled, so every bind first resets visibility, the small text and the
            // event badge; without this reset, an earlier day's 休 badge, background or hidden
            // state would carry over to this cell.
            myViewHolder.itemView.setVisibility(View.VISIBLE);
            myViewHolder.tv_small.setVisibility(View.GONE);
            myViewHolder.iv_bg.setVisibility(View.GONE);
            String solar = "";
            myViewHolder.tv_small.setText(solar);
            myViewHolder.tv_event.setVisibility(View.GONE);
            myViewHolder.tv_event.setText("");

            //日期文字颜色
            myViewHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorSolar());
            myViewHolder.tv_small.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorLunar());
            // Date.getDate gives the day of the month, so the 5th shows "5" unless the today step
            // replaces the text.
            myViewHolder.tvDay.setText(String.valueOf(date.getDate()));

            //每周双休 阳历日颜色
            if (judgeTodayNumber(date) == 1 || judgeTodayNumber(date) == 7) {
                // DAY_OF_WEEK 1 is Sunday and 7 is Saturday, so weekends get this color; later
                // steps such as festivals, today or past-day greying override it.
                myViewHolder.tvDay.setTextColor(Color.parseColor("#00CBA3"));
            }

            //不是当前月 隐藏
            Date time = currentCalendar.getTime();
            // Only the month field is compared with currentCalendar's time. Days from neighbouring
            // months are set GONE but are still bound and still get all the styling below.
            if (date.getMonth() != time.getMonth()) {
                myViewHolder.itemView.setVisibility(View.GONE);
            }
            // With the lunar switch on, the small line shows the lunar day; setFestival below may
            // replace that text, and the range start/end steps replace it again.
            if (mnCalendarVerticalConfig.isMnCalendar_showLunar()) {
                myViewHolder.tv_small.setVisibility(View.VISIBLE);
                String lunarDayString = LunarCalendarUtils.getLunarDayString(lunar.lunarDay);
                myViewHolder.tv_small.setText(lunarDayString);
            } else {
                myViewHolder.tv_small.setVisibility(View.GONE);
            }

            // Runs after the lunar text so festival names take its place; it also sets the 休/班
            // badge that the selection step below reads.
            setFestival(myViewHolder, date);

            // Both strings come from MNConst.sdf_yyy_MM_dd, so today is matched by calendar day
            // whatever the time of day in the model.
            String s = MNConst.sdf_yyy_MM_dd.format(date);
            if (now_yyy_mm_dd.equals(s)) {
                myViewHolder.tvDay.setText("今天");
                myViewHolder.tvDay.setTextColor(Color.parseColor("#0087FF"));
            }

            // Days strictly before nowDate take the before-today color. This step runs after the
            // today and festival colors and overrides them; for example, a past 元旦 shows grey text
            // but keeps its 休 badge.
            if (date.getTime() < nowDate.getTime()) {
                //日期文字颜色
                myViewHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorBeforeToday());
                myViewHolder.tv_small.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorBeforeToday());
            }

            // Days after the config's end timestamp take the same grey; onClick rejects both grey
            // groups with the same two tests.
            if (date.getTime() > mnCalendarVerticalConfig.getmEndDateLong()) {

                //日期文字颜色
                myViewHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorBeforeToday());
                myViewHolder.tv_small.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorBeforeToday());
            }

            // The selection is a yyyy-MM-dd string, compared with this day formatted by sdf. A
            // match draws the start-shaped background with white text, filled with #FF5666 on days
            // setFestival marked 休 and with #0087FF otherwise.
            if (sdf.format(date).equals(mnCalendarVerticalConfig.getmSelectedDateLong())) {
                // 休
                if ("休".equals(myViewHolder.tv_event.getText().toString().trim())) {
                    setTextColor(myViewHolder, R.drawable.mn_selected_bg_start, "#FF5666");
                } else {
                    setTextColor(myViewHolder, R.drawable.mn_selected_bg_start, "#0087FF");
                }
            }


            //范围 开始时间结束时间
            if (adapter.startDate != null) {
                // Matches by reference: the parent's startDate must be the very Date instance held
                // in this model, not an equal one.
                if (adapter.startDate == date) {
                    // The start cell shows 开始 on the start drawable with the start/end fill.
                    // Because this runs after the selection step, it replaces the selection look
                    // when both apply.
                    myViewHolder.iv_bg.setVisibility(View.VISIBLE);
                    myViewHolder.iv_bg.setBackgroundResource(R.drawable.mn_selected_bg_start);
                    myViewHolder.tv_small.setVisibility(View.VISIBLE);
                    myViewHolder.tv_small.setText("开始");
                    myViewHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorRangeText());
                    myViewHolder.tv_small.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorRangeText());
                    ((GradientDrawable) (myViewHolder.iv_bg.getBackground())).setColor(mnCalendarVerticalConfig.getMnCalendar_colorStartAndEndBg());
                }
            }
            if (adapter.endDate != null) {
                // Same as the start cell but with the end drawable and 结束, again matched by Date
                // reference.
                if (adapter.endDate == date) {
                    myViewHolder.iv_bg.setVisibility(View.VISIBLE);
                    myViewHolder.iv_bg.setBackgroundResource(R.drawable.mn_selected_bg_end);
                    myViewHolder.tv_small.setVisibility(View.VISIBLE);
                    myViewHolder.tv_small.setText("结束");
                    myViewHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorRangeText());
                    myViewHolder.tv_small.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorRangeText());
                    ((GradientDrawable) (myViewHolder.iv_bg.getBackground())).setColor(mnCalendarVerticalConfig.getMnCalendar_colorStartAndEndBg());
                }
            }
            // Days strictly between start and end, by millisecond time, get the centre drawable
            // and the range fill; the endpoints were drawn above. Example: a start on the 3rd and
            // an end on the 6th give centre cells on the 4th and 5th.
            if (adapter.startDate != null && adapter.endDate != null) {
                if (date.getTime() > adapter.startDate.getTime() && date.getTime() < adapter.endDate.getTime()) {
                    myViewHolder.iv_bg.setVisibility(View.VISIBLE);
                    myViewHolder.iv_bg.setBackgroundResource(R.drawable.mn_selected_bg_centre);
                    myViewHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorRangeText());
                    myViewHolder.tv_small.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorRangeText());
                    ((GradientDrawable) (myViewHolder.iv_bg.getBackground())).setColor(mnCalendarVerticalConfig.getMnCalendar_colorRangeBg());
                }
            }

            // Clicks on days before nowDate or after the end limit are ignored, so only cells not
            // greyed by those two rules can be selected.
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Re-reads the model at the position captured in this bind; this local date
                    // hides the outer one.
                    Date date = mDatas.get(position).getDate();
                    if (date.getTime() < nowDate.getTime()) {
                        return;
                    }
                    if (date.getTime() > mnCalendarVerticalConfig.getmEndDateLong()) {
                        return;
                    }


                    // Stores the choice in the shared config and rebinds every cell, which clears
                    // the old highlight and draws the new one through onBindViewHolder.
                    mnCalendarVerticalConfig.setmSelectedDateLong(sdf.format(date));
                    notifyDataSetChanged();
                    // 休
                    if ("休".equals(myViewHolder.tv_event.getText().toString().trim())) {
                        Log.e("fff", "onClick: tttttt");
                        // Also paints this holder directly, reading the badge text from its last
                        // bind; the rebind above paints it the same way.
                        setTextColor(myViewHolder, R.drawable.mn_selected_bg_start, "#FF5666");
                    } else {
                        setTextColor(myViewHolder, R.drawable.mn_selected_bg_start, "#0087FF");
                    }
                    // The listener runs only after the selection is stored, so it can read the new
                    // value from the config.
                    if (onCalendarItemClickListener != null) {
                        onCalendarItemClickListener.onClick(date);
                    }
                }
            });


            // Long clicks skip the date limits and the selection and only pass the date on;
            // returning true consumes the event so no normal click follows.
            myViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Date date = mDatas.get(position).getDate();
                    if (onCalendarItemClickListener != null) {
                        onCalendarItemClickListener.onLongClick(date);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Paints a selected cell: all three texts white, the drawable p shown behind them, and its
     * fill set to the color string s. mutate() gives this view its own drawable state, so changing
     * the fill does not recolor other views that use the same resource.
     */
    private void setTextColor(MyViewHolder myViewHolder, int p, String s) {
        myViewHolder.tvDay.setTextColor(Color.parseColor("#ffffff"));
        myViewHolder.tv_small.setTextColor(Color.parseColor("#ffffff"));
        myViewHolder.tv_event.setTextColor(Color.parseColor("#ffffff"));
        myViewHolder.iv_bg.setVisibility(View.VISIBLE);
        myViewHolder.iv_bg.setBackgroundResource(p);
        ((GradientDrawable) (myViewHolder.iv_bg.getBackground().mutate()))
                .setColor(Color.parseColor(s));
    }

    /**
     * True when the next calendar day is lunar month 1, day 1. Calendar.add rolls over month and
     * year ends, e.g. January 31 steps to February 1 before the conversion.
     */
    private boolean isLunarNewYearEve(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        Lunar next = LunarCalendarUtils.solarToLunar(calendar.getTime());
        return next.lunarDay == 1 && next.lunarMonth == 1;
    }

    /**
     * Applies at most one entry from a fixed table of solar-date and lunar-date entries. The
     * else-if chain stops at the first match, so the order settles conflicts. An entry may rename
     * the small line, set colors and show a 休 or 班 badge; days with no match keep what
     * onBindViewHolder set.
     */
    private void setFestival(MyViewHolder myViewHolder, Date datePosition) {

        Lunar lunar = LunarCalendarUtils.solarToLunar(datePosition);
        // getMonth is zero-based, hence the +1; this entry is January 1.
        if (datePosition.getMonth() + 1 == 1 && datePosition.getDate() == 1) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setText("元旦");
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 1 && datePosition.getDate() == 5) {
            myViewHolder.tv_small.setText("小寒");
        } else if (datePosition.getMonth() + 1 == 1 && datePosition.getDate() == 20) {
            myViewHolder.tv_small.setText("大寒");
        } else if (lunar.lunarMonth == 12 && isLunarNewYearEve(datePosition)) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setText("除夕");
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (lunar.lunarDay == 1 && lunar.lunarMonth == 1) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setText("春节");
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (lunar.lunarDay == 2 && lunar.lunarMonth == 1) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (lunar.lunarDay == 3 && lunar.lunarMonth == 1) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (lunar.lunarDay == 4 && lunar.lunarMonth == 1) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (lunar.lunarDay == 5 && lunar.lunarMonth == 1) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (lunar.lunarDay == 6 && lunar.lunarMonth == 1) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (lunar.lunarDay == 7 && lunar.lunarMonth == 1) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (lunar.lunarDay == 8 && lunar.lunarMonth == 1) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (lunar.lunarDay == 9 && lunar.lunarMonth == 1) {
            // Badges with 班 use #999999 and leave tvDay's color as earlier steps set it.
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#999999"));
            myViewHolder.tv_event.setText("班");
        } else if (datePosition.getMonth() + 1 == 2 && datePosition.getDate() == 4) {
            myViewHolder.tv_small.setText("立春");
        } else if (lunar.lunarDay == 15 && lunar.lunarMonth == 1) {
            myViewHolder.tv_small.setText("元宵节");
        } else if (datePosition.getMonth() + 1 == 2 && datePosition.getDate() == 14) {
            myViewHolder.tv_small.setText("情人节");
        } else if (datePosition.getMonth() + 1 == 2 && datePosition.getDate() == 19) {
            myViewHolder.tv_small.setText("雨水");
        } else if (datePosition.getMonth() + 1 == 3 && datePosition.getDate() == 6) {
            myViewHolder.tv_small.setText("惊蛰");
        } else if (datePosition.getMonth() + 1 == 3 && datePosition.getDate() == 8) {
            myViewHolder.tv_small.setText("妇女节");
        } else if (datePosition.getMonth() + 1 == 3 && datePosition.getDate() == 21) {
            myViewHolder.tv_small.setText("春分");
        } else if (datePosition.getMonth() + 1 == 4 && datePosition.getDate() == 5) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setText("清明节");
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 4 && datePosition.getDate() == 20) {
            myViewHolder.tv_small.setText("谷雨");
        } else if (datePosition.getMonth() + 1 == 4 && datePosition.getDate() == 23) {
            // A solar-date 班 day: it gets only the grey badge, with no label and no color change.
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#999999"));
            myViewHolder.tv_event.setText("班");
        } else if (datePosition.getMonth() + 1 == 4 && datePosition.getDate() == 29) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 4 && datePosition.getDate() == 30) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 5 && datePosition.getDate() == 1) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setText("劳动节");
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 5 && datePosition.getDate() == 2) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 5 && datePosition.getDate() == 3) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 5 && datePosition.getDate() == 4) {
            myViewHolder.tv_small.setText("青年节");
        } else if (datePosition.getMonth() + 1 == 5 && datePosition.getDate() == 6) {
            // The only solar entry that sets both a 班 badge and a small-line label.
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#999999"));
            myViewHolder.tv_event.setText("班");
            myViewHolder.tv_small.setText("立夏");
        } else if (datePosition.getMonth() + 1 == 5 && datePosition.getDate() == 14) {
            myViewHolder.tv_small.setText("母亲节");
        } else if (datePosition.getMonth() + 1 == 5 && datePosition.getDate() == 21) {
            myViewHolder.tv_small.setText("小满");
        } else if (datePosition.getMonth() + 1 == 6 && datePosition.getDate() == 1) {
            myViewHolder.tv_small.setText("儿童节");
        } else if (datePosition.getMonth() + 1 == 6 && datePosition.getDate() == 6) {
            myViewHolder.tv_small.setText("芒种");
        } else if (datePosition.getMonth() + 1 == 6 && datePosition.getDate() == 18) {
            myViewHolder.tv_small.setText("父亲节");
        } else if (datePosition.getMonth() + 1 == 6 && datePosition.getDate() == 21) {
            myViewHolder.tv_small.setText("夏至");
        } else if (datePosition.getMonth() + 1 == 6 && datePosition.getDate() == 22) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setText("端午节");
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 6 && datePosition.getDate() == 23) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 6 && datePosition.getDate() == 24) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 6 && datePosition.getDate() == 25) {
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#999999"));
            myViewHolder.tv_event.setText("班");
        } else if (datePosition.getMonth() + 1 == 7 && datePosition.getDate() == 1) {
            myViewHolder.tv_small.setText("建党节");
        } else if (datePosition.getMonth() + 1 == 7 && datePosition.getDate() == 7) {
            myViewHolder.tv_small.setText("小暑");
        } else if (datePosition.getMonth() + 1 == 7 && datePosition.getDate() == 23) {
            myViewHolder.tv_small.setText("大暑");
        } else if (datePosition.getMonth() + 1 == 8 && datePosition.getDate() == 1) {
            myViewHolder.tv_small.setText("建军节");
        } else if (datePosition.getMonth() + 1 == 8 && datePosition.getDate() == 8) {
            myViewHolder.tv_small.setText("立秋");
        } else if (datePosition.getMonth() + 1 == 8 && datePosition.getDate() == 22) {
            myViewHolder.tv_small.setText("七夕节");
        } else if (datePosition.getMonth() + 1 == 8 && datePosition.getDate() == 23) {
            myViewHolder.tv_small.setText("处暑");
        } else if (datePosition.getMonth() + 1 == 9 && datePosition.getDate() == 8) {
            myViewHolder.tv_small.setText("白露");
        } else if (datePosition.getMonth() + 1 == 9 && datePosition.getDate() == 10) {
            myViewHolder.tv_small.setText("教师节");
        } else if (datePosition.getMonth() + 1 == 9 && datePosition.getDate() == 23) {
            myViewHolder.tv_small.setText("秋分");
        } else if (datePosition.getMonth() + 1 == 9 && datePosition.getDate() == 29) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setText("中秋节");
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 9 && datePosition.getDate() == 30) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 10 && datePosition.getDate() == 1) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setText("国庆节");
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 10 && datePosition.getDate() == 2) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 10 && datePosition.getDate() == 3) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 10 && datePosition.getDate() == 4) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 10 && datePosition.getDate() == 5) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 10 && datePosition.getDate() == 6) {
            myViewHolder.tvDay.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            myViewHolder.tv_event.setText("休");
        } else if (datePosition.getMonth() + 1 == 10 && datePosition.getDate() == 7) {
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#999999"));
            myViewHolder.tv_event.setText("班");
        } else if (datePosition.getMonth() + 1 == 10 && datePosition.getDate() == 8) {
            myViewHolder.tv_event.setVisibility(View.VISIBLE);
            myViewHolder.tv_event.setTextColor(Color.parseColor("#999999"));
            // Like the previous entry but also renames the small line, so the lunar day text is
            // replaced here.
            myViewHolder.tv_small.setText("寒露");
            myViewHolder.tv_event.setText("班");
        } else if (datePosition.getMonth() + 1 == 10 && datePosition.getDate() == 23) {
            myViewHolder.tv_small.setText("重阳节");
        } else if (datePosition.getMonth() + 1 == 10 && datePosition.getDate() == 24) {
            myViewHolder.tv_small.setText("霜降");
        } else if (datePosition.getMonth() + 1 == 11 && datePosition.getDate() == 8) {
            myViewHolder.tv_small.setText("立冬");
        } else if (datePosition.getMonth() + 1 == 11 && datePosition.getDate() == 22) {
            myViewHolder.tv_small.setText("小雪");
        } else if (datePosition.getMonth() + 1 == 12 && datePosition.getDate() == 7) {
            myViewHolder.tv_small.setText("大雪");
        } else if (datePosition.getMonth() + 1 == 12 && datePosition.getDate() == 22) {
            myViewHolder.tv_small.setText("冬至");
        } else if (datePosition.getMonth() + 1 == 12 && datePosition.getDate() == 24) {
            myViewHolder.tv_small.setText("平安夜");
        } else if (datePosition.getMonth() + 1 == 12 && datePosition.getDate() == 25) {
            myViewHolder.tv_small.setText("圣诞节");
        }

    }

    @Override
    public int getItemCount() {
        // One cell per model, including the hidden days from other months.
        return mDatas.size();
    }


    /**
     * Holds the four child views, looked up once per inflated cell so that binds do not repeat
     * findViewById.
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDay;
        private TextView tv_small;
        private TextView tv_event;
        private ImageView iv_bg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDay = (TextView) itemView.findViewById(R.id.tvDay);
            tv_small = (TextView) itemView.findViewById(R.id.tv_small);
            tv_event = (TextView) itemView.findViewById(R.id.tv_event);
            iv_bg = (ImageView) itemView.findViewById(R.id.iv_bg);
        }
    }

    /**
     * 获取日期是星期几
     */
    @SuppressWarnings("deprecation")
    public int judgeTodayNumber(Date date) {
        // Returns Calendar.DAY_OF_WEEK in the default time zone, from 1 for Sunday to 7 for
        // Saturday; onBindViewHolder calls it twice per cell for the weekend test.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek;
    }
}
