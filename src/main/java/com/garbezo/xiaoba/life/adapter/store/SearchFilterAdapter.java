/*
 * Adapts a list or array of filter options for an Android list and marks one chosen position. Rows
 * use the filter item layout, whose name view ArrayAdapter fills with each item's text. The caller
 * sets the chosen index, which triggers a redraw, and getView restyles the row on every call. The
 * centered mode highlights the chosen row with a BorderGray background, the selected divider and
 * red text. The other mode aligns text to the start and shows an indicator image next to the
 * chosen row.
 */
package com.garbezo.xiaoba.life.adapter.store;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

public class SearchFilterAdapter<T> extends ArrayAdapter<T> {
    /**
     * Fixed at construction; chooses between the centered and the start-aligned styling in
     * getView.
     */
    private boolean isCenter = false;
    /**
     * -1 means nothing has been chosen yet. In the non-centered mode that case highlights row 0 as
     * the default; in the centered mode no row is highlighted.
     */
    private int choosePosition = -1;

    public SearchFilterAdapter(@NonNull Context context, boolean isCenter, List<T> data) {
        super(context, R.layout.item_offline_store_search_filter, R.id.item_offline_store_search_filter_name, data);
        this.isCenter = isCenter;
    }

    public SearchFilterAdapter(@NonNull Context context, boolean isCenter, T[] data) {
        super(context, R.layout.item_offline_store_search_filter, R.id.item_offline_store_search_filter_name, data);
        this.isCenter = isCenter;
    }

    /**
     * Stores the index and calls notifyDataSetChanged so visible rows are redrawn with the new
     * highlight. The index is not checked against the item count, so a value outside it simply
     * highlights nothing.
     */
    public void setChoosePosition(int choosePosition) {
        this.choosePosition = choosePosition;
        notifyDataSetChanged();
    }

    public int getChoosePosition() {
        return choosePosition;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // ArrayAdapter inflates or reuses the row and sets the name text. Each branch below then
        // sets every visibility and color it touches, because a reused row keeps its previous
        // styling.
        View view = super.getView(position, convertView, parent);
        TextView nameView = (TextView) view.findViewById(R.id.item_offline_store_search_filter_name);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_offline_store_search_filter_on);
        View dividerNormalView = view.findViewById(R.id.item_offline_store_search_filter_divider_normal);
        View dividerSelectedView = view.findViewById(R.id.item_offline_store_search_filter_divider_selected);

        if (isCenter) {
            imageView.setVisibility(View.GONE);
            nameView.setGravity(Gravity.CENTER);
            if (choosePosition == position) {
                view.setBackgroundResource(R.color.BorderGray);
                dividerNormalView.setVisibility(View.GONE);
                dividerSelectedView.setVisibility(View.VISIBLE);
                nameView.setTextColor(UIUtils.getColor(R.color.Red));
            } else {
                view.setBackgroundResource(R.color.Transparent);
                dividerNormalView.setVisibility(View.VISIBLE);
                dividerSelectedView.setVisibility(View.GONE);
                nameView.setTextColor(UIUtils.getColor(R.color.Gray));
            }
        } else {
            view.setBackgroundResource(R.color.Transparent);
            dividerNormalView.setVisibility(View.VISIBLE);
            dividerSelectedView.setVisibility(View.GONE);
            nameView.setGravity(Gravity.CENTER_VERTICAL);
            // With no choice yet, the first option is highlighted. For example, on first display
            // row 0 is red with its indicator shown, and after setChoosePosition(2) only row 2 is.
            if (choosePosition == -1 && position == 0) {
                nameView.setTextColor(UIUtils.getColor(R.color.Red));
                imageView.setVisibility(View.VISIBLE);
            } else if (choosePosition == position) {
                nameView.setTextColor(UIUtils.getColor(R.color.Red));
                imageView.setVisibility(View.VISIBLE);
            } else {
                nameView.setTextColor(UIUtils.getColor(R.color.Gray));
                imageView.setVisibility(View.GONE);
            }
        }

        return view;
    }
}
