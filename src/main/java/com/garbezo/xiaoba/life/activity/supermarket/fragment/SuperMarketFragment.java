/*
 * Shows one supermarket tab, which is either a main page of recommended and hot goods or a
 * category page of sub-categories and their goods, chosen by the page number in the arguments.
 * initData reads the arguments, builds the adapters for that mode and sends the first request.
 * registerListener then routes pull-to-refresh, load-more and grid taps to the request methods. On
 * the main page the recommend request runs first and its success starts hot goods page 1. On a
 * category page a grouped list is shown until a sub-category is picked, and then
 * updateSecondCateGoodsData swaps in a paged goods grid. The callbacks read shared page counters,
 * the refresh flag (10 or 20) and the lists the adapters were built on.
 */
package com.garbezo.xiaoba.life.activity.supermarket.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsDetailActivity;
import com.garbezo.xiaoba.life.activity.supermarket.adapter.MarketSecondPageFourItemAdapter;
import com.garbezo.xiaoba.life.activity.supermarket.adapter.SuperMarketHotGoodsAdapter;
import com.garbezo.xiaoba.life.activity.supermarket.adapter.SuperMarketRecommondGoodsAdapter;
import com.garbezo.xiaoba.life.activity.supermarket.adapter.SuperMarketSecondCategoryGoodsAdapter;
import com.garbezo.xiaoba.life.activity.supermarket.adapter.SuperMarketSubCategoryAdapter;
import com.garbezo.xiaoba.life.activity.supermarket.bean.MaketSecondCategoryGoodsBean;
import com.garbezo.xiaoba.life.activity.supermarket.bean.MarketSecondPageDefaultBean;
import com.garbezo.xiaoba.life.activity.supermarket.bean.SuperMarketCategoriesBean;
import com.garbezo.xiaoba.life.activity.supermarket.bean.SuperMarketRecommondBean;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.carmodule.carhome.view.MyGridView;
import com.garbezo.xiaoba.life.utils.GoodsUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.BackTopScrollView;
import com.garbezo.xiaoba.life.widget.NoScrollRecyclerView;
import com.garbezo.xiaoba.life.widget.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperMarketFragment extends BaseFragment {
    @Bind(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.iv_banner_image)
    ImageView ivBannerImage;
    @Bind(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    @Bind(R.id.rl_recommond_first_goods)
    RelativeLayout rlRecommondFirstGoods;
    @Bind(R.id.mRecyclerView)
    SwipeRecyclerView mRecyclerView;

    @Bind(R.id.iv_hot_goods_image)
    ImageView ivHotGoodsImage;
    @Bind(R.id.tv_hot_goods_name)
    TextView tvHotGoodsName;
    @Bind(R.id.tv_hot_goods_price)
    TextView tvHotGoodsPrice;
    @Bind(R.id.rl_hot_first_goods)
    RelativeLayout rlHotFirstGoods;
    @Bind(R.id.hot_goods_recyclerView)
    NoScrollRecyclerView hotGoodsRecyclerView;
    @Bind(R.id.iv_back_top)
    ImageView ivBackTop;

    @Bind(R.id.rl_recommond_area)
    RelativeLayout rlRecommondArea;
    @Bind(R.id.rl_hot_goods_area)
    RelativeLayout rlHotGoodsArea;

    @Bind(R.id.mGridView)
    MyGridView mGridView;
    @Bind(R.id.mSecondPageRecyclerView)
    NoScrollRecyclerView mSecondPageRecyclerView;

    @Bind(R.id.ll_market_second_page)
    LinearLayout llMarketSecondPage;
    @Bind(R.id.ll_supermarket_main_page)
    LinearLayout llSupermarketMainPage;
    @Bind(R.id.ll_second_category)
    LinearLayout llSecondCategory;
    @Bind(R.id.tv_bottom_text)
    TextView tvBottomText;
    @Bind(R.id.backToScrollView)
    BackTopScrollView backToScrollView;
    @Bind(R.id.tv_second_page_goods_title)
    TextView tvSecondPageGoodsTitle;
    @Bind(R.id.tv_second_page_sub_title)
    TextView tvSecondPageSubTitle;
    @Bind(R.id.tv_bottom_text_second)
    TextView tvBottomTextSecond;
    @Bind(R.id.rl_second_page_bottom_goods)
    RelativeLayout rlSecondPageBottomGoods;
    @Bind(R.id.tv_goods_price_after_point)
    TextView tvGoodsPriceAfterPoint;
    @Bind(R.id.tv_goods_price_after_point2)
    TextView tvGoodsPriceAfterPoint2;
    @Bind(R.id.ll_no_data)
    RelativeLayout llNoData;

    /**
     * Ids of the items shown in the two large first rows, which onClick opens. Each stays null
     * until its request returns at least one item.
     */
    private String firstRecommondGoodsId;
    private String hotGoodsId;
    /**
     * 0 means the main page, and any other value means a category page. Read from the arguments in
     * initData and tested by every listener to choose the mode.
     */
    private int mPage;
    private SuperMarketRecommondGoodsAdapter mRecommondGoodsAdapter;
    private SuperMarketHotGoodsAdapter hotGoodsAdapter;

    /**
     * Recommend items from index 1 onward. The horizontal list's adapter is built on this list and
     * is handed the same list again by setNewData.
     */
    List<SuperMarketRecommondBean.DataBean> mRecommondBeanData;
    /**
     * Hot items shown in the grid. Page 1 fills it with every item after the first, and each later
     * page appends all of its items.
     */
    List<SuperMarketRecommondBean.DataBean> mHotGoodsData;
    /**
     * Sent as pageSize only for sub-category goods. Hot requests send just the page number.
     */
    private int mPageSize = 10;

    //10:下拉刷新 20:上拉加载
    private int refreshMainPageFlagValue = 0;
    /**
     * Uses the same 10 and 20 coding as the main-page flag, but for the category page. Load more
     * on the main page resets the main flag to 0 when it finishes, and nothing here resets this
     * one in the same way.
     */
    private int refreshSecondPageFlagValue = 0;
    /**
     * childData holds every sub-category. tenChildData holds only its first ten, in the same
     * order, so a grid position is also a valid index into childData.
     */
    private List<SuperMarketCategoriesBean.DataBean.CategoriesBean.ChildBean> childData;
    private List<SuperMarketCategoriesBean.DataBean.CategoriesBean.ChildBean> tenChildData;
    private SuperMarketSubCategoryAdapter subCategoryAdapter;
    private MarketSecondPageFourItemAdapter secondPageFourItemAdapter;
    /**
     * Grouped entries shown on the category page before a sub-category is picked.
     * initFourGoodsAdapter builds its adapter on this list.
     */
    private List<MarketSecondPageDefaultBean.DataBean> mFourItemData;
    private String categoriesId; //一级分类Id
    private String childCategoryId;//二级分类Id

    /**
     * Goods of the chosen sub-category, shared by every grid adapter that
     * updateSecondCateGoodsData creates. It is cleared before page 1, and each response is
     * appended to it.
     */
    private List<MaketSecondCategoryGoodsBean.DataBean> secondCateGoodsData;
    private SuperMarketSecondCategoryGoodsAdapter secondCategoryGoodsAdapter;
    /**
     * True while the category page shows the grouped list. Only updateSecondCateGoodsData changes
     * it, setting it to false, so after the first pick every refresh reloads sub-category goods.
     */
    private boolean isDefaultSecondPage = true;

    public SuperMarketFragment() {
    }

    public static final String SUPER_MARKET_KEY = "super_market_key";
    /**
     * Page counters start at 1. Load more increments before it sends the request, so the first
     * load more asks for page 2.
     */
    private int mainCurrentPage = 1;
    private int secondCurrentPage = 1;

    /**
     * Inflates the layout without a parent and binds the fields to it. onCreateView below binds
     * again to the view that the base class returns.
     */
    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_super_market, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public static final String SUPER_MARKET_MAIN_BANNER_KEY = "super_market_main_banner_key";
    public static final String SUPER_MARKET_CATEGORY_KEY = "super_market_category_key";

    /**
     * page selects the layout: 0 for main, n > 0 for category n - 1. That entry of categoryData
     * goes into the arguments as JSON, so a fragment the system recreates reads it back in
     * initData. For example, page 3 keeps index 2.
     */
    public static SuperMarketFragment newInstance(int page, String bannerUrl, List<SuperMarketCategoriesBean.DataBean.CategoriesBean> categoryData) {
        Bundle args = new Bundle();
        args.putInt(SUPER_MARKET_KEY, page);
        args.putString(SUPER_MARKET_MAIN_BANNER_KEY, bannerUrl);
        // categoryData is read only for page > 0, so the main page may pass null. A category page
        // needs at least page entries in the list.
        if (page > 0) {
            args.putString(SUPER_MARKET_CATEGORY_KEY, new Gson().toJson(categoryData.get(page - 1)));
        }

        SuperMarketFragment tripFragment = new SuperMarketFragment();
        tripFragment.setArguments(args);
        return tripFragment;
    }

    /**
     * Runs with the fields already bound. It hides the end-of-list texts and resets both pagers
     * and flags before choosing a mode, so every first load begins at page 1 with no refresh in
     * progress.
     */
    @Override
    public void initData() {
        super.initData();

        //让外层布局不拦截推荐列表的触摸事件
        mRecyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        backToScrollView.setBackTopView(ivBackTop);
        // The scroll view is given the back-to-top button and one full screen height in pixels as
        // its offset.
        backToScrollView.setOffsetHeight(getActivity().getResources().getDisplayMetrics().heightPixels);
        mPage = getArguments().getInt(SUPER_MARKET_KEY);

        // The banner is loaded in both modes, using whatever URL was stored in the arguments,
        // which may be null.
        String mainBannerUrl = getArguments().getString(SUPER_MARKET_MAIN_BANNER_KEY);
        NetImageUtils.loadBannerImage(mainBannerUrl, ivBannerImage);

        tvBottomText.setVisibility(View.GONE);
        tvBottomTextSecond.setVisibility(View.GONE);
        refreshMainPageFlagValue = 0;
        refreshSecondPageFlagValue = 0;
        secondCurrentPage = 1;
        mainCurrentPage = 1;

        mRecyclerView.setFocusableInTouchMode(false);
        hotGoodsRecyclerView.setFocusableInTouchMode(false);
        mSecondPageRecyclerView.setFocusableInTouchMode(false);

        if (mPage == 0) {
            llSupermarketMainPage.setVisibility(View.VISIBLE);
            llMarketSecondPage.setVisibility(View.GONE);
            initRecommondGoodsAdapter();
            httpRecommondGoods();
        } else {
            llMarketSecondPage.setVisibility(View.VISIBLE);
            llSupermarketMainPage.setVisibility(View.GONE);
            rlSecondPageBottomGoods.setVisibility(View.GONE);
            if (mPage > 0) {
                // Rebuilds the category from the JSON that newInstance stored, then takes its id
                // for requests and its children for the grid.
                SuperMarketCategoriesBean.DataBean.CategoriesBean categoriesBean = new Gson().fromJson(getArguments().getString(SUPER_MARKET_CATEGORY_KEY), SuperMarketCategoriesBean.DataBean.CategoriesBean.class);
                categoriesId = categoriesBean.getId();
                childData = categoriesBean.getChild();

                if (childData != null && childData.size() > 0) {
                    // More than ten children means only the first ten are copied. For example, 13
                    // children produce a grid of 10, and the last 3 are not reachable from the
                    // grid.
                    if (childData.size() > 10) {
                        tenChildData = new ArrayList<>();
                        tenChildData.clear();
                        for (int i = 0; i < childData.size(); i++) {
                            if (i < 10) {
                                tenChildData.add(childData.get(i));
                            }
                        }

                        subCategoryAdapter = new SuperMarketSubCategoryAdapter(getActivity(), tenChildData);
                    } else {
                        subCategoryAdapter = new SuperMarketSubCategoryAdapter(getActivity(), childData);
                    }

                    llSecondCategory.setVisibility(View.VISIBLE);
                    mGridView.setAdapter(subCategoryAdapter);
                } else {
                    llSecondCategory.setVisibility(View.GONE);
                }
            }

            // The category page always opens on the grouped list, and load more is switched off
            // until a sub-category is chosen.
            initFourGoodsAdapter();
            httpFourGoods();
        }

        registerListener();
    }

    /**
     * Installs a vertical list over mFourItemData. Its updateGoods callback does what a grid tap
     * does: it records the child id, sets both titles, switches to the goods grid and requests
     * page 1.
     */
    private void initFourGoodsAdapter() {
        mSmartRefreshLayout.setEnableLoadMore(false);
        if (mFourItemData == null) {
            mFourItemData = new ArrayList();
        }
        mFourItemData.clear();

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mSecondPageRecyclerView.setLayoutManager(manager);
        secondPageFourItemAdapter = new MarketSecondPageFourItemAdapter(getActivity(), mFourItemData);
        secondPageFourItemAdapter.isFirstOnly(false);
        secondPageFourItemAdapter.setIDataCallBack(new MarketSecondPageFourItemAdapter.IDataCallBack() {
            @Override
            public void updateGoods(MarketSecondPageDefaultBean.DataBean itemBean) {
                childCategoryId = itemBean.getId();
                tvSecondPageGoodsTitle.setText(itemBean.getName());
                tvSecondPageSubTitle.setText(itemBean.getDescription());
                // Must run before the request, because it replaces this list adapter with the
                // goods grid adapter and empties the shared goods list that the response is added
                // to.
                updateSecondCateGoodsData();
                httpSecondCategoryData(childCategoryId, 1);
            }
        });
        mSecondPageRecyclerView.setAdapter(secondPageFourItemAdapter);
    }

    /**
     * Posts the category id as parentCate while a loading indicator is shown. Success replaces
     * mFourItemData and ends a refresh, while failure and error end both refresh and load more.
     */
    private void httpFourGoods() {
        HashMap<String, String> map = new HashMap<>();
        map.put("parentCate", StringUtils.notNullStr(categoriesId));

        VolleyUtils.with(getActivity()).postShowLoading("market/category/group-goods", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                Gson gson = new Gson();
                MarketSecondPageDefaultBean defaultBean = gson.fromJson(jsonObject.toString(), MarketSecondPageDefaultBean.class);

                List<MarketSecondPageDefaultBean.DataBean> data = defaultBean.getData();
                if (mFourItemData != null) {
                    mFourItemData.clear();
                }
                mFourItemData.addAll(data);
                // The adapter receives the very list it was built on, now cleared and refilled
                // with the response.
                secondPageFourItemAdapter.setNewData(mFourItemData);

                mSmartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                super.onFailure(jsonObject);
                finishSecondPageLoading();
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                finishSecondPageLoading();
            }
        });
    }

    /**
     * Requests one page of a sub-category's goods and appends it to secondCateGoodsData, so page 1
     * after a clear replaces the goods and later pages extend them. Flag 10 ends a refresh. Flag
     * 20 shows the bottom text when the page is empty and then ends load more. Flag 0, set by a
     * fresh pick, ends neither.
     */
    private void httpSecondCategoryData(String childCateId, final int mCurrentPage) {
        HashMap<String, String> map = new HashMap<>();
        map.put("childCate", StringUtils.notNullStr(childCateId));
        map.put("page", String.valueOf(mCurrentPage));
        map.put("pageSize", String.valueOf(mPageSize));

        VolleyUtils.with(getActivity()).postShowLoading("market/category/goods", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                Gson gson = new Gson();
                MaketSecondCategoryGoodsBean secondCategoryGoodsBean = gson.fromJson(jsonObject.toString(), MaketSecondCategoryGoodsBean.class);
                List<MaketSecondCategoryGoodsBean.DataBean> data = secondCategoryGoodsBean.getData();
                secondCateGoodsData.addAll(data);
                secondCategoryGoodsAdapter.setNewData(secondCateGoodsData);

                if (refreshSecondPageFlagValue == 10) {
                    tvBottomTextSecond.setVisibility(View.GONE);
                    mSmartRefreshLayout.finishRefresh();
                } else if (refreshSecondPageFlagValue == 20) {
                    if (data != null && data.size() != 0) {
                        tvBottomTextSecond.setVisibility(View.GONE);
                    } else {
                        tvBottomTextSecond.setVisibility(View.VISIBLE);
                    }

                    mSmartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                super.onFailure(jsonObject);
                finishSecondPageLoading();
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                finishSecondPageLoading();
            }
        });
    }

    /**
     * Shared by every failure path of the category requests. It ends both states because the
     * callback does not know which gesture started the request, and the null check covers a view
     * that is already unbound.
     */
    private void finishSecondPageLoading() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    private void registerListener() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Main mode sets flag 20 so the hot callback appends the new page, shows the
                // bottom text on an empty page and ends load more.
                if (mPage == 0) {
                    ((BaseActivity) getActivity()).showLoading();
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    mainCurrentPage++;
                    refreshMainPageFlagValue = 20;
                    httpHotGoods(mainCurrentPage);
                } else {
                    secondCurrentPage++;
                    refreshSecondPageFlagValue = 20;
                    // The grouped list has no paging, so load more is ended at once and switched
                    // off. The counter and flag above have still been advanced.
                    if (!isDefaultSecondPage) {
                        mSmartRefreshLayout.setEnableLoadMore(true);
                        httpSecondCategoryData(childCategoryId, secondCurrentPage);
                    } else {
                        mSmartRefreshLayout.finishLoadMore();
                        mSmartRefreshLayout.setEnableLoadMore(false);
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the hot grid and reloads from the recommend request, which chains into
                // hot page 1. Flag 10 makes that hot callback end the refresh.
                if (mPage == 0) {
                    refreshMainPageFlagValue = 10;
                    mainCurrentPage = 1;
                    mHotGoodsData.clear();
                    hotGoodsAdapter.notifyDataSetChanged();
                    httpRecommondGoods();
                } else {
                    secondCurrentPage = 1;
                    refreshSecondPageFlagValue = 10;
                    mSmartRefreshLayout.setEnableLoadMore(true);
                    // Refresh reloads whichever view the category page currently shows: the
                    // grouped list, or page 1 of the chosen sub-category.
                    if (isDefaultSecondPage) {
                        mFourItemData.clear();
                        secondPageFourItemAdapter.notifyDataSetChanged();
                        httpFourGoods();
                    } else {
                        secondCateGoodsData.clear();
                        secondCategoryGoodsAdapter.notifyDataSetChanged();
                        httpSecondCategoryData(childCategoryId, 1);
                    }
                }

            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switches to the goods grid before the request, as updateGoods does, so page 1
                // lands in an empty list.
                updateSecondCateGoodsData();

                if (childData != null && childData.size() > 0) {
                    // The position is an index into the grid's at most ten cells, and these are
                    // the first entries of childData in order.
                    childCategoryId = childData.get(position).getId();
                    tvSecondPageGoodsTitle.setText(childData.get(position).getName());
                    tvSecondPageSubTitle.setText(childData.get(position).getDescription());

                    httpSecondCategoryData(childCategoryId, 1);
                }
            }
        });
    }

    /**
     * Turns the category page into the two-column goods grid. It resets paging and both flags,
     * hides the bottom texts, empties the shared goods list, builds a new grid adapter over that
     * list and makes a tap open the tapped item.
     */
    private void updateSecondCateGoodsData() {
        secondCurrentPage = 1;
        refreshMainPageFlagValue = 0;
        refreshSecondPageFlagValue = 0;
        rlSecondPageBottomGoods.setVisibility(View.VISIBLE);
        tvBottomTextSecond.setVisibility(View.GONE);
        tvBottomText.setVisibility(View.GONE);

        mSmartRefreshLayout.setEnableLoadMore(true);
        tvBottomTextSecond.setVisibility(View.GONE);

        // From here on refresh reloads sub-category goods instead of the grouped list.
        isDefaultSecondPage = false;
        if (isDefaultSecondPage) {
            if (mFourItemData != null) {
                mFourItemData.clear();
                secondPageFourItemAdapter.notifyDataSetChanged();
            }
        } else {
            // The list is cleared before the new adapter is built, so the next page 1 replaces the
            // goods of the previous sub-category.
            if (secondCateGoodsData != null) {
                secondCateGoodsData.clear();
                secondCategoryGoodsAdapter.notifyDataSetChanged();
            }
        }

        // Created on the first pick. Later picks clear and reuse this same list.
        if (secondCateGoodsData == null) {
            secondCateGoodsData = new ArrayList<>();
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSecondPageRecyclerView.setLayoutManager(gridLayoutManager);
        secondCategoryGoodsAdapter = new SuperMarketSecondCategoryGoodsAdapter(getActivity(), secondCateGoodsData);
        secondCategoryGoodsAdapter.isFirstOnly(false);
        mSecondPageRecyclerView.setAdapter(secondCategoryGoodsAdapter);

        secondCategoryGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (secondCateGoodsData != null && secondCateGoodsData.size() > 0) {
                    goToGoodsDetail(secondCateGoodsData.get(position).getId());
                }
            }
        });
    }

    /**
     * Builds the main page: a horizontal recommend list and a two-column hot grid. Each adapter
     * sits over a field list that the request callbacks refill, and a tap opens the item at that
     * position.
     */
    private void initRecommondGoodsAdapter() {
        if (mRecommondBeanData == null) {
            mRecommondBeanData = new ArrayList<>();
        }

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        mRecommondGoodsAdapter = new SuperMarketRecommondGoodsAdapter(getActivity(), mRecommondBeanData);
        mRecommondGoodsAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(mRecommondGoodsAdapter);

        mRecommondGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mRecommondBeanData.size() > 0) {
                    goToGoodsDetail(mRecommondBeanData.get(position).getId());
                }
            }
        });

        if (mHotGoodsData == null) {
            mHotGoodsData = new ArrayList<>();
        }
        mHotGoodsData.clear();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        hotGoodsRecyclerView.setLayoutManager(gridLayoutManager);
        hotGoodsAdapter = new SuperMarketHotGoodsAdapter(getActivity(), mHotGoodsData);
        hotGoodsAdapter.isFirstOnly(false);
        hotGoodsRecyclerView.setAdapter(hotGoodsAdapter);

        hotGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mHotGoodsData.size() > 0) {
                    goToGoodsDetail(mHotGoodsData.get(position).getId());
                }
            }
        });

    }

    /**
     * Shows loading, then posts the recommend request with no parameters. Success fills the
     * first-item row and the horizontal list and requests hot page 1, and that request dismisses
     * the loading indicator. Failure or error dismiss it and skip hot goods.
     */
    private void httpRecommondGoods() {
        ((BaseActivity) getActivity()).showLoading();

        VolleyUtils.post("market/index/recommend", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // A null field means unbind has already run, so there are no views left to fill
                // and only the loading indicator is dismissed.
                if (rlRecommondArea == null) {
                    dismissLoadingDialog();
                    return;
                }
                Gson gson = new Gson();
                SuperMarketRecommondBean recommondBean = gson.fromJson(jsonObject.toString(), SuperMarketRecommondBean.class);
                List<SuperMarketRecommondBean.DataBean> recommondBeanData = recommondBean.getData();

                // When data is null both areas keep their previous visibility, and the hot request
                // below still runs.
                if (recommondBeanData != null) {
                    SuperMarketRecommondBean.DataBean dataBean;
                    // Item 0 goes to the large row and items 1 onward go to the list. For example,
                    // 4 items put item 0 in the row and 3 items in the list, while 1 item hides
                    // the list.
                    if (recommondBeanData.size() > 0) {
                        rlRecommondArea.setVisibility(View.VISIBLE);
                        dataBean = recommondBeanData.get(0);
                        NetImageUtils.loadBannerImage(dataBean.getThumb(), ivGoodsImage);
                        CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(dataBean.getIs_self_support(), dataBean.getStoreid(), dataBean.getTitle());
                        tvGoodsName.setText(goodsTitle);
                        StringUtils.setDoubleValue(dataBean.getMarketprice(), tvGoodsPrice, tvGoodsPriceAfterPoint);
                        firstRecommondGoodsId = dataBean.getId();

                        if (recommondBeanData.size() > 1) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mRecommondBeanData.clear();
                            for (int i = 0; i < recommondBeanData.size(); i++) {
                                if (i > 0) {
                                    mRecommondBeanData.add(recommondBeanData.get(i));
                                }
                            }

                            mRecommondGoodsAdapter.setNewData(mRecommondBeanData);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        rlRecommondArea.setVisibility(View.GONE);
                    }
                }

                // Hot goods page 1 is requested only from here, after recommend data arrives,
                // so the two sections load in sequence.
                httpHotGoods(1);
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                super.onFailure(jsonObject);
                dismissLoadingDialog();
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Fetches one hot page. Page 1 puts item 0 in its own row and the rest in the grid, and later
     * pages append every item. It then shows the no-data view if both areas are hidden, ends a
     * refresh or load more according to the flag, and dismisses loading.
     */
    private void httpHotGoods(final int mCurrentPage) {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(mCurrentPage));

        VolleyUtils.post("market/index/hot", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                if (rlHotGoodsArea == null) {
                    dismissLoadingDialog();
                    return;
                }
                Gson gson = new Gson();
                SuperMarketRecommondBean hotDataBean = gson.fromJson(jsonObject.toString(), SuperMarketRecommondBean.class);

                if (hotDataBean != null) {
                    List<SuperMarketRecommondBean.DataBean> hotData = hotDataBean.getData();

                    if (hotData != null && hotData.size() > 0) {
                        rlHotGoodsArea.setVisibility(View.VISIBLE);

                        // This test uses the page that was requested, not the flag, so both a
                        // refresh and the first load decide the large row here.
                        if (mCurrentPage == 1) {
                            SuperMarketRecommondBean.DataBean dataBean = hotData.get(0);
                            CharSequence goodsTitle = GoodsUtils.obtainGoodsTitle(dataBean.getIs_self_support(), dataBean.getStoreid(), dataBean.getTitle());
                            tvHotGoodsName.setText(goodsTitle);
                            StringUtils.setDoubleValue(dataBean.getMarketprice(), tvHotGoodsPrice, tvGoodsPriceAfterPoint2);

                            NetImageUtils.loadBannerImage(dataBean.getThumb(), ivHotGoodsImage);
                            hotGoodsId = dataBean.getId();
                            mHotGoodsData.clear();

                            if (hotData.size() > 1) {
                                hotGoodsRecyclerView.setVisibility(View.VISIBLE);

                                for (int i = 0; i < hotData.size(); i++) {
                                    if (i > 0) {
                                        mHotGoodsData.add(hotData.get(i));
                                    }
                                }
                            } else {
                                hotGoodsRecyclerView.setVisibility(View.GONE);
                            }
                        } else {
                            mHotGoodsData.addAll(hotData);
                        }
                    } else {
                        // An empty page during load more only marks the end of the list, so the
                        // area stays visible. An empty page at any other time hides the area.
                        if (refreshMainPageFlagValue != 20) {
                            rlHotGoodsArea.setVisibility(View.GONE);
                        }
                    }

                    // The no-data view appears only when neither the recommend area nor the hot
                    // area is visible.
                    if (rlRecommondArea.getVisibility() == View.GONE && rlHotGoodsArea.getVisibility() == View.GONE) {
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                    }

                    hotGoodsAdapter.setNewData(mHotGoodsData);

                    if (refreshMainPageFlagValue == 10) {
                        tvBottomText.setVisibility(View.GONE);
                        mSmartRefreshLayout.finishRefresh();
                    } else if (refreshMainPageFlagValue == 20) {
                        if (hotData != null && hotData.size() != 0) {
                            tvBottomText.setVisibility(View.GONE);
                        } else {
                            tvBottomText.setVisibility(View.VISIBLE);
                        }

                        // Reset to 0 so that a later hot response outside load more does not end
                        // load more or show the bottom text.
                        refreshMainPageFlagValue = 0;
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }

                dismissLoadingDialog();
            }

            @Override
            public void onFailure(JSONObject jsonObject) {
                super.onFailure(jsonObject);

                dismissLoadingDialog();
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);

                dismissLoadingDialog();
            }
        });
    }

    /**
     * getActivity returns null once the fragment is detached, so the check lets late callbacks
     * skip dismissing the loading indicator.
     */
    private void dismissLoadingDialog() {

        if (getActivity() != null) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null) {
                baseActivity.dismissLoading();
            }
        }
    }

    /**
     * The view binder also wires these two rows to this method through debouncing listeners. The
     * field it passes can be null if the row is tapped before its request fills it.
     */
    @OnClick({R.id.rl_recommond_first_goods, R.id.rl_hot_first_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_recommond_first_goods:
                goToGoodsDetail(firstRecommondGoodsId);
                break;
            case R.id.rl_hot_first_goods:
                goToGoodsDetail(hotGoodsId);
                break;
        }
    }

    /**
     * A null id becomes whatever StringUtils.notNullStr returns. Both the source and the store are
     * always sent as empty strings.
     */
    private void goToGoodsDetail(String goodsId) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("product_id", StringUtils.notNullStr(goodsId));
        intent.putExtra("product_from", "");
        intent.putExtra("store_id", "");
        activity.startActivity(intent);
    }

    /**
     * Clears the bound fields. Request callbacks can still arrive after this, which is why they
     * check a bound view, mSmartRefreshLayout or the activity for null before using it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Binds to the view returned by the base implementation, in addition to the bind in initView.
     * A second bind only assigns the same fields again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
