/*
 * Binds recommended-store records to RecyclerView rows that show a logo, name, description, star
 * rating and a distance label, and wires two tap targets. The base adapter calls createViewHolder
 * to inflate a row, and VH looks up its child views once; bindDataToView then fills them for each
 * item and puts in defaults when the logo, description or star value is empty. The distance comes
 * from the record when it is positive; otherwise it is computed from the app's current location
 * and the store's coordinates. Tapping the distance starts map navigation to the store, and
 * tapping the row opens the store detail screen.
 */
package com.garbezo.xiaoba.life.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.store.OfflineStoreDetailActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewAdapter;
import com.garbezo.xiaoba.life.adapter.base.RecyclerViewHolder;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.module.map.LocationUtils;
import com.garbezo.xiaoba.life.module.map.MapNaviUtils;
import com.garbezo.xiaoba.life.response.LocationInfo;
import com.garbezo.xiaoba.life.response.home.HomeRecommendStore;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;

import java.util.List;

/**
 * 推荐门店
 */

public class StoreRecommendAdapter extends RecyclerViewAdapter<HomeRecommendStore.DataBean, StoreRecommendAdapter.VH> {

    public StoreRecommendAdapter(List<HomeRecommendStore.DataBean> data) {
        // No item click listener is given to the base class; bindDataToView sets the row and
        // distance click handlers on each row instead.
        super(data, null);
    }

    @Override
    protected VH createViewHolder(Context context, ViewGroup parent, OnItemClickListener itemClickListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_recommend, parent, false);
        return new VH(view, itemClickListener);
    }

    @Override
    protected void bindDataToView(VH holder, final HomeRecommendStore.DataBean item) {
        // Only the row at adapter position 0 shows the divider. Other rows set GONE explicitly
        // because a recycled holder keeps the visibility from its previous binding.
        if (holder.getAdapterPosition() == 0) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        String iconUrl = item.getLogo();
        if (TextUtils.isEmpty(iconUrl)) {
            // An empty logo is replaced by the placeholder resource URL, so the image loader still
            // gets something to show.
            iconUrl = NetImageUtils.obtainResUrl(Constants.getStorePlaceholder());
        }
        NetImageUtils.loadStoreImage(iconUrl,holder.thumb);
        holder.title.setText(item.getStorename());
        String description = item.getDescription();
        if (TextUtils.isEmpty(description)) {
            description = "店家很懒，什么都没留下";
        }
        holder.desc.setText(description);
        String star = item.getStar();
        // A missing star value is treated as "5", so an unrated store shows a rating of 5.
        if (TextUtils.isEmpty(star)) {
            star = "5";
        }
        holder.star.setRating(StringUtils.strToFloat(star));

        // The value is in metres and is divided by 1000 for the KM label. For example, "1520"
        // becomes 1.52 and is shown as about "1.52KM".
        double distance = StringUtils.strToDouble(item.getDistance()); //实际距离
        LocationInfo locationInfo = MyApplication.getInstance().getLocationInfo();
        // When the current city is "全国" (nationwide), there is no point location to measure from,
        // so the placeholder "-.-KM" is shown.
        if (!("全国".equals(locationInfo.getCity()))) {
            if (distance > 0) {
                holder.location.setText(String.format("%sKM", StringUtils.formatBalanceKeep2(distance / 1000)));
            } else {
                // With no positive distance from the record, the distance is computed only when
                // the store has both a latitude and a longitude string.
                if (!(TextUtils.isEmpty(item.getLat())) && !(TextUtils.isEmpty(item.getLng()))) {
                    // The distance is measured from the user's stored coordinates to the store's.
                    // The result is also treated as metres and divided by 1000.
                    double calculateDistance = LocationUtils.calculateDistance(locationInfo.getLatitude(), locationInfo.getLongitude(), item.getLat(), item.getLng());
                    holder.location.setText(String.format("%sKM", StringUtils.formatBalanceKeep2(calculateDistance / 1000)));
                } else {
                    holder.location.setText("-.-KM");
                }
            }
        } else {
            holder.location.setText("-.-KM");
        }

        holder.location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fast-click guard stops repeated taps from opening navigation several times
                // in a row.
                if (UIUtils.isNotFastClick()) {
                    Activity activityFromView = UIUtils.getActivityFromView(v);
                    // Navigation needs the hosting Activity, which is found from the tapped view,
                    // and it uses the store's coordinates and address.
                    MapNaviUtils.with(activityFromView).startNavi(item.getLat(), item.getLng(), item.getAddress());
                } else {
                    LogUtils.d("多次连续点击");
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activityFromView = UIUtils.getActivityFromView(v);
                goToShopDetailActivity(activityFromView, item);
            }
        });
    }

    /**
     * Opens the offline store detail screen and passes the store id under the "SHOP_ID" key.
     */
    private void goToShopDetailActivity(Activity activity, HomeRecommendStore.DataBean dataBean) {
        Intent intent = new Intent(activity, OfflineStoreDetailActivity.class);
        intent.putExtra("SHOP_ID", dataBean.getId());
        activity.startActivity(intent);
    }


    /**
     * Holds the row's child views so that they are looked up only once, when the holder is
     * created.
     */
    static class VH extends RecyclerViewHolder {
        View divider;
        ImageView thumb;
        TextView title;
        TextView desc;
        RatingBar star;
        TextView location;

        VH(View itemView, OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);

            divider = itemView.findViewById(R.id.store_divider);
            title = (TextView) itemView.findViewById(R.id.store_name);
            desc = (TextView) itemView.findViewById(R.id.store_desc);
            thumb = (ImageView) itemView.findViewById(R.id.store_logo);
            star = (RatingBar) itemView.findViewById(R.id.store_star);
            location = (TextView) itemView.findViewById(R.id.store_location);

        }
    }
}
