/*
 * Shows one status tab of the mall order list with paged loading, and once the orders run out it
 * adds a paged "guess you like" recommendation grid below them. initData resets all paging state
 * and requests order page 1. Each load-more fetches the next order page until a page returns fewer
 * than PAGE_SIZE rows. After that, if the personalized-recommendation preference is 0 and details
 * are not hidden, load-more switches to recommendation pages. Both lists are fields shared with
 * their adapters, so clearing or appending them and then notifying the adapter updates the screen.
 * Pull-to-refresh and three order events from the event bus restart the sequence, and a request
 * counter drops order responses that started before a restart.
 */
package com.garbezo.xiaoba.life.threemall.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallBottomGoodsAdapter;
import com.garbezo.xiaoba.life.threemall.adapter.ThreeMallOrderListAdapter;
import com.garbezo.xiaoba.life.threemall.api.GuessLikeApi;
import com.garbezo.xiaoba.life.threemall.api.MyOrderListApi;
import com.garbezo.xiaoba.life.threemall.beans.GuessLikeBean;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallOrderBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallFragmentOrderListChildBinding;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

    /**
     * Listens for CommonEvent from the time its view is created until onDestroy. It is configured
     * through the arguments bundle built by getInstance.
     */
    public class OrderListChildFragment extends BaseFragment implements EventListener<CommonEvent> {

        private ThreeMallFragmentOrderListChildBinding mThreeMallFragmentOrderListChildBinding;
        /**
         * Status sent with every order request; the value -1 sends no status filter at all.
         */
        private int mStatus;
        /**
         * When true, recommendations are never requested, and the no-more footer ends order paging
         * instead.
         */
        private boolean mHideDetail;

        /**
         * The screen's view comes from the data-binding inflate in onCreateView, whose root is
         * returned in place of whatever super.onCreateView produced.
         */
        @Override
        protected int getLayoutRes() {
            return 0;
        }

        /**
         * Instances must come from here, because initView reads "status" and "hideDetail" from
         * getArguments() without a null check.
         */
        public static OrderListChildFragment getInstance(int status, boolean hide) {
            OrderListChildFragment fragment = new OrderListChildFragment();
            Bundle b = new Bundle();
            b.putInt("status", status);
            b.putBoolean("hideDetail", hide);
            fragment.setArguments(b);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            super.onCreateView(inflater, container, savedInstanceState);
            // Inflated with no parent and not attached; the fragment container attaches the
            // returned root itself.
            mThreeMallFragmentOrderListChildBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.three_mall_fragment_order_list_child, null, false);
            return mThreeMallFragmentOrderListChildBinding.getRoot();
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Paired with the unsubscribe in onDestroy, so events can still arrive after the view
            // is gone but before the fragment is destroyed.
            EventManager.getInstance().subscribe(CommonEvent.class, this);
            // Order matters: initView reads mStatus and mHideDetail, and initData sends them with
            // the first request.
            initView(view);
            initListener();
            initData();
        }

        private void initView(View view) {
            RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mThreeMallFragmentOrderListChildBinding.recyclerViewOrder);
            RecyclerViewHelper.getInstance().setStaggeredGridLayout(mThreeMallFragmentOrderListChildBinding.recyclerViewGuessYouLike, 2);
            mStatus = getArguments().getInt("status");
            mHideDetail = getArguments().getBoolean("hideDetail");
        }

        private void initListener() {
            mThreeMallFragmentOrderListChildBinding.smartRefreshLayout.setEnableRefresh(true);
            mThreeMallFragmentOrderListChildBinding.smartRefreshLayout.setEnableLoadMore(true);
            // Both this listener and the combined one below call initData, so pull-to-refresh
            // restarts from page 1 whichever refresh listener the layout keeps.
            mThreeMallFragmentOrderListChildBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
                initData();
            });
            mThreeMallFragmentOrderListChildBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    // Orders are always paged first. Example: page 2 returned 10 rows, so the next
                    // pull-up asks for page 3.
                    if (haveMoreOrderList) {
                        mCurrentOrderPage++;
                        getOrderList();
                    } else {
                        // Recommendations continue only after at least one non-empty
                        // recommendation page has arrived, because haveMoreLikeList starts false.
                        if (mPersonalizedRecommendationSettingStatus == 0) {
                            if (haveMoreLikeList && !mHideDetail) {
                                mCurrentLikePage++;
                                getGuessYouLikeList();
                                return;
                            }
                        }
                        // No request was made, so the load-more spinner has to be stopped here.
                        refreshlayout.finishLoadMore();
                    }
                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    initData();
                }
            });
        }

        private void initData() {
            // Read on every reload with a default of 0, so a changed preference takes effect on
            // the next refresh.
            mPersonalizedRecommendationSettingStatus = (int) PreferencesUtil.getInstance().getParam(SharedPreParam.THREE_MALL_SETTING_PERSONALIZED_RECOMMENDATION, 0);
            isLikeLoading = false;
            // Any order response still in flight now carries an older id and is ignored by its
            // callback.
            mOrderRequestId++;
            isOrderLoading = false;
            haveMoreOrderList = true;
            // Stays false until the first recommendation page arrives. It is not reset by the
            // paging cursor mLastPage or by mKeyWords, which keep their last response values.
            haveMoreLikeList = false;
            mCurrentOrderPage = 1;
            mCurrentLikePage = 1;
            // The adapters hold these same list objects, so they must be notified right after the
            // lists are cleared.
            mYouLikeList.clear();
            mOrderList.clear();
            if (mThreeMallOrderListAdapter != null) {
                mThreeMallOrderListAdapter.notifyDataSetChanged();
            }
            if (mThreeMallBottomGoodsAdapter != null) {
                mThreeMallBottomGoodsAdapter.notifyDataSetChanged();
            }
            setYouLikeLayoutVisible(false);
            getOrderList();
        }

        //猜你喜欢展示和隐藏的标题/没有更多了/分割线
        private void setYouLikeLayoutVisible(boolean isShow) {
            if (isShow) {
                mThreeMallFragmentOrderListChildBinding.guessYouLikeTipLayout.setVisibility(View.VISIBLE);
                // The "no more orders" text is shown only above real orders; with no orders, the
                // empty-data layout stands in its place.
                if (mOrderList.size() > 0) {
                    mThreeMallFragmentOrderListChildBinding.tvNoMoreOrder.setVisibility(View.VISIBLE);
                } else {
                    mThreeMallFragmentOrderListChildBinding.tvNoMoreOrder.setVisibility(View.GONE);
                }
                mThreeMallFragmentOrderListChildBinding.recyclerViewGuessYouLike.setVisibility(View.VISIBLE);
            } else {
                mThreeMallFragmentOrderListChildBinding.guessYouLikeTipLayout.setVisibility(View.GONE);
                mThreeMallFragmentOrderListChildBinding.tvNoMoreOrder.setVisibility(View.GONE);
                mThreeMallFragmentOrderListChildBinding.recyclerViewGuessYouLike.setVisibility(View.GONE);
            }
        }

        /**
         * A page with fewer rows than this is treated as the last order page.
         */
        private int PAGE_SIZE = 10;
        //我的订单列表
        private int mCurrentOrderPage = 1;
        private List<ThreeMallOrderBean.ThreeMallOrderInfo> mOrderList = new ArrayList<>();
        private boolean isOrderLoading = false;
        /**
         * Raised by initData; each order request captures the value it was sent with.
         */
        private int mOrderRequestId;
        //猜你喜欢列表
        private int mCurrentLikePage = 1;
        private List<GuessLikeBean.GuessLikeList.GuessLikeInfo> mYouLikeList = new ArrayList<>();
        private boolean isLikeLoading = false;

        private boolean haveMoreOrderList = true;
        private boolean haveMoreLikeList = false;

        private int mPersonalizedRecommendationSettingStatus;

        public void getOrderList() {
            // Blocks a second request while one is pending. Both callbacks clear the flag once
            // their response matches the current request id.
            if (isOrderLoading) {
                return;
            } else {
                isOrderLoading = true;
            }
            //如果开启了个性化推荐
            if (mPersonalizedRecommendationSettingStatus == 0) {
                if (!haveMoreOrderList && !mHideDetail) {
                    setYouLikeLayoutVisible(true);
                    getGuessYouLikeList();
                    return;
                }
            }
            Map<String, String> params = new HashMap<>();
            if (mStatus != -1) {
                params.put("status", String.valueOf(mStatus));
            }
            params.put("page", String.valueOf(mCurrentOrderPage));
            params.put("page_size", String.valueOf(PAGE_SIZE));
            // The shared static short name is sent only when it is non-empty.
            if (!TextUtils.isEmpty(ThreeMallOrderBean.SHORT_NAME)) {
                params.put("short_name", ThreeMallOrderBean.SHORT_NAME);
            }
            MyOrderListApi api = new MyOrderListApi(params);
            // The progress dialog is shown only for the first request after an event-driven
            // reload, and the flag is cleared when the response arrives.
            if (mShowLoading) {
                api.setShowProgress(true);
                api.setUseProgressWrapStyle(true);
            }
            final int requestId = mOrderRequestId;
            HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean data) {
                    // A response for a request that began before the latest initData is dropped,
                    // and it leaves the flags of the newer request untouched.
                    if (requestId != mOrderRequestId) {
                        return;
                    }
                    isOrderLoading = false;
                    mShowLoading = false;
                    mThreeMallFragmentOrderListChildBinding.smartRefreshLayout.finishRefresh();
                    mThreeMallFragmentOrderListChildBinding.smartRefreshLayout.finishLoadMore();
                    // A null bean leaves the list as it was. Only the loading flag and the
                    // spinners are reset.
                    ThreeMallOrderBean bean = data.getDataAsBean(ThreeMallOrderBean.class);
                    if (bean != null) {
                        List<ThreeMallOrderBean.ThreeMallOrderInfo> list = bean.getList();
                        if (list != null && list.size() > 0) {
                            mThreeMallFragmentOrderListChildBinding.recyclerViewOrder.setVisibility(View.VISIBLE);
                            mThreeMallFragmentOrderListChildBinding.noDataLayout.contentLayout.setVisibility(View.GONE);
                            mOrderList.addAll(list);
                            // A new adapter is built over mOrderList for each page, so the whole
                            // list is bound again.
                            initOrderListAdapter();
                            // Example: page 3 returns 7 rows; 7 < 10, so paging ends and
                            // recommendation page 1 is requested in the same callback.
                            if (list.size() < PAGE_SIZE) {
                                haveMoreOrderList = false;
                                if (!mHideDetail) {
                                    //如果显示个性化展示
                                    if (mPersonalizedRecommendationSettingStatus == 0) {
                                        setYouLikeLayoutVisible(true);
                                        getGuessYouLikeList();
                                    }
                                } else {
                                    // With details hidden there is nothing below the orders, so
                                    // the footer shows that no more data is available.
                                    mThreeMallFragmentOrderListChildBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        } else {
                            haveMoreOrderList = false;
                            if (!mHideDetail) {
                                // The empty layout replaces the list only on the first page; an
                                // empty later page keeps the rows already loaded.
                                if (mCurrentOrderPage == 1) {
                                    mThreeMallFragmentOrderListChildBinding.recyclerViewOrder.setVisibility(View.GONE);
                                    mThreeMallFragmentOrderListChildBinding.noDataLayout.contentLayout.setVisibility(View.VISIBLE);
                                }
                                if (mPersonalizedRecommendationSettingStatus == 0) {
                                    setYouLikeLayoutVisible(true);
                                    getGuessYouLikeList();
                                }
                            } else {
                                if (mCurrentOrderPage == 1) {
                                    mThreeMallFragmentOrderListChildBinding.recyclerViewOrder.setVisibility(View.GONE);
                                    mThreeMallFragmentOrderListChildBinding.noDataLayout.contentLayout.setVisibility(View.VISIBLE);
                                }
                                mThreeMallFragmentOrderListChildBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                }

                @Override
                public void onError(ApiException data) {
                    if (requestId != mOrderRequestId) {
                        return;
                    }
                    mThreeMallFragmentOrderListChildBinding.smartRefreshLayout.finishRefresh();
                    mThreeMallFragmentOrderListChildBinding.smartRefreshLayout.finishLoadMore();
                    // Stops order paging after a failure. Because haveMoreLikeList is still false,
                    // later load-mores just stop the spinner until a refresh.
                    haveMoreOrderList = false;
                    isOrderLoading = false;
                    mShowLoading = false;
                }
            });
        }

        private ThreeMallOrderListAdapter mThreeMallOrderListAdapter;

        private void initOrderListAdapter() {
            // Passing mHideDetail lets the adapter adjust its rows for the hidden-detail mode.
            mThreeMallOrderListAdapter = new ThreeMallOrderListAdapter(activity, mOrderList, mHideDetail);
            mThreeMallFragmentOrderListChildBinding.recyclerViewOrder.setAdapter(mThreeMallOrderListAdapter);
        }

        private String mKeyWords;
        /**
         * Cursor taken from each recommendation response and sent back with the next request,
         * starting from "-1".
         */
        private String mLastPage = "-1";


        public void getGuessYouLikeList() {
            if (isLikeLoading) {
                return;
            } else {
                isLikeLoading = true;
            }
            // The counter is set to 1 by initData and raised by each load-more before this call.
            Map<String, String> params = new HashMap<>();
            // The recommendation API uses the key "pageSize", while the order API uses
            // "page_size".
            params.put("pageSize", String.valueOf(PAGE_SIZE));
            params.put("page", String.valueOf(mCurrentLikePage));
            // Sends the cursor and the keywords from the previous response, so each page continues
            // where the last one ended.
            params.put("last_page", mLastPage);
            if (!TextUtils.isEmpty(mKeyWords)) {
                params.put("key_words", mKeyWords);
            }
            params.put("is_index", "-1");
            GuessLikeApi api = new GuessLikeApi(params);
            HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean data) {
                    // Recommendation responses carry no request id, so a reply that arrives after
                    // a refresh is still applied.
                    isLikeLoading = false;
                    mThreeMallFragmentOrderListChildBinding.smartRefreshLayout.finishLoadMore();
                    GuessLikeBean likeListBean = JsonUtils.fromJson(data.getData(), GuessLikeBean.class);
                    if (likeListBean != null) {
                        mKeyWords = likeListBean.getKey_words();
                        GuessLikeBean.GuessLikeList likeLists = likeListBean.getList();
                        if (likeLists != null) {
                            mLastPage = likeLists.getLast_page();
                            List<GuessLikeBean.GuessLikeList.GuessLikeInfo> likeLis = likeLists.getList();
                            // There is no page-size check here: paging continues until an empty
                            // page comes back.
                            if (likeLis != null && likeLis.size() > 0) {
                                haveMoreLikeList = true;
                                mYouLikeList.addAll(likeLis);
                                initGuessYouLikeAdapter();
                            } else {
                                haveMoreLikeList = false;
                                // An empty page ends all load-more, since orders were already
                                // exhausted before this.
                                mThreeMallFragmentOrderListChildBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                }

                @Override
                public void onError(ApiException data) {
                    isLikeLoading = false;
                    mThreeMallFragmentOrderListChildBinding.smartRefreshLayout.finishLoadMore();
                }
            });
        }

        private ThreeMallBottomGoodsAdapter mThreeMallBottomGoodsAdapter;

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            //暂无实现
        }

        private void initGuessYouLikeAdapter() {
            // Created once over mYouLikeList and attached to the grid; later pages reuse it by
            // notifying.
            if (mThreeMallBottomGoodsAdapter == null) {
                mThreeMallBottomGoodsAdapter = new ThreeMallBottomGoodsAdapter(activity, mYouLikeList);
                mThreeMallFragmentOrderListChildBinding.recyclerViewGuessYouLike.setAdapter(mThreeMallBottomGoodsAdapter);
            } else {
                // 列表可能在刷新时被清空，整体通知
                mThreeMallBottomGoodsAdapter.notifyDataSetChanged();
            }
        }

        private boolean sIsScrolling;
        private boolean mShowLoading = false;

        @Override
        public void onEvent(CommonEvent event) {
            if (EventType.THREE_MALL_SYNCHRONIZATION_ORDER == event.getType()
                    || EventType.THREE_MALL_ORDER_TYPE_CHANGE == event.getType()
                    || EventType.THREE_MALL_AFTER_DELETE_ORDER == event.getType()) {
                mShowLoading = true;
                // Both lists sit inside the scroll view, so it is scrolled to the top before the
                // reload replaces its content.
                mThreeMallFragmentOrderListChildBinding.scrollView.scrollTo(0, 0);
                initData();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Ends the subscription made in onViewCreated.
            EventManager.getInstance().unsubscribe(this);
        }
    }
