/*
 * Shows one shop with two pages in a pager, the shop home and all goods, chosen through two tab
 * headers, plus a goods-category overlay and a customer-service entry. onCreateViewBefore fills
 * shop_id, shop_name and type from the Intent, and onViewCreated then passes shop_id to both
 * fragments, so that injection has to come first. Tab clicks update the underline and text
 * colours, close the overlay, send start and stop signals to the fragments, then switch the page.
 * The category button fetches categories from the server and shows them in the overlay; the shared
 * isShowCategory flag decides whether the next tap opens or closes it.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.RcloudStoreGoodsBean;
import com.garbezo.xiaoba.life.bean.RyMessageBodyBean;
import com.garbezo.xiaoba.life.component.adapter.HomeTabAdapter;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.IMIntegrateUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.GoodsCategoryAdapter;
import com.garbezo.xiaoba.life.home.api.ShopGoodsCategoryApi;
import com.garbezo.xiaoba.life.home.bean.ShopGoodsCategoryBean;
import com.garbezo.xiaoba.life.home.fragment.OrdinaryShopAllGoodsFragment;
import com.garbezo.xiaoba.life.home.fragment.OrdinaryShopHomeFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.widget.PreloadNoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrdinaryShopMainActivity extends BaseActivity {

    private RecyclerView category_recyclerview;
    private TextView tv_shop_home;
    private PreloadNoScrollViewPager mViewPager;
    private HomeTabAdapter tabAdapter;
    private TextView tv_all_goods;
    private View view_line_all_goods;
    private View view_line_home;
    String shop_id;
    String shop_name;
    String type;

    /**
     * -1 means no tab click has yet been passed to notifyChildFragment, so the first switch only
     * starts the new page and stops none. For example, tapping all goods first starts fragment 1
     * and sets this to 1; tapping home next starts fragment 0 and stops fragment 1.
     */
    private int oldPosition = -1;
    private RelativeLayout rl_goods_category;
    /**
     * Becomes true only after a fetch returns a non-empty list and the overlay is made visible,
     * and is cleared on every close, so rl_goods_sort acts as an open/close toggle.
     */
    private  boolean isShowCategory = false;//是否展示分类

    @Override
    protected void adaptiveStatusBar(View contentView) {
        // 将状态栏变透明，意味着 activity全屏展示，不会因为系统状态栏高度而发生内容的遮挡
        StatusBarUtil.setTransparentForImageView(OrdinaryShopMainActivity.this, null);
        //设置状态栏图标和字体颜色为深色
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onCreateViewBefore() {
        // Runs before the layout is built so that shop_id is already set when onViewCreated puts
        // it into the fragment arguments.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_ordinary_shop_main;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Without a login the screen sends the user to the login route with an empty bundle and
        // closes itself, returning before any view is looked up or any listener is registered.
        if (!UserServiceUtils.isLogin()) {
            MyRouterUtils.goToLogin(activity, new Bundle());
            finish();
            return;
        }
        view_line_home = findViewById(R.id.view_line_home);
        view_line_all_goods = findViewById(R.id.view_line_all_goods);
        tv_shop_home = findViewById(R.id.tv_shop_home);
        tv_all_goods = findViewById(R.id.tv_all_goods);
        rl_goods_category = findViewById(R.id.rl_goods_category);
        category_recyclerview = findViewById(R.id.category_recyclerview);

        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, category_recyclerview);
        // Each category row is separated by a divider drawable 13 dp thick.
        category_recyclerview.addItemDecoration(new CustomRecyclerViewDivider(this, RecyclerView.VERTICAL,
                R.drawable.common_shape_recyclerview_divider_f2f2f2, ConvertUtils.dp2px(13)));

        LinearLayout ll_shop_bottom = findViewById(R.id.ll_shop_bottom);
        int radius = ConvertUtils.dp2px(8);
        // Gives the bottom bar a white background, passing 8 dp for the first two corner radii and
        // 0 for the last two.
        ShapeHelper.getInstance().setRectDiffRoundBg(ll_shop_bottom, Color.parseColor("#FFFFFF")
                , radius, radius, 0, 0);
        mViewPager = (PreloadNoScrollViewPager) findViewById(R.id.mViewPager);
        List<BaseFragment> listFragments = new ArrayList<>();

        tabAdapter = new HomeTabAdapter(getSupportFragmentManager());
        //商城首页
        OrdinaryShopHomeFragment homePageFragment = new OrdinaryShopHomeFragment();
        Bundle homePageBundle = new Bundle();
        // Both fragments get the same shop_id, here under the key "shopId" rather than the
        // "shop_id" used for the Intent extra and the requests.
        homePageBundle.putString("shopId", shop_id);
        homePageFragment.setArguments(homePageBundle);
        listFragments.add(homePageFragment);
        //全部商品
        OrdinaryShopAllGoodsFragment allGoodsFragment = new OrdinaryShopAllGoodsFragment();
        Bundle allGoodsBundle = new Bundle();
        allGoodsBundle.putString("shopId", shop_id);
        allGoodsFragment.setArguments(allGoodsBundle);
        listFragments.add(allGoodsFragment);


        tabAdapter.addHomeTab(listFragments);
        // The offscreen limit equals the page count (2 here), so the pager keeps both fragments
        // alive instead of recreating them when tabs switch.
        mViewPager.setOffscreenPageLimit(tabAdapter.getCount());
        mViewPager.setAdapter(tabAdapter);

        initListener();
    }


    private void initListener() {
        // Registers all five views with onClick, which tells them apart by view id.
        addClickListener(R.id.rl_home_page, R.id.rl_all_goods, R.id.rl_goods_sort, R.id.rl_customer_service,
                R.id.view_category_bg);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final int id = v.getId();
        // A second tap arriving too soon after the previous one is dropped before any branch runs.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (id == R.id.rl_home_page) {
            view_line_home.setVisibility(View.VISIBLE);
            view_line_all_goods.setVisibility(View.GONE);
            tv_shop_home.setTextColor(Color.parseColor("#333333"));
            tv_all_goods.setTextColor(Color.parseColor("#999999"));
            //分类
            showCategory(false);
            // The fragments are told about the switch first, then the pager moves to page 0.
            notifyChildFragment(0);
            changeTab(0);

        } else if (id == R.id.rl_all_goods) {
            view_line_home.setVisibility(View.GONE);
            view_line_all_goods.setVisibility(View.VISIBLE);
            tv_shop_home.setTextColor(Color.parseColor("#999999"));
            tv_all_goods.setTextColor(Color.parseColor("#333333"));
            //分类
            showCategory(false);
            notifyChildFragment(1);
            changeTab(1);
        } else if (id == R.id.rl_goods_sort) {
            //显示菜单分类
            if (!isShowCategory) {
                showCategory(true);
            } else {
                showCategory(false);
            }
        } else if (id == R.id.rl_customer_service) {
            //跳转客服
            if (TextUtils.isEmpty(shop_id)) {
                return;
            }
            contactCustomerService();
        } else if (id == R.id.view_category_bg) {
           showCategory(false);
        }
    }

    /**
     * Builds a store bean carrying the shop name (null replaced through notNullStr) and an empty
     * logo, and a message body that uses shop_id as the product id, then hands both, together with
     * shop_id, to the IM helper to open a pre-conversation with false as the last flag.
     */
    private void contactCustomerService() {
        RcloudStoreGoodsBean rcloudStoreGoodsBean = new RcloudStoreGoodsBean();
        rcloudStoreGoodsBean.setShop_name(StringUtils.notNullStr(shop_name));
        rcloudStoreGoodsBean.setShop_logo(StringUtils.notNullStr(""));
        RyMessageBodyBean ryMessageBodyBean = new RyMessageBodyBean();
        ryMessageBodyBean.setFlagValue("");
        ryMessageBodyBean.setProductId(shop_id);

        IMIntegrateUtils.routeOnlineM2bPreConversation(activity, shop_id,
                rcloudStoreGoodsBean, ryMessageBodyBean, false);
    }


    private void showCategory(boolean isShow) {
        // The flag is cleared here and only set once the response holds a non-empty list and the
        // overlay becomes visible.
        isShowCategory = false;
        if (isShow) {
            httpGoodsCategory();
        } else {
            // Closing only hides the overlay; the last adapter stays on the RecyclerView until the
            // next successful fetch replaces it.
            rl_goods_category.setVisibility(View.GONE);
        }


    }

    /***
     * 商品菜单分类
     *
     */
    private void httpGoodsCategory() {
        // The request always carries a shop_id entry, turned into a non-null string by notNullStr
        // when the field is null.
        Map<String, String> params = new HashMap<>();
        params.put("shop_id", StringUtils.notNullStr(shop_id));

        ShopGoodsCategoryApi api = new ShopGoodsCategoryApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                try {
                    ShopGoodsCategoryBean.DataBean dataBean = commonBean.getDataAsBean(ShopGoodsCategoryBean.DataBean.class);
                    // A null body or null list shows nothing and no toast; only an empty list
                    // hides the overlay and shows the message.
                    if (dataBean != null && dataBean.getList() != null) {
                        if (dataBean.getList().size() > 0) {
                            rl_goods_category.setVisibility(View.VISIBLE);
                            isShowCategory = true;
                            List<ShopGoodsCategoryBean.DataBean.ListBean> list = dataBean.getList();
                            // A fresh adapter is created for each successful fetch, replacing the
                            // previous one on the RecyclerView.
                            GoodsCategoryAdapter goodsCategoryAdapter = new GoodsCategoryAdapter(list);
                            category_recyclerview.setAdapter(goodsCategoryAdapter);
                            goodsCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Bundle params = new Bundle();
                                    // position indexes the list captured from this response, which
                                    // is the same list the adapter displays.
                                    params.putString("category_id", list.get(position).getId());
                                    params.putString("category_name", list.get(position).getName());
                                    params.putString("shop_id", StringUtils.notNullStr(shop_id));

                                    // Opens the shop category list route with the chosen
                                    // category's id and name plus shop_id, then closes the overlay
                                    // and clears the flag so the next sort tap opens it again.
                                    UIRouterUtils.openRouterUri(OrdinaryShopMainActivity.this,
                                            "xblife://home/normal_shop_category_list", params);
                                    rl_goods_category.setVisibility(View.GONE);
                                    isShowCategory = false;
                                }
                            });

                        } else {
                            rl_goods_category.setVisibility(View.GONE);
                            showToast("抱歉，没有分类了");
                        }
                    }

                } catch (Exception e) {
                    // A failure while parsing or binding the response is logged and swallowed, so
                    // the overlay stays as it was.
                    MyLogUtils.e("异常信息..", e.toString());
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });

    }


    private void notifyChildFragment(int position) {
        // A repeat tap on the current tab sends neither a start nor a stop signal.
        if (oldPosition == position) {
            return;
        }
        ((BaseFragment) tabAdapter.getItem(position)).onFragmentStart();
        // The new page is started before the old one is stopped; on the very first switch there is
        // no old page.
        if (oldPosition != -1) {
            ((BaseFragment) tabAdapter.getItem(oldPosition)).onFragmentStop();
        }
        oldPosition = position;
    }

    public void changeTab(int i) {
        // Accepts only indices 0 to count - 1; with two pages, 0 and 1 pass and anything else is
        // ignored.
        if (i < 0 || i > tabAdapter.getCount() - 1) {
            return;
        }
        if (tabAdapter.getList().size() == 0) {
            return;
        }
        // Passing false jumps to the page without smooth scrolling.
        mViewPager.setCurrentItem(i, false);
    }

}
