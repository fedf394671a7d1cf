/*
 * Binds store search results to recommendation cards: a read-only five-star rating, a logo loaded
 * with Glide or a store placeholder, the shop name and main product with fallbacks, and a distance
 * label. The distance shown depends both on the item and on the city name saved in
 * SharedPreferences under location_city_name, which is read on every bind.
 */
package com.garbezo.xiaoba.life.offlineold.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineStoreSearchListBean;
import com.garbezo.xiaoba.life.toolkit.Contants;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.StarBar;

public class OffineSearchListAdapter extends BaseQuickAdapter<OfflineStoreSearchListBean.ListBean, BaseViewHolder> {
    public OffineSearchListAdapter() {
        super(R.layout.offline_item_store_old_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineStoreSearchListBean.ListBean item) {
        ImageView mSearchIcon = helper.getView(R.id.iv_search_icon);
        StarBar starBar = helper.getView(R.id.rb_store_star);
        TextView mDistanceLocation = helper.getView(R.id.tv_location_distance);

        starBar.setStarCount(5);
        starBar.setEnables(false);
        // A missing star value becomes "0"; a string that is not a number makes Float.parseFloat
        // throw.
        starBar.setStarMark(Float.parseFloat(StringUtils.isEmptyStr(item.getStar(), "0")));

        if (TextUtils.isEmpty(item.getLogo())) {
            mSearchIcon.setImageResource(Contants.getStorePlaceholder());
        } else {
            // When mContext is null the method returns here, so the title, description and
            // distance stay as the recycled view had them.
            if (mContext == null) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.common_placeholder_default)
                    .error(R.mipmap.common_placeholder_default);

            Glide.with(mContext).load(item.getLogo()).apply(options).into(mSearchIcon);
        }

        helper.setText(R.id.tv_stroe_title, StringUtils.isEmptyStr(item.getShop_name(), ""))
                .setText(R.id.tv_store_dec, StringUtils.isEmptyStr(item.getMain_product(), "店家很懒，什么都没留下"));

        // Distance arrives in metres as a string. For example, 2345 becomes 2.345 before it is
        // formatted with two kept decimals and a KM suffix. Zero or a negative value hides the
        // label but keeps its space, and the nationwide city value always shows the "-.-KM" text.
        double meter = StringUtils.strToDouble(item.getDistance());
        String dis = SPUtils.getInstance().getString("location_city_name");
        if (!"全国".equals(dis)) {
            if (meter > 0) {
                mDistanceLocation.setVisibility(View.VISIBLE);
                mDistanceLocation.setText(String.format("%sKM", StringUtils.formatBalanceKeep2(meter / 1000)));
            } else {
                mDistanceLocation.setVisibility(View.INVISIBLE);
            }
        } else {
            mDistanceLocation.setVisibility(View.VISIBLE);
            mDistanceLocation.setText("-.-KM");
        }
    }
}
