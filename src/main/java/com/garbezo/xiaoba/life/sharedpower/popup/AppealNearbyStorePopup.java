/*
 * Shows a bottom popup listing stores from a nearby search, with a header that counts them.
 * Tapping a row opens the store details route with the store number, id and the user's own
 * coordinates; tapping a row's navigation child opens the map navigation route with that store's
 * coordinates, address and name. The list and coordinates come in through the constructor and are
 * read once the content view is created.
 */
package com.garbezo.xiaoba.life.sharedpower.popup;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.adapter.PopupNearbyListAdapter;
import com.garbezo.xiaoba.life.sharedpower.bean.NearbyStoreListBean;

import java.util.List;

public class AppealNearbyStorePopup extends BaseSharedPowerPopup<AppealNearbyStorePopup> {

    private PopupNearbyListAdapter nearbyListAdapter = new PopupNearbyListAdapter();

    private List<NearbyStoreListBean.DataBean> dataBeanList;

    /**
     * lat and lng are the user's coordinates as strings; they are parsed with Double.parseDouble
     * on each row tap and forwarded to the details route, so they must hold numeric text.
     */
    private String lat;

    private String lng;

    public AppealNearbyStorePopup(FragmentActivity activity, boolean isShowBackgroundView, List<NearbyStoreListBean.DataBean> dataBeanList,String lat,String lng,boolean isHeight) {
        super(activity, isShowBackgroundView);
        this.dataBeanList = dataBeanList;
        this.lat = lat;
        this.lng = lng;
        // isHeight picks the popup height as a share of the screen height: on a 2000 px tall
        // screen, true gives 1700 px and false gives 1000 px.
        if(isHeight){
            setHeight((int) (activity.getResources().getDisplayMetrics().heightPixels * 0.85));
        }else {
            setHeight((int) (activity.getResources().getDisplayMetrics().heightPixels * 0.5));
        }
    }

    @Override
    protected View createContentView(FragmentActivity context) {
        return View.inflate(context, R.layout.shared_power_view_popu_nearby_store, null);
    }

    @Override
    protected void onViewCreated(View contentView) {

        TextView tvHeader = contentView.findViewById(R.id.tv_title);

        RecyclerView man_list = contentView.findViewById(R.id.rv_nearby_list);
        // Nested scrolling is turned off so the list does not pass its scroll to an enclosing
        // scrolling parent.
        man_list.setNestedScrollingEnabled(false);
        man_list.setAdapter(nearbyListAdapter);
        // Row spacing comes from SpaceItemDecoration with 0 and 12 dp converted to pixels.
        man_list.addItemDecoration(new SpaceItemDecoration(0, ConvertUtils.dp2px(12)));

        // The header embeds the size of the list passed to the constructor.
        tvHeader.setText(String.format("检测到附近有%s家可归还门店",dataBeanList.size()));
        nearbyListAdapter.setNewData(dataBeanList);

        nearbyListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data; that case shows a toast
                // through the activity, cast to BaseActivity, instead of opening details.
                NearbyStoreListBean.DataBean dataBean = nearbyListAdapter.getItem(position);
                if(dataBean!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("store_number",dataBean.getStore_number());
                    bundle.putDouble("longitude",Double.parseDouble(lng));
                    bundle.putDouble("latitude",Double.parseDouble(lat));
                    bundle.putString("id",String.valueOf(dataBean.getId()));
                    UIRouterUtils.openRouterUri(activity, "xblife://shared_power/nearby/stores/details",bundle);
                }else {
                    ((BaseActivity)activity).showToast("网络或服务器延迟，请稍后再试");
                }
            }
        });

        nearbyListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NearbyStoreListBean.DataBean dataBean = nearbyListAdapter.getItem(position);
                if(dataBean==null){
                    return;
                }
                // Only the navigation child is handled and other child clicks do nothing; the
                // coordinates here are the store's own, parsed from its strings.
                if(view.getId()==R.id.ll_nearby_store_navigation){
                    Bundle bundle = new Bundle();
                    bundle.putDouble("longitude",Double.parseDouble(dataBean.getLongitude()));
                    bundle.putDouble("latitude",Double.parseDouble(dataBean.getLatitude()));
                    bundle.putString("store_address",dataBean.getAddress());
                    bundle.putString("store_title",dataBean.getStore_shop_name());
                    UIRouterUtils.openRouterUri(activity, "xblife://shared_power/map/navigation",bundle);
                }
            }
        });
    }
}
