/*
 * Binds the flash-sale time-slot tabs, each showing a start time and a status text. Slots flagged
 * as default are drawn in the highlight colour, and a divider appears after every slot except the
 * last. getSelectedPosition scans the current data for the first default slot and stores its index
 * in selectedPosition. If no slot is flagged, it returns the stored value unchanged, which starts
 * at 0. The click listener given to the constructor is passed on to the base class and to each
 * holder.
 */
package com.garbezo.xiaoba.life.module.buylimit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.module.buylimit.bean.BuyLimitTimeBean;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.ArrayList;

/**
 * 限时购时间点Adapter
 */
public class BuyLimitTimesAdapter extends RecyclerViewAdapter<BuyLimitTimeBean, BuyLimitTimesAdapter.VH> {

    /**
     * Updated only when getSelectedPosition finds a default slot.
     */
    private int selectedPosition = 0;//默认选择的Position

    public BuyLimitTimesAdapter(OnItemClickListener listener) {
        super(new ArrayList<BuyLimitTimeBean>(), listener);
    }

    /**
     * For defaults [false, true, true] this stores and returns 1, the first match. With no match,
     * the earlier value is returned.
     */
    public int getSelectedPosition() {
        int position = 0;
        for (BuyLimitTimeBean timeBean : data) {
            if (timeBean.isDefault()) {
                selectedPosition = position;
                break;
            }
            position++;
        }
        LogUtils.d("selectedPosition=" + selectedPosition);
        return selectedPosition;
    }

    @Override
    protected VH createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_buy_limit_times, parent, false);
        return new VH(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(VH holder, BuyLimitTimeBean item) {
        holder.title.setText(item.getStart_time());
        holder.status.setText(item.getStatus_zh());
        // With 4 items, only the holder bound at position 3 hides its divider. The check uses the
        // position at bind time.
        if (holder.getAdapterPosition() == (getItemCount() - 1)) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        int colorText = UIUtils.getColor(R.color.TextColorWhite);
        int colorTextChecked = UIUtils.getColor(R.color.TextColorYellow);
        // The highlight follows each bean's isDefault flag, not selectedPosition, so more than one
        // slot can be highlighted.
        if (item.isDefault()) {
            holder.title.setTextColor(colorTextChecked);
            holder.status.setTextColor(colorTextChecked);
        } else {
            holder.title.setTextColor(colorText);
            holder.status.setTextColor(colorText);
        }
    }

    /**
     * Caches the tab's title, status and divider views.
     */
    static class VH extends RecyclerViewHolder {

        TextView title;
        TextView status;
        View divider;

        VH(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            title = (TextView) itemView.findViewById(R.id.buy_limit_time_title);
            status = (TextView) itemView.findViewById(R.id.buy_limit_time_status);
            divider = itemView.findViewById(R.id.buy_limit_time_divider);
        }
    }


}
