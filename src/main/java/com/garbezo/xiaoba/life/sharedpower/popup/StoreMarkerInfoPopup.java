/*
 * Shows a store's details in a popup opened from a map marker: picture, name, address, opening
 * hours, and whether power banks can be rented or returned there. All values come from the
 * HomeLatLngBean.ListBean passed to the constructor, which must be non-null because onViewCreated
 * reads it without a check. Tapping the whole card or the navigation row dismisses the popup and
 * reports 0 or 1 through onNavigationClick, and each onDismiss reports 2 after the base handling.
 */
package com.garbezo.xiaoba.life.sharedpower.popup;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.bean.HomeLatLngBean;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;

/**
 *
 * @describe  ============地图显示的门店============
 *
 */

public class StoreMarkerInfoPopup extends BaseMarkerPopup<StoreMarkerInfoPopup> {

    private HomeLatLngBean.ListBean listBean;
    /**
     * Both click handlers and onDismiss use this without a null check, so it must be supplied.
     */
    private onNavigationClick navigationClick;

    public interface onNavigationClick {
        /**
         * @param navigationType    0点击弹出框，1点击图标，2点击隐藏
         */
        void onMapNavigation(int navigationType);
    }

    public StoreMarkerInfoPopup(FragmentActivity context, boolean isCostomSetting, HomeLatLngBean.ListBean listBean, onNavigationClick navigationClick) {
        super(context, isCostomSetting);
        this.listBean = listBean;
        this.navigationClick = navigationClick;
    }

    @Override
    protected View createContentView(FragmentActivity context) {
        return View.inflate(context, R.layout.shared_power_view_popu_marker_store_info, null);
    }

    @Override
    protected void onViewCreated(View contentView) {
        RelativeLayout rel_all = contentView.findViewById(R.id.rel_all);
        SimpleDraweeView iv_marker_nearby_icon = contentView.findViewById(R.id.iv_marker_nearby_icon);
        TextView tv_marker_nearby_store_title = contentView.findViewById(R.id.tv_marker_nearby_store_title);
        TextView tv_marker_nearby_store_address = contentView.findViewById(R.id.tv_marker_nearby_store_address);
        TextView tv_marker_nearby_store_business_time = contentView.findViewById(R.id.tv_marker_nearby_store_business_time);
        TextView tv_nearby_store_can_lend = contentView.findViewById(R.id.tv_nearby_store_can_lend);
        TextView tv_nearby_store_can_return = contentView.findViewById(R.id.tv_nearby_store_can_return);
        TextView tv_marker_nearby_store_navigation = contentView.findViewById(R.id.tv_marker_nearby_store_navigation);
        TextView tv_nearby_store_lend = contentView.findViewById(R.id.tv_nearby_store_lend);
        TextView tv_nearby_store_return = contentView.findViewById(R.id.tv_nearby_store_return);
        LinearLayout ll_power_status = contentView.findViewById(R.id.ll_power_status);
        LinearLayout ll_marker_nearby_store_navigation = contentView.findViewById(R.id.ll_marker_nearby_store_navigation);
        // A null or empty image field becomes an empty URL, so FrescoUtils always receives a
        // non-null string; 8.0F is the corner radius passed along with it.
        String storeUrl = "";
        if(!TextUtils.isEmpty(listBean.getStore_image())){
            storeUrl = listBean.getStore_image();
        }
        FrescoUtils.showRadiusPic(storeUrl,iv_marker_nearby_icon, 8.0F);
        tv_marker_nearby_store_title.setText(StringUtils.isEmptyStr(listBean.getStore_shop_name(), "这里店铺名称"));
        tv_marker_nearby_store_address.setText(StringUtils.isEmptyStr(listBean.getAddress(), "这里详细地址"));
        // Hours type 0 prints the start and end times, so 09:00 and 22:00 give 营业时间：09:00-22:00;
        // any other type shows the 24-hour text.
        tv_marker_nearby_store_business_time.setText(listBean.getBusiness_hours_type() == 0 ? String.format("营业时间：%s-%s",listBean.getStart_time(), listBean.getEnd_time()) : "营业时间：24小时营业");
        tv_marker_nearby_store_navigation.setVisibility(View.GONE);
        ll_power_status.setVisibility(View.VISIBLE);

        // The background depends only on status 3, which gets the muted drawable; statuses 0, 1
        // and 2 all get the orange gradient, whatever text is chosen below.
        tv_nearby_store_lend.setBackgroundResource(listBean.getLease_status() == 3 ? R.drawable.shared_power_orange_bg_ebe5e3_radius4 : R.drawable.shared_power_gradual_orange_bg_radius4);
        tv_nearby_store_return.setBackgroundResource(listBean.getReturn_status() == 3 ? R.drawable.shared_power_orange_bg_ebe5e3_radius4 : R.drawable.shared_power_gradual_orange_bg_radius4);

        // Lease status 1 shows the rentable label plus an orange warning suffix, 2 shows the plain
        // label, and any other value, such as 0 or 3, shows the not-rentable label; the plain
        // branches set the text colour directly.
        if(listBean.getLease_status() == 1){
            tv_nearby_store_can_lend.setText(TextSpanBuilder.create("可租借").foregroundColor(0xFF343946).append("(即将借完)").foregroundColor(0xFFF9591B).build());
        }else if(listBean.getLease_status() == 2){
            tv_nearby_store_can_lend.setText("可租借");
            tv_nearby_store_can_lend.setTextColor(0xFF343946);
        }else{
            tv_nearby_store_can_lend.setText("不可借");
            tv_nearby_store_can_lend.setTextColor(0xFF343946);
        }

        // Return status uses the same mapping: 1 adds the orange warning suffix, 2 is plain, and
        // any other value shows the not-returnable label.
        if(listBean.getReturn_status() == 1){
            tv_nearby_store_can_return.setText(TextSpanBuilder.create("可归还").foregroundColor(0xFF343946).append("(即将还完)").foregroundColor(0xFFF9591B).build());
        }else if(listBean.getReturn_status() == 2){
            tv_nearby_store_can_return.setText("可归还");
            tv_nearby_store_can_return.setTextColor(0xFF343946);
        }else{
            tv_nearby_store_can_return.setText("不可还");
            tv_nearby_store_can_return.setTextColor(0xFF343946);
        }
        // The whole card reports type 0; in both handlers, dismiss runs before the callback.
        rel_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                navigationClick.onMapNavigation(0);
            }
        });
        ll_marker_nearby_store_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                navigationClick.onMapNavigation(1);
            }
        });
    }

    /**
     * This runs after super.onDismiss, so the base popup finishes its own dismissal handling
     * before the listener receives type 2.
     */
    @Override
    public void onDismiss() {
        super.onDismiss();
        navigationClick.onMapNavigation(2);
    }
}
