/*
 * Drives a goods detail screen. getGoodsDetail requests one item, parses the reply into a detail
 * bean and fills the bound layout with the price, a platform badge on the title, coupon, shipping,
 * shop, score and detail pictures, and the banner. It then stores the ids, keywords, platform name
 * and coupon link that the later requests read. getRecommendOrHotList, getTaoBaoIsAccredit,
 * selectGoods, cancelSelectGoods and getTaoBaoPwd build their parameters from those fields, so
 * they depend on a detail response having arrived first. Every request goes through
 * HttpUtils.doHttp, and each callback writes back into the same binding and fields. The collected
 * state lives in isCollection and mCollectionId, which the detail load, a collect and a cancel
 * each overwrite.
 */
package com.garbezo.xiaoba.life.threemall.vm;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.ThreeMallGoodsDetailBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.BaseVM;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.activity.ThreeMallNoGoodsActivity;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallGoodsDetailRecommendAdapter;
import com.garbezo.xiaoba.life.threemall.api.GetIsBindAuthApi;
import com.garbezo.xiaoba.life.threemall.api.RecommendOrHotApi;
import com.garbezo.xiaoba.life.threemall.api.ThreeMallCancelSelectApi;
import com.garbezo.xiaoba.life.threemall.api.ThreeMallGetTaoBaoPwdApi;
import com.garbezo.xiaoba.life.threemall.api.ThreeMallGoodsDetailApi;
import com.garbezo.xiaoba.life.threemall.api.ThreeMallSelectApi;
import com.garbezo.xiaoba.life.threemall.beans.TaoBaoPwdBean;
import com.garbezo.xiaoba.life.threemall.callback.OnGetTaoPwdListener;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityGoodsDetailBinding;
import com.garbezo.xiaoba.life.threemall.fragment.MainThreeMallFragment;
import com.garbezo.xiaoba.life.threemall.utils.AccreditUtils;
import com.garbezo.xiaoba.life.threemall.utils.ThreeMallGoodsBannerImageLoader;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.VerticalCenterImageSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen logic for one goods item, holding the hosting activity and its data binding; every
 * request callback writes into that binding and into the public fields below, which the activity
 * can read after a request has finished.
 */
public class GoodsDetailViewModelImpl extends BaseVM<MainThreeMallFragment> implements GoodsDetailVM {

    private BaseActivity mActivity;
    private ThreeMallActivityGoodsDetailBinding mThreeMallActivityGoodsDetailBinding;
    /**
     * Raw data string of the last successful detail response, kept unparsed next to the parsed
     * bean.
     */
    public String mGoodsDetailJson;   //商品详情数据
    /**
     * Parsed detail; null until a detail response parses, and selectGoods refuses to run while it
     * is null.
     */
    private ThreeMallGoodsDetailBean mThreeMallGoodsDetailBean;
    /**
     * Set only when getGoodsDetail receives a non-empty search id; later collect and password
     * requests forward it only if it is non-empty.
     */
    private String mSearchId;
    /**
     * Id passed to the password request. Its source depends on the platform name given to
     * getGoodsDetail, and for one platform it holds the item URL rather than the goods id.
     */
    public String mGoodsId;
    /**
     * Icon resources for the title-bar collect button; each place that changes the collected state
     * switches between these two.
     */
    public int mTopSelectedDrawable = R.mipmap.three_mall_selected_white_icon;
    public int mTopUnSelectedDrawable = R.mipmap.three_mall_unselected_white_icon;
    public ThreeMallGoodsDetailRecommendAdapter mRecommendAdapter;
    public ThreeMallGoodsDetailRecommendAdapter mHotAdapter;
    /**
     * 1 means collected. The detail load copies the server value, a collect sets 1 and a cancel
     * sets -1; the display code checks only for 1.
     */
    public int isCollection;
    public String mKeyWords;
    public String mShortName;
    public String mCouponUrl;
    public String mShortUrl;
    public String mtpwd;
    public String mTaoWordJson;
    /**
     * Record id needed by cancelSelectGoods; it comes from the detail response and is replaced by
     * the id that a successful collect returns.
     */
    private String mCollectionId;
    public String mGoodsTitle;
    /**
     * Filled only for the "DouYin" platform and sent as productUrl by getTaoBaoPwd.
     */
    private String productUrl;
    /**
     * Values sent as the type parameter; they also decide which list a reply fills. Hot is used
     * for every value that is not TYPE_RECOMMEND.
     */
    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_HOT = 2;
    /**
     * Used both as the requested page size and as the cap when trimming a longer reply.
     */
    public static final int RECOMMEND_SIZE = 6;


    /**
     * Only stores the activity and binding; no request is made until getGoodsDetail is called.
     */
    public GoodsDetailViewModelImpl(BaseActivity activity, ThreeMallActivityGoodsDetailBinding threeMallActivityGoodsDetailBinding) {
        this.mThreeMallActivityGoodsDetailBinding = threeMallActivityGoodsDetailBinding;
        this.mActivity = activity;
    }


    /**
     * Loads one item. goods_id is always sent, short_name and search_id only when non-empty.
     * short_name also chooses where mGoodsId comes from once the reply arrives. A null parsed bean
     * or one specific error code replaces this screen with the no-goods screen.
     */
    public void getGoodsDetail(String goodsId, String short_name, String searchId) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        if (!TextUtils.isEmpty(short_name)) {
            params.put("short_name", short_name);
        }
        if (!TextUtils.isEmpty(searchId)) {
            params.put("search_id", searchId);
            // Stored only in this branch, so an empty search id on a later call leaves the earlier
            // value in place.
            mSearchId = searchId;
        }
        ThreeMallGoodsDetailApi threeMallGoodsDetailApi = new ThreeMallGoodsDetailApi(params);
        HttpUtils.doHttp(mActivity, threeMallGoodsDetailApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Both the success and error paths close the wait and switch the state layout to
                // its success state before doing anything else.
                mActivity.closeWait();
                mThreeMallActivityGoodsDetailBinding.multipleStateLayout.showSuccess();
                mGoodsDetailJson = commonBean.getData();
                // A reply whose data does not parse into the bean takes the else branch at the end
                // and leaves this screen.
                mThreeMallGoodsDetailBean = JsonUtils.fromJson(commonBean.getData(), ThreeMallGoodsDetailBean.class);
                if (mThreeMallGoodsDetailBean != null) {
                    mGoodsTitle = mThreeMallGoodsDetailBean.getGoods_title();
                    //加载轮播 banner
                    initBanner(mThreeMallGoodsDetailBean);
                    //商品价格
                    mThreeMallActivityGoodsDetailBinding.tvMoneyNow.setText(StringUtils.formatBalanceKeep2(mThreeMallGoodsDetailBean.getGoods_money()));
                    // The same credits text goes to both the header and the bottom bar, so those
                    // two always match after a load.
                    mThreeMallActivityGoodsDetailBinding.tvIntegral.setText(String.format("预计赠%s积分", StringUtils.formatBalanceKeep2(mThreeMallGoodsDetailBean.getReturn_credits())));
                    mThreeMallActivityGoodsDetailBinding.bottomLayout.tvReturnIntegral.setText(String.format("预计赠%s积分", StringUtils.formatBalanceKeep2(mThreeMallGoodsDetailBean.getReturn_credits())));
                    mThreeMallActivityGoodsDetailBinding.tvMoneyOrigin.setText("¥" + StringUtils.formatBalanceKeep2(mThreeMallGoodsDetailBean.getGoods_original_money()));
                    // A missing or "0" monthly volume hides the label instead of showing a zero
                    // count.
                    if (TextUtils.isEmpty(mThreeMallGoodsDetailBean.getVolume()) || "0".equals(mThreeMallGoodsDetailBean.getVolume())) {
                        mThreeMallActivityGoodsDetailBinding.tvVolume.setVisibility(View.GONE);
                    } else {
                        mThreeMallActivityGoodsDetailBinding.tvVolume.setVisibility(View.VISIBLE);
                        mThreeMallActivityGoodsDetailBinding.tvVolume.setText("月销 " + mThreeMallGoodsDetailBean.getVolume());
                    }
                    // Goods types 1 to 6 each pick their own badge icon; any other type leaves
                    // goodsTag at 0 and the title is shown without a badge.
                    int goodsTag = 0;
                    int goodsType = mThreeMallGoodsDetailBean.getGoods_type();
                    //商品名称
                    if (goodsType == 1) {
                        goodsTag = R.mipmap.three_mall_goods_icon_taobao;
                    } else if (goodsType == 2) {
                        goodsTag = R.mipmap.three_mall_goods_icon_tianmao;
                    } else if (goodsType == 3) {
                        goodsTag = R.mipmap.three_mall_goods_icon_jingdong;
                    } else if (goodsType == 4) {
                        goodsTag = R.mipmap.three_mall_goods_icon_pinduoduo;
                    } else if (goodsType == 5) {
                        goodsTag = R.mipmap.three_mall_goods_icon_weipinhui;
                    } else if (goodsType == 6) {
                        goodsTag = R.mipmap.three_mall_goods_icon_douyin;
                    }
                    if (goodsTag != 0) {
                        VerticalCenterImageSpan verticalCenterImageSpan = new VerticalCenterImageSpan(mActivity, goodsTag);
                        // Two leading spaces: the image span covers only character 0, and the
                        // second space separates the badge from the text. For example, title "Tea"
                        // becomes "  Tea" with the icon drawn over the first space.
                        SpannableString spannableString = new SpannableString("  " + mThreeMallGoodsDetailBean.getGoods_title());
                        spannableString.setSpan(verticalCenterImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        mThreeMallActivityGoodsDetailBinding.tvGoodsName.setText(spannableString);
                    } else {
                        mThreeMallActivityGoodsDetailBinding.tvGoodsName.setText(mThreeMallGoodsDetailBean.getGoods_title());
                    }
                    //优惠券
                    ThreeMallGoodsDetailBean.Coupon coupon = mThreeMallGoodsDetailBean.getCoupon();
                    // The coupon block shows only when a coupon price exists; a coupon with no
                    // price is treated like no coupon.
                    if (coupon != null && coupon.getCoupon_price() != null) {
                        mThreeMallActivityGoodsDetailBinding.couponLayout.setVisibility(View.VISIBLE);
                        mThreeMallActivityGoodsDetailBinding.tvCouponMoney.setText(coupon.getCoupon_price());
                        String couponStartTime = coupon.getCoupon_start_time();
                        // Times longer than ten characters are cut to their first ten and hyphens
                        // become dots, so "YYYY-MM-DD hh:mm:ss" shows as "YYYY.MM.DD". Strings of
                        // ten or fewer characters are shown unchanged.
                        if (couponStartTime != null && couponStartTime.length() > 10) {
                            couponStartTime = couponStartTime.substring(0, 10).replace("-", ".");
                        }
                        String couponEndTime = coupon.getCoupon_end_time();
                        if (couponEndTime != null && couponEndTime.length() > 10) {
                            couponEndTime = couponEndTime.substring(0, 10).replace("-", ".");
                        }
                        mThreeMallActivityGoodsDetailBinding.tvCouponDate.setText("可用日期：" + couponStartTime + "-" + couponEndTime);
                    } else {
                        mThreeMallActivityGoodsDetailBinding.couponLayout.setVisibility(View.GONE);
                    }
                    //服务
                    int freight = mThreeMallGoodsDetailBean.getFreight();
                    int freeShipment = mThreeMallGoodsDetailBean.getFree_shipment();
                    // Four cases. Both flags 1 shows the poster tip, the divider and the freight
                    // tip. Only free_shipment shows the poster tip alone. Only freight shows the
                    // freight tip alone. Neither flag hides the whole service row.
                    if (freight == 1 || freeShipment == 1) {
                        mThreeMallActivityGoodsDetailBinding.serviceLayout.setVisibility(View.VISIBLE);
                        if (freeShipment == 1) {
                            mThreeMallActivityGoodsDetailBinding.tvPosterTip.setVisibility(View.VISIBLE);
                            if (freight == 1) {
                                mThreeMallActivityGoodsDetailBinding.serviceCutLine.setVisibility(View.VISIBLE);
                                mThreeMallActivityGoodsDetailBinding.tvFreightTip.setVisibility(View.VISIBLE);
                            } else {
                                mThreeMallActivityGoodsDetailBinding.serviceCutLine.setVisibility(View.GONE);
                                mThreeMallActivityGoodsDetailBinding.tvFreightTip.setVisibility(View.GONE);
                            }
                        } else {
                            mThreeMallActivityGoodsDetailBinding.tvPosterTip.setVisibility(View.GONE);
                            mThreeMallActivityGoodsDetailBinding.serviceCutLine.setVisibility(View.GONE);
                            mThreeMallActivityGoodsDetailBinding.tvFreightTip.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mThreeMallActivityGoodsDetailBinding.serviceLayout.setVisibility(View.GONE);
                    }

                    //店铺信息
                    GlideImageUtils.getInstance().showImageDefaultImg(mActivity, mThreeMallActivityGoodsDetailBinding.shopInfoLayout.ivShopLogo, mThreeMallGoodsDetailBean.getShop_logo(), R.mipmap.three_mall_shop_icon_default_big);
                    mThreeMallActivityGoodsDetailBinding.shopInfoLayout.tvShopName.setText(mThreeMallGoodsDetailBean.getShop_name());
                    //店铺评分
                    if ("-1".equals(mThreeMallGoodsDetailBean.getDsr_score()) || "-1".equals(mThreeMallGoodsDetailBean.getService_score()) || "-1".equals(mThreeMallGoodsDetailBean.getShip_score())) {
                        mThreeMallActivityGoodsDetailBinding.shopInfoLayout.scoreLayout.setVisibility(View.GONE);
                    } else {
                        mThreeMallActivityGoodsDetailBinding.shopInfoLayout.tvScoreDesc.setText(mThreeMallGoodsDetailBean.getDsr_score());
                        mThreeMallActivityGoodsDetailBinding.shopInfoLayout.tvScoreSeller.setText(mThreeMallGoodsDetailBean.getService_score());
                        mThreeMallActivityGoodsDetailBinding.shopInfoLayout.tvScoreLogistics.setText(mThreeMallGoodsDetailBean.getShip_score());
                        mThreeMallActivityGoodsDetailBinding.shopInfoLayout.scoreLayout.setVisibility(View.VISIBLE);
                    }
                    //详情图片
                    List<ThreeMallGoodsDetailBean.DetailPics> detailPicsList = mThreeMallGoodsDetailBean.getDetail_pics();
                    if (detailPicsList != null && detailPicsList.size() > 0) {
                        mThreeMallActivityGoodsDetailBinding.shopInfoLayout.detailPicLayout.setVisibility(View.VISIBLE);
                        // Clearing first keeps a repeated detail load from appending a second copy
                        // of the pictures.
                        mThreeMallActivityGoodsDetailBinding.shopInfoLayout.detailPicLayout.removeAllViews();
                        for (int i = 0; i < detailPicsList.size(); i++) {
                            ThreeMallGoodsDetailBean.DetailPics detailPics = detailPicsList.get(i);
                            int height = detailPics.getHeight();
                            int width = detailPics.getWidth();
                            int screenWidth = AppUiUtils.getScreenWidth(mActivity);
                            // Without both dimensions, a plain ImageView is added and the Glide
                            // helper loads it; that helper's name says it also reads the image
                            // size.
                            if (height == 0 || width == 0) {
                                ImageView imageView = new ImageView(mActivity);
                                mThreeMallActivityGoodsDetailBinding.shopInfoLayout.detailPicLayout.addView(imageView);
                                GlideImageUtils.getInstance().loadNetImageAndGetSize(mActivity, imageView, detailPics.getImg());
                            } else {
                                SimpleDraweeView simpleDraweeView = new SimpleDraweeView(mActivity);
                                mThreeMallActivityGoodsDetailBinding.shopInfoLayout.detailPicLayout.addView(simpleDraweeView);
                                // Scales the picture to full screen width while keeping its aspect
                                // ratio; the +1 adds a pixel after integer division. Example:
                                // 750x1000 on a 1080-wide screen gives 1000*1080/750 = 1440, then
                                // 1441.
                                int targetHeight = height * screenWidth / width + 1;
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams.width = screenWidth;
                                layoutParams.height = targetHeight;
                                simpleDraweeView.setLayoutParams(layoutParams);
                                simpleDraweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                                // The image is decoded at half the view size (540x720 in the
                                // example above), and FIT_CENTER scales it up to fill the view.
                                FrescoUtils.showBasicPicResize(detailPics.getImg(), simpleDraweeView, (int) (screenWidth * 0.5f), (int) (targetHeight * 0.5f));
                            }
                        }
                    } else {
                        mThreeMallActivityGoodsDetailBinding.shopInfoLayout.detailPicLayout.setVisibility(View.GONE);
                    }
                    isCollection = mThreeMallGoodsDetailBean.getIs_collection();
                    if (isCollection == 1) {
                        mThreeMallActivityGoodsDetailBinding.titleLayout.ivSelect.setImageResource(mTopSelectedDrawable);
                        AppUiUtils.setTopDrawable(mThreeMallActivityGoodsDetailBinding.bottomLayout.tvBottomSelect, R.mipmap.three_mall_bottom_selected_icon);
                        mThreeMallActivityGoodsDetailBinding.bottomLayout.tvBottomSelect.setText("已收藏");
                    } else {
                        mThreeMallActivityGoodsDetailBinding.titleLayout.ivSelect.setImageResource(mTopUnSelectedDrawable);
                        AppUiUtils.setTopDrawable(mThreeMallActivityGoodsDetailBinding.bottomLayout.tvBottomSelect, R.mipmap.three_mall_bottom_unselected_icon);
                        mThreeMallActivityGoodsDetailBinding.bottomLayout.tvBottomSelect.setText("收藏");
                    }
                    // These two must be set before the recommend and hot requests below, which
                    // read them as key_words and short_name.
                    mKeyWords = mThreeMallGoodsDetailBean.getCat_leaf_name();
                    mShortName = mThreeMallGoodsDetailBean.getShort_name();
                    mCollectionId = mThreeMallGoodsDetailBean.getCollection_id();
                    //抖音商品不显示推荐和热销
                    if (goodsType == 6) {
                        mThreeMallActivityGoodsDetailBinding.recommendLayout.recommendLayout.setVisibility(View.GONE);
                    } else {
                        getRecommendOrHotList(TYPE_RECOMMEND);
                        getRecommendOrHotList(TYPE_HOT);
                    }

                    //取goods_id
                    if ("TaoBao".equals(short_name)) {
                        mGoodsId = mThreeMallGoodsDetailBean.getGoods_id();
                    } else if ("JD".equals(short_name)) {
                        mGoodsId = mThreeMallGoodsDetailBean.getItem_url();
                    } else if ("DouYin".equals(short_name)) {
                        productUrl = mThreeMallGoodsDetailBean.getItem_url();
                        mGoodsId = mThreeMallGoodsDetailBean.getGoods_id();
                    } else {
                        mGoodsId = mThreeMallGoodsDetailBean.getGoods_id();
                    }
                    mCouponUrl = mThreeMallGoodsDetailBean.getCoupon_url();
                } else {
                    Intent intent = new Intent(mActivity, ThreeMallNoGoodsActivity.class);
                    mActivity.startActivity(intent);
                    // A zero animation swaps in the no-goods screen without a visible transition,
                    // and finish removes this screen from the back stack.
                    mActivity.overridePendingTransition(0, 0);
                    mActivity.finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                mActivity.closeWait();
                mThreeMallActivityGoodsDetailBinding.multipleStateLayout.showSuccess();
                // This one code is handled like an unparsable reply; every other error only shows
                // a toast and keeps the screen.
                if (e.getCode() == 410306) {
                    Intent intent = new Intent(mActivity, ThreeMallNoGoodsActivity.class);
                    mActivity.startActivity(intent);
                    mActivity.overridePendingTransition(0, 0);
                    mActivity.finish();
                } else {
                    mActivity.showToast("请求数据失败");
                }
            }
        });
    }

    //判断当前平台是否授权
    public void getTaoBaoIsAccredit(AccreditUtils.AccreditListener accreditListener) {
        Map<String, String> params = new HashMap<>();
        params.put("short_name", mShortName);
        GetIsBindAuthApi getIsBindAuthApi = new GetIsBindAuthApi(params);
        // Both flags ask HttpUtils for a progress display during the request; collect, cancel and
        // password requests set the same pair.
        getIsBindAuthApi.setShowProgress(true);
        getIsBindAuthApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(mActivity, getIsBindAuthApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                try {
                    JSONObject jsonObject = new JSONObject(commonBean.getData());
                    int status = jsonObject.optInt("status");
                    if (status == 1) {
                        accreditListener.onAccredit(true);
                    } else {
                        accreditListener.onAccredit(false);
                    }
                } catch (JSONException e) {
                    // On a JSON parse failure the listener is not called at all, and the same
                    // holds for a request error; a message is shown instead.
                    e.printStackTrace();
                    mActivity.showToast("请求数据失败");
                }
            }

            @Override
            public void onError(ApiException e) {
                // Request errors, like parse errors, leave the listener uncalled, so callers
                // cannot expect a callback on every path.
                mActivity.showToast("请求数据失败");
            }
        });
    }

    //获取商品推荐和热销
    public void getRecommendOrHotList(final int type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("key_words", mKeyWords);
        params.put("short_name", mShortName);
        params.put("page", "1");
        params.put("pageSize", String.valueOf(RECOMMEND_SIZE));
        params.put("not_page", "1");
        RecommendOrHotApi recommendOrHotApi = new RecommendOrHotApi(params);
        HttpUtils.doHttp(mActivity, recommendOrHotApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A reply longer than the cap is cut to a view of its first six elements; for
                // example, nine items leave items 0 to 5.
                List<ThreeMallGoodsDetailBean> threeMallGoodsDetailBeanList = JsonUtils.fromJsons(commonBean.getData(), ThreeMallGoodsDetailBean.class);
                if (threeMallGoodsDetailBeanList != null && threeMallGoodsDetailBeanList.size() > 0) {
                    if (threeMallGoodsDetailBeanList.size() >= RECOMMEND_SIZE) {
                        threeMallGoodsDetailBeanList = threeMallGoodsDetailBeanList.subList(0, RECOMMEND_SIZE);
                    }
                    // Any non-empty reply makes the shared section visible, even if the other list
                    // came back empty earlier.
                    mThreeMallActivityGoodsDetailBinding.recommendLayout.recommendLayout.setVisibility(View.VISIBLE);
                    if (type == TYPE_RECOMMEND) {
                        if (threeMallGoodsDetailBeanList.size() > 0) {
                            mRecommendAdapter = new ThreeMallGoodsDetailRecommendAdapter(mActivity, threeMallGoodsDetailBeanList);
                            mThreeMallActivityGoodsDetailBinding.recommendLayout.recommendRecyclerView.setAdapter(mRecommendAdapter);
                        }

                    } else {
                        if (threeMallGoodsDetailBeanList.size() > 0) {
                            mHotAdapter = new ThreeMallGoodsDetailRecommendAdapter(mActivity, threeMallGoodsDetailBeanList);
                            mThreeMallActivityGoodsDetailBinding.recommendLayout.hotRecyclerView.setAdapter(mHotAdapter);
                        }
                    }
                } else {
                    // An empty list hides the whole shared section only while neither list has
                    // loaded items; a later non-empty answer shows it again.
                    if (mRecommendAdapter == null && mHotAdapter == null) {
                        mThreeMallActivityGoodsDetailBinding.recommendLayout.recommendLayout.setVisibility(View.GONE);
                    }
                }
            }

            // Errors are ignored, so the section keeps whatever visibility and adapters it already
            // had.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Shows the goods images in the banner. When a video is present it is inserted at index 0 of
     * the bean's own list, so that list grows by one and previews use the same positions as the
     * banner.
     */
    private void initBanner(final ThreeMallGoodsDetailBean data) {
        final List<String> goods_imgs = data.getGoods_imgs();
        //视频放在轮播第一位
        if (goods_imgs != null && !TextUtils.isEmpty(data.getVideo())) {
            // The insert needs a non-null image list, so a video without images is never shown.
            goods_imgs.add(0, data.getVideo());
        }
        if (goods_imgs != null && goods_imgs.size() > 0) {
            mThreeMallActivityGoodsDetailBinding.commonBanner.setIndicatorMargin(ConvertUtils.dp2px(12));
            mThreeMallActivityGoodsDetailBinding.commonBanner.updateBannerStyle(2);
            // Tapping a page opens the picture preview at that position with the full list, video
            // included. Fast repeat taps are dropped so the preview opens once.
            mThreeMallActivityGoodsDetailBinding.commonBanner.setOnBannerListener(position -> {
                if (MyCommonUtils.isFastDoubleClick()) {
                    return;
                }
                UIRouterUtils.goToPreviewPic(mActivity, (ArrayList) goods_imgs, position, "");
            });
            // Autoplay is off, so the banner changes only when the user swipes it.
            mThreeMallActivityGoodsDetailBinding.commonBanner.setImages(goods_imgs).setImageLoader(new ThreeMallGoodsBannerImageLoader()).isAutoPlay(false).start();
        }
    }

    @Override
    public void onBackClick() {
        mActivity.finish();
    }

    //收藏
    public void selectGoods(final String goodsId) {
        // Without a loaded bean there is nothing to copy into the request, so the failure toast
        // appears and no request is made.
        if (mThreeMallGoodsDetailBean == null) {
            mActivity.showToast("收藏失败");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("platform_id", mThreeMallGoodsDetailBean.getPlatform_id());
        params.put("goods_type", String.valueOf(mThreeMallGoodsDetailBean.getGoods_type()));
        params.put("goods_title", mThreeMallGoodsDetailBean.getGoods_title());
        params.put("goods_money", mThreeMallGoodsDetailBean.getGoods_money());
        params.put("goods_img", mThreeMallGoodsDetailBean.getGoods_img());
        ThreeMallGoodsDetailBean.Coupon coupon = mThreeMallGoodsDetailBean.getCoupon();
        if (coupon != null && coupon.getCoupon_price() != null) {
            params.put("coupon_price", coupon.getCoupon_price());
        }
        if (!TextUtils.isEmpty(mSearchId)) {
            params.put("search_id", mSearchId);
        }
        params.put("return_credits", mThreeMallGoodsDetailBean.getReturn_credits());
        params.put("volume", String.valueOf(mThreeMallGoodsDetailBean.getVolume()));
        ThreeMallSelectApi threeMallSelectApi = new ThreeMallSelectApi(params);
        threeMallSelectApi.setShowProgress(true);
        threeMallSelectApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(mActivity, threeMallSelectApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Replacing the id here lets a following cancelSelectGoods remove the record just
                // created.
                mCollectionId = JsonUtils.getJsonObject(commonBean.getData(), "id");
                isCollection = 1;
                mThreeMallActivityGoodsDetailBinding.titleLayout.ivSelect.setImageResource(mTopSelectedDrawable);
                AppUiUtils.setTopDrawable(mThreeMallActivityGoodsDetailBinding.bottomLayout.tvBottomSelect, R.mipmap.three_mall_bottom_selected_icon);
                //发送收藏状态变更事件
                EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_SELECT_GOODS));
                mThreeMallActivityGoodsDetailBinding.bottomLayout.tvBottomSelect.setText("已收藏");
                mActivity.showToast("收藏成功");
            }

            @Override
            public void onError(ApiException e) {
                mActivity.showToast("收藏失败");
            }
        });
    }

    //取消收藏
    public void cancelSelectGoods() {
        Map<String, String> params = new HashMap<>();
        if (mCollectionId != null) {
            params.put("id", mCollectionId);
        }
        ThreeMallCancelSelectApi threeMallSelectApi = new ThreeMallCancelSelectApi(params);
        threeMallSelectApi.setShowProgress(true);
        threeMallSelectApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(mActivity, threeMallSelectApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Any value other than 1 reads as not collected; cancel uses -1, while the detail
                // load copies whatever the server returns.
                isCollection = -1;
                mThreeMallActivityGoodsDetailBinding.titleLayout.ivSelect.setImageResource(mTopUnSelectedDrawable);
                AppUiUtils.setTopDrawable(mThreeMallActivityGoodsDetailBinding.bottomLayout.tvBottomSelect, R.mipmap.three_mall_bottom_unselected_icon);
                //发送收藏状态变更事件
                EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_SELECT_GOODS));
                mThreeMallActivityGoodsDetailBinding.bottomLayout.tvBottomSelect.setText("收藏");
                mActivity.showToast("已取消收藏");
            }

            // Errors are silent: no toast, and the buttons keep the collected look.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    //获取淘口令
    public void getTaoBaoPwd(OnGetTaoPwdListener getTaoPwdListener) {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", mGoodsId);
        params.put("short_name", mShortName);
        if (!TextUtils.isEmpty(mCouponUrl)) {
            params.put("coupon_url", mCouponUrl);
        }
        if (!TextUtils.isEmpty(mSearchId)) {
            params.put("search_id", mSearchId);
        }
        // Only the "DouYin" platform adds productUrl, which getGoodsDetail set from the item URL
        // for that platform.
        if ("DouYin".equals(mShortName)) {
            params.put("productUrl", productUrl);
        }
        ThreeMallGetTaoBaoPwdApi andGetTaoBaoPwdApi = new ThreeMallGetTaoBaoPwdApi(params);
        andGetTaoBaoPwdApi.setShowProgress(true);
        andGetTaoBaoPwdApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(mActivity, andGetTaoBaoPwdApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // The raw data is stored before parsing, so mTaoWordJson updates even when the
                // parse fails.
                mTaoWordJson = commonBean.getData();
                TaoBaoPwdBean taoBaoPwdBean = JsonUtils.fromJson(commonBean.getData(), TaoBaoPwdBean.class);
                // A reply that does not parse leaves mtpwd and mShortUrl as they were, yet the
                // listener below still runs.
                if (taoBaoPwdBean != null) {
                    mtpwd = taoBaoPwdBean.getTpwd();
                    mShortUrl = taoBaoPwdBean.getShortUrl();
                }
                // The listener runs only on success and receives no values; it must read mtpwd,
                // mShortUrl or mTaoWordJson from this object.
                if (getTaoPwdListener != null) {
                    getTaoPwdListener.getPwdSuccess();
                }
            }

            @Override
            public void onError(ApiException e) {
                // On error only a toast is shown and the listener is not called.
                mActivity.showToast("请求数据失败");
            }
        });
    }
}
