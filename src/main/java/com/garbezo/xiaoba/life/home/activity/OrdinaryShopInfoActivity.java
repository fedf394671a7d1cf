/*
 * Shows the detail page of an ordinary merchant shop picked by shopId, which the router writes
 * into the field in onCreateViewBefore, before the layout and requests exist. Once views are
 * bound, the shop info and shop notice requests start side by side. The follow-status request is
 * chained and only starts after the info request succeeds. The parsed dataBean and mNoticeContent
 * persist between the callbacks and onClick, feeding the certificate screens, the phone dial and
 * the notice screen. The collect toggle reads its current state back from the label text that
 * CollectStateUtils writes.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wj.android.colorcardview.CardView;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.api.OrdinaryShopInfoApi;
import com.garbezo.xiaoba.life.home.api.ShopCollectStatusApi;
import com.garbezo.xiaoba.life.home.api.ShopNoticeApi;
import com.garbezo.xiaoba.life.home.bean.FollowStatusBean;
import com.garbezo.xiaoba.life.home.bean.OrdinaryShopInfoBean;
import com.garbezo.xiaoba.life.home.bean.ShopNoticeBean;
import com.garbezo.xiaoba.life.home.util.CollectStateUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.GsonUtil;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能概述：普通商家店铺详情
 */
public class OrdinaryShopInfoActivity extends BaseActivity {
    /**
     * 收藏按钮
     */
    private RelativeLayout rl_collect;
    /**
     * 收藏状态图标
     */
    private ImageView iv_add_icon;

    /**
     * 收藏状态
     */
    private TextView tv_collect_status;
    /**
     * 商家名称
     */
    private TextView tv_shop_name;
    /**
     * 商家头像
     */
    private ImageView iv_shop_logo;
    /**
     * 收藏人数
     */
    private TextView tv_collect_number;
    /**
     * 商家海报
     */
    private ImageView iv_shop_poster;
    /**
     * 店铺公告
     */
    private TextView tv_shop_tips;
    /**
     * 联系人
     */
    private TextView tv_name;
    /**
     * 联系方式
     */
    private TextView tv_shop_phone;
    /**
     * 商家地址
     */
    private TextView tv_location;
    /**
     * 入驻时间
     */
    private TextView tv_time;
    /**
     * 营业执照
     */
    private ImageView iv_license;
    /**
     * Business licence card; the info callback shows it only when the response carries at least
     * one licence image.
     */
    private CardView cv_license;
    //行业资质
    private CardView cv_license1;

    /**
     * Divider hidden together with ll_shop_phone when the shop has no customer-service phone.
     */
    private View view_phoe;
    private LinearLayout ll_shop_phone;

    //店铺id
    String shopId;
    /**
     * Null until the notice request succeeds; the notice click does nothing while it is empty.
     */
    private String mNoticeContent;
    /**
     * Null until the info response parses; the phone click checks for null, while the certificate
     * clicks serialize it as is.
     */
    private OrdinaryShopInfoBean.DataBean dataBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_ordinary_shop_info;
    }

    @Override
    protected void onCreateViewBefore() {
        // Must run before the views are built so shopId is set before onViewCreated sends requests
        // with it.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        // Makes the status bar transparent with no view offset, then switches to dark status bar
        // icons.
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        initViews();
        // Each id registered here is dispatched in onClick.
        addClickListener(R.id.ll_shop_phone, R.id.cv_license, R.id.cv_license1, R.id.rl_back, R.id.rl_collect, R.id.notice_layout);
        // Info and notice load at the same time; follow status is requested from the info
        // callback.
        getShopInfo();
        getShopNotice();
    }

    private void initViews() {
        rl_collect = findViewById(R.id.rl_collect);
        iv_add_icon = findViewById(R.id.iv_add_icon);
        tv_collect_status = findViewById(R.id.tv_collect_status);
        tv_shop_name = findViewById(R.id.tv_shop_name);
        iv_shop_logo = findViewById(R.id.iv_shop_logo);
        tv_collect_number = findViewById(R.id.tv_collect_number);
        iv_shop_poster = findViewById(R.id.iv_shop_poster);
        //重置banner高度
        AppUiUtils.setBannerImageHeight(this, iv_shop_poster, 0.267);

        tv_shop_tips = findViewById(R.id.tv_shop_tips);
        tv_name = findViewById(R.id.tv_name);
        tv_location = findViewById(R.id.tv_location);
        tv_time = findViewById(R.id.tv_time);
        iv_license = findViewById(R.id.iv_license);
        cv_license = findViewById(R.id.cv_license);
        cv_license1 = findViewById(R.id.cv_license1);
        tv_shop_phone = findViewById(R.id.tv_shop_phone);
        ll_shop_phone = findViewById(R.id.ll_shop_phone);
        view_phoe = findViewById(R.id.view_phoe);
    }

    /**
     * 获取店铺信息
     */
    private void getShopInfo() {
        Map<String, String> map = new HashMap<>();
        // shopId is null when the intent had no extra, so it passes through StringUtils.notNullStr
        // before going into the request params.
        map.put("id", StringUtils.notNullStr(shopId));
        HttpUtils.doHttp(this, new OrdinaryShopInfoApi(map),
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        try {
                            // Any exception from here to the visibility checks is printed and
                            // skips the remaining binding steps.
                            dataBean = bean.getDataAsBean(OrdinaryShopInfoBean.DataBean.class);
                            if (dataBean != null) {
                                setShopInfoData(dataBean);
                                // A card is shown only when its object is non-null and its image
                                // list is non-empty, e.g. certificates with 0 images hides the
                                // qualification card.
                                if (dataBean.getCertificates() != null && dataBean.getCertificates().getImage().size() > 0) {
                                    cv_license1.setVisibility(View.VISIBLE);
                                } else {
                                    cv_license1.setVisibility(View.GONE);
                                }
                                if (dataBean.getBusiness_licence() != null && dataBean.getBusiness_licence().getImage().size() > 0) {
                                    cv_license.setVisibility(View.VISIBLE);
                                } else {
                                    cv_license.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Outside the try, so follow status is requested after every successful
                        // response, even one that failed to parse.
                        getFollowStatus();
                    }

                    @Override
                    public void onError(ApiException error) {

                    }
                });
    }

    /**
     * 获取店铺公告
     */
    private void getShopNotice() {
        Map<String, String> map = new HashMap<>();
        // Notice query sends type "1" along with the shop id under the key store_id.
        map.put("type", "1");
        map.put("store_id", StringUtils.notNullStr(shopId));
        HttpUtils.doHttp(this, new ShopNoticeApi(map),
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        ShopNoticeBean noticeBean = JsonUtils.fromJson(bean.getData(), ShopNoticeBean.class);
                        if (noticeBean != null) {
                            mNoticeContent = noticeBean.getContent();
                            // Empty content shows the "暂无公告" placeholder; a null bean leaves the
                            // text untouched.
                            if (!TextUtils.isEmpty(mNoticeContent)) {
                                StringUtils.setNotNullText(tv_shop_tips, noticeBean.getContent());
                            } else {
                                StringUtils.setNotNullText(tv_shop_tips, "暂无公告");
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException error) {

                    }
                });
    }

    /**
     * 获取关注状态
     */
    private void getFollowStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("shop_id", StringUtils.notNullStr(shopId));
        HttpUtils.doHttp(this, new ShopCollectStatusApi(map),
                new HttpUtils.Callback() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        FollowStatusBean statusBean = JsonUtils.fromJson(bean.getData(), FollowStatusBean.class);
                        // A result of 1 marks the shop as collected; every other value shows it as
                        // not collected.
                        if (statusBean != null) {//1-已收藏
                            if (statusBean.getResult() == 1) {//已收藏
                                CollectStateUtils.getInstance().setCollectState(getApplicationContext(), rl_collect, true, iv_add_icon, tv_collect_status);
                            } else {
                                CollectStateUtils.getInstance().setCollectState(getApplicationContext(), rl_collect, false, iv_add_icon, tv_collect_status);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException error) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.cv_license) {
            Bundle bundle = new Bundle();
            // Both certificate cards open the same route; type "1" here and "2" for the
            // qualification card tell them apart, and both pass the whole dataBean as JSON.
            bundle.putString("titile", "营业执照");
            bundle.putString("type", "1");
            bundle.putString("data_string", GsonUtil.buildGson().toJson(dataBean));
            UIRouterUtils.openRouterUri(this, "xblife://home/normal_shop_detail/certificate", bundle);
        } else if (id == R.id.rl_back) {//返回
            finish();
        } else if (id == R.id.rl_collect) {//收藏店铺
            // The current follow state is taken from the label, so the text must be exactly "已关注"
            // for true to be passed.
            if ("已关注".equals(tv_collect_status.getText().toString())) {
                CollectStateUtils.getInstance().doShopCollect(this, true, shopId, rl_collect, iv_add_icon, tv_collect_status, tv_collect_number);
            } else {
                CollectStateUtils.getInstance().doShopCollect(this, false, shopId, rl_collect, iv_add_icon, tv_collect_status, tv_collect_number);
            }
        } else if (id == R.id.notice_layout) {//公告内容
            // The "暂无公告" placeholder is never stored in mNoticeContent, so an empty notice does
            // not open the detail screen.
            if (!TextUtils.isEmpty(mNoticeContent)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("notice_content", StringUtils.notNullStr(mNoticeContent));
                UIRouterUtils.openRouterUri(this, "xblife://home/notice_detail", bundle2);
            }
        } else if (id == R.id.cv_license1) {//行业资质
            Bundle bundle1 = new Bundle();
            bundle1.putString("titile", "行业资质");
            bundle1.putString("type", "2");
            bundle1.putString("data_string", GsonUtil.buildGson().toJson(dataBean));
            UIRouterUtils.openRouterUri(this, "xblife://home/normal_shop_detail/certificate", bundle1);
        } else if (id == R.id.ll_shop_phone) {//商家电话
            if (dataBean != null) {
                MyCommonUtils.callPhone(activity, dataBean.getCustomer_service_tel());
            }
        }
    }

    /**
     * Binds the text and image fields only; the certificate card visibility is set by the caller.
     */
    private void setShopInfoData(OrdinaryShopInfoBean.DataBean data) {
        if (data != null) {
            //店铺名字
            StringUtils.setNotNullText(tv_shop_name, data.getShop_name());
            //联系人名称
            StringUtils.setNotNullText(tv_name, data.getShop_name());
            //店铺地址
            StringUtils.setNotNullText(tv_location, data.getArea_name());
            //联系人电话
            if (TextUtils.isEmpty(data.getCustomer_service_tel())) {
                // When the phone is missing, the row and divider are hidden; otherwise only the
                // text is filled and the visibility stays as the layout has it.
                ll_shop_phone.setVisibility(View.GONE);
                view_phoe.setVisibility(View.GONE);
            } else {
                StringUtils.setNotNullText(tv_shop_phone, data.getCustomer_service_tel());
            }
            //店铺头像
            NetImageUtils.display(iv_shop_logo, data.getLogo(), R.mipmap.offline_placeholder_store_1);
            OrdinaryShopInfoBean.DataBean.StatsBean stats = data.getStats();
            // With no stats the collect count keeps its layout default.
            if (stats != null) {
                stats.getCollect_num();
                StringUtils.setNotNullText(tv_collect_number, StringUtils.formatToWan(stats.getCollect_num()));
            }
            //入驻时间
            StringUtils.setNotNullText(tv_time, data.getCreated_at());
            //店铺海报
            NetImageUtils.loadBannerImage(data.getApp_shop_poster(), iv_shop_poster);
            //营业执照
            data.getBusiness_licence();
        }
    }
}
