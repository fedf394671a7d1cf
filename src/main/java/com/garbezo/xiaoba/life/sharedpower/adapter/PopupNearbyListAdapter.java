/*
 * Binds the nearby-store rows of a popup list, with the same fields as the full nearby list but
 * its own layout and a few different rules. Business hours depend on whether a start time exists,
 * and distances use "米". The navigation row and the rest notice follow status 1 and status 2
 * directly. Lease and return codes pick the label text and the button backgrounds, and the
 * navigation row is registered as a clickable child.
 */
package com.garbezo.xiaoba.life.sharedpower.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.adapter.RecyclerViewHolder;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.bean.NearbyStoreListBean;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;

public class PopupNearbyListAdapter extends BaseSharedAdapter<NearbyStoreListBean.DataBean> {

    public PopupNearbyListAdapter() {
        super(R.layout.shared_power_view_popup_item_naerby_store);
    }

    @Override
    protected void convert(RecyclerViewHolder helper, NearbyStoreListBean.DataBean item) {
        SimpleDraweeView drawee = (SimpleDraweeView) helper.getView(R.id.iv_nearby_store_icon);
        TextView tvCanLend = (TextView) helper.getView(R.id.tv_nearby_store_can_lend);
        TextView tvCanReturn = (TextView) helper.getView(R.id.tv_nearby_store_can_return);

        FrescoUtils.showRadiusPic(TextUtils.isEmpty(item.getStore_image()) ? "" : item.getStore_image(), drawee, 8.0F);

        helper.setText(R.id.tv_nearby_store_title, TextUtils.isEmpty(item.getStore_shop_name()) ? "门店名称" : item.getStore_shop_name())
                .setText(R.id.tv_nearby_store_address, TextUtils.isEmpty(item.getAddress()) ? "暂无地址" : item.getAddress())
                .setText(R.id.tv_nearby_store_business_time, TextUtils.isEmpty(item.getStart_time()) ? "营业时间：24小时在线" : String.format("营业时间：%s-%s", item.getStart_time(), item.getEnd_time()));

        // A distance of "800" reads "800米", and an empty or null distance shows "-.-米".
        helper.setText(R.id.tv_nearby_store_navigation,
                TextUtils.isEmpty(item.getDistance()) ? "-.-米" : String.format("%s米", item.getDistance()));

        // Status 1 shows only the navigation row, status 2 shows only the rest notice, and any
        // other status hides both.
        helper.setVisible(R.id.ll_nearby_store_navigation, item.getStatus() == 1);
        helper.setVisible(R.id.tv_stores_rest, item.getStatus() == 2);

        // 柜子是否有可用的可租的电池
        helper.setBackgroundRes(
                R.id.tv_nearby_store_lend,
                item.getLease_status() == 3 ?
                        R.drawable.shared_power_orange_bg_ebe5e3_radius4 : R.drawable.shared_power_gradual_orange_bg_radius4
        );

        // 柜子是否可归还
        helper.setBackgroundRes(
                R.id.tv_nearby_store_return,
                item.getReturn_status() == 3 ?
                        R.drawable.shared_power_orange_bg_ebe5e3_radius4 : R.drawable.shared_power_gradual_orange_bg_radius4
        );

        // The buttons above use the flat background only for code 3 and the gradient one for any
        // other code.
        helper.addOnClickListener(R.id.ll_nearby_store_navigation);

        // 可租借
        if (item.getLease_status() == 1) {
            // Lease code 1 adds a "(即将借完)" span in a second colour, code 2 shows plain "可租借", and
            // anything else shows "不可租借". The plain branches set one text colour.
            tvCanLend.setText(TextSpanBuilder.create("可租借")
                    .foregroundColor(0xFF343946)
                    .append("(即将借完)")
                    .foregroundColor(0xFFF9591B)
                    .build()
            );
        } else if (item.getLease_status() == 2) {
            tvCanLend.setText("可租借");
            tvCanLend.setTextColor(0xFF343946);
        } else {
            tvCanLend.setText("不可租借");
            tvCanLend.setTextColor(0xFF343946);
        }

        // 可归还
        if (item.getReturn_status() == 1) {
            // Return codes follow the same scheme: 1 adds "(即将还完)", 2 is plain "可归还", and anything
            // else is "不可还".
            tvCanReturn.setText(TextSpanBuilder.create("可归还")
                    .foregroundColor(0xFF343946)
                    .append("(即将还完)")
                    .foregroundColor(0xFFF9591B)
                    .build()
            );
        } else if (item.getReturn_status() == 2) {
            tvCanReturn.setText("可归还");
            tvCanReturn.setTextColor(0xFF343946);
        } else {
            tvCanReturn.setText("不可还");
            tvCanReturn.setTextColor(0xFF343946);
        }
    }
}
