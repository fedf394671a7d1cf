/*
 * Binds one month's grid of day cells in a vertical calendar, taking its display rules and
 * bookable-date data from a shared MNCalendarVerticalConfig. Each bind resets the recycled cell,
 * shows the day number, hides days outside currentCalendar's month, and adds a lunar or fixed
 * month/day label through setFestival. When the config's intersection flag is set, it also colors
 * days against a start/end window and shows a price for each date in the configured list. Tapping
 * a bookable day writes the selection back into the shared config and makes the owning
 * MNCalendarVerticalAdapter refresh every month, so the highlight moves before the external
 * listener hears about it. The price map and date list are copied once in the constructor, so
 * later changes to the config's collections do not reach an existing instance.
 */
package com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.constant.MNConst;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.model.Lunar;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.model.MNCalendarItemModel;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.model.MNCalendarVerticalConfig;
import com.garbezo.xiaoba.life.attractionstickets.utils.calendarlibrary.utils.LunarCalendarUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter for the day cells of a single month. Its sibling month adapters share one
 * config object, and that object holds the selected date.
 */
public class MNCalendarVerticalItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<MNCalendarItemModel> mDatas;
    /**
     * Month this grid belongs to. Binding compares only its month field with each day's month, not
     * its year.
     */
    private Calendar currentCalendar;
    /**
     * Lower bound for selectable days. In intersection mode it holds the config's real start
     * instant; otherwise it holds today, reduced to the fields kept by MNConst.sdf_yyy_MM_dd.
     */
    private Date nowDate = new Date();
    /**
     * Outer adapter that is refreshed as a whole after a tap, so the previous selection in other
     * months is cleared too.
     */
    private MNCalendarVerticalAdapter adapter;
    private OnCalendarItemClickListener onCalendarItemClickListener;
    private MNCalendarVerticalConfig mnCalendarVerticalConfig;
    /**
     * Fixed yyyy-MM-dd pattern. It builds the key for the selected-date comparison and for the
     * tap-time membership check in mDateList.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set only in the non-intersection branch of the constructor, as the intermediate string of
     * today's date.
     */
    private String now_yyy_mm_dd;
    /**
     * Switches between the plain calendar, which has no window, prices or click handling, and the
     * bookable-window mode.
     */
    private boolean whetherThereIsIntersection = false;
    /**
     * Date string to price text. Lookups use keys formatted by MNConst.sdf_yyy_MM_dd, so the
     * config's keys must use that same format.
     */
    private Map<String, String> mPriceMap = new HashMap<>();
    /**
     * Dates that may be booked. A day must be listed here to show a price and to accept a tap.
     */
    private List<String> mDateList = new ArrayList<>();

    /**
     * The config must be non-null and its map and list getters must return non-null collections,
     * because putAll and addAll are called on them directly.
     */
    public MNCalendarVerticalItemAdapter(Context context, ArrayList<MNCalendarItemModel> mDatas, Calendar currentCalendar, MNCalendarVerticalAdapter adapter, MNCalendarVerticalConfig mnCalendarVerticalConfig) {
        this.context = context;
        this.mDatas = mDatas;
        this.currentCalendar = currentCalendar;
        this.adapter = adapter;
        this.mnCalendarVerticalConfig = mnCalendarVerticalConfig;
        layoutInflater = LayoutInflater.from(context);
        // Copies the entries, so this adapter keeps its own price map and date list independent of
        // the config's collections.
        mPriceMap.putAll(mnCalendarVerticalConfig.getmPriceMap());
        mDateList.addAll(mnCalendarVerticalConfig.getmDateList());
        whetherThereIsIntersection = mnCalendarVerticalConfig.isWhetherThereIsIntersection();
        // In intersection mode the window start comes from the config. Otherwise today is used,
        // and the format/parse round trip removes the time fields, so a day at midnight compares
        // as not earlier than today.
        if (whetherThereIsIntersection) {
            nowDate.setTime(mnCalendarVerticalConfig.getmRealStartDateLong());
        } else {
            // If parsing fails, nowDate keeps the full current instant from its initializer,
            // including the time of day.
            now_yyy_mm_dd = MNConst.sdf_yyy_MM_dd.format(nowDate);
            try {
                nowDate = MNConst.sdf_yyy_MM_dd.parse(now_yyy_mm_dd);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Optional. Both click handlers check for null before calling it, and it is only wired up in
     * intersection mode.
     */
    public void setOnCalendarItemClickListener(OnCalendarItemClickListener onCalendarItemClickListener) {
        this.onCalendarItemClickListener = onCalendarItemClickListener;
    }

    /**
     * Every cell uses the same layout, so viewType is ignored.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.mn_item_calendar_vertical_item, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Builds the cell for mDatas[position]. Every visual property is reset first, because holders
     * are recycled and would otherwise keep the previous day's price, selection background or
     * marker. The checks after setFestival run in order and later ones override earlier colors:
     * window check, before-start, after-end, then selection. For example, with a window from
     * 2024-05-10 to 2024-05-20 and "2024-05-12" mapped to "99", May 12 shows ¥99, while May 9 and
     * May 21 are greyed.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            Log.e("sdgsgsgsdg", "onBindViewHolder: " + position);
            MyViewHolder mHolder = (MyViewHolder) holder;
            MNCalendarItemModel model = mDatas.get(position);
            Date datePosition = model.getDate();
            Lunar lunar = model.getLunar();
            // Visibility is restored here because a previous bind may have set this holder to GONE
            // as an out-of-month day.
            mHolder.itemView.setVisibility(View.VISIBLE);
            mHolder.tv_small.setVisibility(View.GONE);
            mHolder.iv_bg.setVisibility(View.GONE);
            mHolder.tv_small.setText("");
            mHolder.tv_event.setVisibility(View.GONE);
            mHolder.tv_event.setText("");
            // Default day color. Intersection mode starts from the normal solar color and greys
            // days later. Plain mode greys every day and stops before any window logic runs.
            if (whetherThereIsIntersection) {
                mHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorSolar());
            } else {
                mHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorBeforeToday());
            }
            mHolder.tv_small.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorLunar());
            mHolder.tvDay.setText(String.valueOf(datePosition.getDate()));
            // Days from neighbouring months still occupy positions in mDatas, so they are hidden
            // instead of removed. This keeps the position-to-date mapping intact.
            Date current = currentCalendar.getTime();
            if (datePosition.getMonth() != current.getMonth()) {
                mHolder.itemView.setVisibility(View.GONE);
            }
            // Sets the lunar day text first, because setFestival and the price branch may
            // overwrite tv_small afterwards.
            if (mnCalendarVerticalConfig.isMnCalendar_showLunar()) {
                mHolder.tv_small.setVisibility(View.VISIBLE);
                String lunarDayString = LunarCalendarUtils.getLunarDayString(lunar.lunarDay);
                mHolder.tv_small.setText(lunarDayString);
            } else {
                mHolder.tv_small.setVisibility(View.GONE);
            }
            // setFestival runs before the early return, so plain mode also shows festival labels.
            // In intersection mode it must run before the price branch, which replaces tv_small
            // text for bookable dates.
            setFestival(mHolder, datePosition);
            // Plain mode ends here without setting click listeners, so its cells cannot be
            // selected.
            if (!whetherThereIsIntersection) {
                return;
            }
            long currentDateLong;
            String currentDate;
            // Normalises the day to the fields kept by MNConst.sdf_yyy_MM_dd so it can be compared
            // with the config's end instant. If parsing fails, currentDateLong stays 0, which
            // passes the end check.
            currentDate = MNConst.sdf_yyy_MM_dd.format(datePosition);
            currentDateLong = 0;
            try {
                currentDateLong = MNConst.sdf_yyy_MM_dd.parse(currentDate).getTime();
            } catch (Exception e) {

            }
            // Inside the window means at or after nowDate by raw time and at or before the real
            // end by normalised time. Days outside it skip this block and are greyed by the two
            // checks below.
            if (datePosition.getTime() >= nowDate.getTime() && currentDateLong <= mnCalendarVerticalConfig.getmRealEndDateLong()) {
                // Listed dates replace the lunar or festival text with a price. Because the label
                // comes from mPriceMap, every listed date needs a matching map key.
                if (mDateList.contains(currentDate)) {
                    mHolder.tv_small.setTextColor(Color.parseColor("#333333"));
                    mHolder.tv_small.setText("¥" + mPriceMap.get(currentDate));
                } else {
                    // In-window dates that are not listed are greyed, so they look the same as
                    // out-of-window days.
                    mHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorBeforeToday());
                    mHolder.tv_small.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorLunar());
                }
            }
            // Runs after the window check, so a day before the start always ends up greyed on both
            // lines.
            if (datePosition.getTime() < nowDate.getTime()) {
                mHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorBeforeToday());
                mHolder.tv_small.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorBeforeToday());
            }
            // Uses the normalised time, matching the comparison in the window check.
            if (currentDateLong > mnCalendarVerticalConfig.getmRealEndDateLong()) {
                mHolder.tvDay.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorBeforeToday());
                mHolder.tv_small.setTextColor(mnCalendarVerticalConfig.getMnCalendar_colorBeforeToday());
            }
            // The config stores the selection as a yyyy-MM-dd string, so the day is formatted with
            // the same pattern before the equality check. Matching cells get white text on a
            // tinted background, which overrides all earlier colors.
            if (sdf.format(datePosition).equals(mnCalendarVerticalConfig.getmSelectedDateLong())) {
                // tv_event's text at this point is whatever setFestival wrote for this date during
                // the current bind.
                if ("休".equals(mHolder.tv_event.getText().toString().trim())) {
                    setTextColor(mHolder, R.drawable.mn_selected_bg_start, "#02D4D0");
                } else {
                    setTextColor(mHolder, R.drawable.mn_selected_bg_start, "#02D4D0");
                }
            }
            // The position is captured at bind time, and the date is read again from mDatas when
            // the tap happens. The tap repeats the bind-time rules: before start, after end, or
            // unlisted dates return without changing anything.
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Date datePosition = mDatas.get(position).getDate();
                    // Early return for days before the window start, so they cannot be selected.
                    if (datePosition.getTime() < nowDate.getTime()) {
                        return;
                    }
                    String currentYearMonth = "";
                    long currentTimeInMillis = 0;
                    // The same normalisation as in binding. A parse failure leaves 0, which does
                    // not block the tap.
                    currentYearMonth = MNConst.sdf_yyy_MM_dd.format(datePosition);
                    try {
                        currentTimeInMillis = MNConst.sdf_yyy_MM_dd.parse(currentYearMonth).getTime();
                    } catch (Exception e) {

                    }
                    if (currentTimeInMillis > mnCalendarVerticalConfig.getmRealEndDateLong()) return;
                    // Membership is checked with the sdf-formatted key here, unlike the bind-time
                    // check, which uses the MNConst format.
                    if (!mDateList.contains(sdf.format(datePosition))) return;
                    // The selection is written into the shared config, and every month adapter
                    // reads it from there on its next bind.
                    mnCalendarVerticalConfig.setmSelectedDateLong(sdf.format(datePosition));
                    // Refreshes the outer adapter rather than this one. The old highlight may sit
                    // in another month, and rebinding all months clears it.
                    adapter.notifyDataSetChanged();
                    if (onCalendarItemClickListener != null) {
                        // Called after the refresh has been requested, with the raw Date from
                        // mDatas.
                        onCalendarItemClickListener.onClick(datePosition);
                    }
                }
            });
            // Unlike a tap, a long press applies no window or list checks. Any visible day in
            // intersection mode reaches the listener.
            mHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Date datePosition = mDatas.get(position).getDate();
                    if (onCalendarItemClickListener != null) {
                        onCalendarItemClickListener.onLongClick(datePosition);
                    }
                    // Returning true consumes the long press, so the normal click does not also
                    // fire.
                    return true;
                }
            });
        }
    }

    /**
     * Applies the selected look: white text on all three labels and a visible background filled
     * with the given color. The drawable parameter is only used as the background resource.
     */
    private void setTextColor(MyViewHolder mHolder, int mn_selected_bg_start, String s) {
        mHolder.tvDay.setTextColor(Color.parseColor("#ffffff"));
        mHolder.tv_small.setTextColor(Color.parseColor("#ffffff"));
        mHolder.tv_event.setTextColor(Color.parseColor("#ffffff"));
        mHolder.iv_bg.setVisibility(View.VISIBLE);
        mHolder.iv_bg.setBackgroundResource(mn_selected_bg_start);
        // The cast requires the drawable resource to produce a GradientDrawable, such as a shape
        // drawable. Calling setColor on it changes the fill at runtime.
        GradientDrawable myGrad = (GradientDrawable) mHolder.iv_bg.getBackground();
        myGrad.setColor(Color.parseColor(s));
    }

    /**
     * Labels a fixed set of month/day pairs. getMonth is zero-based, so 1 is added before
     * comparing. The rules ignore the year, so a given date gets the same label every year. Only
     * the first matching branch applies, and it can set tv_small text, tv_event's 休 or 班 marker
     * and its color, or both.
     */
    private void setFestival(MyViewHolder mHolder, Date datePosition) {
        // For example, a Date for 1 January has getMonth() 0, so 0 + 1 == 1 and getDate() == 1
        // selects this branch.
        if ((datePosition.getMonth() + 1) == 1 && datePosition.getDate() == 1) {
            mHolder.tv_small.setText("元旦");
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 1 && datePosition.getDate() == 2) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 1 && datePosition.getDate() == 5) {
            mHolder.tv_small.setText("小寒");
        } else if ((datePosition.getMonth() + 1) == 1 && datePosition.getDate() == 20) {
            mHolder.tv_small.setText("大寒");
        } else if ((datePosition.getMonth() + 1) == 1 && datePosition.getDate() == 21) {
            mHolder.tv_small.setText("除夕");
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 1 && datePosition.getDate() == 22) {
            mHolder.tv_small.setText("春节");
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 1 && datePosition.getDate() == 23) {
            // From January 23 to 27 the lunar text is kept but recolored. In intersection mode the
            // window checks later in onBindViewHolder may override this color.
            mHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 1 && datePosition.getDate() == 24) {
            mHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 1 && datePosition.getDate() == 25) {
            mHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 1 && datePosition.getDate() == 26) {
            mHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 1 && datePosition.getDate() == 27) {
            mHolder.tv_small.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 1 && datePosition.getDate() == 28) {
            // 班 markers use a grey color, while 休 markers use #FF5666.
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#999999"));
            mHolder.tv_event.setText("班");
        } else if ((datePosition.getMonth() + 1) == 1 && datePosition.getDate() == 29) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#999999"));
            mHolder.tv_event.setText("班");
        } else if ((datePosition.getMonth() + 1) == 2 && datePosition.getDate() == 4) {
            mHolder.tv_small.setText("立春");
        } else if ((datePosition.getMonth() + 1) == 2 && datePosition.getDate() == 5) {
            mHolder.tv_small.setText("元宵节");
        } else if ((datePosition.getMonth() + 1) == 2 && datePosition.getDate() == 14) {
            mHolder.tv_small.setText("情人节");
        } else if ((datePosition.getMonth() + 1) == 2 && datePosition.getDate() == 19) {
            mHolder.tv_small.setText("雨水");
        } else if ((datePosition.getMonth() + 1) == 3 && datePosition.getDate() == 6) {
            mHolder.tv_small.setText("惊蛰");
        } else if ((datePosition.getMonth() + 1) == 3 && datePosition.getDate() == 8) {
            mHolder.tv_small.setText("妇女节");
        } else if ((datePosition.getMonth() + 1) == 3 && datePosition.getDate() == 21) {
            mHolder.tv_small.setText("春分");
        } else if ((datePosition.getMonth() + 1) == 4 && datePosition.getDate() == 5) {
            mHolder.tv_small.setText("清明节");
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 4 && datePosition.getDate() == 20) {
            mHolder.tv_small.setText("谷雨");
        } else if ((datePosition.getMonth() + 1) == 4 && datePosition.getDate() == 23) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#999999"));
            mHolder.tv_event.setText("班");
        } else if ((datePosition.getMonth() + 1) == 4 && datePosition.getDate() == 29) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 4 && datePosition.getDate() == 30) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 5 && datePosition.getDate() == 1) {
            mHolder.tv_small.setText("劳动节");
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 5 && datePosition.getDate() == 2) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 5 && datePosition.getDate() == 3) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 5 && datePosition.getDate() == 4) {
            mHolder.tv_small.setText("青年节");
        } else if ((datePosition.getMonth() + 1) == 5 && datePosition.getDate() == 6) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#999999"));
            mHolder.tv_event.setText("班");
            // This date sets both a marker and a tv_small label in one branch.
            mHolder.tv_small.setText("立夏");
        } else if ((datePosition.getMonth() + 1) == 5 && datePosition.getDate() == 14) {
            mHolder.tv_small.setText("母亲节");
        } else if ((datePosition.getMonth() + 1) == 5 && datePosition.getDate() == 21) {
            mHolder.tv_small.setText("小满");
        } else if ((datePosition.getMonth() + 1) == 6 && datePosition.getDate() == 1) {
            mHolder.tv_small.setText("儿童节");
        } else if ((datePosition.getMonth() + 1) == 6 && datePosition.getDate() == 6) {
            mHolder.tv_small.setText("芒种");
        } else if ((datePosition.getMonth() + 1) == 6 && datePosition.getDate() == 18) {
            mHolder.tv_small.setText("父亲节");
        } else if ((datePosition.getMonth() + 1) == 6 && datePosition.getDate() == 21) {
            mHolder.tv_small.setText("夏至");
        } else if ((datePosition.getMonth() + 1) == 6 && datePosition.getDate() == 22) {
            mHolder.tv_small.setText("端午节");
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 6 && datePosition.getDate() == 23) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 6 && datePosition.getDate() == 24) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 6 && datePosition.getDate() == 25) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#999999"));
            mHolder.tv_event.setText("班");
        } else if ((datePosition.getMonth() + 1) == 7 && datePosition.getDate() == 1) {
            mHolder.tv_small.setText("建党节");
        } else if ((datePosition.getMonth() + 1) == 7 && datePosition.getDate() == 7) {
            mHolder.tv_small.setText("小暑");
        } else if ((datePosition.getMonth() + 1) == 7 && datePosition.getDate() == 23) {
            mHolder.tv_small.setText("大暑");
        } else if ((datePosition.getMonth() + 1) == 8 && datePosition.getDate() == 1) {
            mHolder.tv_small.setText("建军节");
        } else if ((datePosition.getMonth() + 1) == 8 && datePosition.getDate() == 8) {
            mHolder.tv_small.setText("立秋");
        } else if ((datePosition.getMonth() + 1) == 8 && datePosition.getDate() == 22) {
            mHolder.tv_small.setText("七夕节");
        } else if ((datePosition.getMonth() + 1) == 8 && datePosition.getDate() == 23) {
            mHolder.tv_small.setText("处暑");
        } else if ((datePosition.getMonth() + 1) == 9 && datePosition.getDate() == 8) {
            mHolder.tv_small.setText("白露");
        } else if ((datePosition.getMonth() + 1) == 9 && datePosition.getDate() == 10) {
            mHolder.tv_small.setText("教师节");
        } else if ((datePosition.getMonth() + 1) == 9 && datePosition.getDate() == 23) {
            mHolder.tv_small.setText("秋分");
        } else if ((datePosition.getMonth() + 1) == 9 && datePosition.getDate() == 29) {
            mHolder.tv_small.setText("中秋节");
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 9 && datePosition.getDate() == 30) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 10 && datePosition.getDate() == 1) {
            mHolder.tv_small.setText("国庆节");
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 10 && datePosition.getDate() == 2) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 10 && datePosition.getDate() == 3) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 10 && datePosition.getDate() == 4) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 10 && datePosition.getDate() == 5) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 10 && datePosition.getDate() == 6) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#FF5666"));
            mHolder.tv_event.setText("休");
        } else if ((datePosition.getMonth() + 1) == 10 && datePosition.getDate() == 7) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#999999"));
            mHolder.tv_event.setText("班");
        } else if ((datePosition.getMonth() + 1) == 10 && datePosition.getDate() == 8) {
            mHolder.tv_event.setVisibility(View.VISIBLE);
            mHolder.tv_event.setTextColor(Color.parseColor("#999999"));
            mHolder.tv_small.setText("寒露");
            mHolder.tv_event.setText("班");
        } else if ((datePosition.getMonth() + 1) == 10 && datePosition.getDate() == 23) {
            mHolder.tv_small.setText("重阳节");
        } else if ((datePosition.getMonth() + 1) == 10 && datePosition.getDate() == 24) {
            mHolder.tv_small.setText("霜降");
        } else if ((datePosition.getMonth() + 1) == 11 && datePosition.getDate() == 8) {
            mHolder.tv_small.setText("立冬");
        } else if ((datePosition.getMonth() + 1) == 11 && datePosition.getDate() == 22) {
            mHolder.tv_small.setText("小雪");
        } else if ((datePosition.getMonth() + 1) == 12 && datePosition.getDate() == 7) {
            mHolder.tv_small.setText("大雪");
        } else if ((datePosition.getMonth() + 1) == 12 && datePosition.getDate() == 22) {
            mHolder.tv_small.setText("冬至");
        } else if ((datePosition.getMonth() + 1) == 12 && datePosition.getDate() == 24) {
            mHolder.tv_small.setText("平安夜");
        } else if ((datePosition.getMonth() + 1) == 12 && datePosition.getDate() == 25) {
            mHolder.tv_small.setText("圣诞节");
        }
    }

    /**
     * The count includes the hidden out-of-month days, because onBindViewHolder only hides them.
     */
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Returns Calendar.DAY_OF_WEEK for the given date in the default time zone, from 1 for Sunday
     * to 7 for Saturday.
     */
    public int judgeTodayNumber(Date dateP) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(dateP);
        int w = cal.get(Calendar.DAY_OF_WEEK);
        return w;
    }

    /**
     * Looks up the four child views once when the holder is created. The item layout must contain
     * each of these ids, or the fields are null and binding fails.
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDay;
        private TextView tv_small;
        private TextView tv_event;
        private ImageView iv_bg;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tvDay);
            tv_small = itemView.findViewById(R.id.tv_small);
            tv_event = itemView.findViewById(R.id.tv_event);
            iv_bg = itemView.findViewById(R.id.iv_bg);
        }
    }

}
