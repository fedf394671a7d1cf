/*
 * Shows the details of one offline store, identified by the SHOP_ID extra, and reacts to taps on
 * its action rows. onCreate binds the views and asks the server for the store details. The
 * response fills shopItem, imagesBean and the visible fields, and the distance is worked out from
 * the device's saved location. Until that response arrives shopItem stays null, so each action
 * except back and the image view first checks it through storeInfoValid. Toggling the favourite
 * posts a request and then reloads the whole detail so the icon and count match the server.
 */
package com.garbezo.xiaoba.life.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.module.map.LocationUtils;
import com.garbezo.xiaoba.life.module.map.MapNaviUtils;
import com.garbezo.xiaoba.life.response.LocationInfo;
import com.garbezo.xiaoba.life.response.store.UnderlineStoreDataBean;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店 - 线下店铺详情
 */
public class OfflineStoreDetailActivity extends BaseActivity {

    @Bind(R.id.head_back)
    RelativeLayout headBack;
    @Bind(R.id.iv_is_collect)
    ImageView ivIsCollect;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.mRatingBar)
    RatingBar mRatingBar;
    @Bind(R.id.tv_collect_count)
    TextView tvCollectCount;
    @Bind(R.id.iv_store_icon)
    ImageView ivStoreIcon;
    @Bind(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @Bind(R.id.rl_address_message)
    RelativeLayout rlAddressMessage;
    @Bind(R.id.tv_business_time)
    TextView tvBusinessTime;
    @Bind(R.id.rl_phone)
    RelativeLayout rlPhone;
    @Bind(R.id.rl_qr_code)
    RelativeLayout rlQrCode;
    @Bind(R.id.tv_store_describe)
    TextView tvStoreDescribe;
    @Bind(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @Bind(R.id.view_line_phone)
    View viewLinePhone;
    @Bind(R.id.iv_qrcode_icon)
    ImageView ivQrcodeIcon;
    @Bind(R.id.tv_images_count)
    TextView tvImagesCount;
    @Bind(R.id.rl_store_describe_title)
    RelativeLayout rlStoreDescribeTitle;
    @Bind(R.id.rl_store_describe_content)
    RelativeLayout rlStoreDescribeContent;
    @Bind(R.id.tv_distance_to_you)
    TextView tvDistanceToYou;

    /**
     * Stays null until the first detail response succeeds. storeInfoValid and getCollect check it
     * before any action reads it.
     */
    private UnderlineStoreDataBean.DataBean.SetBean shopItem;
    /**
     * Cached distance. Once a positive value has been computed, setDistance reuses it on later
     * reloads instead of computing it from the coordinates again.
     */
    double distance = 0;
    private UnderlineStoreDataBean.DataBean.ImagesBean imagesBean;
    /**
     * Set only when the response holds at least one image. It decides whether tapping the store
     * icon opens the image list.
     */
    private boolean isImagesCountShow;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_store_detail);
        ButterKnife.bind(this);

        // The favourite icon is made visible here, before any data arrives. Until the response
        // sets its image it shows whatever the layout gives it.
        ivIsCollect.setVisibility(View.VISIBLE);

        // A missing extra leaves shopId null, which getShopDetail rejects with a toast and no
        // request.
        String shopId = getIntent().getStringExtra("SHOP_ID");
        getShopDetail(shopId);
    }

    @Override
    protected void initStatusBarImmersion() {
        StatusBar.transparencyBar(this);
        StatusBar.StatusBarLightMode(this);
    }

    /**
     * 线下商家详情
     */
    private void getShopDetail(String storeId) {
        // Empty or null ids stop here, so the screen keeps its layout defaults and shopItem stays
        // null.
        if (TextUtils.isEmpty(storeId)) {
            ToastUtils.showToast(getBaseContext(), "离线获取店铺信息失败");
            return;
        }
        HashMap<String, String> params = new HashMap<>();

        params.put("storeid", storeId);

        // Posts storeid to the details endpoint with a loading indicator and fills the views only
        // in onSuccess, so a failed request leaves every field unchanged.
        VolleyUtils.with(this).postShowLoading("shop/store/details", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                Gson gson = new Gson();
                UnderlineStoreDataBean underlineStoreDataBean = gson.fromJson(jsonObject.toString(), UnderlineStoreDataBean.class);
                UnderlineStoreDataBean.DataBean data = underlineStoreDataBean.getData();
                // shopItem is replaced on every load, including the reload that follows a
                // favourite toggle.
                shopItem = data.getSet();

                // The distance is set first because it depends only on the coordinates and the
                // cached distance, not on the other fields.
                setDistance(shopItem.getLat(), shopItem.getLng());

                String logo = shopItem.getLogo();
                // An empty logo URL falls back to the bundled default icon rather than passing an
                // empty string to the image loader.
                if (TextUtils.isEmpty(logo)) {
                    ivStoreIcon.setImageResource(R.mipmap.underline_default_store_icon);
                } else {
                    NetImageUtils.loadUnderlineStoreLogo(logo, ivStoreIcon);
                }
                String phone = shopItem.getPhone();
                // The phone row and its divider line are shown or hidden together, so no stray
                // line is left behind when the store has no phone.
                if (!TextUtils.isEmpty(phone)) {
                    tvPhoneNumber.setText(phone);
                    rlPhone.setVisibility(View.VISIBLE);
                    viewLinePhone.setVisibility(View.VISIBLE);
                } else {
                    rlPhone.setVisibility(View.GONE);
                    viewLinePhone.setVisibility(View.GONE);
                }

                tvName.setText(shopItem.getStorename());
                tvAddressDetail.setText(shopItem.getAddress());

                String starttime = shopItem.getStart();
                String endtime = shopItem.getEnd();
                // The hours are written only when both ends are present, for example 09:00 and
                // 21:00 become 09:00-21:00. Otherwise the view keeps its existing text.
                if (!TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(endtime)) {
                    tvBusinessTime.setText(String.format("%s-%s", starttime, endtime));
                }
                tvCollectCount.setText(String.format("收藏数 %s", shopItem.getCollection()));
                // A favourite value of 0 means not collected. Any other value shows the collected
                // icon.
                if (shopItem.getFavorite() == 0) {
                    ivIsCollect.setImageResource(R.mipmap.un_collect_icon);
                } else {
                    ivIsCollect.setImageResource(R.mipmap.collected_icon);
                }

                String description = shopItem.getDescription();
                // The description title and content are hidden together when the text is null or
                // empty.
                if (description != null && description.length() > 0) {
                    rlStoreDescribeTitle.setVisibility(View.VISIBLE);
                    rlStoreDescribeContent.setVisibility(View.VISIBLE);
                    tvStoreDescribe.setText(shopItem.getDescription());
                } else {
                    rlStoreDescribeTitle.setVisibility(View.GONE);
                    rlStoreDescribeContent.setVisibility(View.GONE);
                }

                NetImageUtils.loadSimpleImage(shopItem.getQrcode(), ivQrcodeIcon);
                String star = shopItem.getStar();
                // The rating defaults to 5 when the star string is empty or parses to zero or
                // less. For example, "0" shows 5 stars and "3.5" shows 3.5.
                if (star != null && star.length() > 0) {
                    float starFloat = StringUtils.strToFloat(shopItem.getStar());
                    if (starFloat > 0) {
                        mRatingBar.setRating(starFloat);
                    } else {
                        mRatingBar.setRating(5);
                    }
                } else {
                    mRatingBar.setRating(5);
                }
                imagesBean = data.getImages();

                // When images is null, neither the count view nor isImagesCountShow changes, so
                // both keep their values from an earlier load.
                if (imagesBean != null) {
                    List<UnderlineStoreDataBean.DataBean.ImagesBean.Type1Bean> type1 = imagesBean.getType1();
                    List<UnderlineStoreDataBean.DataBean.ImagesBean.Type2Bean> type2 = imagesBean.getType2();

                    // The count shows the total of both image lists, for example 2 and 3 images
                    // show "5". It is hidden only when both lists are empty.
                    if (type1.size() <= 0 && type2.size() <= 0) {
                        isImagesCountShow = false;
                        tvImagesCount.setVisibility(View.GONE);
                    } else {
                        tvImagesCount.setVisibility(View.VISIBLE);
                        tvImagesCount.setText(String.valueOf(type1.size() + type2.size()));
                        isImagesCountShow = true;
                    }
                }
            }
        });
    }

    /**
     * 计算距离
     *
     * @param latStr
     * @param lngStr
     */
    private void setDistance(String latStr, String lngStr) {
        // The distance uses the location stored in the application object, not a fresh location
        // fix.
        LocationInfo locationInfo = MyApplication.getInstance().getLocationInfo();

        if (!"全国".equals(locationInfo.getCity())) {

            // Reuses the cached distance. Dividing by 1000 turns, for example, 2500 into 2.5
            // before formatting and the KM suffix.
            if (distance > 0) {
                tvDistanceToYou.setText(String.format("%sKM", StringUtils.formatBalanceKeep2(distance / 1000)));
            } else {
                if (!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lngStr)) {
                    // Computes the distance once from the device and store coordinates and keeps
                    // it in the field for later reloads.
                    distance = LocationUtils.calculateDistance(locationInfo.getLatitude(), locationInfo.getLongitude(), latStr, lngStr);
                    tvDistanceToYou.setText(String.format("%sKM", StringUtils.formatBalanceKeep2(distance / 1000)));
                } else {
                    // Without store coordinates, a placeholder is shown and distance stays 0, so
                    // the next load tries the calculation again.
                    tvDistanceToYou.setText("-.-KM");
                }
            }

        } else {
            // When the stored city is the literal "全国", no distance is computed and the same
            // placeholder is shown.
            tvDistanceToYou.setText("-.-KM");
        }
    }

    /**
     * 线下商家收藏
     */
    private void getCollect() {
        // This repeats the shopItem guard so the method stays safe if it is called without
        // storeInfoValid.
        if (null == shopItem) {
            ToastUtils.showToast(getBaseContext(), "获取店铺信息失败");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The id is captured as final so the callback can reload this same store after the toggle.
        final String storeId = shopItem.getId();
        params.put("storeid", storeId);
        VolleyUtils.with(this).postShowLoading("shop/store/collection", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {

                // Records that the favourites data changed, so other screens that read this
                // preference key can refresh.
                PrefUtils.putBoolean(activity, "pref_key_need_update_collect_store", true);

                // Reloads the full detail instead of flipping the icon locally, so the favourite
                // icon and count come from the server's new state.
                getShopDetail(storeId);
            }
        });
    }

    /**
     * 门店信息检测
     *
     * @return true--正常，false--未获取到门店信息
     */
    private boolean storeInfoValid() {
        // Shows a toast as a side effect when the store is not loaded, so callers only need to
        // check the result.
        boolean result = false;
        if (null == shopItem) {
            ToastUtils.showToast(activity, "获取店铺信息失败");
        } else {
            result = true;
        }
        return result;
    }

    @Override
    @OnClick({R.id.head_back, R.id.iv_is_collect, R.id.tv_store_aptitude,R.id.iv_store_icon, R.id.rl_address_message, R.id.rl_phone, R.id.rl_qr_code, R.id.btn_scan_pay})
    public void onClick(View view) {
        // Each case matches one id registered in the binder. Ids with no case here are ignored.
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.iv_store_icon:
                // Opens the image list only when the last load found images, passing imagesBean to
                // the next screen as a JSON string.
                if (isImagesCountShow) {
                    Intent mIntent = new Intent(this, StoreImagesActivity.class);
                    mIntent.putExtra("imagesData", new Gson().toJson(imagesBean));
                    startActivity(mIntent);
                }
                break;
            case R.id.tv_store_aptitude:
                if (storeInfoValid()) {
                    Intent intent = new Intent(this, StoreAptitudeActivity.class);
                    intent.putExtra("storeId", shopItem.getId());
                    startActivity(intent);
                }
                break;
            case R.id.iv_is_collect:
                if (storeInfoValid()) {
                    getCollect();
                }
                break;
            case R.id.rl_address_message:
                // Only this row has the fast-click guard on top of the binder's debounce, so
                // repeated taps do not start navigation twice.
                if (UIUtils.isNotFastClick()) {
                    if (storeInfoValid()) {
                        MapNaviUtils.with(activity).startNavi(shopItem.getLat(), shopItem.getLng(), shopItem.getAddress());
                    }

                } else {
                    LogUtils.d("多次连续点击");
                }
                break;
            case R.id.rl_phone:
                if (storeInfoValid()) {
                    DialogUtils.callPhone(activity, shopItem.getPhone());
                }
                break;
            case R.id.rl_qr_code:
                if (storeInfoValid()) {
                    Intent intent = new Intent(this, OfflineStoreQrcodeActivity.class);
                    intent.putExtra("name", shopItem.getStorename());
                    intent.putExtra("logo", shopItem.getLogo());
                    intent.putExtra("url", shopItem.getQrcode());
                    startActivity(intent);
                }
                break;
            case R.id.btn_scan_pay:
                // Checks login before store validity, so a logged-out user goes to login even when
                // the store has not loaded yet.
                if (MyApplication.isLogin()) {
                    if (storeInfoValid()) {
                        Intent intent = new Intent(activity, ScanCodeActivity.class);
                        intent.putExtra("from", "detail");
                        intent.putExtra("storeid", shopItem.getId());
                        activity.startActivity(intent);
                    }
                }else{
                    UIUtils.goToLogin(6);
                }
                break;
        }
    }
}
