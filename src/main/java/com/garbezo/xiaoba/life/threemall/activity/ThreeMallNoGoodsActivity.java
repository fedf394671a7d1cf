/*
 * Shows a placeholder for an item that is no longer available, with a two-column "guess you like"
 * feed below it that loads more items as the user scrolls. onCreate creates the binding. initView
 * then reads the personalised-recommendation preference, and initData either hides the feed or
 * starts the first request. Each successful response appends its items to mYouLikeList, which the
 * adapter shares by reference, and stores key_words and last_page for the next request. A scroll
 * listener, attached when the first batch arrives, asks for the next page near the end of the
 * list, guarded by isLikeLoading and haveMoreLikeList.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallBottomGoodsAdapter;
import com.garbezo.xiaoba.life.threemall.api.GuessLikeApi;
import com.garbezo.xiaoba.life.threemall.beans.GuessLikeBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityNoGoodsPageBinding;
import com.garbezo.xiaoba.life.toolkit.AutoLoadMoreUtil;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreeMallNoGoodsActivity extends BaseActivity {

    private ThreeMallActivityNoGoodsPageBinding mThreeMallActivityNoGoodsPageBinding;

    private ThreeMallBottomGoodsAdapter mThreeMallBottomGoodsAdapter;
    private List<GuessLikeBean.GuessLikeList.GuessLikeInfo> mYouLikeList;
    private String mKeyWords;
    /**
     * Number of items asked for per request, sent as pageSize.
     */
    private int PAGE_SIZE = 10;

    /**
     * Value of the personalised-recommendation preference: 0, which is also the default when the
     * key is unset, shows and loads the feed, and any other value hides it.
     */
    private int mPersonalizedRecommendationSettingStatus;

    /**
     * Java runs the field initialisers declared further down before this body, so these
     * assignments give the same starting values, and initData resets them again before the first
     * request.
     */
    public ThreeMallNoGoodsActivity() {
        super();
        mYouLikeList = new ArrayList<>();
        PAGE_SIZE = 10;
        mCurrentLikePage = 1;
        isLikeLoading = false;
        haveMoreLikeList = true;
        mLastPage = "-1";
    }

    @Override
    protected int getLayoutRes() {
        // Returns 0 because the layout is set by DataBindingUtil.setContentView in onCreate
        // instead.
        return 0;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);

        // The binding must exist before the init calls below, which all dereference it; initView
        // must also run before initData, which reads the preference that initView loads.
        mThreeMallActivityNoGoodsPageBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_no_goods_page);
        initView();
        initListener();
        initData();
    }


    private void initView() {

        mPersonalizedRecommendationSettingStatus = (Integer) PreferencesUtil.getInstance().getParam(SharedPreParam.THREE_MALL_SETTING_PERSONALIZED_RECOMMENDATION, 0);

        mThreeMallActivityNoGoodsPageBinding.titleBarLayout.tvTitle.setVisibility(View.GONE);
        mThreeMallActivityNoGoodsPageBinding.noDataLayout.contentLayout.setBackgroundColor(Color.TRANSPARENT);
        mThreeMallActivityNoGoodsPageBinding.noDataLayout.ivNoData.setImageResource(R.mipmap.three_mall_no_goods_icon);
        mThreeMallActivityNoGoodsPageBinding.noDataLayout.tvNoData.setText("抱歉，该商品已下架");
        //猜你喜欢多列显示
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(mThreeMallActivityNoGoodsPageBinding.recyclerViewGuessYouLike, 2);
    }

    private void initData() {

        // Starts at 0 because getGuessYouLikeList increments the counter before building the
        // request, so the first request asks for page 1.
        mCurrentLikePage = 0;
        isLikeLoading = false;
        haveMoreLikeList = true;
        mLastPage = "-1";
        mKeyWords = "";
        mYouLikeList.clear();

        // With the default 0 the feed is shown and fetched; otherwise it stays hidden, no request
        // is made, and the adapter and scroll listener are never created.
        if (mPersonalizedRecommendationSettingStatus == 0) {
            mThreeMallActivityNoGoodsPageBinding.guessYouLikeTipLayout.setVisibility(View.VISIBLE);
            getGuessYouLikeList();
        } else {
            mThreeMallActivityNoGoodsPageBinding.guessYouLikeTipLayout.setVisibility(View.GONE);
        }

    }

    private void initListener() {
        mThreeMallActivityNoGoodsPageBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mThreeMallActivityNoGoodsPageBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.TRANSPARENT);
    }

    private int mCurrentLikePage = 1;
    private boolean isLikeLoading = false;
    private boolean haveMoreLikeList = true;
    private String mLastPage = "-1";

    /**
     * 获取猜你喜欢列表
     * <p>
     * page	当前页码
     * key_words	关键字，上次返回的值
     * pageSize	每页数量
     * last_page	上次返回的翻页标识，初始为-1
     * is_index	固定传-1
     */
    public void getGuessYouLikeList() {

        // The counter is advanced before the request is built, so 0 becomes 1 on the first call
        // and 1 becomes 2 on the next.
        mCurrentLikePage = mCurrentLikePage + 1;
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("page", String.valueOf(mCurrentLikePage));
        map.put("last_page", mLastPage);
        // key_words is sent only after a response has returned a non-empty value; last_page is
        // always sent and stays "-1" until a response replaces it.
        if (!TextUtils.isEmpty(mKeyWords)) {
            map.put("key_words", mKeyWords);
        }
        map.put("is_index", "-1");

        GuessLikeApi api = new GuessLikeApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // Cleared first so the scroll listener can trigger another request even if this
                // response turns out empty or unparsable.
                isLikeLoading = false;
                GuessLikeBean guessLikeBean = JsonUtils.fromJson(result.getData(), GuessLikeBean.class);
                if (guessLikeBean != null) {
                    // The key words and last page from this response are echoed back on the next
                    // request.
                    mKeyWords = guessLikeBean.getKey_words();
                    GuessLikeBean.GuessLikeList guessLikeList = guessLikeBean.getList();
                    if (guessLikeList != null) {
                        mLastPage = guessLikeList.getLast_page();
                        List<GuessLikeBean.GuessLikeList.GuessLikeInfo> guessLikeInfoList = guessLikeList.getList();
                        if (guessLikeInfoList != null && guessLikeInfoList.size() > 0) {
                            mYouLikeList.addAll(guessLikeInfoList);
                            initGuessYouLikeAdapter();
                        } else {
                            // An empty item list marks the end of the feed, and the scroll
                            // listener then stops requesting; if the bean or its list is null,
                            // nothing changes.
                            haveMoreLikeList = false;
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Only the loading flag is reset, so a later scroll near the end retries while
                // haveMoreLikeList stays true.
                isLikeLoading = false;
            }
        });
    }

    private void initGuessYouLikeAdapter() {
        // The first non-empty batch builds the adapter over mYouLikeList and attaches the scroll
        // listener once. Later batches only refresh, because the adapter holds the same list that
        // was appended to.
        if (mThreeMallBottomGoodsAdapter == null) {
            mThreeMallBottomGoodsAdapter = new ThreeMallBottomGoodsAdapter(activity, mYouLikeList);
            mThreeMallActivityNoGoodsPageBinding.recyclerViewGuessYouLike.setAdapter(mThreeMallBottomGoodsAdapter);
            mThreeMallActivityNoGoodsPageBinding.recyclerViewGuessYouLike.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    // The cast relies on initView having given this RecyclerView a staggered grid
                    // layout.
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = AutoLoadMoreUtil.getMaxElem(layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]));
                    int totalItemCount = layoutManager.getItemCount();
                    // Loads when scrolling stops and the furthest visible item across both columns
                    // is within the last three positions. With 20 items, position 17 triggers (17
                    // >= 20 - 3) and position 16 does not.
                    if (haveMoreLikeList && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= totalItemCount - 3 && !isLikeLoading) {
                        isLikeLoading = true;
                        getGuessYouLikeList();
                    }
                }

            });
        } else {
            mThreeMallBottomGoodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Returns early on a rapid repeat tap, as judged by MyCommonUtils.isFastDoubleClick,
        // before the back button is handled.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        int i = v.getId();

        if (i == R.id.iv_back) {
            finish();
        }
    }
}
