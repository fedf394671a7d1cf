/*
 * Shows one store's profile: onCreate binds views, reads the storeid extra and posts it to
 * shop/store/details, and the success callback parses the data object into shopItem and fills the
 * images, name, favourite button, hours, ratings, address and phone. Clicks on the favourite,
 * qualification, phone and address views all need shopItem, which stays null until the first
 * successful load, so each checks storeInfoValid first. Toggling the favourite posts to
 * shop/store/collection and then reloads the whole detail, so the button and count are redrawn
 * from server data.
 */
package com.garbezo.xiaoba.life.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.module.map.MapNaviUtils;
import com.garbezo.xiaoba.life.response.offline.ShopDetailResponse;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.ShopMainImageView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineStoreDetailActivity extends BaseActivity {
    @Bind(R.id.top_bar_title)
    TextView tvTitle;
    @Bind(R.id.iv_store_background)
    ShopMainImageView ivBackground;
    @Bind(R.id.iv_store_icon)
    ImageView ivLogo;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.tv_collect_count)
    TextView tvCollectCount;
    @Bind(R.id.tv_total_score1)
    TextView tvTotalScore1;
    @Bind(R.id.rb_star)
    RatingBar rbStar;
    @Bind(R.id.tv_desc_score)
    TextView tvDescScore;
    @Bind(R.id.tv_service_score)
    TextView tvServiceScore;
    @Bind(R.id.tv_message_score)
    TextView tvMessageScore;
    @Bind(R.id.online_shop_phone)
    TextView tvPhone;
    @Bind(R.id.tv_addressd)
    TextView tvAddressd;
    @Bind(R.id.tv_start_time_detail)
    TextView tvStartTimeDetail;
    //店铺信息数据

    private ShopDetailResponse shopItem;
    //店铺id
    private String storeid = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_store_detail);
        // Binding must precede initData, which writes tvTitle and leads to the request whose
        // callback fills the other bound views.
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        tvTitle.setText("店铺简介");
        // Replaces the empty default; getStringExtra returns null when the caller sent no storeid
        // extra, and that value goes into the request as is.
        storeid = getIntent().getStringExtra("storeid");
        LogUtils.d("storeid=" + storeid);
        getShopItem();
    }


    public void getShopItem() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("storeid", storeid);
        VolleyUtils.with(this).postShowLoading("shop/store/details", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // getJSONObject throws JSONException when data is absent or not an object;
                // onSuccess declares it, so it leaves through VolleyUtils before shopItem changes.
                String data = jsonObject.getJSONObject("data").toString();
                shopItem = new Gson().fromJson(data, ShopDetailResponse.class);
                //顶部图片
                NetImageUtils.loadSimpleImage(shopItem.getSet().getImg(), ivBackground, R.drawable.xxdp_bjtp_pressed);
                //头像
                NetImageUtils.loadStoreImage(shopItem.getSet().getLogo(), ivLogo);
                //店铺名
                tvName.setText(shopItem.getSet().getStorename());
                //联系地址
                tvAddressd.setText(shopItem.getSet().getAddress());
                //店铺的收藏状态  0  未收藏  ,  其他为已收藏
                if (shopItem.getSet().getFavorite() == 0) {
                    // Both branches set text, background, colour and icon because the same view is
                    // restyled after every toggle reload; skipping one would leave the previous
                    // state's look.
                    tvCollect.setText("收藏");
                    tvCollect.setBackgroundResource(R.drawable.red_small_btn_bg);
                    tvCollect.setTextColor(UIUtils.getColor(R.color.TextColorWhite));
                    UIUtils.setLeftDrawable(tvCollect, R.drawable.xb_store_collect);
                } else {
                    tvCollect.setText("已收藏");
                    tvCollect.setBackgroundResource(R.drawable.white_small_btn_bg);
                    tvCollect.setTextColor(UIUtils.getColor(R.color.TextColorRed));
                    UIUtils.setLeftDrawable(tvCollect, R.drawable.transparent);
                }
                //店铺收藏的数量
                tvCollectCount.setText(shopItem.getSet().getCollection());

                /***
                 * 设置店铺营业时间和评分
                 */
                String starttime = shopItem.getSet().getStart();
                String endtime = shopItem.getSet().getEnd();
                // TextUtils.isEmpty covers null and empty, so a missing start or end shows the
                // placeholder; start 09:00 and end 21:00 give 09:00-21:00.
                if (TextUtils.isEmpty(starttime) || TextUtils.isEmpty(endtime)) {
                    tvStartTimeDetail.setText("店家暂未提供");
                } else {
                    tvStartTimeDetail.setText(String.format("%s-%s", starttime, endtime));
                }
                //星级数量

                float rating = StringUtils.strToFloat(shopItem.getSet().getStar());
                // The one parsed float drives both the star bar and the score text below, so the
                // two cannot disagree.
                rbStar.setRating(rating);

                // 综合评分2位小数
                tvTotalScore1.setText(String.format("%s分", StringUtils.formatBalanceKeep2(rating)));
                /***
                 * 设置店铺评分
                 */
                String type = shopItem.getSet().getType();
                // The null check comes first so a missing type skips the block; only type "0"
                // fills the three sub-scores, otherwise they keep their current text.
                if (type != null && type.equals("0")) {
                    ShopDetailResponse.SetBean.CommentBean comment = shopItem.getSet().getComment();
                    tvDescScore.setText(StringUtils.formatBalanceKeep2(String.valueOf(comment.getComprehensive())));
                    tvServiceScore.setText(StringUtils.formatBalanceKeep2(comment.getService_fraction()));
                    tvMessageScore.setText(StringUtils.formatBalanceKeep2(comment.getLogistics__fraction()));
                }

                /***
                 * 联系电话
                 */
                String phone = shopItem.getSet().getPhone();
                // An empty phone leaves the existing text in place, but a click still dials
                // getPhone's value.
                if (!TextUtils.isEmpty(phone)) {
                    tvPhone.setText(phone);
                }
            }
        });
    }

    /*** 收藏/取消收藏 */
    private void getCollect() {
        HashMap<String, String> params = new HashMap<>();
        // Overwrites storeid with the id from the response, so the reload in the callback and any
        // later reload use the server's id.
        storeid = shopItem.getSet().getId();
        params.put("storeid", storeid);
        VolleyUtils.with(this).postShowLoading("shop/store/collection", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // The response body is ignored; reloading the details is what updates the button
                // and count.
                getShopItem();
            }
        });
    }

    @Override
    @OnClick({R.id.tv_collect, R.id.tv_store_aptitude, R.id.online_shop_phone, R.id.tv_addressd})
    public void onClick(View view) {
        // Every branch checks storeInfoValid before touching shopItem, since clicks can arrive
        // before the load finishes or after it failed.
        switch (view.getId()) {
            case R.id.tv_collect:
                if (storeInfoValid()) {
                    getCollect();
                }
                break;
            case R.id.tv_store_aptitude:
                if (storeInfoValid()) {
                    Intent intent = new Intent(this, StoreAptitudeActivity.class);
                    // The id goes out under key storeId, camel case, unlike the storeid extra this
                    // screen reads.
                    intent.putExtra("storeId", shopItem.getSet().getId());
                    startActivity(intent);
                }
                break;
            case R.id.online_shop_phone:
                if (storeInfoValid()) {
                    //电话
                    DialogUtils.callPhone(activity, shopItem.getSet().getPhone());
                }
                break;
            case R.id.tv_addressd:
                // Navigation receives latitude, longitude and address in that order.
                if (storeInfoValid()) {
                    //导航
                    MapNaviUtils.with(activity).startNavi(shopItem.getSet().getLat(), shopItem.getSet().getLng(), shopItem.getSet().getAddress());
                }
                break;
        }
    }

    /**
     * Returns true once any load has set shopItem; since nothing here clears it, a later failed
     * reload still counts as valid with the old data. Otherwise it toasts and returns false.
     */
    private boolean storeInfoValid() {
        if (shopItem != null) {
            return true;
        } else {
            ToastUtils.showToast(activity, "获取店铺信息失败");
            return false;
        }
    }

}
