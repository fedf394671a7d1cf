/*
 * Renders the day cells of one month and turns taps into a selected date, kept in static day
 * objects on DatePickerActivity. Each bind works out whether a cell is a blank, today, a past day
 * of the current month or a later day, and may show a price from the map. It then draws it as a
 * single picked day for the ticket modes, or as the start, end or inner part of a
 * check-in/check-out range for every other mode. A tap updates the shared start/stop (or single)
 * day and sends a local broadcast; this adapter does not redraw itself, so the host must rebind
 * for the new selection to show.
 */
package com.garbezo.xiaoba.life.datepicker;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class DayTimeAdapter extends RecyclerView.Adapter<DayTimeViewHolder> {
    /**
     * Chooses the selection mode: the three ticket values pick one day into myDay, and any other
     * value picks a start/stop range.
     */
    private String dateType;
    /**
     * Prices keyed by "yyyy-MM-dd" strings; may be null or empty, in which case no price hint is
     * shown.
     */
    private Map<String, String> priceMap;
    /**
     * Cells for one month, starting with blank padding entries whose day is 0 before day 1.
     */
    private ArrayList<DayTimeEntity> days;

    private final static int PRICE_TEXT_COLOR = 0xff666666;
    private final static int SELECTED_TEXT_COLOR = 0xFFFFFFFF;

    /**
     * Translucent fill for days strictly inside the selected range, as opposed to the start and
     * stop drawables.
     */
    private final static int SELECTED_BG_COLOR_ALPHA = 0xaaec1f26;
    private final static int NORMAL_BG_COLOR = 0xffffffff;

    private final static int TODAY_TEXT_COLOR = Color.parseColor("#e6212f");

    private final static int DISABLED_TEXT_COLOR = Color.parseColor("#666666");
    private final static int NORMAL_TEXT_COLOR = Color.parseColor("#333333");

    public DayTimeAdapter(String dateType, ArrayList<DayTimeEntity> days, Map<String, String> priceMap) {
        this.dateType = dateType;
        this.days = days;
        this.priceMap = priceMap;
    }

    @Override
    public DayTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_picker_selectday, parent, false);
        return new DayTimeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DayTimeViewHolder holder, int position) {
        final int adapterPosition = holder.getAdapterPosition();
        // The adapter position is captured as a final so the click listener below can store it as
        // the day position.
        final DayTimeEntity dayTimeEntity = days.get(adapterPosition);
        // Every bind starts with the hint visible and empty on the normal background; the branches
        // below only set its text and color.
        holder.select_txt_day_hint.setVisibility(View.VISIBLE);
        holder.select_txt_day_hint.setText("");
        holder.select_ly_day.setBackgroundColor(NORMAL_BG_COLOR);

        // A day of 0 marks a leading blank cell; it stays disabled with empty text.
        if (dayTimeEntity.getDay() != 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int year = calendar.get(Calendar.YEAR);
            // Calendar months are 0-based, while entity months are 1-based, so 1 is added before
            // comparing.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            if (dayTimeEntity.getYear() == year && dayTimeEntity.getMonth() == month && dayTimeEntity.getDay() == day) {
                holder.select_ly_day.setEnabled(true);
                holder.select_txt_day.setText("今天");
                holder.select_txt_day.setTextColor(TODAY_TEXT_COLOR);
                changePriceByDate(holder.select_txt_day_hint, dayTimeEntity.getYear(), dayTimeEntity.getMonth(), dayTimeEntity.getDay());
            } else if (dayTimeEntity.getYear() == year && dayTimeEntity.getMonth() == month && dayTimeEntity.getDay() < day){
                holder.select_ly_day.setEnabled(false);
                holder.select_txt_day.setText(String.valueOf(dayTimeEntity.getDay()));
                holder.select_txt_day.setTextColor(DISABLED_TEXT_COLOR);
            } else {
                holder.select_ly_day.setEnabled(true);
                holder.select_txt_day.setText(String.valueOf(dayTimeEntity.getDay()));
                holder.select_txt_day.setTextColor(NORMAL_TEXT_COLOR);
                changePriceByDate(holder.select_txt_day_hint, dayTimeEntity.getYear(), dayTimeEntity.getMonth(), dayTimeEntity.getDay());
            }
        } else {
            holder.select_ly_day.setEnabled(false);
            holder.select_txt_day.setText("");
        }

        // Single-date ticket modes: highlight the cell that matches myDay, and let a tap replace
        // myDay.
        if (dateType.equals("date_ticket") || dateType.equals("date_ticket_dfyoo") || dateType.equals("date_ticket_greenxin")) {
            if (DatePickerActivity.myDay.getYear() == dayTimeEntity.getYear() && DatePickerActivity.myDay.getMonth() == dayTimeEntity.getMonth() && DatePickerActivity.myDay.getDay() == dayTimeEntity.getDay()) {
                holder.select_ly_day.setBackgroundResource(R.drawable.shape_button_red_filled_bg_three_corner);
                holder.select_txt_day.setTextColor(Color.WHITE);
                // "date_ticket_dfyoo" gets the red cell and white hint colour but no departure
                // label.
                if (dateType.equals("date_ticket") || dateType.equals("date_ticket_greenxin"))
                    holder.select_txt_day_hint.setText("出发");
                holder.select_txt_day_hint.setTextColor(Color.WHITE);
            }
            holder.select_ly_day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DatePickerActivity.myDay.setDay(dayTimeEntity.getDay());
                    DatePickerActivity.myDay.setMonth(dayTimeEntity.getMonth());
                    DatePickerActivity.myDay.setYear(dayTimeEntity.getYear());
                    DatePickerActivity.myDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                    DatePickerActivity.myDay.setDayPosition(adapterPosition);
                    // Only sends the update action; this cell is not redrawn here.
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(new Intent("action.UPDATE_DATE_PICKER"));
                }
            });
        } else {
            // Range mode: the start day gets the check-in drawable and label, and the stop day
            // gets the check-out ones. The start check comes first, so if both fields matched the
            // same day, the start styling would win.
            if (DatePickerActivity.startDay.getYear() == dayTimeEntity.getYear() && DatePickerActivity.startDay.getMonth() == dayTimeEntity.getMonth() && DatePickerActivity.startDay.getDay() == dayTimeEntity.getDay()) {
                holder.select_ly_day.setBackgroundResource(R.drawable.bg_time_start);
                holder.select_txt_day.setTextColor(SELECTED_TEXT_COLOR);
                holder.select_txt_day_hint.setVisibility(View.VISIBLE);
                holder.select_txt_day_hint.setText("入住");
            } else if (DatePickerActivity.stopDay.getYear() == dayTimeEntity.getYear() && DatePickerActivity.stopDay.getMonth() == dayTimeEntity.getMonth() && DatePickerActivity.stopDay.getDay() == dayTimeEntity.getDay()) {
                holder.select_ly_day.setBackgroundResource(R.drawable.bg_time_stop);
                holder.select_txt_day.setTextColor(SELECTED_TEXT_COLOR);
                holder.select_txt_day_hint.setVisibility(View.VISIBLE);
                holder.select_txt_day_hint.setText("离店");
            } else if (dayTimeEntity.getMonthPosition() >= DatePickerActivity.startDay.getMonthPosition() && dayTimeEntity.getMonthPosition() <= DatePickerActivity.stopDay.getMonthPosition()) {
                // Start and stop are in the same month, so only the days strictly between them are
                // filled. For example, start 5 and stop 9 fill days 6, 7 and 8.
                if (dayTimeEntity.getMonthPosition() == DatePickerActivity.startDay.getMonthPosition() && dayTimeEntity.getMonthPosition() == DatePickerActivity.stopDay.getMonthPosition()) {
                    if (dayTimeEntity.getDay() > DatePickerActivity.startDay.getDay() && dayTimeEntity.getDay() < DatePickerActivity.stopDay.getDay()) {
                        holder.select_ly_day.setBackgroundColor(SELECTED_BG_COLOR_ALPHA);
                        holder.select_txt_day.setTextColor(SELECTED_TEXT_COLOR);
                    }
                } else {
                    if (DatePickerActivity.startDay.getMonthPosition() != DatePickerActivity.stopDay.getMonthPosition()) {
                        // In the start month, days after the start are filled. Blank cells (day 0)
                        // are never greater than the start day, so they stay plain.
                        if (dayTimeEntity.getMonthPosition() == DatePickerActivity.startDay.getMonthPosition() && dayTimeEntity.getDay() > DatePickerActivity.startDay.getDay()) {
                            holder.select_ly_day.setBackgroundColor(SELECTED_BG_COLOR_ALPHA);
                            holder.select_txt_day.setTextColor(SELECTED_TEXT_COLOR);
                        } else if (dayTimeEntity.getMonthPosition() == DatePickerActivity.stopDay.getMonthPosition() && dayTimeEntity.getDay() < DatePickerActivity.stopDay.getDay()) {
                            // Blank cells have day 0, which is below any stop day, so they have to
                            // be excluded here or the padding would be filled.
                            if (dayTimeEntity.getDay() <= 0) {
                                holder.select_ly_day.setBackgroundColor(NORMAL_BG_COLOR);
                                holder.select_txt_day.setTextColor(NORMAL_TEXT_COLOR);
                            } else {
                                holder.select_ly_day.setBackgroundColor(SELECTED_BG_COLOR_ALPHA);
                                holder.select_txt_day.setTextColor(SELECTED_TEXT_COLOR);
                            }
                        } else if (dayTimeEntity.getMonthPosition() != DatePickerActivity.startDay.getMonthPosition() && dayTimeEntity.getMonthPosition() != DatePickerActivity.stopDay.getMonthPosition() && dayTimeEntity.getDay() > 0) {
                            holder.select_ly_day.setBackgroundColor(SELECTED_BG_COLOR_ALPHA);
                            holder.select_txt_day.setTextColor(SELECTED_TEXT_COLOR);
                        }
                    }
                }
            }

            holder.select_ly_day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A start year of 0 means no start is chosen yet, so the tapped day becomes
                    // the start.
                    if (DatePickerActivity.startDay.getYear() == 0) {
                        DatePickerActivity.startDay.setDay(dayTimeEntity.getDay());
                        DatePickerActivity.startDay.setMonth(dayTimeEntity.getMonth());
                        DatePickerActivity.startDay.setYear(dayTimeEntity.getYear());
                        DatePickerActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                        DatePickerActivity.startDay.setDayPosition(adapterPosition);
                    } else if (DatePickerActivity.startDay.getYear() > 0 && DatePickerActivity.stopDay.getYear() == -1) {
                        if (dayTimeEntity.getYear() > DatePickerActivity.startDay.getYear()) {
                            DatePickerActivity.stopDay.setDay(dayTimeEntity.getDay());
                            DatePickerActivity.stopDay.setMonth(dayTimeEntity.getMonth());
                            DatePickerActivity.stopDay.setYear(dayTimeEntity.getYear());
                            DatePickerActivity.stopDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                            DatePickerActivity.stopDay.setDayPosition(adapterPosition);
                        } else if (dayTimeEntity.getYear() == DatePickerActivity.startDay.getYear()) {
                            if (dayTimeEntity.getMonth() > DatePickerActivity.startDay.getMonth()) {
                                DatePickerActivity.stopDay.setDay(dayTimeEntity.getDay());
                                DatePickerActivity.stopDay.setMonth(dayTimeEntity.getMonth());
                                DatePickerActivity.stopDay.setYear(dayTimeEntity.getYear());
                                DatePickerActivity.stopDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                                DatePickerActivity.stopDay.setDayPosition(adapterPosition);
                            } else if (dayTimeEntity.getMonth() == DatePickerActivity.startDay.getMonth()) {
                                if (dayTimeEntity.getDay() > DatePickerActivity.startDay.getDay()) {
                                    DatePickerActivity.stopDay.setDay(dayTimeEntity.getDay());
                                    DatePickerActivity.stopDay.setMonth(dayTimeEntity.getMonth());
                                    DatePickerActivity.stopDay.setYear(dayTimeEntity.getYear());
                                    DatePickerActivity.stopDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                                    DatePickerActivity.stopDay.setDayPosition(adapterPosition);
                                } else {
                                    DatePickerActivity.startDay.setDay(dayTimeEntity.getDay());
                                    DatePickerActivity.startDay.setMonth(dayTimeEntity.getMonth());
                                    DatePickerActivity.startDay.setYear(dayTimeEntity.getYear());
                                    DatePickerActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                                    DatePickerActivity.startDay.setDayPosition(adapterPosition);

                                    // -1 in every stop field marks "no stop", which the branch
                                    // above tests through the year.
                                    DatePickerActivity.stopDay.setDay(-1);
                                    DatePickerActivity.stopDay.setMonth(-1);
                                    DatePickerActivity.stopDay.setYear(-1);
                                    DatePickerActivity.stopDay.setMonthPosition(-1);
                                    DatePickerActivity.stopDay.setDayPosition(-1);
                                }
                            } else {
                                DatePickerActivity.startDay.setDay(dayTimeEntity.getDay());
                                DatePickerActivity.startDay.setMonth(dayTimeEntity.getMonth());
                                DatePickerActivity.startDay.setYear(dayTimeEntity.getYear());
                                DatePickerActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                                DatePickerActivity.startDay.setDayPosition(adapterPosition);

                                DatePickerActivity.stopDay.setDay(-1);
                                DatePickerActivity.stopDay.setMonth(-1);
                                DatePickerActivity.stopDay.setYear(-1);
                                DatePickerActivity.stopDay.setMonthPosition(-1);
                                DatePickerActivity.stopDay.setDayPosition(-1);
                            }
                        } else {
                            DatePickerActivity.startDay.setDay(dayTimeEntity.getDay());
                            DatePickerActivity.startDay.setMonth(dayTimeEntity.getMonth());
                            DatePickerActivity.startDay.setYear(dayTimeEntity.getYear());
                            DatePickerActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                            DatePickerActivity.startDay.setDayPosition(adapterPosition);

                            DatePickerActivity.stopDay.setDay(-1);
                            DatePickerActivity.stopDay.setMonth(-1);
                            DatePickerActivity.stopDay.setYear(-1);
                            DatePickerActivity.stopDay.setMonthPosition(-1);
                            DatePickerActivity.stopDay.setDayPosition(-1);
                        }
                    } else if (DatePickerActivity.startDay.getYear() > 0 && DatePickerActivity.startDay.getYear() > 1) {
                        DatePickerActivity.startDay.setDay(dayTimeEntity.getDay());
                        DatePickerActivity.startDay.setMonth(dayTimeEntity.getMonth());
                        DatePickerActivity.startDay.setYear(dayTimeEntity.getYear());
                        DatePickerActivity.startDay.setMonthPosition(dayTimeEntity.getMonthPosition());
                        DatePickerActivity.startDay.setDayPosition(adapterPosition);

                        DatePickerActivity.stopDay.setDay(-1);
                        DatePickerActivity.stopDay.setMonth(-1);
                        DatePickerActivity.stopDay.setYear(-1);
                        DatePickerActivity.stopDay.setMonthPosition(-1);
                        DatePickerActivity.stopDay.setDayPosition(-1);
                    }

                    // 变化UI
                    LocalBroadcastManager.getInstance(v.getContext()).sendBroadcast(new Intent("action.UPDATE_DATE_PICKER"));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null day list shows no cells.
        return days == null ? 0 : days.size();
    }

    private void changePriceByDate(TextView textView, int year, int month, int day) {
        // With no prices the hint keeps the empty text set at the start of the bind.
        if (priceMap == null || priceMap.size() == 0)
            return;
        // 根据日期拿到价格
        String date = year + "-" + (month < 10 ? "0" : "") + month + "-" + (day < 10 ? "0" : "") + day;
        String price = priceMap.get(date);
        LogUtils.d("date=" + date + ",price=" + price);
        if (!TextUtils.isEmpty(price)) {
            // Shown only when a non-empty price exists, prefixed with the ¥ sign and drawn in the
            // price colour.
            textView.setText(String.format("\u00a5%s", price));
            textView.setTextColor(PRICE_TEXT_COLOR);
        }
    }
}
