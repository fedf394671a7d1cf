/*
 * Shows one channel's paged goods in a two-column staggered grid inside a parent HomeAppFragment,
 * fetching each page over HTTP and appending it to one shared list. getInstance stores the channel
 * id in the arguments, and onCreateView reads it and requests page 1. Later pages come from the
 * load-more callback or from scrolling near the end, and both bump mCurrentPage before calling
 * getBottomList. Each request takes a number from mRequestSeq, so only the newest response may
 * change isLoading, the list or the page counter. The first non-empty page creates the adapter and
 * a scroll listener, which also drives the parent's lottery icon animation.
 */
package com.garbezo.xiaoba.life.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.api.IndexGuessLikeApi;
import com.garbezo.xiaoba.life.component.bean.GoodsSearchBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.adapter.HandPickGoodsAdapter;
import com.garbezo.xiaoba.life.home.fragment.homefragment.HomeAppFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeAppChildFragment extends BaseFragment {

    private RecyclerView recyclerView_child;//底部推荐商品列表的布局
    private SmartRefreshLayout smartRefreshLayout;
    private HandPickGoodsAdapter mHandPickGoodsAdapter;//商品列表适配器
    private String TAG = HomeAppChildFragment.class.getName();
    /**
     * The adapter is built on this same list instance, so clear and addAll change what it shows
     * and must be followed by notifyDataSetChanged.
     */
    private List<GoodsSearchBean.GoodsSearchInfo> mGoodsSearchInfoList = new ArrayList<>();
    private int PAGE_SIZE = 10;
    /**
     * True while a page request is in flight, so onLoadMore and the scroll listener do not start
     * overlapping requests.
     */
    private boolean isLoading;
    private int mCurrentPage = 1;
    private HomeAppFragment mHomeAppFragment;
    private int mChannelId;
    /**
     * Counts every request made, and callbacks compare against it to drop stale responses.
     */
    private int mRequestSeq;

    /**
     * Use this factory rather than the constructor, because initData calls getArguments().getInt
     * and getArguments() is null when no arguments were set.
     */
    public static HomeAppChildFragment getInstance(int channelId){
        HomeAppChildFragment homeAppChildFragment = new HomeAppChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channel_id",channelId);
        homeAppChildFragment.setArguments(bundle);
        return homeAppChildFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_fragment_child;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are looked up before initData starts the request, because the success callback
        // sets the adapter on recyclerView_child.
        initView(view);
        initListener();
        initData();
        return view;
    }

    private void initView(View view) {

        // Throws ClassCastException if the parent is not a HomeAppFragment, and the scroll
        // listener later relies on this reference being non-null.
        mHomeAppFragment = (HomeAppFragment) getParentFragment();
        recyclerView_child = view.findViewById(R.id.recyclerView_child);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(recyclerView_child,2);
        // While both pull gestures stay disabled, paging comes from the scroll listener added on
        // the first successful load.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Skips the page bump while a request is pending, so a page number is never
                // skipped.
                if (isLoading == false){
                    mCurrentPage ++;
                    getBottomList();
                }
            }
        });
    }

    private void initData() {

        mChannelId = getArguments().getInt("channel_id");
        //初始化商品列表
        isLoading = false;
        mCurrentPage = 1;
        mGoodsSearchInfoList.clear();
        getBottomList();

    }

    private void initListener() {

    }

    public void getBottomList(){

        isLoading = true;
        // For example, the first call makes requestSeq 1; if onRefresh fires before that reply
        // arrives, mRequestSeq becomes 2 and reply 1 returns early.
        final int requestSeq = ++mRequestSeq;
        //获取猜你喜欢商品数据
        Map<String,String> map = new HashMap<>();
        map.put("config_id",String.valueOf(mChannelId));
        map.put("pageSize",String.valueOf(PAGE_SIZE));
        map.put("page",String.valueOf(mCurrentPage));
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        if (userInfoBean != null){
            map.put("member_id",String.valueOf(userInfoBean.getInfos().getMember_id()));
        }else {
            // With no logged-in user, the request sends member_id "0".
            map.put("member_id","0");
        }
        IndexGuessLikeApi indexGuessLikeApi = new IndexGuessLikeApi(map);
        HttpUtils.doHttp((BaseActivity) activity,indexGuessLikeApi, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean commonBean) {
                // A newer request has started since this one, so its data is dropped and isLoading
                // stays true for the newer one.
                if (requestSeq != mRequestSeq) {
                    return;
                }

                //更新appbar
                HomeAppFragment parentFragment = (HomeAppFragment) getParentFragment();
                if (parentFragment != null){
                    parentFragment.initAppbar();
                }
                // Cleared before parsing, so an empty or unparseable page still lets loading
                // resume, though mCurrentPage stays advanced.
                isLoading = false;
                GoodsSearchBean bean = JsonUtils.fromJson(commonBean.getData(), GoodsSearchBean.class);
                if (bean != null) {
                    List<GoodsSearchBean.GoodsSearchInfo> dataList = bean.getList();
                    // An empty page adds nothing and skips notifying; after onRefresh the adapter
                    // was already notified of the cleared list.
                    if (dataList == null || dataList.size() == 0) {
                        return;
                    }
                    //添加新数据到集合里
                    mGoodsSearchInfoList.addAll(dataList);

                    // The adapter and scroll listener are created only once, on the first
                    // non-empty page, and later pages just notify.
                    if (mHandPickGoodsAdapter == null) {
                        mHandPickGoodsAdapter = new HandPickGoodsAdapter(activity,mGoodsSearchInfoList);
                        recyclerView_child.setAdapter(mHandPickGoodsAdapter);
                        recyclerView_child.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);
                                //上下滑动时,抽奖图标动画
                                if (mHomeAppFragment.iv_license.getVisibility() == View.VISIBLE){
                                    if (dy > mHomeAppFragment.mLotteryAnimalDistance){
                                        if (mHomeAppFragment.isSideRight == false){
                                            mHomeAppFragment.mPresenter.startLotteryAnimal(mHomeAppFragment.iv_license,mHomeAppFragment.iv_lottery,mHomeAppFragment.isSideRight);
                                            mHomeAppFragment.isSideRight = true;
                                        }
                                    }else if (dy < -mHomeAppFragment.mLotteryAnimalDistance){
                                        if (mHomeAppFragment.isSideRight == true){
                                            mHomeAppFragment.mPresenter.startLotteryAnimal(mHomeAppFragment.iv_license,mHomeAppFragment.iv_lottery,mHomeAppFragment.isSideRight);
                                            mHomeAppFragment.isSideRight = false;
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                // The cast needs the list to use a StaggeredGridLayoutManager; any
                                // other manager would throw here.
                                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                                //当没有滑动的时候
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    //拿到最后一项的位置
                                    int[] lastVisiblePositions = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
                                    // A staggered grid reports one last position per span, so the
                                    // largest is taken; with spans [17, 18] and 20 items, 18 >= 17
                                    // triggers the next page.
                                    int lastVisiblePostion = getMaxElem(lastVisiblePositions);
                                    //获取条目总数
                                    int totalItemCount = layoutManager.getItemCount();
                                    Log.e(TAG,"!!!!!!totalItemCount:"+totalItemCount+"    !!!!!!!lastVisiblePos:"+lastVisiblePostion);
                                    //判断是否还能加载
                                    if (lastVisiblePostion >= totalItemCount - 3 && isLoading == false) {
                                        mCurrentPage++;
                                        getBottomList();
                                    }
                                }
                            }
                        });
                    }else {
                        mHandPickGoodsAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                isLoading = false;
                // Steps back the page bumped before a failed request, so the next trigger retries
                // it; page 3 failing returns to 2, and page 1 never drops below 1.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
            }
        });

    }

    /**
     * Returns Integer.MIN_VALUE for an empty array; a span with no visible item reports
     * RecyclerView.NO_POSITION (-1), which another span's real position outranks.
     */
    private int getMaxElem(int[] a){
        int size = a.length;
        int maxVal = Integer.MIN_VALUE;
        for (int i = 0; i < size; i++) {
            if (a[i] > maxVal){
                maxVal = a[i];
            }
        }
        return maxVal;
    }

    public void onRefresh(){
        // Forces a new page-1 request even if one is still pending; the pending one's results are
        // then ignored.
        isLoading = false;
        mCurrentPage = 1;
        // Clearing and notifying before the request removes the old items at once instead of
        // waiting for page 1.
        mGoodsSearchInfoList.clear();
        if (mHandPickGoodsAdapter != null) {
            mHandPickGoodsAdapter.notifyDataSetChanged();
        }
        getBottomList();
    }

}
