/*
 * Shows each chosen filter as a chip built in code: orange text with a cross after it, on a white
 * rounded box with an orange border. A tap only reports the chip's position through the callback.
 * The adapter leaves its list alone, so the screen must remove the entry and refresh the adapter
 * itself.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 已选条件: one chip per chosen filter; tapping a chip asks the screen to remove it.
 */
public class SelectedConditionAdapter extends BaseAdapter {

    /**
     * Called with the position of the chip to remove.
     */
    public interface MyCallBack {
        void refreshData(int pos);
    }

    private final Context mContext;
    private final List<String> mData;
    private MyCallBack myCallBack;

    public SelectedConditionAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setMyCallBack(MyCallBack myCallBack) {
        this.myCallBack = myCallBack;
    }

    @Override
    public int getCount() {
        // A null list counts as zero chips.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public String getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView chip;
        // The instanceof test also handles a null convertView, building a new chip in that case.
        if (convertView instanceof TextView) {
            chip = (TextView) convertView;
        } else {
            float density = mContext.getResources().getDisplayMetrics().density;
            chip = new TextView(mContext);
            chip.setGravity(Gravity.CENTER);
            chip.setSingleLine(true);
            chip.setTextColor(Color.parseColor("#FF5A3C"));
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            chip.setPadding((int) (6 * density), (int) (5 * density), (int) (6 * density), (int) (5 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            // The border is one dp but never under 1 px: at density 0.75 the cast gives 0, which
            // is raised to 1.
            background.setStroke(Math.max(1, (int) density), Color.parseColor("#FF5A3C"));
            // Corner radius of 3 dp, for example 9 px at density 3.0.
            background.setCornerRadius(3 * density);
            chip.setBackground(background);
            chip.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        chip.setText(mData.get(position) + " ✕");
        // Set again on each bind so a reused chip reports its current position; a tap does nothing
        // until a callback is set.
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myCallBack != null) {
                    myCallBack.refreshData(position);
                }
            }
        });
        return chip;
    }
}
