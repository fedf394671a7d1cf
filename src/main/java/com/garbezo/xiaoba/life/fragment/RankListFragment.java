/*
 * Shows a paged team ranking: the viewer's own rank, a podium for the top three entries, and a
 * list of the rest. initView inflates the layout, binds views and hooks up pull-to-refresh and
 * load-more; initData configures the RecyclerView and adapter and then requests page 1. Each
 * response is appended to mData. Its first three entries fill the podium, and the entries after
 * them are copied into newData for the adapter. refreshFlagValue records whether a refresh or a
 * load-more started the request, so the callback can stop the matching indicator.
 */
package com.garbezo.xiaoba.life.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.team.RankListAdapter;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.response.team.MyRankListBean;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.BackTopScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实现排行
 */

public class RankListFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener {


    @Bind(R.id.mSwipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.swipe_target)
    BackTopScrollView swipeTarget;


    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    @Bind(R.id.ll_have_rank)
    LinearLayout llHaveRank;
    @Bind(R.id.ll_no_rank)
    LinearLayout llNoRank;
    @Bind(R.id.tv_rank_number)
    TextView tvRankNumber;

    @Bind(R.id.iv_user_first_icon)
    ImageView ivUserFirstIcon;
    @Bind(R.id.iv_user_second_icon)
    ImageView ivUserSecondIcon;
    @Bind(R.id.iv_user_third_icon)
    ImageView ivUserThirdIcon;

    @Bind(R.id.tv_second_usename)
    TextView tvSecondUsename;
    @Bind(R.id.tv_third_usename)
    TextView tvThirdUsename;

    @Bind(R.id.tv_first_usename)
    TextView tvFirstUsename;
    @Bind(R.id.iv_center_first_icon)
    ImageView ivCenterFirstIcon;

    @Bind(R.id.tv_second_number)
    TextView tvSecondNumber;
    @Bind(R.id.tv_third_number)
    TextView tvThirdNumber;
    @Bind(R.id.tv_first_number)
    TextView tvFirstNumber;

    /**
     * currentPage is 1-based and is sent as the page parameter. onLoadMore increments it before
     * requesting, and onRefresh resets it to 1.
     */
    private int currentPage = 1;
    private int mPageSize = 10;
    /**
     * mData accumulates every entry from all pages loaded since the last refresh. newData is
     * rebuilt from it on each response and holds only the entries from index 3 on, which is what
     * the list shows.
     */
    private List<MyRankListBean.DataBean.RankListBean> mData;
    private List<MyRankListBean.DataBean.RankListBean> newData;
    private RankListAdapter mAdapter;
    /**
     * 0 for the initial load, 10 after a pull-to-refresh, 20 after a load-more. It is never reset,
     * so it keeps the value of the last gesture.
     */
    private int refreshFlagValue = 0;
    private MyRankListBean myRankListBean;


    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_rank_list, null);
        // Binding must come before registerListener and setBackTopView, because both use bound
        // fields that stay null until this call.
        ButterKnife.bind(this, view);
        registerListener();
        swipeTarget.setBackTopView(view.findViewById(R.id.back_top));

        return view;
    }

    @Override
    public void initData() {
        super.initData();

        // The offset given to the scroll view is the screen height minus the status bar height;
        // for example, 1920 - 72 = 1848 pixels.
        swipeTarget.setOffsetHeight(activity.getResources().getDisplayMetrics().heightPixels - StatusBar.obtainHeight(activity));

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL); // 设置为垂直显示模式
        mRecyclerView.setLayoutManager(manager);

        // The adapter must exist before httpData runs, because the response callback calls
        // mAdapter.setNewData.
        initAdapter();
        httpData(String.valueOf(currentPage));
    }

    private void initAdapter() {

        // Each list is created only if absent, so a second call keeps any data already collected.
        if (mData == null) {
            mData = new ArrayList<>();
        }

        if (newData == null) {
            newData = new ArrayList<>();
        }

        mAdapter = new RankListAdapter(getActivity(), mData);
        mAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void registerListener() {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * Posts page and pageSize as strings to member/team/ranking, then parses the JSON response
     * into MyRankListBean with Gson.
     */
    private void httpData(String mPage) {
        HashMap<String, String> mMap = new HashMap<>();
        mMap.put("page", mPage);
        mMap.put("pageSize", String.valueOf(mPageSize));

        VolleyUtils.with(getActivity())
                .postShowLoading("member/team/ranking", mMap, new VolleyUtils.Callback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) throws JSONException {
                        // llHaveRank becomes null once onDestroyView has unbound the views. A
                        // response that arrives after the view is gone is therefore ignored
                        // instead of touching null views, and no indicator is stopped.
                        if (llHaveRank == null) {
                            return;
                        }
                        myRankListBean = new Gson().fromJson(jsonObject.toString(), MyRankListBean.class);

                        MyRankListBean.DataBean data = myRankListBean.getData();
                        if (data != null) {

                            int ranking = data.getRanking();
                            // A ranking of 0 or below means the viewer has no rank: the number
                            // block is hidden and the no-rank block is shown.
                            if (ranking > 0) {
                                llHaveRank.setVisibility(View.VISIBLE);
                                llNoRank.setVisibility(View.GONE);

                                tvRankNumber.setText(String.valueOf(ranking));

                            } else {

                                llHaveRank.setVisibility(View.GONE);
                                llNoRank.setVisibility(View.VISIBLE);

                            }

                            List<MyRankListBean.DataBean.RankListBean> rank_list = data.getRank_list();
                            // Appended, not replaced, so a load-more page follows the earlier
                            // pages. onRefresh clears mData first, so page 1 starts from empty.
                            mData.addAll(rank_list);

                            newData.clear();
                            // With fewer than three accumulated entries, the podium keeps whatever
                            // it showed before and newData stays empty, so the list shows no rows.
                            if (mData.size() >= 3) {

                                MyRankListBean.DataBean.RankListBean rankListFirstBean = mData.get(0);
                                if (rankListFirstBean != null) {

                                    String firstUserName = StringUtils.encryptNickName(rankListFirstBean.getNickname());

                                    tvFirstUsename.setText(firstUserName);
                                    tvFirstNumber.setText(rankListFirstBean.getTotal());

                                    NetImageUtils.loadHeadImage(rankListFirstBean.getAvatar(), ivUserFirstIcon);

                                }


                                MyRankListBean.DataBean.RankListBean rankListSecondBean = mData.get(1);
                                if (rankListSecondBean != null) {
                                    String secondUserName = StringUtils.encryptNickName(rankListSecondBean.getNickname());

                                    tvSecondUsename.setText(secondUserName);
                                    tvSecondNumber.setText(rankListSecondBean.getTotal());

                                    NetImageUtils.loadHeadImage(rankListSecondBean.getAvatar(), ivUserSecondIcon);
                                }


                                MyRankListBean.DataBean.RankListBean rankListThirdBean = mData.get(2);
                                if (rankListThirdBean != null) {
                                    String thirdUserName = StringUtils.encryptNickName(rankListThirdBean.getNickname());

                                    tvThirdUsename.setText(thirdUserName);
                                    tvThirdNumber.setText(rankListThirdBean.getTotal());

                                    NetImageUtils.loadHeadImage(rankListThirdBean.getAvatar(), ivUserThirdIcon);
                                }


                                // Copies the entries from index 3 onward. For example, page 1 with
                                // 10 entries gives 7 list rows; page 2 with 4 more entries gives
                                // 14 - 3 = 11.
                                for (int i = 0; i < mData.size(); i++) {
                                    if (i > 2) {
                                        newData.add(mData.get(i));
                                    }
                                }
                            }


                            mAdapter.setNewData(newData);


                            // Stops only the indicator for the gesture that started this request.
                            // The initial load (flag 0) matches neither branch, so neither
                            // indicator is touched.
                            if (refreshFlagValue == 10) {
                                mSwipeToLoadLayout.setRefreshing(false);
                            } else if (refreshFlagValue == 20) {

                                // A page shorter than mPageSize is treated as the last one; for
                                // example, 4 entries at page size 10 shows the no-more toast.
                                // currentPage has already advanced and is not rolled back.
                                if (rank_list.size() < mPageSize) {
                                    ToastUtils.showToast(getActivity(), getString(R.string.tips_pull_to_load_no_more));
                                }
                                mSwipeToLoadLayout.setLoadingMore(false);
                            }
                        } else if (refreshFlagValue == 10) {
                            mSwipeToLoadLayout.setRefreshing(false);
                        } else if (refreshFlagValue == 20) {
                            mSwipeToLoadLayout.setLoadingMore(false);
                        }
                    }
                });
    }

    //上拉加载
    @Override
    public void onLoadMore() {
        // Incremented before the request, so the first load-more asks for page 2.
        currentPage++;
        refreshFlagValue = 20;

        httpData(String.valueOf(currentPage));
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        currentPage = 1;
        refreshFlagValue = 10;

        // Cleared before requesting, so the page-1 response is appended to an empty list rather
        // than after stale pages.
        if (mData != null) {
            mData.clear();
        }
        httpData(String.valueOf(currentPage));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. Responses still in flight detect this through the
        // llHaveRank check in the callback.
        ButterKnife.unbind(this);
    }
}
