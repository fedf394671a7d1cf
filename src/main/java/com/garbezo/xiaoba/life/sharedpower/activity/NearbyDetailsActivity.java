/*
 * Shows one store's details and lets the user navigate to it or start scanning. onCreate binds the
 * views, registers clicks and requests the store from the server using the fields the router
 * filled from the intent. A successful response is kept in dataBean and drawn by setDataInfo, and
 * a failure swaps the state layout to an error page. The navigation clicks read dataBean and do
 * nothing until a response has arrived. The scan button checks camera permission, closes this
 * screen and opens the scanner.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.api.NearbyDetailsApi;
import com.garbezo.xiaoba.life.sharedpower.bean.NearbyStoreListBean;
import com.garbezo.xiaoba.life.sharedpower.widget.SpMultipleStateLayout;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearbyDetailsActivity extends BaseActivity {

    private SpMultipleStateLayout stateLayout;
    private TextView tvTitle;
    private LinearLayout llHeader;

    /**
     * Filled from intent extras by UIRouterUtils.autowire; package-visible, which lets the
     * injector class in the same package assign them. The coordinates stay 0 when no extras are
     * passed.
     */
    String store_number;
    double longitude = 0;
    double latitude = 0;
    String storeId;

    private SimpleDraweeView ivIcon;
    private TextView tvStoreTitle,tvStoreTime, tvStoreStatus,tvStoreDis,tvScanPower, tvStoreAddress;
    private ImageView ivNav;
    private TextView tvLend,tvStringLend, tvReturn,tvStringReturn;

    /**
     * Null until the details request succeeds with a parsable body; the navigation clicks check it
     * before reading the store's coordinates.
     */
    private NearbyStoreListBean.DataBean dataBean;
    @Override
    protected int getLayoutRes() {
        return R.layout.shared_power_activity_nearby_details;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills store_number, the coordinates and storeId, which initData later sends as request
        // parameters.
        UIRouterUtils.autowire(this);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFF3F6FD));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because the success callback writes into the views it
        // looks up without null checks.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_header_title);
        tvTitle.setText("门店详情");
        llHeader = findViewById(R.id.ll_header_all);
        // Pads the header down by the status bar height, so its content sits below the bar.
        llHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        stateLayout = findViewById(R.id.multiple_state);
        ivIcon = findViewById(R.id.iv_nearby_store_icon);
        tvStoreTitle = findViewById(R.id.tv_store_name);
        ivNav = findViewById(R.id.iv_nav);
        tvStoreStatus = findViewById(R.id.tv_store_business_status);
        tvStoreAddress = findViewById(R.id.tv_store_address);
        tvStoreTime = findViewById(R.id.tv_store_business_time);
        tvLend = findViewById(R.id.tv_nearby_store_lend);
        tvStringLend = findViewById(R.id.tv_nearby_store_can_lend);
        tvReturn = findViewById(R.id.tv_nearby_store_return);
        tvStringReturn = findViewById(R.id.tv_nearby_store_can_return);
        tvStoreDis = findViewById(R.id.tv_store_dis);
        tvScanPower = findViewById(R.id.tv_scan_power);
    }

    private void initListener() {
        addClickListener( R.id.iv_back, R.id.tv_scan_power, R.id.tv_map_navigation, R.id.iv_nav, R.id.tv_store_dis);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Fast repeat taps are dropped before any branch runs, including back.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        // Back is tested apart from the chain below; its id matches none of those branches, so
        // only finish runs.
        if (id == R.id.iv_back) {
            finish();
        }
        //扫码用电
        if(id == R.id.tv_scan_power){
            checkCameraPermission();//判断摄像头权限
        }else if(id == R.id.tv_map_navigation || id == R.id.iv_nav || id == R.id.tv_store_dis){
            //地图导航
            if(dataBean == null) return;
            Bundle endBundle = new Bundle();
            // The map screen receives the store's own position, parsed from its string fields,
            // along with its address and name.
            endBundle.putDouble("longitude", Double.parseDouble(dataBean.getLongitude()));
            endBundle.putDouble("latitude", Double.parseDouble(dataBean.getLatitude()));
            endBundle.putString("store_address", dataBean.getAddress());
            endBundle.putString("store_title", dataBean.getStore_shop_name());
            UIRouterUtils.openRouterUri(activity, "xblife://shared_power/map/navigation", endBundle);
        }
    }

    private void initData(){
        Map<String,Object> params = new HashMap<>();
        params.put("store_number", store_number);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        // Falls back to "1" when no id extra was passed, so a null or empty storeId sends id=1.
        params.put("id",  TextUtils.isEmpty(storeId) ? "1":storeId);
        NearbyDetailsApi api = new NearbyDetailsApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // If the response data converts to null, nothing is drawn and the views keep their
                // layout defaults.
                dataBean = bean.getDataAsBean(NearbyStoreListBean.DataBean.class);
                if(dataBean != null){
                    setDataInfo(dataBean);
                }
            }

            @Override
            public void onError(ApiException error) {
                // Code 1 with a message containing "网络不给力" counts as a connectivity failure and
                // shows the network page without a toast. Any other error toasts the server
                // message and shows the delay page.
                if(error.getCode() == 1 && error.getDisplayMessage().contains("网络不给力") && stateLayout != null){
                    stateLayout.showFailure(R.mipmap.shared_power_main_network_error_page, "网络异常，请检查后重试");
                    return;
                }
                showToast(error.getDisplayMessage());
                if(stateLayout != null){
                    stateLayout.showFailure(R.mipmap.shared_power_main_network_error_page, "网络或服务器延迟，请稍后再试");
                }
            }
        });
    }

    /**
     * 检查摄像头权限
     */
    private void checkCameraPermission() {
        // With camera permission already granted, the dialog is skipped and the code falls through
        // to the scanner below. Otherwise a tips dialog explains the need first.
        if (!AndPermission.hasPermissions(activity, Manifest.permission.CAMERA)) {
            List<PermissionBusinessBean> businessList = new ArrayList<>();
            businessList.add(new PermissionBusinessBean(10004, "“示例应用”需要您允许开启摄像头权限，用于扫码租借需使用"));
            CommonPermissionTipsDialog permissionDialog = new CommonPermissionTipsDialog(activity, businessList);
            permissionDialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    // On confirm, CommonPermissionUtils requests the camera permission. Only
                    // onHadPermission moves on; the settings-return and cancel callbacks, like the
                    // dialog's own cancel, leave the user on this page.
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {
                            finish();
                            Bundle bundle = new Bundle();
                            UIRouterUtils.openRouterUri(activity, "xblife://qrcode/power/scan", bundle);
                        }

                        @Override
                        public void onSetPermissionBack() {

                        }

                        @Override
                        public void onCancelSet() {

                        }
                    }, Manifest.permission.CAMERA);
                }

                @Override
                public void onCancel() {

                }
            });
            permissionDialog.show();
            // Returns so the direct path below does not also run while the dialog is showing.
            return;
        }
        // finish runs before the scanner opens, so this details page is no longer there to return
        // to.
        finish();
        Bundle bundle = new Bundle();
        UIRouterUtils.openRouterUri(activity, "xblife://qrcode/power/scan", bundle);
    }


    /**
     * 设置信息
     */
    private void setDataInfo(NearbyStoreListBean.DataBean dataBean) {
        // A null or empty image URL is passed on as "", with 8 as the corner radius argument.
        FrescoUtils.showRadiusPic(TextUtils.isEmpty(dataBean.getStore_image()) ? "":dataBean.getStore_image(), ivIcon, 8);
        tvStoreTitle.setText(TextUtils.isEmpty(dataBean.getStore_shop_name()) ? "门店名称":dataBean.getStore_shop_name());
        tvStoreAddress.setText(TextUtils.isEmpty(dataBean.getAddress()) ? "暂无地址":dataBean.getAddress());
        // Only status 1 counts as open; every other value, not just 2, shows the resting text.
        tvStoreStatus.setText(dataBean.getStatus() == 1 ? "营业中":"休息中");
        // Only status 3 (cannot lend, or for returns cannot return) gets the muted background; 1
        // and 2 share the gradient one.
        tvLend.setBackgroundResource(dataBean.getLease_status() == 3 ? R.drawable.shared_power_orange_bg_ebe5e3_radius4 : R.drawable.shared_power_gradual_orange_bg_radius4);  //借状态 1即将借完，2可借，3不可借
        tvReturn.setBackgroundResource(dataBean.getReturn_status() == 3 ? R.drawable.shared_power_orange_bg_ebe5e3_radius4 : R.drawable.shared_power_gradual_orange_bg_radius4);  //还状态1即将还完，2可还，3不可还
        ivNav.setVisibility(View.VISIBLE);
        // The distance string gets an "m" suffix, so "350" becomes "350m"; empty or null shows
        // "0m".
        tvStoreDis.setText(TextUtils.isEmpty(dataBean.getDistance()) ? "0m" : String.format("%sm", dataBean.getDistance()));
        // Type 0 shows start and end, so 09:00 and 21:00 give "营业时间：09:00-21:00"; any other type
        // shows the 24-hour text.
        tvStoreTime.setText(dataBean.getBusiness_hours_type() == 0 ? String.format("营业时间：%s-%s", dataBean.getStart_time(), dataBean.getEnd_time()) : "营业时间：24小时营业");
        //1.营业中 (橙色），2.休息中（灰色）
        tvScanPower.setTextColor(dataBean.getStatus() == 1 ? 0xFFF9591B : 0x66F9591B);
        //可租借
        if(dataBean.getLease_status() == 1){
            SpannableStringBuilder ss = TextSpanBuilder.create("可租借").foregroundColor(0xFF343946).append("(即将借完)").foregroundColor(0xFFF9591B).build();
            tvStringLend.setText(ss);
        }else if(dataBean.getLease_status() == 2){
            tvStringLend.setText("可租借");
            tvStringLend.setTextColor(0xFF343946);
        }else{
            tvStringLend.setText("不可借");
            tvStringLend.setTextColor(0xFF343946);
        }

        //可还电
        if(dataBean.getReturn_status() == 1){
            SpannableStringBuilder ss = TextSpanBuilder.create("可归还").foregroundColor(0xFF343946).append("(即将还完)").foregroundColor(0xFFF9591B).build();
            tvStringReturn.setText(ss);
        }else if(dataBean.getReturn_status() == 2){
            tvStringReturn.setText("可归还");
            tvStringReturn.setTextColor(0xFF343946);
        }else{
            tvStringReturn.setText("不可还");
            tvStringReturn.setTextColor(0xFF343946);
        }
    }
}
