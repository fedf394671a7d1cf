/*
 * Shows the user's favourite goods as a vertical paged list and, when the first page comes back
 * empty, swaps in an empty-state panel with a two-column paged recommendation list. onCreate binds
 * the layout and then runs initView, initListener and initData in that order. initData resets all
 * paging state and calls getCollectionList, whose result either fills the favourites adapter or
 * switches to the empty state and calls getGuessYouLikeList. Both lists fetch further pages from
 * scroll listeners, guarded by shared loading and have-more flags. A management mode lets the user
 * check items and remove them through cancelSelectGoods, and pull-to-refresh or a matching
 * CommonEvent reloads from page 1.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallBottomGoodsAdapter;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallMySelectAdapter;
import com.garbezo.xiaoba.life.threemall.api.GetCollectionListApi;
import com.garbezo.xiaoba.life.threemall.api.GuessLikeApi;
import com.garbezo.xiaoba.life.threemall.api.ThreeMallCancelSelectApi;
import com.garbezo.xiaoba.life.threemall.beans.GuessLikeBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityMySelectBinding;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.AutoLoadMoreUtil;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * Receives check-state changes and per-row delete clicks from the favourites adapter, and reload
 * signals through the event bus; the subscription made in initView is dropped again in onDestroy.
 */
public class ThreeMallMySelectActivity extends BaseActivity implements ThreeMallMySelectAdapter.IconSlidingViewClickListener, EventListener<CommonEvent> {

    private ThreeMallActivityMySelectBinding mThreeMallActivityMySelectBinding;
    private List<GuessLikeBean.GuessLikeList.GuessLikeInfo> mSelectedList = new ArrayList<>();//收藏列表
    private List<GuessLikeBean.GuessLikeList.GuessLikeInfo> mYouLikeList = new ArrayList<>();//猜你喜欢列表

    private ThreeMallMySelectAdapter mThreeMallMySelectAdapter;
    private ThreeMallBottomGoodsAdapter mThreeMallBottomGoodsAdapter;

    /**
     * Sent as pageSize on both list requests, so each page holds at most 10 items.
     */
    private int PAGE_SIZE = 10;
    private int mCurrentPage = 1;//收藏列表页
    private int mCurrentLikePage = 1;//猜你喜欢列表页

    /**
     * Each loading flag is set before a request is sent and cleared in both its success and error
     * callbacks; while one is true, the matching load call and its scroll-triggered paging do
     * nothing.
     */
    private boolean isSelectLoading = false;
    private boolean isLikeLoading = false;
    /**
     * Favourites paging stops only when a page returns an empty list. Recommendations start
     * disabled and are enabled only after a non-empty response.
     */
    private boolean haveMoreSelect = true;
    private boolean haveMoreLikeList = false;

    /**
     * The recommendation request sends this as last_page, and each response replaces it. It is
     * reset to "-1" on every reload.
     */
    private String mLastPage = "-1";
    /**
     * Taken from each recommendation response and sent back as key_words on the next page. It is
     * left out of the request while empty.
     */
    private String mKeyWords;

    /**
     * The content view is set through DataBindingUtil in onCreate, so no layout id is supplied
     * here.
     */
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTransparentForImageView(activity, null);//状态栏设置透明
        StatusBarUtil.setLightMode(activity);

        // This must run before initView, because every later step reaches its views through this
        // binding.
        mThreeMallActivityMySelectBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_my_select);

        initView();
        initListener();
        initData();
    }

    private void initView() {
        EventManager.getInstance().subscribe(CommonEvent.class, this);

        mThreeMallActivityMySelectBinding.titleBarLayout.tvTitle.setText("我的收藏");

        mThreeMallActivityMySelectBinding.titleBarLayout.tvOperate.setText("管理");

        mThreeMallActivityMySelectBinding.noDataLayout.contentLayout.setVisibility(View.GONE);
        mThreeMallActivityMySelectBinding.noDataLayout.contentLayout.setBackgroundResource(R.drawable.three_mall_gradual_bg_color_ffffff_to_f5f6f7);
        mThreeMallActivityMySelectBinding.noDataLayout.ivNoData.setImageResource(R.mipmap.three_mall_no_select_icon);
        mThreeMallActivityMySelectBinding.noDataLayout.tvNoData.setText("你还没有收藏任何商品喔～");

        mThreeMallActivityMySelectBinding.smartRefreshLayoutOut.setEnableLoadMore(true);
        mThreeMallActivityMySelectBinding.smartRefreshLayoutOut.setEnableRefresh(true);
        // The scroll listeners cast these layout managers to LinearLayoutManager and
        // StaggeredGridLayoutManager, so the two setups must stay as they are.
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mThreeMallActivityMySelectBinding.recyclerview);
        // Gives two columns, which is why the recommendation scroll listener takes the largest of
        // two last-visible positions.
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(mThreeMallActivityMySelectBinding.recyclerViewGuessYouLike, 2);

        ((SimpleItemAnimator) Objects.requireNonNull(mThreeMallActivityMySelectBinding.recyclerview.getItemAnimator())).setSupportsChangeAnimations(false);//关闭item变化动画
    }

    /**
     * This serves as both the first load and every reload, after a refresh, an event or the last
     * favourite being removed. Because isSelectLoading is reset here, the getCollectionList call
     * at the end always sends a request, even if an earlier one has not yet returned.
     */
    private void initData() {
        mThreeMallActivityMySelectBinding.contentLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

        mCurrentPage = 1;
        mCurrentLikePage = 1;
        isSelectLoading = false;
        isLikeLoading = false;
        haveMoreSelect = true;
        haveMoreLikeList = false;

        mLastPage = "-1";
        mKeyWords = "";

        // The count is read before clearing, so the adapter is told how many rows vanished. On the
        // first call from onCreate neither adapter exists yet, so both blocks are skipped.
        if (mThreeMallMySelectAdapter != null) {
            int count = mSelectedList.size();
            mSelectedList.clear();
            mThreeMallMySelectAdapter.notifyItemRangeRemoved(0, count);
        }

        if (mThreeMallBottomGoodsAdapter != null) {
            int count = mYouLikeList.size();
            mYouLikeList.clear();
            mThreeMallBottomGoodsAdapter.notifyItemRangeRemoved(0, count);
        }

        // This leaves management mode in the UI: zero checked, the check-all icon unchecked, the
        // bottom bar hidden and the title button back to its normal label and style.
        mThreeMallActivityMySelectBinding.tvCheckedNum.setText("0");
        AppUiUtils.setLeftDrawable(mThreeMallActivityMySelectBinding.tvCheckAll, R.mipmap.three_mall_share_unchecked);
        mThreeMallActivityMySelectBinding.operateLayout.setVisibility(View.GONE);

        mThreeMallActivityMySelectBinding.titleBarLayout.tvOperate.setText("管理");
        mThreeMallActivityMySelectBinding.titleBarLayout.tvOperate.setTextColor(Color.parseColor("#333333"));
        mThreeMallActivityMySelectBinding.titleBarLayout.tvOperate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        getCollectionList();
    }

    private void initListener() {
        mThreeMallActivityMySelectBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mThreeMallActivityMySelectBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mThreeMallActivityMySelectBinding.titleBarLayout.tvOperate.setOnClickListener(this);
        mThreeMallActivityMySelectBinding.tvCheckAll.setOnClickListener(this);
        mThreeMallActivityMySelectBinding.tvDelete.setOnClickListener(this);

        //下拉刷新
        mThreeMallActivityMySelectBinding.smartRefreshLayoutOut.setOnRefreshListener(refreshLayout -> {
            if (isSelectLoading || isLikeLoading) {//正在网络请求时，不允许重复请求
                // A refresh gesture during a request only has its spinner closed after 200 ms, and
                // no data is reloaded.
                new Handler().postDelayed(() -> mThreeMallActivityMySelectBinding.smartRefreshLayoutOut.finishRefresh(), 200);
                return;
            }
            initData();
        });
    }

    //获取收藏
    public void getCollectionList() {
        if (isSelectLoading) return;
        isSelectLoading = true;

        // The request is built from mCurrentPage, which is 1 on a reload and is raised by the
        // scroll listener before each later call.
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("page", String.valueOf(mCurrentPage));

        GetCollectionListApi api = new GetCollectionListApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean response) {
                // The refresh spinner is closed in both callbacks, so a pull-to-refresh always
                // ends once the favourites request finishes.
                mThreeMallActivityMySelectBinding.smartRefreshLayoutOut.finishRefresh();
                isSelectLoading = false;

                // If parsing yields null, haveMoreSelect keeps its old value. The empty-state
                // check below still runs.
                GuessLikeBean.GuessLikeList selectedList = JsonUtils.fromJson(response.getData(), GuessLikeBean.GuessLikeList.class);
                if (selectedList != null) {
                    List<GuessLikeBean.GuessLikeList.GuessLikeInfo> tempList = selectedList.getList();
                    if (tempList != null && tempList.size() > 0) {
                        haveMoreSelect = true;
                        mThreeMallActivityMySelectBinding.recyclerview.setVisibility(View.VISIBLE);
                        mThreeMallActivityMySelectBinding.noDataLayout.contentLayout.setVisibility(View.GONE);

                        mThreeMallActivityMySelectBinding.guessYouLikeTipLayout.setVisibility(View.GONE);
                        mThreeMallActivityMySelectBinding.recyclerViewGuessYouLike.setVisibility(View.GONE);

                        mThreeMallActivityMySelectBinding.titleBarLayout.tvOperate.setVisibility(View.VISIBLE);

                        // New items are appended to the list the adapter already holds, so earlier
                        // pages stay on screen.
                        mSelectedList.addAll(tempList);
                        initSelectAdapter();
                        return;
                    }else {
                        haveMoreSelect = false;
                    }
                }

                // An empty later page only ends paging. The empty state and recommendations appear
                // only when page 1 itself has nothing.
                if (mCurrentPage == 1) {//若第一页就没有数据
                    mThreeMallActivityMySelectBinding.recyclerview.setVisibility(View.GONE);
                    mThreeMallActivityMySelectBinding.noDataLayout.contentLayout.setVisibility(View.VISIBLE);

                    mThreeMallActivityMySelectBinding.guessYouLikeTipLayout.setVisibility(View.VISIBLE);
                    mThreeMallActivityMySelectBinding.recyclerViewGuessYouLike.setVisibility(View.VISIBLE);

                    mThreeMallActivityMySelectBinding.contentLayout.setBackgroundColor(Color.parseColor("#F5F6F7"));

                    mThreeMallActivityMySelectBinding.titleBarLayout.tvOperate.setVisibility(View.GONE);

                    getGuessYouLikeList();
                }
            }

            @Override
            public void onError(ApiException error) {
                mThreeMallActivityMySelectBinding.smartRefreshLayoutOut.finishRefresh();
                isSelectLoading = false;
            }
        });
    }

    /**
     * On page 1 a new adapter is built over mSelectedList, replacing any old one after a reload,
     * and a scroll listener is attached. On later pages the existing adapter is only refreshed.
     */
    private void initSelectAdapter() {
        if (mThreeMallMySelectAdapter != null && mCurrentPage != 1) {
            mThreeMallMySelectAdapter.notifyDataSetChanged();
        } else {
            mThreeMallMySelectAdapter = new ThreeMallMySelectAdapter(activity, mSelectedList);
            mThreeMallActivityMySelectBinding.recyclerview.setAdapter(mThreeMallMySelectAdapter);
            mThreeMallMySelectAdapter.setIconSlidingViewClickListener(this);

            mThreeMallActivityMySelectBinding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Loading more needs all three conditions: more pages expected, the list at
                    // rest, and no favourites request running.
                    if (haveMoreSelect && newState == RecyclerView.SCROLL_STATE_IDLE && !isSelectLoading) {
                        int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                        int totalItemCount = layoutManager.getItemCount();
                        System.out.println("---lastVisibleItem:" + lastVisibleItem + "   totalItemCount:" + totalItemCount);
                        // Example: with 10 rows loaded, totalItemCount is 10, so page 2 is
                        // requested once the last fully visible position reaches 7.
                        if (lastVisibleItem >= totalItemCount - 3) {//滑到最后一个item的前两个item时加载更多
                            ++mCurrentPage;
                            getCollectionList();
                        }
                    }
                }
            });
        }
    }


    //获取猜你喜欢列表
    public void getGuessYouLikeList() {
        // Unlike the favourites request, this one never touches the refresh layout, so it has no
        // spinner to close.
        if (isLikeLoading) return;
        isLikeLoading = true;

        // The page counter is moved forward by the scroll listener before it calls this method.

        Map<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("page", String.valueOf(mCurrentLikePage));
        map.put("last_page", mLastPage);
        if (!TextUtils.isEmpty(mKeyWords)) {
            map.put("key_words", mKeyWords);
        }
        map.put("is_index", "-1");

        GuessLikeApi api = new GuessLikeApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean response) {
                isLikeLoading = false;

                // The response wraps the item list together with key words and a last-page value.
                // Both are stored even when the item list is empty, so the next page request
                // carries them.
                GuessLikeBean likeBean = JsonUtils.fromJson(response.getData(), GuessLikeBean.class);
                if (likeBean != null) {
                    mKeyWords = likeBean.getKey_words();
                    GuessLikeBean.GuessLikeList tempLikeList = likeBean.getList();
                    if (tempLikeList != null) {
                        mLastPage = tempLikeList.getLast_page();
                        List<GuessLikeBean.GuessLikeList.GuessLikeInfo> likeList = tempLikeList.getList();
                        // Items are appended and the adapter is built or refreshed only when there
                        // are new items. An empty page just turns off further paging.
                        if (likeList != null && likeList.size() > 0) {
                            haveMoreLikeList = true;
                            mYouLikeList.addAll(likeList);
                            initGuessYouLikeAdapter();
                        }else {
                            haveMoreLikeList = false;
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                isLikeLoading = false;
            }
        });
    }

    /**
     * The adapter and its scroll listener are created once, on the first non-empty page. Later
     * pages append to mYouLikeList and only call notifyDataSetChanged.
     */
    private void initGuessYouLikeAdapter() {
        if (mThreeMallBottomGoodsAdapter == null) {
            mThreeMallBottomGoodsAdapter = new ThreeMallBottomGoodsAdapter(activity, mYouLikeList);
            mThreeMallActivityMySelectBinding.recyclerViewGuessYouLike.setAdapter(mThreeMallBottomGoodsAdapter);

            mThreeMallActivityMySelectBinding.recyclerViewGuessYouLike.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    if (haveMoreLikeList && newState == RecyclerView.SCROLL_STATE_IDLE && !isLikeLoading) {
                        // A staggered grid reports one last-visible position per span. The largest
                        // one is taken, for example 9 from [8, 9].
                        int[] lastPositions = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
                        int lastPos = AutoLoadMoreUtil.getMaxElem(lastPositions);
                        // Example: with 10 items, loading triggers when that largest position
                        // reaches 6.
                        if (lastPos >= layoutManager.getItemCount() - 4) {//滑到最后一个item的前三个item时加载更多
                            ++mCurrentLikePage;
                            getGuessYouLikeList();
                        }
                    }
                }
            });
        } else {
            mThreeMallBottomGoodsAdapter.notifyDataSetChanged();
        }
    }

    //取消收藏
    public void cancelSelectGoods(List<String> checkedList){
        // Joins the ids with commas and no trailing separator, so ["12", "15"] becomes "12,15" and
        // a single id is sent as it is.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < checkedList.size(); i++) {
            if (i == checkedList.size() - 1) {
                stringBuilder.append(checkedList.get(i));
            } else {
                stringBuilder.append(checkedList.get(i)).append(",");
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("id", stringBuilder.toString());

        ThreeMallCancelSelectApi api = new ThreeMallCancelSelectApi(map);
        // These two flags turn on a progress indicator for the request, since the request changes
        // server data.
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                // Rows are removed only after the server confirms. The removal loop reads the ids
                // before clearCheckedList empties the selection. On error nothing changes, so the
                // items stay checked.
                for (int i = 0; i < checkedList.size(); i++) {
                    mThreeMallMySelectAdapter.removeData(checkedList.get(i));
                }
                mThreeMallMySelectAdapter.clearCheckedList();
                mThreeMallActivityMySelectBinding.tvCheckedNum.setText("0");
                // Once the last favourite is gone, management mode is closed and the page reloads
                // from page 1, which shows the empty state and the recommendations.
                if(mThreeMallMySelectAdapter.getList().size() == 0){
                    mThreeMallMySelectAdapter.setAllOpen(false);
                    initData();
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
        // A repeated fast click on the same view is ignored, for every button handled below.
        if (MyCommonUtils.isFastDoubleClick(v)) return;

        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        }

        if (id == R.id.tv_operate) {
            if (mThreeMallMySelectAdapter == null) return;
            // allOpen is the state before the toggle, so each branch below sets the title button
            // and bottom bar for the new state. Entering management mode shows the bar and the
            // finish label; leaving it restores the manage label.
            boolean allOpen = mThreeMallMySelectAdapter.getAllOpen();
            mThreeMallMySelectAdapter.setAllOpen(!allOpen);
            mThreeMallActivityMySelectBinding.operateLayout.setVisibility(allOpen ? View.GONE : View.VISIBLE);

            if (!allOpen) {
                mThreeMallActivityMySelectBinding.titleBarLayout.tvOperate.setText("完成");//这里取反
                mThreeMallActivityMySelectBinding.titleBarLayout.tvOperate.setTextColor(Color.parseColor("#FF5700"));
                mThreeMallActivityMySelectBinding.titleBarLayout.tvOperate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                mThreeMallActivityMySelectBinding.titleBarLayout.tvOperate.setText("管理");
                mThreeMallActivityMySelectBinding.titleBarLayout.tvOperate.setTextColor(Color.parseColor("#333333"));
                mThreeMallActivityMySelectBinding.titleBarLayout.tvOperate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }

        if (id == R.id.tv_check_all) {
            if (mThreeMallMySelectAdapter == null) return;
            // The returned flag is used to mean every item is now checked, and it picks the
            // check-all icon to match.
            boolean checkAll = mThreeMallMySelectAdapter.checkAll();

            mThreeMallActivityMySelectBinding.tvCheckedNum.setText(String.valueOf(mThreeMallMySelectAdapter.getCheckedList().size()));

            if (checkAll) {
                AppUiUtils.setLeftDrawable(mThreeMallActivityMySelectBinding.tvCheckAll, R.mipmap.three_mall_share_checked);
            } else {
                AppUiUtils.setLeftDrawable(mThreeMallActivityMySelectBinding.tvCheckAll, R.mipmap.three_mall_share_unchecked);
            }
        }

        if (id == R.id.tv_delete) {
            if (mThreeMallMySelectAdapter == null) return;
            List<String> checkedList = mThreeMallMySelectAdapter.getCheckedList();
            // An empty selection only shows a toast, so no request is ever sent with an empty id
            // string.
            if (checkedList.size() == 0) {
                showToast("请先选择要删除的商品");
                return;
            }

            cancelSelectGoods(checkedList);
        }
    }

    @Override
    public void onChecked() {
        int count = mThreeMallMySelectAdapter.getCheckedList().size();
        mThreeMallActivityMySelectBinding.tvCheckedNum.setText(String.valueOf(count));
        if (count == mSelectedList.size()) {
            AppUiUtils.setLeftDrawable(mThreeMallActivityMySelectBinding.tvCheckAll, R.mipmap.three_mall_share_checked);
        } else {
            AppUiUtils.setLeftDrawable(mThreeMallActivityMySelectBinding.tvCheckAll, R.mipmap.three_mall_share_unchecked);
        }
    }

    @Override
    public void onDeleteBtnClick(String id) {
        List<String> checkedList = new ArrayList<>();
        checkedList.add(id);
        cancelSelectGoods(checkedList);
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Any CommonEvent of this type reloads the whole page from page 1.
        if (event.getType() == EventType.THREE_MALL_SELECT_GOODS) {
            initData();
        }
    }

    @Override
    public void onBackPressed() {
        // In management mode, back leaves that mode and clears every check, applying the same UI
        // reset as initData, instead of closing the screen. A second back press then finishes the
        // activity.
        if (mThreeMallMySelectAdapter != null && mThreeMallMySelectAdapter.getAllOpen()) {
            mThreeMallMySelectAdapter.setAllOpen(false);
            mThreeMallMySelectAdapter.clearAll();
            mThreeMallActivityMySelectBinding.tvCheckedNum.setText("0");
            AppUiUtils.setLeftDrawable(mThreeMallActivityMySelectBinding.tvCheckAll, R.mipmap.three_mall_share_unchecked);
            mThreeMallActivityMySelectBinding.operateLayout.setVisibility(View.GONE);

            mThreeMallActivityMySelectBinding.titleBarLayout.tvOperate.setText("管理");
            mThreeMallActivityMySelectBinding.titleBarLayout.tvOperate.setTextColor(Color.parseColor("#333333"));
            mThreeMallActivityMySelectBinding.titleBarLayout.tvOperate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the subscribe call in initView, so a destroyed activity no longer
        // receives events that would call initData.
        EventManager.getInstance().unsubscribe(this);
    }
}
