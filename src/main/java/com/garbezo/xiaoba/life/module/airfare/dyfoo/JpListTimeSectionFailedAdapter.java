/*
 * The same date strip as the priced adapter, but for plain Date values with no price, used when
 * only dates are available. The constructor builds a static position-to-selected map, checking the
 * dates that equal the departure timestamp's day and saving the index under "checkFailTimeId".
 * onBindViewHolder reads that map through the static getter to style each row. Clicks pass the
 * current layout position to the listener. This map is separate from the other adapter's, but it
 * is shared by every instance of this class.
 */
package com.garbezo.xiaoba.life.module.airfare.dyfoo;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.utils.DateTimeUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;

import java.util.Date;
import java.util.List;

public class JpListTimeSectionFailedAdapter extends RecyclerView.Adapter<JpListTimeSectionFailedAdapter.ViewHolder> {
    private List<Date> mData;
    private final LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Static and shared across instances; a new adapter replaces it for all of them.
     */
    private static SparseBooleanArray isChecked;
    private Context mContext;
    private long timeStamp;
    private int checkedColor = Color.parseColor("#ffffff");
    private int uncheckedColor = Color.parseColor("#666666");

    /**
     * item click
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public JpListTimeSectionFailedAdapter(Context context, List<Date> mData, long timeStamp) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = mData;
        this.timeStamp = timeStamp;
        initCheckedData();
    }

    /**
     * init date click
     */
    private void initCheckedData() {
        isChecked = new SparseBooleanArray();
        String deptDate = DateTimeUtils.stampToDate(timeStamp, "yyyy-MM-dd");
        for (int i = 0; i < mData.size(); i++) {
            // Matching needs formatDate to produce the same text as the yyyy-MM-dd pattern used
            // for deptDate; any other format never matches and leaves nothing checked.
            String formatDate = DateTimeUtils.formatDate(mData.get(i));
            if (deptDate.equals(formatDate)) {
                isChecked.put(i, true);
                PrefUtils.putInt(mContext, "checkFailTimeId", i);
            } else {
                isChecked.put(i, false);
            }
        }
        setIsChecked(isChecked);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_airfare_time_section, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // tv_price_text is only recoloured here, never given text, so it shows whatever text the
        // layout defines.
        String deptDate = DateTimeUtils.formatDate(mData.get(position));
        holder.tv_week_day.setText(DateTimeUtils.getWeekDay(deptDate));
        // The last two characters of the formatted date become the day of month.
        holder.tv_month_day.setText(deptDate.substring(deptDate.length() - 2, deptDate.length()));
        // Positions absent from the map read as false.
        if (getIsChecked().get(position)) {
            holder.rl_time_item.setBackgroundResource(R.drawable.shape_button_red_filled_bg_three_corner);
            holder.tv_week_day.setTextColor(checkedColor);
            holder.tv_month_day.setTextColor(checkedColor);
            holder.tv_price_text.setTextColor(checkedColor);
        } else {
            holder.tv_week_day.setTextColor(uncheckedColor);
            holder.tv_month_day.setTextColor(uncheckedColor);
            holder.tv_price_text.setTextColor(uncheckedColor);
            holder.rl_time_item.setBackgroundResource(R.drawable.transparent);
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Not static, unlike the other adapter's holder, so each holder keeps a reference to this
     * adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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
     * Static access to the shared map; setIsChecked replaces it for every instance.
     */
    public static SparseBooleanArray getIsChecked() {
        return isChecked;
    }

    public static void setIsChecked(SparseBooleanArray isChecked) {
        JpListTimeSectionFailedAdapter.isChecked = isChecked;
    }
}
