/*
 * Shows one product from an external shopping platform, chosen by the goods id and platform short
 * name taken from the launching intent. onCreate binds the layout, creates
 * GoodsDetailViewModelImpl, and then does one of two things: for a JD item it hands off straight
 * to the JD app through gotoJDAppPage, and for any other platform it asks the view model to load
 * the detail. Click handling sends buy, copy and share through the view model's authorization and
 * short-link calls before jumping out, reading the view model's fields such as mShortUrl, mtpwd,
 * isCollection and mKeyWords. Scrolling fades the title bar and switches the top tabs using
 * heights measured after layout. A ThreeMallEvent reloads the screen in place for another product.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.jzvd.Jzvd;

import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.ThreeMallEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ShoppingServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.api.ThreeMallGetTaoBaoPwdApi;
import com.garbezo.xiaoba.life.threemall.beans.TaoBaoPwdBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityGoodsDetailBinding;
import com.garbezo.xiaoba.life.threemall.utils.AccreditUtils;
import com.garbezo.xiaoba.life.threemall.utils.AnalysisCommandUtils;
import com.garbezo.xiaoba.life.threemall.utils.ThreeMallJumpUtils;
import com.garbezo.xiaoba.life.threemall.vm.GoodsDetailViewModelImpl;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.ClipboardUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.GradationScrollView;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class ThreeGoodsDetailsActivity extends BaseActivity implements IBaseView, GradationScrollView.ScrollViewListener, EventListener<ThreeMallEvent> {

    /**
     * Top tab ids passed to changeTopTextTab: 1 highlights the goods tab and 2 the detail tab;
     * onScrollChanged picks one from the scroll position.
     */
    private final int TOP_TAB_GOODS = 1;
    private final int TOP_TAB_DETAIL = 2;
    /**
     * Banner height in pixels, refreshed on every global layout of the banner. It stays 0 until
     * the first layout pass, so until then any scroll above 50 goes straight to the fully opaque
     * branch of onScrollChanged.
     */
    private int mCommonBannerHeight;
    /**
     * Top of the shop info block inside the scroll content. It is the scroll target of the detail
     * tab and the offset at which the top tab switches to detail.
     */
    private int mGoodsDetailHeight;
    /**
     * 当前是热门 还是 推荐 1 推荐 2 热门
     */
    private int mCurrentRecommendOrHotIndex = 1;
    /**
     * Binding for the whole screen; every view access here goes through it, and it is also handed
     * to the view model when that is constructed.
     */
    private ThreeMallActivityGoodsDetailBinding mThreeMallActivityGoodsDetailBinding;
    private GoodsDetailViewModelImpl mGoodsDetailViewModelImpl;
    /**
     * Set by the router injector from the goods_id, short_name and search_id extras; onEvent later
     * overwrites mGoodsId and mShortName but leaves mSearchId as it was.
     */
    String mGoodsId;
    String mShortName;
    String mSearchId;

    @Override
    protected void onCreateViewBefore() {
        // Runs the router injection for this activity, which is where mGoodsId, mShortName and
        // mSearchId come from; onCreate calls mShortName.equals, so mShortName must be non-null by
        // then.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        // No layout resource is given here; the content view is set in onCreate through
        // DataBindingUtil so that the binding object is available.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        // Subscribes for ThreeMallEvent so that another product can be loaded into this same
        // screen; onDestroy removes the subscription.
        EventManager.getInstance().subscribe(ThreeMallEvent.class, this);
        mThreeMallActivityGoodsDetailBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_goods_detail);
        // The view model takes both the activity and the binding, so the binding must already
        // exist; attachView then registers this activity as its IBaseView.
        mGoodsDetailViewModelImpl = new GoodsDetailViewModelImpl(this, mThreeMallActivityGoodsDetailBinding);
        mGoodsDetailViewModelImpl.attachView(this);
        initView();
        initListener();
        // Shows the loading state before either branch below starts its network request.
        mThreeMallActivityGoodsDetailBinding.multipleStateLayout.showLoading();
        // JD items skip the detail page: the link is fetched, the JD app opened and the activity
        // closed. Every other platform loads the detail through the view model.
        if (mShortName.equals("JD")) {
            gotoJDAppPage(activity, mGoodsId, mShortName, mSearchId);
        } else {
            initData();
        }
    }

    /**
     * Requests the link for goodsId through ThreeMallGetTaoBaoPwdApi with an empty coupon_url. On
     * success it copies goodsId and shortName into the view model, opens the returned short URL
     * with the JD page helper, and finishes this activity 1.5 seconds later; a failed request
     * finishes it at once.
     */
    public void gotoJDAppPage(Activity activity, String goodsId, String shortName, String searchId) {
        Map<String, String> maps = new HashMap<>();
        maps.put("goods_id", goodsId);
        maps.put("short_name", shortName);
        maps.put("coupon_url", "");
        ThreeMallGetTaoBaoPwdApi getTaoBaoPwdApi = new ThreeMallGetTaoBaoPwdApi(maps);
        HttpUtils.doHttp((BaseActivity) activity, getTaoBaoPwdApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                TaoBaoPwdBean taoBaoPwdBean = JsonUtils.fromJson(commonBean.getData(), TaoBaoPwdBean.class);
                mGoodsDetailViewModelImpl.mShortName = shortName;
                mGoodsDetailViewModelImpl.mGoodsId = goodsId;
                ShoppingServiceUtils.jdOpenUrlPage(activity, taoBaoPwdBean.getShortUrl());
                //跳转到京东后1.5秒关闭页面
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }

            @Override
            public void onError(ApiException apiException) {
                finish();
            }
        });
    }

    /**
     * Asks the view model to load the detail for the current id, platform and search id; onCreate
     * and onEvent both call it after the fields are set.
     */
    private void initData() {
        mGoodsDetailViewModelImpl.getGoodsDetail(mGoodsId, mShortName, mSearchId);
    }

    private void initView() {
        // The recommend and hot lists both use a three-column grid; only one of them is visible at
        // a time, switched by changeRecommendOrHotStyle.
        RecyclerViewHelper.getInstance().initGridLayout(this, mThreeMallActivityGoodsDetailBinding.recommendLayout.recommendRecyclerView, 3);
        RecyclerViewHelper.getInstance().initGridLayout(this, mThreeMallActivityGoodsDetailBinding.recommendLayout.hotRecyclerView, 3);
        // Turns off nested scrolling so the shop picture list moves with the outer scroll view
        // instead of scrolling on its own.
        mThreeMallActivityGoodsDetailBinding.shopInfoLayout.shopPicRecyclerView.setNestedScrollingEnabled(false);
        showCopyAndShare();
    }

    /**
     * Hides the copy button and the top share entry for JD, PDD, WeiPinHui and DouYin, and shows
     * both for any other name, including TaoBao and null. onEvent calls it again because the
     * platform can change.
     */
    private void showCopyAndShare() {
        if ("JD".equals(mShortName) || "PDD".equals(mShortName) || "WeiPinHui".equals(mShortName) || "DouYin".equals(mShortName)) {
            mThreeMallActivityGoodsDetailBinding.bottomLayout.tvBottomCopy.setVisibility(View.GONE);
            mThreeMallActivityGoodsDetailBinding.titleLayout.shareLayoutTop.setVisibility(View.GONE);
        } else {
            mThreeMallActivityGoodsDetailBinding.bottomLayout.tvBottomCopy.setVisibility(View.VISIBLE);
            mThreeMallActivityGoodsDetailBinding.titleLayout.shareLayoutTop.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        // Global layout listeners fire after each layout pass, so these values track the measured
        // sizes rather than the zeros available during onCreate. The detail offset is the shop
        // info block's top, read whenever the shop name view is laid out.
        mThreeMallActivityGoodsDetailBinding.commonBanner.getViewTreeObserver().addOnGlobalLayoutListener(() -> mCommonBannerHeight = mThreeMallActivityGoodsDetailBinding.commonBanner.getHeight());
        mThreeMallActivityGoodsDetailBinding.shopInfoLayout.tvShopName.getViewTreeObserver().addOnGlobalLayoutListener(() -> mGoodsDetailHeight = mThreeMallActivityGoodsDetailBinding.shopInfoLayout.shopInfoLayout.getTop());
        // Scroll callbacks arrive in onScrollChanged and all registered clicks in onClick.
        mThreeMallActivityGoodsDetailBinding.scrollView.setScrollViewListener(this);
        mThreeMallActivityGoodsDetailBinding.recommendLayout.tvRecommendMore.setOnClickListener(this);
        mThreeMallActivityGoodsDetailBinding.recommendLayout.tvRecommendMore.setOnClickListener(this);
        mThreeMallActivityGoodsDetailBinding.bottomLayout.findSameLayout.setOnClickListener(this);
        mThreeMallActivityGoodsDetailBinding.bottomLayout.buyLayoutBottom.setOnClickListener(this);
        mThreeMallActivityGoodsDetailBinding.bottomLayout.tvBottomSelect.setOnClickListener(this);
        mThreeMallActivityGoodsDetailBinding.bottomLayout.tvBottomCopy.setOnClickListener(this);
        mThreeMallActivityGoodsDetailBinding.bottomLayout.tvBottomHome.setOnClickListener(this);
        mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabRecommend.setOnClickListener(this);
        mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabHot.setOnClickListener(this);
        mThreeMallActivityGoodsDetailBinding.titleLayout.backLayout.setOnClickListener(this);
        mThreeMallActivityGoodsDetailBinding.titleLayout.tvGoods.setOnClickListener(this);
        mThreeMallActivityGoodsDetailBinding.titleLayout.tvGoodsDetail.setOnClickListener(this);
        mThreeMallActivityGoodsDetailBinding.titleLayout.shareLayoutTop.setOnClickListener(this);
        mThreeMallActivityGoodsDetailBinding.titleLayout.selectLayoutTop.setOnClickListener(this);
        mThreeMallActivityGoodsDetailBinding.returnRulesLayout.setOnClickListener(this);
        mThreeMallActivityGoodsDetailBinding.tvGetNow.setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Calls the base handler first, then drops the click if MyCommonUtils reports a fast
        // double click on this view.
        super.onClick(view);
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.back_layout) {
            // 关闭当前页
            finish();
        } else if (id == R.id.share_layout_top) {
            // 跳转分享页
            mGoodsDetailViewModelImpl.getTaoBaoIsAccredit(isAuth -> {
                if (isAuth) {
                    // 已经授权
                    mGoodsDetailViewModelImpl.getTaoBaoPwd(() -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsDetailJson", mGoodsDetailViewModelImpl.mGoodsDetailJson);
                        bundle.putString("taoWordJson", mGoodsDetailViewModelImpl.mTaoWordJson);
                        bundle.putString("short_name", mShortName);
                        bundle.putString("coupon_url", mGoodsDetailViewModelImpl.mCouponUrl);
                        UIRouterUtils.openRouterUri(this, "xblife://threemall/three/mall/share", bundle);
                    });
                } else {
                    // 未授权
                    AccreditUtils.getTaoBaoUrlAndAuth(activity);
                }
            });
        } else if (id == R.id.find_same_layout) {
            // 跳转至找相似页
            Bundle bundle = new Bundle();
            // Find-similar searches by the product title under the QuanWang search type rather
            // than the current platform.
            bundle.putString("key_word", mGoodsDetailViewModelImpl.mGoodsTitle);
            bundle.putString("short_name", "QuanWang");
            UIRouterUtils.openRouterUri(this, "xblife://threemall/three/mall/search", bundle);
        } else if (id == R.id.select_layout_top || id == R.id.tv_bottom_select) { //收藏
            // isCollection == 1 means the item is already collected, so the same button toggles:
            // it removes a collected item and adds it otherwise.
            if (mGoodsDetailViewModelImpl.isCollection == 1) { //收藏了的取消收藏
                mGoodsDetailViewModelImpl.cancelSelectGoods();
            } else { //重新收藏
                mGoodsDetailViewModelImpl.selectGoods(mGoodsId);
            }
        } else if (id == R.id.tv_goods) { //商品
            // The goods tab scrolls to the top; the detail tab scrolls to the measured shop info
            // offset, which is 0 before its first layout.
            mThreeMallActivityGoodsDetailBinding.scrollView.smoothScrollTo(0, 0);
        } else if (id == R.id.tv_goods_detail) { //商品详情
            mThreeMallActivityGoodsDetailBinding.scrollView.smoothScrollTo(0, mGoodsDetailHeight);
        } else if (id == R.id.tv_tab_recommend) {//推荐(猜你喜欢)
            // Tapping the tab that is already selected does nothing; otherwise the new tab is
            // recorded so that View More opens the same list type.
            if (mCurrentRecommendOrHotIndex == 1) {
                return;
            }
            mCurrentRecommendOrHotIndex = 1;
            changeRecommendOrHotStyle(1);
        } else if (id == R.id.tv_tab_hot) {//热门
            if (mCurrentRecommendOrHotIndex == 2) {
                return;
            }
            mCurrentRecommendOrHotIndex = 2;
            changeRecommendOrHotStyle(2);
        } else if (id == R.id.tv_recommend_more) { //查看更多
            Bundle bundle = new Bundle();
            // type carries the selected tab, 1 for recommend or 2 for hot; the keywords and
            // platform come from the view model.
            bundle.putInt("type", mCurrentRecommendOrHotIndex);
            bundle.putString("key_words", mGoodsDetailViewModelImpl.mKeyWords);
            bundle.putString("short_name", mGoodsDetailViewModelImpl.mShortName);
            UIRouterUtils.openRouterUri(this, "xblife://threemall/three/mall/recommend", bundle);
        } else if (id == R.id.buy_layout_bottom || id == R.id.tv_get_now) { //立即购买
            // Buy flow by platform. TaoBao checks authorization before fetching the link, JD opens
            // the short URL once it is fetched, and PDD, WeiPinHui and DouYin jump only when the
            // fetched short URL is non-empty. Any other short name does nothing.
            if ("TaoBao".equals(mShortName)) {// 淘宝购买
                mGoodsDetailViewModelImpl.getTaoBaoIsAccredit(isAuth -> {
                    if (isAuth) {
                        // 已经授权
                        mGoodsDetailViewModelImpl.getTaoBaoPwd(() -> ThreeMallJumpUtils.goTaoBaoDetailPage(activity, mGoodsDetailViewModelImpl.mShortUrl));
                    } else {
                        // 未授权
                        AccreditUtils.getTaoBaoUrlAndAuth(activity);
                    }
                });
            } else if ("JD".equals(mShortName)) {// 京东购买
                mGoodsDetailViewModelImpl.getTaoBaoPwd(() -> ShoppingServiceUtils.jdOpenUrlPage(activity, mGoodsDetailViewModelImpl.mShortUrl));
            } else if ("PDD".equals(mShortName)) {//拼多多购买
                mGoodsDetailViewModelImpl.getTaoBaoPwd(() -> {
                    if (!TextUtils.isEmpty(mGoodsDetailViewModelImpl.mShortUrl)) {
                        ThreeMallJumpUtils.jumpToPddDetail(activity, mGoodsDetailViewModelImpl.mShortUrl);
                    }
                });
            } else if ("WeiPinHui".equals(mShortName)) { //唯品会
                mGoodsDetailViewModelImpl.getTaoBaoPwd(() -> {
                    if (!TextUtils.isEmpty(mGoodsDetailViewModelImpl.mShortUrl)) {
                        ThreeMallJumpUtils.jumpToWeiPinHuiDetail(activity, mGoodsDetailViewModelImpl.mShortUrl);
                    }
                });
            } else if ("DouYin".equals(mShortName)) {// 抖音购买
                mGoodsDetailViewModelImpl.getTaoBaoPwd(() -> {
                    if (!TextUtils.isEmpty(mGoodsDetailViewModelImpl.mShortUrl)) {
                        ThreeMallJumpUtils.jumpToDYDetail(activity, mGoodsDetailViewModelImpl.mShortUrl);
                    }
                });
            }
        } else if (id == R.id.tv_bottom_copy) { // 复制
            // Copy acts only for TaoBao. After authorization and fetching, the command text mtpwd
            // is copied and a success or failure toast is shown.
            if ("TaoBao".equals(mShortName)) {//淘宝复制
                mGoodsDetailViewModelImpl.getTaoBaoIsAccredit(isAuth -> {
                    if (isAuth) {
                        // 已经授权
                        mGoodsDetailViewModelImpl.getTaoBaoPwd(() -> {
                            if (ClipboardUtils.copyText(activity, mGoodsDetailViewModelImpl.mtpwd)) {
                                ToastUtils.showToast("复制成功");
                            } else {
                                ToastUtils.showToast("复制失败");
                            }
                        });

                    } else {
                        // 未授权
                        AccreditUtils.getTaoBaoUrlAndAuth(activity);
                    }
                });
            }
        } else if (id == R.id.tv_bottom_home) {  //首页
            // Posts a home switch event with value 1 before opening the mall home route.
            EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_HOME_SWITCH, "1"));
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/home");
        } else if (id == R.id.return_rules_layout) { // 返佣规则
            // Builds the rebate rules url by replacing {number} in the template with a platform
            // code; for an unlisted platform no url is put, but the browser route is still opened.
            Bundle bundle = new Bundle();
            if ("TaoBao".equals(mShortName)) {//淘宝
                bundle.putString("url", Html5Url.THREE_MALL_RETURN_RULES.replace("{number}", "tbexp"));
            } else if ("JD".equals(mShortName)) {//京东
                bundle.putString("url", Html5Url.THREE_MALL_RETURN_RULES.replace("{number}", "jdexp"));
            } else if ("PDD".equals(mShortName)) {//拼多多
                bundle.putString("url", Html5Url.THREE_MALL_RETURN_RULES.replace("{number}", "pdexp"));
            } else if ("WeiPinHui".equals(mShortName)) {//唯品汇
                bundle.putString("url", Html5Url.THREE_MALL_RETURN_RULES.replace("{number}", "vpexp"));
            } else if ("DouYin".equals(mShortName)) {//抖音
                bundle.putString("url", Html5Url.THREE_MALL_RETURN_RULES.replace("{number}", "DY"));
            }
            bundle.putBoolean("change_title", false);
            bundle.putString("title_text", "返佣说明");
            bundle.putBoolean("need_token", false);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what onCreate set up: the view model is detached, the banner auto play is
        // stopped and the event subscription is removed.
        mGoodsDetailViewModelImpl.detachView();
        mThreeMallActivityGoodsDetailBinding.commonBanner.stopAutoPlay();
        EventManager.getInstance().unsubscribe(this);
    }

    /**
     * Errors reported through IBaseView are not displayed by this screen.
     */
    @Override
    public void showError(String message) {

    }

    /**
     * 改变商品和商品详情的tab栏样式
     *
     * @param tabIndex 1：商品  2：商品详情
     */
    private void changeTopTextTab(int tabIndex) {
        // The selected tab is dark (#333333), 17sp and fake bold, and the other is grey (#999999),
        // 15sp and regular. Any value other than TOP_TAB_GOODS selects the detail tab.
        if (tabIndex == TOP_TAB_GOODS) {//商品
            mThreeMallActivityGoodsDetailBinding.titleLayout.tvGoods.setTextColor(Color.parseColor("#333333"));
            mThreeMallActivityGoodsDetailBinding.titleLayout.tvGoods.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            mThreeMallActivityGoodsDetailBinding.titleLayout.tvGoods.getPaint().setFakeBoldText(true);

            mThreeMallActivityGoodsDetailBinding.titleLayout.tvGoodsDetail.setTextColor(Color.parseColor("#999999"));
            mThreeMallActivityGoodsDetailBinding.titleLayout.tvGoodsDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mThreeMallActivityGoodsDetailBinding.titleLayout.tvGoodsDetail.getPaint().setFakeBoldText(false);
        } else { //商品详情
            mThreeMallActivityGoodsDetailBinding.titleLayout.tvGoodsDetail.setTextColor(Color.parseColor("#333333"));
            mThreeMallActivityGoodsDetailBinding.titleLayout.tvGoodsDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            mThreeMallActivityGoodsDetailBinding.titleLayout.tvGoodsDetail.getPaint().setFakeBoldText(true);

            mThreeMallActivityGoodsDetailBinding.titleLayout.tvGoods.setTextColor(Color.parseColor("#999999"));
            mThreeMallActivityGoodsDetailBinding.titleLayout.tvGoods.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mThreeMallActivityGoodsDetailBinding.titleLayout.tvGoods.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * 改变 热门和推荐的tab栏样式
     *
     * @param type 1：推荐(猜你喜欢)  2：热门
     */
    private void changeRecommendOrHotStyle(int type) {
        // Type 1 selects recommend and any other value selects hot. The selected tab becomes 18sp,
        // bold and dark with the gradient underline, the other 16sp, regular and grey with its
        // drawable cleared, and only the matching list stays visible.
        if (type == 1) {
            //大小
            mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabHot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            //字体粗细
            StringUtils.setTextStyle(mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabRecommend, true);
            StringUtils.setTextStyle(mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabHot, false);

            //颜色
            mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabRecommend.setTextColor(Color.parseColor("#333333"));
            mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabHot.setTextColor(Color.parseColor("#999999"));

            AppUiUtils.setBottomDrawable(mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabRecommend, R.drawable.three_mall_gradual_line_color_ff8e00_radius2);
            AppUiUtils.clearDrawable(mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabHot);

            //隐藏显示
            mThreeMallActivityGoodsDetailBinding.recommendLayout.recommendRecyclerView.setVisibility(View.VISIBLE);
            mThreeMallActivityGoodsDetailBinding.recommendLayout.hotRecyclerView.setVisibility(View.GONE);
        } else {
            //大小
            mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabHot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabRecommend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // 字体粗细
            StringUtils.setTextStyle(mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabHot, true);
            StringUtils.setTextStyle(mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabRecommend, false);

            //颜色
            mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabHot.setTextColor(Color.parseColor("#333333"));
            mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabRecommend.setTextColor(Color.parseColor("#999999"));

            //底部横杆
            AppUiUtils.setBottomDrawable(mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabHot, R.drawable.three_mall_gradual_line_color_ff8e00_radius2);
            AppUiUtils.clearDrawable(mThreeMallActivityGoodsDetailBinding.recommendLayout.tvTabRecommend);

            //隐藏显示
            mThreeMallActivityGoodsDetailBinding.recommendLayout.recommendRecyclerView.setVisibility(View.GONE);
            mThreeMallActivityGoodsDetailBinding.recommendLayout.hotRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The title bar has three states by scroll offset y. Up to 50 it is transparent with the white
     * icon set. Up to the banner height its alpha is y divided by the banner height with the black
     * icon set, so with a 600px banner y = 300 gives 0.5. Beyond that it is opaque. The collect
     * icon pair is written into the view model, and the current collect icon is redrawn from
     * isCollection.
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        //透明度改变
        if (y <= 50) {
            mThreeMallActivityGoodsDetailBinding.titleLayout.titleBgLayout.setAlpha(0);
            mThreeMallActivityGoodsDetailBinding.titleLayout.ivBack.setImageResource(R.mipmap.three_mall_good_white_arrow);
            mThreeMallActivityGoodsDetailBinding.titleLayout.ivShare.setImageResource(R.mipmap.three_mall_white_share_icon);
            mGoodsDetailViewModelImpl.mTopSelectedDrawable = R.mipmap.three_mall_selected_white_icon;
            mGoodsDetailViewModelImpl.mTopUnSelectedDrawable = R.mipmap.three_mall_unselected_white_icon;
            if (mGoodsDetailViewModelImpl.isCollection == 1) {//收藏了
                mThreeMallActivityGoodsDetailBinding.titleLayout.ivSelect.setImageResource(mGoodsDetailViewModelImpl.mTopSelectedDrawable);
            } else { //未收藏
                mThreeMallActivityGoodsDetailBinding.titleLayout.ivSelect.setImageResource(mGoodsDetailViewModelImpl.mTopUnSelectedDrawable);
            }
        } else if (y <= mCommonBannerHeight) {
            // Here 50 < y <= mCommonBannerHeight, so alpha runs up to 1; the float cast keeps the
            // division from truncating to 0.
            mThreeMallActivityGoodsDetailBinding.titleLayout.titleBgLayout.setAlpha((float) y / mCommonBannerHeight);
            mThreeMallActivityGoodsDetailBinding.titleLayout.ivBack.setImageResource(R.mipmap.three_mall_good_black_arrow);
            mThreeMallActivityGoodsDetailBinding.titleLayout.ivShare.setImageResource(R.mipmap.three_mall_black_share_icon);
            mGoodsDetailViewModelImpl.mTopSelectedDrawable = R.mipmap.three_mall_selected_black_icon;
            mGoodsDetailViewModelImpl.mTopUnSelectedDrawable = R.mipmap.three_mall_unselected_black_icon;
            if (mGoodsDetailViewModelImpl.isCollection == 1) {//收藏了
                mThreeMallActivityGoodsDetailBinding.titleLayout.ivSelect.setImageResource(mGoodsDetailViewModelImpl.mTopSelectedDrawable);
            } else { //未收藏
                mThreeMallActivityGoodsDetailBinding.titleLayout.ivSelect.setImageResource(mGoodsDetailViewModelImpl.mTopUnSelectedDrawable);
            }
            changeTopTextTab(TOP_TAB_GOODS);
        } else {
            //改变文字颜色
            if (y >= mGoodsDetailHeight) {
                changeTopTextTab(TOP_TAB_DETAIL);
            } else {
                changeTopTextTab(TOP_TAB_GOODS);
            }
            mThreeMallActivityGoodsDetailBinding.titleLayout.titleBgLayout.setAlpha(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs AnalysisCommandUtils on every return to the foreground, then continues the video
        // player paused in onPause.
        AnalysisCommandUtils.analysisCommand(this);
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the Jzvd video player while the activity is not in the foreground; onResume
        // continues it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * A null event is ignored. Otherwise the id and platform are taken from the event and
     * mSearchId is kept, then copy and share visibility is refreshed, the view jumps to the top,
     * the waiting shadow shows and the detail reloads. Unlike onCreate, a JD event goes through
     * initData rather than gotoJDAppPage.
     */
    @Override
    public void onEvent(ThreeMallEvent event) {
        if (event != null) {
            mGoodsId = event.getGoodsId();
            mShortName = event.getShortName();
            showCopyAndShare();
            mThreeMallActivityGoodsDetailBinding.scrollView.scrollTo(0,0);
            showShadowWait("");
            initData();
        }
    }
}
