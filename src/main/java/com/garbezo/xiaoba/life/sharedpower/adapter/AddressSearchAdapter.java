/*
 * Binds search-result POIs from the AMap search library into list rows that show a title, an
 * address snippet, an optional distance prefix and a selection mark. One row at a time is marked,
 * picked by position through the public checkPosition field.
 */
package com.garbezo.xiaoba.life.sharedpower.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.garbezo.xiaoba.life.adapter.RecyclerViewHolder;
import com.garbezo.xiaoba.life.sharedpower.R;

public class AddressSearchAdapter extends BaseSharedAdapter<PoiItem> {

    /**
     * Adapter position of the row that shows the selection icon. It starts at 0, so the first
     * result is marked until callers change it, and a change only appears once rows are bound
     * again.
     */
    public int checkPosition = 0;

    public AddressSearchAdapter() {
        super(R.layout.shared_power_item_address_search);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, PoiItem item) {
        ImageView ivSelect = (ImageView) helper.getView(R.id.iv_select);
        TextView tvDistance = (TextView) helper.getView(R.id.tv_distance);

        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_address, item.getSnippet());

        // A distance of 0 or less hides the label, 1 to 100 shows the fixed "100m内" (within 100 m)
        // text, and 250 becomes "250m | ".
        if (item.getDistance() > 0) {
            tvDistance.setVisibility(View.VISIBLE);

            if (item.getDistance() <= 100) {
                tvDistance.setText("100m内 | ");
            } else {
                tvDistance.setText(String.format("%sm | ", item.getDistance()));
            }
        } else {
            tvDistance.setVisibility(View.GONE);
        }

        if (helper.getAdapterPosition() == checkPosition) {
            ivSelect.setVisibility(View.VISIBLE);
        } else {
            ivSelect.setVisibility(View.GONE);
        }
    }
}
