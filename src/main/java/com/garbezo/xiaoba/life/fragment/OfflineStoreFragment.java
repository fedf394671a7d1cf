/*
 * Shows offline stores by category: a scrollable tab strip of categories, a paged store list in a
 * swipe-to-load RecyclerView, and a popup grid for choosing a category. initData registers the tab
 * listener and loads the categories from cache or server, and showOfflineCategory pre-selects an
 * "all" tab, which fires onTabSelected and the first list request. Tab selection, city changes,
 * reloads and load-more all set the shared refreshType and pageIndex before calling
 * getOfflineStoreList, whose results pass through handleAllStoreList into showStoreList.
 * LoadingPager shows the wait, error, empty and success states, and its reload hook restarts both
 * loads.
 */
package com.garbezo.xiaoba.life.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.store.OfflineStoreListActivity;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.store.OfflineCategoryGridAdapter;
import com.garbezo.xiaoba.life.adapter.store.OfflineStoreListAdapter;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.base.BasePopup;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.CacheKey;
import com.garbezo.xiaoba.life.module.map.LocationUtils;
import com.garbezo.xiaoba.life.response.LocationInfo;
import com.garbezo.xiaoba.life.response.home.HomeRecommendStore;
import com.garbezo.xiaoba.life.response.offline.OffLineShopListResponse;
import com.garbezo.xiaoba.life.response.offline.OutlineShopResponse;
import com.garbezo.xiaoba.life.utils.CacheUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.RYChatUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.MessageBadgeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OfflineStoreFragment extends BaseFragment implements View.OnClickListener, OnLoadMoreListener, TabLayout.OnTabSelectedListener, LoadingPager.OnReloadListener {

    /**
     * Tag of the "all" tab and id of the popup's "all" entry; getOfflineStoreList treats this
     * value or an empty tag as every category and sends no pcate.
     */
    public static final String SHOP_CATEGORY_ALL_ID = "0";
    public static final String SHOP_CATEGORY_ALL_NAME = "全部商家";

    @Bind(R.id.btn_city)
    TextView mBtnCity;

    @Bind(R.id.search_et_input)
    EditText mSearchEtInput;

    @Bind(R.id.offline_category_tab)
    TabLayout mTabLayout;

    @Bind(R.id.offline_category_choose)
    View mChooseView;
    @Bind(R.id.offline_category_more_indicator)
    ImageView mIndicatorView;

    @Bind(R.id.swipe_refresh_widget)
    SwipeToLoadLayout mSwipe_refresh_widget;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @Bind(R.id.v_message_badge)
    MessageBadgeView badgeView;

    /**
     * Wraps the swipe layout to show wait, error, empty and success states; its reload button
     * calls onReload.
     */
    private LoadingPager pager;
    private OfflineStoreListAdapter mAdapter;

    /**
     * With 2 the request skips the "all" cache and the wait state, and the result is appended
     * instead of replacing the list.
     */
    private int refreshType = 0; // 0:initData, 1:swipe refresh, 2:load more
    private int pageSize = 10;
    /**
     * 1-based page sent to the server; load-more raises it before the request, and rollBackPage
     * lowers it again if that request fails.
     */
    private int pageIndex = 1;

    /**
     * Replaced on every showOfflineCategory; while empty, the "more" button refetches instead of
     * opening the popup.
     */
    private List<OutlineShopResponse.CategoryGroup> categoryGroups = new ArrayList<>();

    /**
     * Cleared when a page comes back empty, after which onLoadMore shows a toast instead of
     * requesting.
     */
    private boolean hasMoreData = true;

    @Override
    public View initView() {
        View mView = View.inflate(activity, R.layout.fragment_offline_store, null);

        // Fills the @Bind fields; ButterKnife.unbind in onDestroyView clears them again.
        ButterKnife.bind(this, mView);

        return mView;
    }

    @Override
    public void initData() {

        StatusBar.setTransparentForImageViewInFragment(activity,
                rootView.findViewById(R.id.offline_store_status_bar_offset));

        mSearchEtInput.setHint("请输入店铺名称");

        // Must exist before getOfflineCategory, because its error callbacks write to the pager.
        pager = new LoadingPager(mSwipe_refresh_widget);
        pager.setOnReloadListener(this);

        // layout manager, use LinearLayoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // setup load more listener
        mSwipe_refresh_widget.setOnLoadMoreListener(this);

        // 线下商家分类tab
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Clearing first keeps this fragment registered only once if initData runs again on the
        // same TabLayout.
        mTabLayout.clearOnTabSelectedListeners();
        // Registered before the categories load, so the pre-selected "all" tab added in
        // showOfflineCategory fires onTabSelected and starts the first store list request.
        mTabLayout.addOnTabSelectedListener(this);
        UIUtils.setTabLayoutDivider(mTabLayout);

        // 1 线下商家的分类
        getOfflineCategory();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so the badge only listens for updates while the fragment is started.
        badgeView.registerReceiver(activity);
    }

    @Override
    public void onStop() {
        super.onStop();
        badgeView.unregisterReceiver(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Compares the application's current city with the one on the button. Example: the button
        // shows "北京" and the stored city is "上海", so the list reloads for "上海". On the first
        // resume the button is empty, so no reload happens; the first load comes from tab
        // selection instead.
        final String city = MyApplication.getInstance().getLocationInfo().getCity();
        final String shownCity = mBtnCity.getText().toString();
        mBtnCity.setText(city);
        // "全国" here means no specific city yet, so a location request is started and the list
        // reloads only once it yields a specific city.
        if ("全国".equals(city)) {
            LocationUtils.getInstance().init(activity, new LocationUtils.Callback() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // The city is read back from the application's LocationInfo rather than from
                    // bdLocation.
                    super.onReceiveLocation(bdLocation);
                    LocationInfo locationInfo = MyApplication.getInstance().getLocationInfo();
                    String tmpCity = locationInfo.getCity();
                    if (!"全国".equals(tmpCity)) {
                        cityHasChanged(tmpCity);
                    }
                }
            }).start();
        } else if (!TextUtils.isEmpty(shownCity) && !shownCity.equals(city)){
            cityHasChanged(city);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind the views bound to a fragment
        ButterKnife.unbind(this);

        NetImageUtils.clearMemoryCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LocationUtils.getInstance().stop();
    }

    private void cityHasChanged(String city) {
        // A location callback can arrive after onDestroyView has nulled the bound views; this
        // check skips the reload in that case.
        if (mBtnCity != null) {
            mBtnCity.setText(city);

            // The cached "all" list was fetched with the old city parameter, so it is dropped and
            // page 1 of the selected tab is requested again as a refresh.
            CacheUtils.removeCache(activity, CacheKey.OFFLINE_CATEGORY_STORE_ALL);
            refreshType = 1;
            pageIndex = 1;
            getOfflineStoreList();
        }
    }

    /** Called when a onClick action is performed. */
    @OnClick({R.id.btn_city, R.id.search_et_input, R.id.tv_message, R.id.offline_category_more})
    @Override public void onClick(final View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_city:
                intent = new Intent(activity, OfflineStoreListActivity.class);
                // The same list activity serves both city choice and search; the boolean extra
                // tells it which mode to open in.
                intent.putExtra("choose_city", true);
                activity.startActivity(intent);
                break;
            case R.id.search_et_input:
                intent = new Intent(activity, OfflineStoreListActivity.class);
                intent.putExtra("is_search", true);
                activity.startActivity(intent);
                break;
            case R.id.tv_message:
                RYChatUtils.openConversationListAct(getActivity());
                break;
            case R.id.offline_category_more:
                // Without categories the popup would show only its "all" entry, so the fetch is
                // retried instead.
                if (categoryGroups == null || categoryGroups.size() == 0) {
                    ToastUtils.showToast("分类加载失败，请重试");
                    getOfflineCategory();
                    return;
                }
                final OfflineCategoryPopup popup = new OfflineCategoryPopup(activity);
                // While the popup is open, the tab strip is swapped for the chooser view and the
                // arrow points up; dismissing restores both.
                popup.setOnStateListener(new BasePopup.OnStateListener() {
                    @Override
                    public void onDismiss() {
                        mIndicatorView.setImageResource(R.drawable.xb_arrow_down_gray);
                        mTabLayout.setVisibility(View.VISIBLE);
                        mChooseView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onShow() {
                        mIndicatorView.setImageResource(R.drawable.xb_arrow_up_red);
                        mTabLayout.setVisibility(View.GONE);
                        mChooseView.setVisibility(View.VISIBLE);
                    }
                });
                popup.setOnCategoryClickListener(new OfflineCategoryPopup.OnCategoryClickListener() {
                    @Override
                    public void onCategoryClick(final OutlineShopResponse.CategoryGroup item) {
                        String name = item.getName();
                        TabLayout.Tab tb = null;
                        int count = mTabLayout.getTabCount();
                        for (int i = 0; i < count; i++) {
                            TabLayout.Tab tab = mTabLayout.getTabAt(i);
                            if (tab != null) {
                                CharSequence tabName = tab.getText();
                                if (tabName != null && tabName.toString().equals(name)) {
                                    tb = tab;
                                }
                            }
                        }
                        if (tb == null)
                            getOfflineStoreList(item.getId());
                        else
                            tb.select();
                    }
                });
                // updateData puts the "all" entry in front of these groups.
                popup.updateData(categoryGroups);
                popup.show(view);
                break;
        }
    }

    private void getOfflineCategory() {
        // Categories are served from cache when one exists, so the server is asked only when the
        // cache is empty.
        String jsonStr = CacheUtils.getCache(activity, CacheKey.OFFLINE_CATEGORY); // json 数据
        if (!TextUtils.isEmpty(jsonStr)) {
            // load data from cache and show them on screen
            showOfflineCategory(jsonStr);

            LogUtils.d("线下店铺商家分类数据缓存未过期，不从网络获取");
        } else {
            // no cache, load data from server
            HashMap<String, String> params = new HashMap<>();
            params.put("type", "1");

            VolleyUtils.post("shop/category", params, new VolleyUtils.Callback() {
                @Override
                public void onSuccess(JSONObject jsonObject) throws JSONException {
                    // Only the "data" array is cached, so cached and fresh categories go through
                    // showOfflineCategory the same way.
                    String jsonStr = jsonObject.getJSONArray("data").toString();

                    // save data in cache
                    CacheUtils.setCache(activity, CacheKey.OFFLINE_CATEGORY, jsonStr);

                    showOfflineCategory(jsonStr);
                }

                @Override
                public void onNetworkError(boolean isNoConnection) {
                    // A failed category load puts the whole page in its error state; the pager's
                    // reload calls onReload.
                    pager.refreshViewByState(EnumValue.LoadingState_Error);
                    pager.setErrorText("当前无网络",
                            getString(R.string.tips_network_unavailable));
                }

                @Override
                public void onServerError() {
                    pager.refreshViewByState(EnumValue.LoadingState_Error);
                    pager.setErrorText(getString(R.string.tips_server_error));
                }

                @Override
                public void onOtherError(Throwable error) {
                    pager.refreshViewByState(EnumValue.LoadingState_Error);
                }
            });
        }
    }

    private void showOfflineCategory(String jsonStr) {
        // The parsed groups become the popup's source as well as the tab list.
        categoryGroups = new Gson().fromJson(jsonStr, new TypeToken<List<OutlineShopResponse.CategoryGroup>>() {
        }.getType());
        mTabLayout.removeAllTabs();
        // The "all" tab is inserted at position 0 and selected, which fires onTabSelected once the
        // listener is registered; each other tab carries its group id as tag.
        mTabLayout.addTab(mTabLayout.newTab().setText(SHOP_CATEGORY_ALL_NAME).setTag(SHOP_CATEGORY_ALL_ID), 0, true);
        for (OutlineShopResponse.CategoryGroup group : categoryGroups) {
            mTabLayout.addTab(mTabLayout.newTab().setText(group.getName()).setTag(group.getId()));
        }
        // Returns the scrollable strip to its start after tabs were rebuilt.
        mTabLayout.scrollTo(0, 0);
    }

    private void getOfflineStoreList() {
        // If no tab is selected or it has no tag, the empty value is treated as "all".
        String pcate = ""; // if 0, get all store list
        // get 当前选中的tab的tag
        TabLayout.Tab tab = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
        if (tab != null) {
            Object obj = tab.getTag(); // pcate
            if (obj != null) {
                pcate = obj.toString();
                LogUtils.d("selected tab tag: " + pcate);
            }
        }
        getOfflineStoreList(pcate);
    }

    private void getOfflineStoreList(String pcate) {
        // Only the "all" list is cached, and the cache is never used for load-more. Example: with
        // refreshType 1 on the "all" tab and a cache present, the cached page is shown and no
        // request is sent.
        boolean isAll = TextUtils.isEmpty(pcate) || pcate.equals("0");
        if (isAll && refreshType != 2) {
            String jsonStr = CacheUtils.getCache(activity, CacheKey.OFFLINE_CATEGORY_STORE_ALL); // json 数据
            if (!TextUtils.isEmpty(jsonStr)) {
                // load data from cache and show them on screen
                OffLineShopListResponse.ShopData shopData = new Gson().fromJson(jsonStr, OffLineShopListResponse.ShopData.class);
                handleAllStoreList(shopData);

                LogUtils.d("线下店铺全部商家数据缓存未过期，不从网络获取");
                return;
            }
        }
        // no cache, load data from server
        HashMap<String, String> params = new HashMap<>();
        // The "all" category is requested by leaving pcate out.
        if (!isAll) params.put("pcate", pcate);
        params.put("pageSize", String.valueOf(pageSize));
        params.put("page", String.valueOf(pageIndex));
        LocationInfo locationInfo = MyApplication.getInstance().getLocationInfo();
        params.put("lat", locationInfo.getLatitude());
        params.put("lng", locationInfo.getLongitude());
        params.put("city", locationInfo.getCity()); // 当前城市

        // Load-more keeps the current list visible, so the pager is not switched to its waiting
        // state.
        if (refreshType != 2) pager.refreshViewByState(EnumValue.LoadingState_Wait);

        // These values are captured because later events may change the fields before the response
        // arrives.
        final boolean finalIsAll = isAll;
        final int requestRefreshType = refreshType;
        final int requestPageIndex = pageIndex;
        VolleyUtils.with(mSwipe_refresh_widget, refreshType)
                .postShowLoading("shop/offline/category-store", params, new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        String jsonStr = jsonObject.getJSONObject("data").toString();

                        // A response for a page that is no longer the current one is dropped.
                        if (requestPageIndex != pageIndex) return;
                        // refreshType is the value captured when the request was made.
                        if (finalIsAll && requestRefreshType != 2)
                            CacheUtils.setCache(activity, CacheKey.OFFLINE_CATEGORY_STORE_ALL, jsonStr); // save data in cache

                        // The same parse and display path as the cached case above.
                        OffLineShopListResponse.ShopData shopData = new Gson().fromJson(jsonStr, OffLineShopListResponse.ShopData.class);
                        handleAllStoreList(shopData);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // Each failure path first undoes the page increment for this request.
                        rollBackPage(requestPageIndex);
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                        pager.setErrorIcon(R.drawable.xb_empty_collect);
                        pager.setErrorText(errorMsg);
                    }

                    @Override
                    public void onNetworkError(boolean isNoConnection) {
                        rollBackPage(requestPageIndex);
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                        pager.setErrorText("当前无网络",
                                getString(R.string.tips_network_unavailable));
                    }

                    @Override
                    public void onServerError() {
                        rollBackPage(requestPageIndex);
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                        pager.setErrorText(getString(R.string.tips_server_error));
                    }

                    @Override
                    public void onOtherError(Throwable error) {
                        rollBackPage(requestPageIndex);
                        pager.refreshViewByState(EnumValue.LoadingState_Error);
                    }
                });
    }

    private void rollBackPage(int requestPageIndex) {
        // Example: load-more raised pageIndex from 2 to 3 and page 3 failed, so pageIndex returns
        // to 2 and the next load-more asks for 3 again. Nothing changes for page 1 or when a newer
        // request has already changed pageIndex.
        if (requestPageIndex > 1 && pageIndex == requestPageIndex) pageIndex--;
    }

    private void handleAllStoreList(OffLineShopListResponse.ShopData shopData) {
        // An empty page clears hasMoreData. On page 1 it shows the empty state and stops; on later
        // pages it still reaches showStoreList, which appends nothing.
        ArrayList<OffLineShopListResponse.ShopItem> storeList = shopData.getDataList();

        if (storeList.size() == 0) {
            hasMoreData = false;

            if (pageIndex == 1) {
                pager.refreshViewByState(EnumValue.LoadingState_Empty);
                pager.setEmptyIcon(R.drawable.xb_empty_search);
                pager.setEmptyText(getString(R.string.tips_no_store));
                return;
            }
        } else {
            hasMoreData = true;
        }

        showStoreList(shopData.getRecordCount(), storeList);
    }

    private void showStoreList(int recordCount, ArrayList<OffLineShopListResponse.ShopItem> storeList) {
        // Any result, even an empty later page, leaves the pager in its success state.
        pager.refreshViewByState(EnumValue.LoadingState_Success);

        // The adapter takes home-recommendation beans, so each shop item is copied field by field
        // into one.
        ArrayList<HomeRecommendStore.DataBean> goodsList = new ArrayList<>();
        for (OffLineShopListResponse.ShopItem item : storeList) {
            HomeRecommendStore.DataBean bean = new HomeRecommendStore.DataBean();
            bean.setAddress(item.getAddress());
            bean.setDescription(item.getDescription());
            bean.setDistance(item.getDistance());
            bean.setId(item.getId());
            bean.setLat(item.getLat());
            bean.setLng(item.getLng());
            bean.setLogo(item.getLogo());
            bean.setSales(item.getSales());
            bean.setStar(item.getStar());
            bean.setStorename(item.getStorename());
            goodsList.add(bean);
        }

        // The first result creates the adapter with whatever page it holds, without the count
        // toast. Later, page 1 replaces the data and shows the record count, and any other page is
        // appended.
        if (mAdapter == null) {
            mAdapter = new OfflineStoreListAdapter(goodsList);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            if (pageIndex == 1) {
                mAdapter.setData(goodsList);

                ToastUtils.showToastRecordCount(String.format("共有%s家店铺供您选择", recordCount));
            } else {
                mAdapter.addData(goodsList);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // No request will end the load-more spinner here, so it is stopped directly.
        if (!hasMoreData) {
            ToastUtils.showToastAtBottom(getString(R.string.tips_pull_to_load_no_more));
            mSwipe_refresh_widget.setLoadingMore(false);
        } else {
            // The page is raised before the request; rollBackPage restores it if the request
            // fails.
            refreshType = 2;
            pageIndex++;
            getOfflineStoreList();
        }
    }

    @Override
    public void onReload() {
        // Both loads restart from page 1. If the categories rebuild the tabs, reselecting "all"
        // also fires onTabSelected, so the list can be requested by both paths.
        refreshType = 1;
        pageIndex = 1;
        getOfflineCategory();
        getOfflineStoreList();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each newly selected tab starts again from page 1 as a refresh; the tag of the new tab
        // picks the category.
        refreshType = 1;
        pageIndex = 1;
        getOfflineStoreList();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Tapping the current tab again does not reload.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Popup listing the categories in a RecyclerView with an "all" entry first. A tap reports the
     * chosen group to the listener, then dismisses the popup.
     */
    static class OfflineCategoryPopup extends BasePopup implements OnItemClickListener {

        public interface OnCategoryClickListener {
            void onCategoryClick(OutlineShopResponse.CategoryGroup item);
        }

        private OfflineCategoryGridAdapter adapter;
        private OnCategoryClickListener onCategoryClickListener;

        public OfflineCategoryPopup(Activity activity) {
            // The mask view is looked up in the activity, so the fragment's layout must already be
            // attached when the popup is created.
            super(activity, activity.findViewById(R.id.offline_category_mask));
        }

        @Override
        protected int getLayoutRes() {
            return R.layout.popup_offline_category;
        }

        @Override
        protected void findViewAndSetListener(View view) {

            // category list
            RecyclerView rvCategories = (RecyclerView) view.findViewById(R.id.popup_offline_category_list);
            // The adapter starts empty and is filled only by updateData.
            adapter = new OfflineCategoryGridAdapter(new ArrayList<OutlineShopResponse.CategoryGroup>(), this);
            rvCategories.setAdapter(adapter);
        }

        @Override
        public void onItemClick(View v, int position) {
            // The listener is optional; the popup closes either way.
            if (onCategoryClickListener != null)
                onCategoryClickListener.onCategoryClick(adapter.getItem(position));

            dismiss();
        }

        public void setOnCategoryClickListener(OnCategoryClickListener listener) {
            this.onCategoryClickListener = listener;
        }

        public void updateData(List<OutlineShopResponse.CategoryGroup> data) {
            LinkedList<OutlineShopResponse.CategoryGroup> l = new LinkedList<>();

            // add "全部商家" first
            OutlineShopResponse.CategoryGroup group = new OutlineShopResponse.CategoryGroup();
            group.setId(SHOP_CATEGORY_ALL_ID);
            group.setName(SHOP_CATEGORY_ALL_NAME);
            // The "all" entry has no server images, so one local drawable URL serves as both the
            // advert image and the thumbnail.
            String url = NetImageUtils.obtainResUrl(R.drawable.xb_offline_category_all);
            group.setAdvimg(url);
            group.setThumb(url);
            l.addFirst(group);

            // The server groups follow the "all" entry, so adapter positions are one higher than
            // their index in the given list.
            l.addAll(data);

            adapter.setData(l);
        }
    }
}
