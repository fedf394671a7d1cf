/*
 * Builds the rows of the car search history in code, without a layout file: a single-line keyword
 * that takes the spare width and a cross on the right. The adapter shares the caller's keyword
 * list. Deleting removes the keyword from storage and from that list, redraws, and then lets the
 * screen react through the callback.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.db.SearchRecordUtils;

import java.util.List;

/**
 * 汽车搜索历史: one row per saved keyword with a delete action. Deleting removes the record
 * (type 5, the car keywords) and tells the screen to check what is left.
 */
public class CarSearchAdapter extends BaseAdapter {

    /**
     * Record type passed to SearchRecordUtils.delete; it has to match the type the car keywords
     * are saved under.
     */
    private static final int RECORD_TYPE = 5;

    /**
     * Called after a record was deleted.
     */
    public interface ICheckSearchRecordSize {
        void checkSearchRecordSize();
    }

    private final Context mContext;
    private final List<String> mData;
    private ICheckSearchRecordSize onCheckSearchRecordSize;

    public CarSearchAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setOnCheckSearchRecordSize(ICheckSearchRecordSize onCheckSearchRecordSize) {
        this.onCheckSearchRecordSize = onCheckSearchRecordSize;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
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
        LinearLayout row;
        TextView name;
        TextView delete;
        if (convertView == null) {
            // Sizes are given in dp and scaled by the screen density: at density 2.0 the side
            // padding is 30 px and the top and bottom padding 24 px.
            float density = mContext.getResources().getDisplayMetrics().density;
            int padding = (int) (15 * density);
            row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, (int) (12 * density), padding, (int) (12 * density));
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            name = new TextView(mContext);
            name.setTextColor(Color.parseColor("#333333"));
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            name.setSingleLine(true);
            // Width 0 with weight 1 lets the keyword fill whatever space the cross leaves.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            delete = new TextView(mContext);
            delete.setText("✕");
            delete.setTextColor(Color.parseColor("#999999"));
            delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            delete.setPadding(padding, 0, 0, 0);
            row.addView(delete, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            row = (LinearLayout) convertView;
            // A reused row is read back by child index, so the keyword must stay child 0 and the
            // cross child 1, in the order they were added above.
            name = (TextView) row.getChildAt(0);
            delete = (TextView) row.getChildAt(1);
        }
        final String keyword = mData.get(position);
        name.setText(keyword);
        // The listener is set again on each bind because rows are reused; it captures this row's
        // keyword, not its position.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchRecordUtils.delete(RECORD_TYPE, keyword);
                // Removes by value, so when two equal keywords are listed only the first one goes.
                mData.remove(keyword);
                notifyDataSetChanged();
                // Runs after the list is updated, so the screen sees the remaining count.
                if (onCheckSearchRecordSize != null) {
                    onCheckSearchRecordSize.checkSearchRecordSize();
                }
            }
        });
        return row;
    }
}
