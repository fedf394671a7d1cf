/*
 * Shows one tab of mall goods as a two-column staggered grid that pages in ten items at a time as
 * the user scrolls. The factory stores the tab index, short name, keywords and id as arguments.
 * onViewCreated builds the view, copies those arguments into fields, resets paging and requests
 * page 1 from either the guess-you-like API or the classify search API. Both request methods
 * append results to one shared list and call initAdapter, which creates the adapter and scroll
 * listener on the first page and afterwards only notifies it. The scroll listener uses isLoading
 * and hasMoreData to decide when to fetch, picks the API by the same rule as initData, and
 * requests the next page when scrolling stops near the end.
 */
package com.garbezo.xiaoba.life.threemall.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallBottomGoodsAdapter;
import com.garbezo.xiaoba.life.threemall.api.GuessLikeApi;
import com.garbezo.xiaoba.life.threemall.api.ThreeMallClassifySearchApi;
import com.garbezo.xiaoba.life.threemall.beans.GuessLikeBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallFragmentChildBinding;
import com.garbezo.xiaoba.life.toolkit.AutoLoadMoreUtil;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMallChildFragment extends BaseFragment {

    /**
     * Holds every view this fragment touches; set in onCreateView and read by the request
     * callbacks when they show state or finish load-more.
     */
    private ThreeMallFragmentChildBinding mThreeMallFragmentChildBinding;

    /**
     * Copies of the arguments, re-read from the Bundle in initData; mIndex and mShortName decide
     * which API is called, and mShortName, mKeyWords and mId are sent as request parameters when
     * non-empty.
     */
    private int mIndex;
    private String mShortName;
    private String mKeyWords;
    private String mId;

    /**
     * Parent fragment, cast when the view is built; a parent of any other type would throw
     * ClassCastException there.
     */
    private MainThreeMallFragment mHomeAppFragment;

    /**
     * Single list that every page is appended to and that the adapter is built over, so adding
     * here and then calling notifyDataSetChanged is how new pages appear.
     */
    private List<GuessLikeBean.GuessLikeList.GuessLikeInfo> mGoodsSearchInfoList = new ArrayList<>();

    private ThreeMallBottomGoodsAdapter mThreeMallBottomGoodsAdapter;

    private int PAGE_SIZE = 10;
    /**
     * Page number sent with the next request; reset to 1 in initData and raised by one just before
     * each scroll-triggered request.
     */
    private int mCurrentPage = 1;
    /**
     * Taken from the last response's list and sent back as last_page on the next request of either
     * API; initData does not reset it.
     */
    private String mLastPage = "-1";

    /**
     * isLoading blocks a second scroll-triggered request while one is in flight; hasMoreData turns
     * false once a page comes back empty or a guess-you-like request fails, and then stops further
     * scroll loading.
     */
    private boolean isLoading = false;
    private boolean hasMoreData = true;
    /**
     * True from the start of a drag or fling until the list goes idle, so image requests are
     * resumed only after they were paused.
     */
    private boolean sIsScrolling;

    private static int TYPE_GUESS_YOU_LIKE = 0;

    /**
     * Preference flag read in initView with default 1; only when it is 1 is the stored
     * personalized recommendation setting used, otherwise the setting is treated as 0.
     */
    private int mJump = 1;

    /**
     * For tab 0, a value of 0 selects the guess-you-like API and any other value selects classify
     * search; other tabs, and a short name of DouYin, always use classify search.
     */
    private int mPersonalizedRecommendationSettingStatus;

    /**
     * Stores the four values in the arguments Bundle under the keys initData reads back, so they
     * are kept when the system recreates the fragment.
     */
    public static HomeMallChildFragment getInstance(int index, String shortName, String keyWords, String id) {
        HomeMallChildFragment fragment = new HomeMallChildFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("shortName", shortName);
        args.putString("keywords", keyWords);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Overwrites mIndex and the stored arguments in place without requesting anything; the new
     * values take effect the next time initData runs and re-reads all four keys. If no arguments
     * were set, only mIndex changes.
     */
    public void updateArguments(int index, String shortName, String keyWords, String id) {
        mIndex = index;
        Bundle args = getArguments();
        if (args != null) {
            args.putInt("index", index);
            args.putString("shortName", shortName);
            args.putString("keywords", keyWords);
            args.putString("id", id);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.three_mall_fragment_child;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent; the view from the base class call is discarded and this
        // binding's root becomes the fragment's view.
        mThreeMallFragmentChildBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.three_mall_fragment_child, null, false);
        return mThreeMallFragmentChildBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView resets the adapter and reads mJump, both of which initData and
        // the first page rely on.
        initView(view);
        initListener();
        initData();
    }

    private void initView(View view) {
        mHomeAppFragment = (MainThreeMallFragment) getParentFragment();
        // Dropping the adapter makes initAdapter build a fresh one and attach a new scroll
        // listener to this new RecyclerView instead of notifying one bound to an old view.
        mThreeMallBottomGoodsAdapter = null;

        RecyclerViewHelper.getInstance().setStaggeredGridLayout(mThreeMallFragmentChildBinding.recyclerViewChild, 2);

        mThreeMallFragmentChildBinding.smartRefreshLayout.setEnableRefresh(false);
        mThreeMallFragmentChildBinding.smartRefreshLayout.setEnableLoadMore(true);

        // The loading state stays until a request callback replaces it with success or a failure
        // message.
        mThreeMallFragmentChildBinding.multipleStateLayout.showLoading();

        // The stored value is cast to int, so it must have been saved as an Integer.
        mJump = (int) PreferencesUtil.getInstance().getParam(SharedPreParam.THREE_MALL_SETTING_PERSONALIZED_RECOMMENDATION_JUMP, 1);
    }

    private void initData() {
        if (mJump == 1) {
            mPersonalizedRecommendationSettingStatus = (int) PreferencesUtil.getInstance().getParam(SharedPreParam.THREE_MALL_SETTING_PERSONALIZED_RECOMMENDATION, 0);
        } else {
            mPersonalizedRecommendationSettingStatus = 0;
        }
        // getArguments() must be non-null here; the factory always sets it.
        mIndex = getArguments().getInt("index");
        mShortName = getArguments().getString("shortName");
        mKeyWords = getArguments().getString("keywords");
        mId = getArguments().getString("id");

        // Resets paging so each new view starts again from page 1 with an empty list.
        isLoading = false;
        hasMoreData = true;
        mCurrentPage = 1;
        mGoodsSearchInfoList.clear();

        // Example: index 0, a short name other than DouYin and setting 0 call getYouLikeData;
        // index 0 with setting 1, or index 2 with any setting, call getClassifySearchList. For
        // index 0, mShortName must be non-null.
        if (mIndex == TYPE_GUESS_YOU_LIKE && !mShortName.equals("DouYin")) {
            if (mPersonalizedRecommendationSettingStatus == 0) {
                getYouLikeData();
            } else {
                getClassifySearchList();
            }
        } else {
            getClassifySearchList();
        }

    }

    private void initListener() {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void getYouLikeData() {
        // Set before the request so the scroll listener will not start another page until a
        // callback clears it.
        isLoading = true;
        Map<String, String> maps = new HashMap<>();
        maps.put("pageSize", String.valueOf(PAGE_SIZE));
        maps.put("page", String.valueOf(mCurrentPage));
        maps.put("last_page", mLastPage);
        // The keyword is sent only when non-empty and different from the fixed literal compared
        // here; the classify request has no such exclusion.
        if (!TextUtils.isEmpty(mKeyWords) && !"猜你喜欢".equals(mKeyWords)) {
            maps.put("key_words", mKeyWords);
        }
        if (!TextUtils.isEmpty(mShortName)) {
            maps.put("short_name", mShortName);
        }
        if (!TextUtils.isEmpty(mId)) {
            maps.put("id", mId);
        }
        // Both APIs receive the same fixed is_index and itemId values.
        maps.put("is_index", "1");
        maps.put("itemId", "itemId-android");

        GuessLikeApi likeApi = new GuessLikeApi(maps);

        // The host activity must be a BaseActivity; the callbacks below update the shared paging
        // state and the bound views.
        HttpUtils.doHttp((BaseActivity) activity, likeApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                isLoading = false;

                // Success is shown even when the payload or its list is null; then nothing is
                // appended and no paging state but isLoading changes.
                mThreeMallFragmentChildBinding.multipleStateLayout.showSuccess();

                GuessLikeBean likeBean = JsonUtils.fromJson(commonBean.getData(), GuessLikeBean.class);
                if (likeBean != null) {
                    // The server's keywords replace the current ones, so the next page is
                    // requested with whatever keywords this response returned.
                    mKeyWords = likeBean.getKey_words();

                    GuessLikeBean.GuessLikeList guessLikeList = likeBean.getList();
                    if (guessLikeList != null) {
                        mLastPage = guessLikeList.getLast_page();

                        List<GuessLikeBean.GuessLikeList.GuessLikeInfo> guessLikeInfoList = guessLikeList.getList();
                        if (guessLikeInfoList != null && guessLikeInfoList.size() > 0) {
                            hasMoreData = true;
                            // New items go on the end of the shared list; initAdapter then either
                            // creates the adapter on the first page or just notifies it.
                            mGoodsSearchInfoList.addAll(guessLikeInfoList);

                            initAdapter(mIndex);
                        } else {
                            // An empty first page shows the no-data failure view; an empty later
                            // page only ends load-more.
                            if (mCurrentPage == 1) {
                                mThreeMallFragmentChildBinding.multipleStateLayout.showFailure("无数据");
                            }
                            hasMoreData = false;
                            mThreeMallFragmentChildBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {
                // A failed request stops further scroll loading, and the page counter is not
                // rolled back.
                hasMoreData = false;
                isLoading = false;

                if (mCurrentPage == 1) {
                    mThreeMallFragmentChildBinding.multipleStateLayout.showFailure("数据加载失败");
                } else {
                    mThreeMallFragmentChildBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Builds the same parameters as getYouLikeData for the classify search API; being public, it
     * can also be called from outside to fetch the page held in mCurrentPage.
     */
    public void getClassifySearchList() {
        isLoading = true;
        Map<String, String> maps = new HashMap<>();
        maps.put("pageSize", String.valueOf(PAGE_SIZE));
        maps.put("page", String.valueOf(mCurrentPage));
        maps.put("last_page", mLastPage);
        if (!TextUtils.isEmpty(mKeyWords)) {
            maps.put("key_words", mKeyWords);
        }
        if (!TextUtils.isEmpty(mShortName)) {
            maps.put("short_name", mShortName);
        }
        if (!TextUtils.isEmpty(mId)) {
            maps.put("id", mId);
        }
        maps.put("is_index", "1");
        maps.put("itemId", "itemId-android");

        ThreeMallClassifySearchApi classifySearchApi = new ThreeMallClassifySearchApi(maps);

        HttpUtils.doHttp((BaseActivity) activity, classifySearchApi, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                isLoading = false;

                mThreeMallFragmentChildBinding.multipleStateLayout.showSuccess();

                // Parsed into the same GuessLikeBean shape, but the keywords it carries are not
                // copied back.
                GuessLikeBean likeBean = JsonUtils.fromJson(commonBean.getData(), GuessLikeBean.class);
                if (likeBean != null) {
                    GuessLikeBean.GuessLikeList guessLikeList = likeBean.getList();
                    if (guessLikeList != null) {
                        mLastPage = guessLikeList.getLast_page();

                        List<GuessLikeBean.GuessLikeList.GuessLikeInfo> guessLikeInfoList = guessLikeList.getList();
                        if (guessLikeInfoList != null && guessLikeInfoList.size() > 0) {
                            // Unlike getYouLikeData, hasMoreData is not set here; it keeps its
                            // value from initData or from an earlier empty page.
                            mGoodsSearchInfoList.addAll(guessLikeInfoList);

                            initAdapter(mIndex);
                        } else {
                            if (mCurrentPage == 1) {
                                mThreeMallFragmentChildBinding.multipleStateLayout.showFailure("无数据");
                            }
                            hasMoreData = false;
                            mThreeMallFragmentChildBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException apiException) {
                isLoading = false;
                // The page counter is rolled back so the next idle scroll near the end retries the
                // same page, and hasMoreData is left as is. Example: page 3 fails, mCurrentPage
                // drops to 2, and the next trigger raises it to 3 again.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                } else {
                    mThreeMallFragmentChildBinding.multipleStateLayout.showFailure("数据加载失败");
                }
            }
        });
    }

    private void initAdapter(final int index) {
        // The tab index is captured once; the listener created below keeps this value even if
        // mIndex changes later.
        final int type = index;
        // The adapter is created once per view over the shared list, and later pages are appended to that
        // same list before the adapter is notified.
        if (mThreeMallBottomGoodsAdapter == null) {
            mThreeMallBottomGoodsAdapter = new ThreeMallBottomGoodsAdapter(activity, mGoodsSearchInfoList);
            mThreeMallFragmentChildBinding.recyclerViewChild.setAdapter(mThreeMallBottomGoodsAdapter);

            mThreeMallFragmentChildBinding.recyclerViewChild.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_DRAGGING:        //用户正在拖动中
                        case RecyclerView.SCROLL_STATE_SETTLING:        //惯性滑动或滚动
                            // Image requests for the activity are paused while the list moves and
                            // resumed when it stops.
                            sIsScrolling = true;
                            GlideImageUtils.getInstance().pauseRequests(activity);
                            break;

                        case RecyclerView.SCROLL_STATE_IDLE:            //手指从屏幕滑动结束，或从惯性滑动结束
                            if (sIsScrolling) {
                                GlideImageUtils.getInstance().resumeRequests(activity);
                            }

                            sIsScrolling = false;
                            break;
                    }
                    // 接近列表末尾时加载下一页
                    if (hasMoreData && newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                        // Each span reports its own last visible position, so one array slot per
                        // span is passed.
                        int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()]);
                        int lastVisibleItemPosition = AutoLoadMoreUtil.getMaxElem(lastPositions);
                        // Loads when the furthest visible item is within three of the end.
                        // Example: with 20 items and lastVisibleItemPosition 18, 18 >= 17 triggers
                        // the next page.
                        if (lastVisibleItemPosition >= staggeredGridLayoutManager.getItemCount() - 3) {
                            // Incremented before the request so that request sends the new page
                            // number.
                            mCurrentPage++;
                            // Same API choice as initData, but using the index captured when the
                            // listener was created.
                            if (type == TYPE_GUESS_YOU_LIKE && !mShortName.equals("DouYin")) {
                                if (mPersonalizedRecommendationSettingStatus == 0) {
                                    getYouLikeData();
                                } else {
                                    getClassifySearchList();
                                }
                            } else {
                                getClassifySearchList();
                            }
                        }
                    }
                }
            });
        } else {
            // Later pages were already appended to the shared list, so a full refresh shows them.
            mThreeMallBottomGoodsAdapter.notifyDataSetChanged();
        }
    }
}
