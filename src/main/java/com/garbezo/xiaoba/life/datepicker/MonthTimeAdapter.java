/*
 * Lists months, each with a title and an inner day grid built on every bind from the entity's year
 * and month. The grid is padded with blank cells so that day 1 falls under its weekday column.
 * Each bind creates a fresh DayTimeAdapter that gets the date mode and the current price map, so
 * setPriceMap only takes effect because it forces all months to rebind.
 */
package com.garbezo.xiaoba.life.datepicker;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garbezo.xiaoba.life.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

public class MonthTimeAdapter extends RecyclerView.Adapter<MonthTimeViewHolder> {

    private String dateType;
    private ArrayList<MonthTimeEntity> datas;
    /**
     * Stays null until setPriceMap is called, so grids bound before that show no prices.
     */
    private Map<String, String> priceMap;

    public MonthTimeAdapter(String dateType, ArrayList<MonthTimeEntity> datas) {
        this.dateType = dateType;
        this.datas = datas;
    }

    /**
     * 设置价格
     */
    public void setPriceMap(Map<String, String> priceMap) {
        this.priceMap = priceMap;
        // Rebinds every month so the day adapters are rebuilt with the new map.
        notifyDataSetChanged();
    }

    @Override
    public MonthTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_picker_timeplan, parent, false);
        return new MonthTimeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MonthTimeViewHolder holder, int position) {
        MonthTimeEntity monthTimeEntity = datas.get(position);
        int month = monthTimeEntity.getMonth();
        holder.plan_time_txt_month.setText(String.format("%s年%s%s月", monthTimeEntity.getYear(), (month < 10 ? "0" : ""), month));

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, monthTimeEntity.getYear());
        calendar.set(Calendar.MONTH, monthTimeEntity.getMonth() - 1);
        calendar.set(Calendar.DATE, 1); // 设置这个月的第一天
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. A month whose first day is a Wednesday
        // (4) therefore gets 3 blank cells before day 1.
        int dayCount = calendar.get(Calendar.DAY_OF_WEEK);
        ArrayList<DayTimeEntity> days = new ArrayList<>();

        for (int i = 0; i < dayCount - 1; i++)
            days.add(new DayTimeEntity(0, monthTimeEntity.getMonth(), monthTimeEntity.getYear(), position));

        calendar.add(Calendar.MONTH, 1); // 加一个月
        // Moving from the 1st to the next month and back one day lands on this month's last day,
        // for example 28 for a non-leap February.
        calendar.add(Calendar.DATE, -1); // 减一天

        int lastDay = calendar.get(Calendar.DATE);
        for (int i = 1; i <= lastDay; i++)
            days.add(new DayTimeEntity(i, monthTimeEntity.getMonth(), monthTimeEntity.getYear(), position));

        DayTimeAdapter dayTimeAdapter = new DayTimeAdapter(dateType, days, priceMap);
        holder.plan_time_recycler_content.setAdapter(dayTimeAdapter);
        holder.plan_time_recycler_content.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public MonthTimeEntity getItem(int position) {
        // Returns null when the list is null or the position is past its end.
        return datas != null && datas.size() > position ? datas.get(position) : null;
    }
}
