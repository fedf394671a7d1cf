/*
 * Builds the offline stores home screen: a banner, search, city and daily discount entries, a
 * category grid, a daily discount grid and a two-column store list. onViewCreated calls initView,
 * initData and initListener in that order, because the listener step uses views found by initView.
 * The city text comes from saved preferences or from location in onStart, and city or area events
 * replace it. The last event's message is passed to the city picker. Scrolling fades the title bar
 * background from transparent to opaque over a distance worked out after layout.
 */
package com.garbezo.xiaoba.life.offline.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offline.adapter.DailyDiscountAdapter;
import com.garbezo.xiaoba.life.offline.adapter.UnderlineSortAdapter;
import com.garbezo.xiaoba.life.offline.adapter.UnderlineStoreAdapter;
import com.garbezo.xiaoba.life.offline.bean.UnderlineStoreListBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.GradationScrollView;
import com.garbezo.xiaoba.life.widget.MyRecyclerView;
import com.youth.banner.CommonBanner;
import com.youth.banner.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 线下店铺
 */
public class UnderlineFragment extends BaseFragment implements OnBannerListener, GradationScrollView.ScrollViewListener {

    private SmartRefreshLayout mSmartRefreshLayout;
    private CommonBanner underline_banner;
    private TextView tv_city_name;
    private MyRecyclerView mRecyclerView;
    private MyRecyclerView day_reduce_recyclerView, sort_recyclerview;
    private GradationScrollView mGradationScrollView;
    private LinearLayout ll_title;
    /**
     * Scroll distance in pixels over which the title background goes from fully transparent to
     * fully opaque; it stays zero until the global layout callback sets it.
     */
    private int mHeight;
    /**
     * JSON text from the last city or area event, passed unchanged to the city picker; it is null
     * until an event arrives.
     */
    private String currentCityJson;

    /**
     * Returns a fragment with an empty arguments bundle; nothing is read back from that bundle
     * here.
     */
    public static UnderlineFragment newInstance() {
        Bundle args = new Bundle();
        UnderlineFragment fragment = new UnderlineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the status bar transparent over the content and applies the library's dark mode
        // before any views are set up.
        StatusBarUtil.setTransparentForImageView(requireActivity(), null);
        StatusBarUtil.setDarkMode(requireActivity());
        initView();
        initData();
        initListener();
    }

    /**
     * Kept in a field so that onDestroy can unsubscribe the same listener instance.
     */
    private EventListener eventAEventListener;

    private void initListener() {
        eventAEventListener = new EventListener<CommonEvent>() {
            @Override
            public void onEvent(CommonEvent event) {
                // City events put the city name in the title and area events put the area name;
                // both store the raw message for the city picker.
                if (event.getType() == EventType.OFFLINE_CITY) {
                    currentCityJson = event.getMessage();
                    tv_city_name.setText(MyCommonUtils.getCurrentCityName(event.getMessage()));
                } else if (event.getType() == EventType.OFFLINE_AREA) {
                    currentCityJson = event.getMessage();
                    tv_city_name.setText(MyCommonUtils.getCurrentAreaName(event.getMessage()));
                }
            }
        };
        // The subscription lasts for the whole fragment lifetime and is removed only in onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, eventAEventListener);

        // Waits for a layout pass before computing the fade distance, so the scroll listener is
        // attached only after mHeight holds its value.
        underline_banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取完毕高度后调用下面方法，
                //移除监听
                ll_title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The fade distance is the screen width minus 102 dp, with both values in pixels.
                mHeight = AppUiUtils.getScreenWidth(activity) - AppUiUtils.dip2Px(activity, 102);
                //给自定义滑动控件监听滑动距离
                mGradationScrollView.setScrollViewListener(UnderlineFragment.this);
            }
        });
        // Registers the search, city and daily discount views for clicks, which are handled in
        // onClick below.
        addClickListener(R.id.ll_search, R.id.rl_city, R.id.rl_daily_discount);
    }


    private void initView() {
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        underline_banner = findViewById(R.id.underline_banner);
        setTopBanner();
        tv_city_name = findViewById(R.id.tv_city_name);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setFocusableInTouchMode(false);
        day_reduce_recyclerView = findViewById(R.id.day_reduce_recyclerView);
        day_reduce_recyclerView.setFocusableInTouchMode(false);
        // The daily discount grid has three columns and gets three sample items, so it shows a
        // single row.
        RecyclerViewHelper.getInstance().initGridLayout(requireActivity(), day_reduce_recyclerView, 3);
        //设置水平和垂直的分割线
        day_reduce_recyclerView.addItemDecoration(new RecyclerViewDivider(2, ConvertUtils.dp2px(10)));
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            data.add("" + i);
        }
        DailyDiscountAdapter discountAdapter = new DailyDiscountAdapter(requireActivity(), data);
        day_reduce_recyclerView.setAdapter(discountAdapter);


        sort_recyclerview = findViewById(R.id.sort_recyclerview);
        sort_recyclerview.setFocusableInTouchMode(false);
        // The category grid has five columns, so its ten items fill two rows, matching the
        // five-category cycle in UnderlineSortAdapter.
        RecyclerViewHelper.getInstance().initGridLayout(requireActivity(), sort_recyclerview, 5);
        List<String> data1 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data1.add("" + i);
        }
        UnderlineSortAdapter underlineSortAdapter = new UnderlineSortAdapter(requireActivity(), data1);
        sort_recyclerview.setAdapter(underlineSortAdapter);
        underlineSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("cate_id", String.valueOf(position));
                UIRouterUtils.openRouterUri((BaseActivity) requireActivity(), "xblife://offline/secondary_classification", bundle);
            }
        });
        mGradationScrollView = findViewById(R.id.mGradationScrollView);
        ll_title = findViewById(R.id.ll_title);
        // The title bar gets a solid colour with alpha 0, so it is invisible until the page
        // scrolls; onScrollChanged raises the alpha on this same drawable.
        ll_title.setBackgroundColor(Color.parseColor("#FFC663"));
        ll_title.getBackground().setAlpha(0);
    }

    private void setTopBanner() {
        List<String> data = new ArrayList<>();
        data.clear();
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                data.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic259ohaj30ci08c74r.jpg");
            } else if (i ==1) {
                data.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic2b16zuj30ci08cwf4.jpg");
            } else if (i ==2) {
                data.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic2e7vsaj30ci08cglz.jpg");
            } else if (i ==3) {
                data.add("http://ww4.sinaimg.cn/large/006uZZy8jw1faic1xjab4j30ci08cjrv.jpg");
            }
        }
        underline_banner.setIndicatorGravity(6);
        // Four fixed remote images are loaded through BannerImageLoader, and the banner starts
        // straight away.
        underline_banner.setImages(data).setImageLoader(new BannerImageLoader()).start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A non-empty saved city name is shown directly; otherwise a location request starts and
        // is given the city text view.
        String locationCitySN = SPUtils.getInstance().getString("location_city_name");
        if (locationCitySN != null && locationCitySN.length() > 0) {
            tv_city_name.setText(locationCitySN);
        } else {
            TakeTaxiServiceUtils.startLocation(requireContext(), tv_city_name, null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Location stops with the fragment and is destroyed in onDestroy.
        TakeTaxiServiceUtils.stopLocation();
    }

    private void initData() {
        List<UnderlineStoreListBean> mData = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            UnderlineStoreListBean listBean;
            if (i == 0) {
                listBean = new UnderlineStoreListBean(1, 2, "第1条数据");
            } else {
                listBean = new UnderlineStoreListBean(2, 1, "第" + i + "条数据");
            }
            mData.add(listBean);
        }
        UnderlineStoreAdapter mAdapter = new UnderlineStoreAdapter(requireActivity(), mData);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Each position's span comes from its bean, so in the two-column grid a span of 2
                // fills a whole row and a span of 1 takes half.
                return mData.get(position).getSpanSize();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("storeId", "");
                // Every store tap opens the same shop detail route, whatever the position.
                UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://offline/shop_detail", bundle);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_search) {
            UIRouterUtils.openRouterUri((BaseActivity) requireActivity(), "xblife://offline/search");
        } else if (id == R.id.rl_city) {
            Bundle bundle = new Bundle();
            // Passes the JSON from the last city or area event, which is null if no event has
            // arrived.
            bundle.putString("current_city", currentCityJson);
            UIRouterUtils.openRouterUri((BaseActivity) requireActivity(), "xblife://offline/city_pick", bundle);
        } else if (id == R.id.rl_daily_discount) {
            UIRouterUtils.openRouterUri((BaseActivity) requireActivity(), "xblife://offline/dalily_discount");
        }
    }

    @Override
    public void OnBannerClick(int position) {

    }


    @Override
    public void onResume() {
        // Auto-play runs only while the fragment is resumed, and the null check covers a banner
        // that was never found.
        super.onResume();
        //继续轮播
        if (underline_banner != null)
            underline_banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停轮播
        if (underline_banner != null)
            underline_banner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        // Unsubscribes first, so no later event updates the city text; location is then destroyed
        // and the banner released.
        if (eventAEventListener != null) {
            EventManager.getInstance().unsubscribe(eventAEventListener);
        }
        super.onDestroy();
        TakeTaxiServiceUtils.destroyLocation();
        if (underline_banner != null)
            underline_banner.releaseBanner();
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Alpha is 0 at or above the top, 255 past mHeight, and scales linearly in between. With
        // mHeight 774 and y 387, scale is 0.5 and alpha is 127.5, truncated to 127.
        if (y <= 0) {
            //设置标题的背景颜色
            ll_title.getBackground().setAlpha(0);
        } else if (y > 0 && y <= mHeight) {
            //移动距离与整体头布局进行比例
            float scale = (float) y / mHeight;
            float alpha = 255 * scale;
            ll_title.getBackground().setAlpha((int) alpha);
        } else {
            ll_title.getBackground().setAlpha(255);
        }
    }
}
