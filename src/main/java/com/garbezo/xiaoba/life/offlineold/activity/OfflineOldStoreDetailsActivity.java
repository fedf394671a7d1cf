/*
 * Shows one store's details page, fetched by the store id passed in the Intent. onCreateViewBefore
 * fills shop_id and distance, and onViewCreated then binds views, registers click and event
 * listeners and starts the details request. A successful details response sets detailsBean, starts
 * the announcement request, fills the views and may reveal the card-bag button. onResume
 * re-queries the collect state for logged-in users, and the collect button uses that state to
 * choose between collect, cancel and login. A FINISH_OFFLINE_DETAILS CommonEvent closes the page,
 * and the subscription is dropped in onDestroy.
 */
package com.garbezo.xiaoba.life.offlineold.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.StoreAnnouncementApi;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offlineold.api.OffineCancelCollectApi;
import com.garbezo.xiaoba.life.offlineold.api.OffineCollectApi;
import com.garbezo.xiaoba.life.offlineold.api.OffineDetailsApi;
import com.garbezo.xiaoba.life.offlineold.api.OffineInitCollectApi;
import com.garbezo.xiaoba.life.offlineold.bean.OfflineStoreDetailsBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.Contants;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.RoundImageView;
import com.garbezo.xiaoba.life.widget.StarBar;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 店铺详情页
 */
public class OfflineOldStoreDetailsActivity extends BaseActivity implements EventListener<CommonEvent> {

    /**
     * The announcement row and text start hidden and are shown only when the announcement request
     * returns data.
     */
    private RelativeLayout rlStoreAnnouncement;
    private TextView tvSoreAnnouncement;
    private TextView card_bag_pay;
    private LinearLayout llRoot;
    private TextView tvStoreName;
    private RoundImageView ivStoreImage;
    private StarBar starBar;
    /**
     * "1" shows the selected icon, "-1" makes the next tap collect, any other non-empty value
     * makes it cancel, and null or empty sends the user to login.
     */
    private String collectState;
    private TextView tvStorePhotos;
    private TextView tvStoreCollectNumber;
    private TextView tvStoreAddress;
    private TextView tvStoreDoBusinessTime;
    private TextView tvStoreDis;
    private TextView tvStoreTel;
    private ImageView ivStoreCollect;
    /**
     * lng and lat hold the selected city's coordinates from SPUtils; they go into the details
     * request only when both are non-empty.
     */
    private String lng = "";
    private String lat = "";
    /**
     * Built in setDataInfo from area name plus address, and passed as the destination label to the
     * navigation dialog.
     */
    private String storeAddress = "";

    /**
     * Package-visible so the generated injector can assign it; 0 means no store id arrived and
     * initData stops.
     */
    int shop_id;
    /**
     * Fallback distance from the Intent, used only when the details response has no distance.
     */
    String distance;

    /**
     * Divided by 1000 and shown in KM, so it is treated as metres.
     */
    private double distanceCover;
    /**
     * Stays null until a details response parses; onClick ignores every click while it is null.
     */
    private OfflineStoreDetailsBean detailsBean = null;

    @Override
    protected void onCreateViewBefore() {
        // Fills shop_id and distance from the Intent before initData reads them.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_activity_store_details_old;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        // Views must be bound before initData, because the network callbacks write into them.
        initView();
        initEvent();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the login screen opened by setStoreCollect
        // fetches the collect state again.
        initCollectState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe call in initEvent, so the listener does not outlive the
        // activity.
        EventManager.getInstance().unsubscribe(this);
    }

    private void initView() {
        StatusBarUtil.setLightMode(this);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        // Top padding equal to the status bar height keeps the content below the status bar.
        llRoot.setPadding(0, AppUiUtils.getStatusBarHeight(), 0, 0);

        tvStoreName = (TextView) findViewById(R.id.tv_store_title);
        ivStoreImage = (RoundImageView) findViewById(R.id.iv_store_icon);
        starBar = (StarBar) findViewById(R.id.rb_store_star);
        tvStorePhotos = (TextView) findViewById(R.id.tv_store_photo_number);
        tvStoreCollectNumber = (TextView) findViewById(R.id.tv_store_collects);
        tvStoreAddress = (TextView) findViewById(R.id.tv_store_details_location);
        tvStoreDoBusinessTime = (TextView) findViewById(R.id.tv_store_business_time);
        tvStoreDis = (TextView) findViewById(R.id.tv_store_dis);
        tvStoreTel = (TextView) findViewById(R.id.tv_store_phone);
        ivStoreCollect = (ImageView) findViewById(R.id.iv_store_collect);

        rlStoreAnnouncement = (RelativeLayout) findViewById(R.id.rel_store_announcement);
        tvSoreAnnouncement = (TextView) findViewById(R.id.tv_announcement);
        rlStoreAnnouncement.setVisibility(View.GONE);
        tvSoreAnnouncement.setVisibility(View.GONE);
        lng = SPUtils.getInstance().getString("city_longitude");
        lat = SPUtils.getInstance().getString("city_latitude");

        card_bag_pay = (TextView) findViewById(R.id.card_bag_pay);
        // Shown again only by showStoreInfo when the shop flags allow online recharge.
        card_bag_pay.setVisibility(View.GONE);
    }

    private void initEvent() {
        addClickListener(R.id.iv_back,
                R.id.iv_store_icon,
                R.id.iv_store_collect,
                R.id.rel_store_authtion,
                R.id.tv_store_phone,
                R.id.rel_store_qrcode,
                R.id.btn_pay,
                R.id.rel_store_location,
                R.id.card_bag_pay);
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    public void onEvent(CommonEvent event) {
        if (EventType.FINISH_OFFLINE_DETAILS == event.getType()) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Quick repeated taps are dropped before any action runs.
        if (MyCommonUtils.isFastDoubleClick()) {
            return;
        }
        // Until details load, every listed view does nothing, including the back icon.
        if (detailsBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // R.id values are not constant in a library module, so no switch here
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_store_collect) {
            setStoreCollect();
        } else if (id == R.id.tv_store_phone) {
            // "未知" is the placeholder setDataInfo writes when the shop has no service number, so
            // that text is never dialled.
            if (!tvStoreTel.getText().toString().contains("未知")) {
                MyCommonUtils.callPhone(activity, tvStoreTel.getText().toString());
            }
        } else if (id == R.id.iv_store_icon) {
            // The photo list gets shop_id as an int, while the pay page below gets it as a String.
            bundle.putInt("shop_id", shop_id);
            UIRouterUtils.openRouterUri(this, "xblife://offline/store_photo_list", bundle);
        } else if (id == R.id.rel_store_authtion) {
            if (detailsBean != null) {
                goBusinessLicence();
            }
        } else if (id == R.id.rel_store_location) {
            showMapNaviPicker();
        } else if (id == R.id.rel_store_qrcode) {
            getStorePayQrCode();
        } else if (id == R.id.btn_pay) {
            bundle.putString("shop_id", String.valueOf(shop_id));
            UIRouterUtils.openRouterUriRequireLogin(this, "xblife://offline/pay/immediately", bundle);
        } else if (id == R.id.card_bag_pay) {
            String storeId = String.valueOf(shop_id);
            // For shop_id 42 the URL becomes CARD_BAG_RECHARGE followed by "&id=42".
            bundle.putString("url", Html5Url.CARD_BAG_RECHARGE + "&id=" + storeId);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        }
    }

    //加载网络数据
    private void initData() {
        // 0 is the injector's fallback when the "storeId" extra is missing, so no request is sent.
        if(shop_id == 0){
            showToast("店铺异常请重试");
            return;
        }
        showStoreInfo();
    }

    private void showStoreInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", shop_id);
        // Location is sent only as a pair; if either coordinate is empty, the request carries only
        // the id.
        if(TextUtils.isEmpty(lng) || TextUtils.isEmpty(lat)){
        }else{
            map.put("lng", lng);
            map.put("lat", lat);
        }
        OffineDetailsApi httpRequest = new OffineDetailsApi(map);
        HttpUtils.doHttp(activity, httpRequest, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                Log.i("bean------", result.toString());
                // If parsing throws, detailsBean keeps its previous value: null on the first load,
                // or the earlier bean on a refresh.
                try {
                    detailsBean = result.getDataAsBean(OfflineStoreDetailsBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据出错了");
                }
                if (detailsBean != null) {
                    // Runs on every successful details load, including the reloads after collect
                    // or cancel.
                    storeAnnouncement();
                    setDataInfo();
                    // The card-bag button is shown only when the shop is a shared canteen, not at
                    // risk and allows online recharge; nothing here hides it again.
                    if (detailsBean.getShop() != null && detailsBean.getShop().getIs_shared_canteen() == 1 &&  detailsBean.getShop().getIs_risk() == 0 && detailsBean.getShop().getAllow_recharge_on_line() == 1 ) {
                        card_bag_pay.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                showToast(error.getDisplayMessage());
            }
        });
    }

    //店铺公告
    private void storeAnnouncement(){
        Map<String, Object> map = new HashMap<>();
        map.put("store_id", shop_id);
        map.put("type", "2");
        StoreAnnouncementApi httpRequest = new StoreAnnouncementApi(map, false);
        HttpUtils.doHttp(activity, httpRequest, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // Any non-empty data reveals the panel; a missing "content" field shows "暂无公告".
                if (result != null && !TextUtils.isEmpty(result.getData())) {
                    String content = JsonUtils.getJsonObject(result.getData(), "content");
                    {
                        rlStoreAnnouncement.setVisibility(View.VISIBLE);
                        tvSoreAnnouncement.setVisibility(View.VISIBLE);
                        tvSoreAnnouncement.setText(TextUtils.isEmpty(content) ? "暂无公告" : content);
                    }
                }
            }

            // Errors are ignored, so the announcement panel stays hidden.
            @Override
            public void onError(ApiException error) {

            }
        });

    }

    private void initCollectState() {
        // For guests collectState stays as it was (null at first), so tapping collect leads to
        // login.
        if (!UserServiceUtils.isLogin()) {
            return;
        }
        OffineInitCollectApi httpRequest = new OffineInitCollectApi(shop_id);
        HttpUtils.doHttp(this, httpRequest, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                collectState = JsonUtils.getJsonObject(bean.getData(), "result");
                // Any result other than "1" shows the unselected icon.
                ivStoreCollect.setImageResource(collectState.equals("1") ?
                        R.mipmap.offline_store_collect_sel_icon : R.mipmap.offline_store_collect_unsel_icon);
            }

            @Override
            public void onError(ApiException error) {
                // Only the icon is reset; collectState keeps its previous value.
                ivStoreCollect.setImageResource(R.mipmap.offline_store_collect_unsel_icon);
            }
        });
    }

    private void setDataInfo() {
        // Without a shop object, no field is filled and the views keep their layout defaults.
        if (detailsBean.getShop() == null) {
            return;
        }
        tvStoreName.setText(StringUtils.isEmptyStr(detailsBean.getShop().getShop_name(), ""));
        if (!TextUtils.isEmpty(detailsBean.getShop().getLogo())) {
            NetImageUtils.display(ivStoreImage, detailsBean.getShop().getLogo());
        } else {
            ivStoreImage.setImageResource(Contants.getStorePlaceholder());
        }
        // The photo count is hidden when it is zero.
        if (detailsBean.getShop().getImages_count() == 0) {
            tvStorePhotos.setVisibility(View.GONE);
        } else {
            tvStorePhotos.setVisibility(View.VISIBLE);
            tvStorePhotos.setText("" + detailsBean.getShop().getImages_count());
        }
        starBar.setStarCount(5);
        starBar.setEnables(false);
        // An empty star value is read as "0", which gives zero marked stars out of five.
        starBar.setStarMark(Float.parseFloat(StringUtils.isEmptyStr(detailsBean.getShop().getStar(), "0")));
        // Spaces are removed after joining, so area "A B" and address "Road 1" become "ABRoad1".
        storeAddress = (StringUtils.isEmptyStr(detailsBean.getShop().getArea_name(), "")
                + StringUtils.isEmptyStr(detailsBean.getShop().getAddress(), "")).replaceAll(" ", "");
        tvStoreAddress.setText(StringUtils.isEmptyStr(storeAddress, "未知"));
        tvStoreTel.setText(StringUtils.isEmptyStr(detailsBean.getShop().getCustomer_service_tel(), "未知"));
        if (detailsBean.getShop().getStats() != null) {
            String collect = StringUtils.isEmptyStr(detailsBean.getShop().getStats().getCollect_num(), "0");
            tvStoreCollectNumber.setText(String.format("收藏数 %s", collect));
        } else {
            tvStoreCollectNumber.setText(String.format("收藏数 %s", "0"));
        }
        // Hours are shown only when the start is set, does not contain "invalid" in any case, and
        // the end is not "00:00".
        if (!TextUtils.isEmpty(detailsBean.getShop().getBusiness_hours_start())
                && !detailsBean.getShop().getBusiness_hours_start().toLowerCase().contains("invalid")
                && !"00:00".equals(detailsBean.getShop().getBusiness_hours_end())) {
            tvStoreDoBusinessTime.setText(String.format("商家营业时间：%s-%s",
                    detailsBean.getShop().getBusiness_hours_start(), detailsBean.getShop().getBusiness_hours_end()));
        } else {
            tvStoreDoBusinessTime.setText("商家营业时间：商家暂未设置营业时间");
        }
        // The server's distance wins over the value passed in the Intent.
        if (detailsBean.getDistance() != null) {
            distanceCover = StringUtils.strToDouble(detailsBean.getDistance());
        } else {
            distanceCover = StringUtils.strToDouble(distance);
        }
        // When the saved city is "全国", no distance is shown, whatever the value.
        if (!"全国".equals(SPUtils.getInstance().getString("location_city_name"))) {
            if (distanceCover > 0) {
                // For example, 1530 is divided to 1.53 before formatting and shown in KM.
                tvStoreDis.setText(String.format("距离你 %sKM",
                        StringUtils.formatBalanceKeep2(distanceCover / 1000.00)));
            } else {
                tvStoreDis.setText("距离你-.-KM");
            }
        } else {
            tvStoreDis.setText("距离你-.-KM");
        }
    }

    /**
     * 跳转到商家证件
     */
    private void goBusinessLicence() {
        try {
            // The whole bean is passed as a Serializable extra; any exception is printed and the
            // click then does nothing.
            Intent intent = new Intent(this, OfflineBusinessLicenceActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("params", detailsBean);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //设置店铺收藏
    private void setStoreCollect() {
        // Empty means the state was never fetched, for example for a guest, so login is opened
        // instead.
        if (!TextUtils.isEmpty(collectState)) {
            // "-1" collects; "1" or any other non-empty value cancels.
            if (collectState.equals("-1")) {
                //设置收藏
                OffineCollectApi httpRequest = new OffineCollectApi(shop_id);
                HttpUtils.doHttp(this, httpRequest, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        // Icon and state change only when "result" parses as true; the details are
                        // reloaded either way so the collect count refreshes.
                        if (Boolean.valueOf(JsonUtils.getJsonObject(bean.getData(), "result"))) {
                            ivStoreCollect.setImageResource(R.mipmap.offline_store_collect_sel_icon);
                            collectState = "1";
                        }
                        showStoreInfo();
                    }

                    @Override
                    public void onError(ApiException error) {
                        showToast(error.getDisplayMessage());
                    }
                });

            } else {
                //取消收藏
                OffineCancelCollectApi httpRequest = new OffineCancelCollectApi(shop_id);
                HttpUtils.doHttp(this, httpRequest, new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        if (Boolean.valueOf(JsonUtils.getJsonObject(bean.getData(), "result"))) {
                            ivStoreCollect.setImageResource(R.mipmap.offline_store_collect_unsel_icon);
                            collectState = "-1";
                        }
                        showStoreInfo();
                    }

                    @Override
                    public void onError(ApiException error) {
                        showToast(error.getDisplayMessage());
                    }
                });
            }
        } else {
            MyRouterUtils.goToLogin(activity, new Bundle());
        }

    }

    @Deprecated
    private void goToMap() {
        if (detailsBean.getShop() == null) {
            return;
        }
        if (!TextUtils.isEmpty(detailsBean.getShop().getLatitude()) && !TextUtils.isEmpty(detailsBean.getShop().getLongitude())) {
            Bundle bundle = new Bundle();
            bundle.putDouble("longitude", Double.parseDouble(detailsBean.getShop().getLongitude()));
            bundle.putDouble("latitude", Double.parseDouble(detailsBean.getShop().getLatitude()));
            bundle.putString("address", detailsBean.getShop().getArea_name());
            UIRouterUtils.openRouterUri(this, "xblife://map/viewer", bundle);
        }
    }

    private void showMapNaviPicker() {
        if (detailsBean.getShop() == null) {
            return;
        }
        // Without both coordinates, tapping the location row does nothing.
        if (TextUtils.isEmpty(detailsBean.getShop().getLatitude()) || TextUtils.isEmpty(detailsBean.getShop().getLongitude())) {
            return;
        }
        if (TextUtils.isEmpty(detailsBean.getShop().getArea_name())) {
            // This label is used even when the shop has an address but no area name.
            storeAddress = "目的地";
        }
        final double longitude = Double.parseDouble(detailsBean.getShop().getLongitude());
        final double latitude = Double.parseDouble(detailsBean.getShop().getLatitude());

        // Code 10 pairs with the left button and onCancel, and code 20 with the right button and
        // onConfirm.
        boolean fistHas = TakeTaxiServiceUtils.mapNaviAvailable(10);
        boolean secondHas = TakeTaxiServiceUtils.mapNaviAvailable(20);
        // The tip names the destination only if at least one of the two is available.
        String tip = (fistHas || secondHas) ? "将通过外部APP导航到：" + storeAddress : "需要先安装高德地图或者百度地图才能进行导航";

        CommonTipsDialog.IDialogClickListener dialogClickListener = new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                TakeTaxiServiceUtils.startMapNavi(20, activity, longitude, latitude, storeAddress);
            }

            @Override
            public void onCancel() {
                TakeTaxiServiceUtils.startMapNavi(10, activity, longitude, latitude, storeAddress);
            }
        };

        CommonTipsDialog commonTipsDialog = showAlert(tip, dialogClickListener);
        commonTipsDialog.hideTitle();
        commonTipsDialog.showImgClose();

        // Each available provider keeps its button; a missing one loses its button and the
        // divider.
        if (fistHas && secondHas) {
            commonTipsDialog.setLeftButtonText("打开高德导航");
            commonTipsDialog.setRightButtonText("打开百度导航");
        } else if (fistHas) {
            commonTipsDialog.setLeftButtonText("打开高德导航");
            commonTipsDialog.hideRightButton();
            commonTipsDialog.hideViewLine();
        } else if (secondHas) {
            commonTipsDialog.setRightButtonText("打开百度导航");
            commonTipsDialog.hideLeftButton();
            commonTipsDialog.hideViewLine();
        } else {
            // With neither available, the left button is hidden and the right one keeps the text
            // showAlert gave it.
            commonTipsDialog.hideLeftButton();
            commonTipsDialog.hideViewLine();
        }
    }

    /**
     * 点击查看二维码
     */
    private void getStorePayQrCode() {
        // Nothing opens when the response carried no gathering QR code object.
        if (detailsBean != null && detailsBean.getGathering_qrcode() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("store_name", detailsBean.getShop().getShop_name());
            bundle.putString("store_qr_code", detailsBean.getGathering_qrcode().getUrl());
            UIRouterUtils.openRouterUri(activity, "xblife://offline/shop_qr_code", bundle);
        }
    }

}
