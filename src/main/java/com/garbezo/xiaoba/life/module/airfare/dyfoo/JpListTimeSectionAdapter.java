/*
 * Shows a row of dates, each with weekday, day of month and an optional price, and highlights the
 * date that matches the given departure timestamp. The selection is a static SparseBooleanArray
 * keyed by position, built in the constructor and read in onBindViewHolder through the static
 * getter. Building another instance replaces the map that every instance reads, and outside code
 * can swap it with setIsChecked. The index of the matching date is also saved to preferences under
 * "checkTimeId". Clicks pass the row's current layout position to the listener; this adapter never
 * changes the selection itself.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.response.JpListTimeSectionBean;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;

import java.util.List;

public class JpListTimeSectionAdapter extends RecyclerView.Adapter<JpListTimeSectionAdapter.ViewHolder> {
    private List<JpListTimeSectionBean.DataBean> mData;
    private final LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Static, so all instances of this class share one selection map.
     */
    private static SparseBooleanArray isChecked;
    private Context mContext;
    private long timeStamp;
    /**
     * White text on the red background for the selected date, grey for the rest.
     */
    private int checkedColor = Color.parseColor("#ffffff");
    private int uncheckedColor = Color.parseColor("#666666");

    /**
     * 时间点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Set this before rows are bound: onBindViewHolder attaches a click handler only when a
        // listener is present, so rows bound earlier stay unclickable until rebound.
        this.mOnItemClickListener = listener;
    }

    public JpListTimeSectionAdapter(Context context, List<JpListTimeSectionBean.DataBean> mData, long timeStamp) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = mData;
        this.timeStamp = timeStamp;
        initCheckedData();
    }

    /**
     * 初始化日期点击
     */
    private void initCheckedData() {
        // Matching is by exact string: the timestamp formatted as yyyy-MM-dd must equal getDate.
        // If several entries match, all are checked and the preference keeps the last index. If
        // none match, nothing is checked and the stored preference is left as it was.
        isChecked = new SparseBooleanArray();
        String deptDate = DateTimeUtils.stampToDate(timeStamp, "yyyy-MM-dd");
        // mData must be non-null here, although getItemCount allows null.
        for (int i = 0; i < mData.size(); i++) {
            if (deptDate.equals(mData.get(i).getDate())) {
                isChecked.put(i, true);
                PrefUtils.putInt(mContext, "checkTimeId", i);
            } else {
                isChecked.put(i, false);
            }
        }
        setIsChecked(isChecked);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_* attributes are not applied.
        View view = mInflater.inflate(R.layout.item_airfare_time_section, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        JpListTimeSectionBean.DataBean dataBean = mData.get(position);
        String deptDate = dataBean.getDate();
        holder.tv_week_day.setText(DateTimeUtils.getWeekDay(deptDate));
        // The last two characters are used as the day of month, so a date ending in "-07" shows
        // "07"; dates shorter than two characters would throw.
        holder.tv_month_day.setText(deptDate.substring(deptDate.length() - 2, deptDate.length()));
        String price = dataBean.getPrice();
        // A null or empty price shows blank text rather than a lone "¥".
        if (TextUtils.isEmpty(price)) {
            holder.tv_price_text.setText("");
        } else {
            holder.tv_price_text.setText(String.format("¥%s", price));
        }
        // Positions absent from the map read as false, meaning unselected.
        if (getIsChecked().get(position)) {// 颜色选中效果
            holder.rl_time_item.setBackgroundResource(R.drawable.shape_button_red_filled_bg_three_corner);// 设置点击样式
            holder.tv_week_day.setTextColor(checkedColor);// 设置点击字体颜色
            holder.tv_month_day.setTextColor(checkedColor);// 设置点击字体颜色
            holder.tv_price_text.setTextColor(checkedColor);// 设置点击字体颜色
        } else {
            holder.tv_week_day.setTextColor(uncheckedColor);// 普通字体样式
            holder.tv_month_day.setTextColor(uncheckedColor);// 普通字体样式
            holder.tv_price_text.setTextColor(uncheckedColor);// 普通字体样式
            holder.rl_time_item.setBackgroundResource(R.drawable.transparent);// 普通背景样式
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects moves since the row was
                    // bound.
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_week_day;
        TextView tv_month_day;
        TextView tv_price_text;
        RelativeLayout rl_time_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_week_day = (TextView) itemView.findViewById(R.id.tv_week_day);
            tv_month_day = (TextView) itemView.findViewById(R.id.tv_month_day);
            tv_price_text = (TextView) itemView.findViewById(R.id.tv_price_text);
            rl_time_item = (RelativeLayout) itemView.findViewById(R.id.rl_time_item);
        }
    }

    /**
     * Static, so callers can read or replace the selection without an instance.
     */
    public static SparseBooleanArray getIsChecked() {
        return isChecked;
    }

    public static void setIsChecked(SparseBooleanArray isChecked) {
        JpListTimeSectionAdapter.isChecked = isChecked;
    }
}
