/*
 * Lists address search results as AMap PoiItems, each with title, snippet and a position-based
 * icon. An item with sub-POIs also gets a nested three-column grid of them. Rows before mSize, set
 * through setPosition, get one icon, and later rows get another. Tapping a row or one of its
 * sub-POIs reports the row position, an address string and the city name through ItemOnClick. For
 * a sub-POI, the address is the parent title followed by the sub-POI's name.
 */
package com.garbezo.xiaoba.life.take.taxi.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.take.taxi.R;

public class TakeAddressSelectAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    private Context mContext;
    private ItemOnClick itemOnClick;
    /**
     * Count of leading rows that get the local icon; while it is 0, every row gets the nearby
     * icon.
     */
    private int mSize;

    /**
     * The value is compared against each row position at bind time, so it takes effect on the next
     * bind.
     */
    public void setPosition(int size) {
        this.mSize = size;
    }

    public TakeAddressSelectAdapter(Context context) {
        super(R.layout.taketaxi_item_address_select);
        mContext = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView ivAddress = holder.getView(R.id.iv_address_type);
        // Set after super so it overrides anything convert set. Example: with mSize 2, rows 0 and
        // 1 get take_taxi_local, and row 2 onward gets taketaxi_nearby_address.
        if (position < mSize) {
            ivAddress.setImageResource(R.mipmap.take_taxi_local);
        } else {
            ivAddress.setImageResource(R.mipmap.taketaxi_nearby_address);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final PoiItem item) {
        // Captured at bind time and reported when the row itself is tapped.
        final int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_address_title, item.getTitle())
                .setText(R.id.tv_address_content, item.getSnippet());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClick != null) {
                    itemOnClick.onClick(position, item.getTitle(), item.getCityName());
                }
            }
        });
        RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.rv_child_location);
        if (item.getSubPois() != null && item.getSubPois().size() > 0) {
            // A new sub-adapter and layout manager are attached on every bind, replacing those of
            // the previous item in this holder.
            TakeSubPoisAdapter mAdapter = new TakeSubPoisAdapter();
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            mRecyclerView.setNestedScrollingEnabled(false);
            // recycled rows already carry the spacing decoration
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(5f), ConvertUtils.dp2px(7f)));
            }
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setNewData(item.getSubPois());
            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (itemOnClick != null) {
                        // Reports mData.indexOf(item) instead of the captured position. indexOf
                        // gives the first equal item, or -1 if the item is gone. The address joins
                        // the parent title and the tapped sub-POI's name with no separator.
                        itemOnClick.onClick(mData.indexOf(item), item.getTitle() + item.getSubPois().get(position).getSubName(), item.getCityName());
                    }
                }
            });
        } else {
            // Hidden so a recycled row does not show the previous item's sub-POIs.
            mRecyclerView.setVisibility(View.GONE);
        }

    }

    public void setOnChildItem(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public interface ItemOnClick {
        /**
         * position is a row index, address is the POI title (plus sub-POI name for grid taps), and
         * cityName comes from the PoiItem.
         */
        void onClick(int position, String address, String cityName);
    }
}
