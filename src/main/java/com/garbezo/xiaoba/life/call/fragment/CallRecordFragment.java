/*
 * Shows a paged list of call records from CallRecordListApi, with pull-to-refresh and loading of
 * later pages when scrolling stops near the bottom. refreshList resets to page 1, clears the held
 * rows and requests again. It runs on pull, each time the fragment becomes visible to the user,
 * and on event type 63. getRecordList tags each request with a sequence number so only the latest
 * reply changes state, while the isLoading and isEnd flags gate further page loads. Rows are
 * appended to one list, which is handed to the adapter created on the first non-empty page.
 */
package com.garbezo.xiaoba.life.call.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.call.adapter.CallRecordAdapter;
import com.garbezo.xiaoba.life.call.api.CallRecordListApi;
import com.garbezo.xiaoba.life.call.bean.CallRecordBean;
import com.garbezo.xiaoba.life.call.bean.ContactDetailBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.fragment.InitBaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class CallRecordFragment extends InitBaseFragment implements EventListener<CommonEvent> {

    private Toolbar mToolbar;
    private RecyclerView recyclerView;
    private NestedScrollView no_data_layout;
    private CallRecordAdapter mCallRecordAdapter;
    private AppBarLayout appBarLayout;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Set when a request starts and cleared by the latest request's reply, so the scroll listener
     * does not start another page load in between.
     */
    private boolean isLoading = false;
    /**
     * Set when a page comes back missing or empty. refreshList clears it.
     */
    private boolean isEnd = false;
    /**
     * The 1-based page of the most recent request. It is rolled back when a later page fails.
     */
    private int mCurrentPage = 1;
    /**
     * Passed to the adapter and changed in place, never reassigned.
     */
    private List<ContactDetailBean.RecordListBean> mRecordListBeanList = new ArrayList<>();
    /**
     * Incremented for each request. A reply whose captured number no longer matches is ignored,
     * for example a page-3 reply arriving after a refresh has issued a newer request.
     */
    private int mRequestSeq = 0;

    private static CallRecordFragment instance = null;
    /**
     * Created lazily and shared. onDestroy resets it so a later call builds a new fragment.
     */
    public static CallRecordFragment getInstance() {
        if (instance == null) {
            instance = new CallRecordFragment();
        }
        return instance;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.call_fragment_call_record;
    }

    @Override
    protected void initView(View view) {
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        mToolbar = view.findViewById(R.id.toolbar);
        smartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        no_data_layout = view.findViewById(R.id.no_data_layout);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        smartRefreshLayout.setEnableRefresh(true);
        // Load-more on the layout is off. The scroll listener below requests later pages instead.
        smartRefreshLayout.setEnableLoadMore(false);

        // A one-span staggered grid, which the scroll listener casts back to
        // StaggeredGridLayoutManager.
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(recyclerView,1);
    }

    /**
     * Nothing is requested here. The first load comes from setUserVisibleHint, a pull, or the
     * update event.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }

            // Load-more is disabled in initView, so paging goes through the scroll listener
            // instead of this method.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个可见的item位置
                    int[] lastVisiblePositions = layoutManager.findLastVisibleItemPositions(new int[layoutManager.getSpanCount()]);
                    // getMaxElem takes the largest position across all spans. With one span the
                    // array holds a single entry.
                    int lastVisibleOne = getMaxElem(lastVisiblePositions);
                    int totalItemCount = layoutManager.getItemCount();
                    System.out.println("!!!!!!totalItemCount:"+totalItemCount+"    !!!!!!!lastVisiblePos:"+lastVisibleOne);
                    // 判断是否滚动到接近底部
                    if (lastVisibleOne >= totalItemCount - 3 && !isLoading && !isEnd) {
                        // The page is advanced before the request, and onError rolls it back. For
                        // example, with 20 rows and last visible index 17, 17 >= 20-3 holds, so
                        // page 2 is requested unless a load is running or the end was reached.
                        mCurrentPage++;
                        getRecordList(mCurrentPage);
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 on every switch to visible, so returning to this page shows fresh
        // records.
        if(isVisibleToUser){
            refreshList();
        }
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        int msgType = commonEvent.getType();
        // Only event type 63 triggers a reload. Other types are ignored.
        if(63 == msgType){
            refreshList();
        }
    }

    private void refreshList(){
        mCurrentPage = 1;
        isEnd = false;
        // Clearing and notifying before the request empties the list on screen at once, instead of
        // waiting for the reply.
        mRecordListBeanList.clear();
        if(mCallRecordAdapter != null){
            mCallRecordAdapter.notifyDataSetChanged();
        }
        getRecordList(mCurrentPage);
    }

    private int getMaxElem(int[] arr) {
        // Starting at Integer.MIN_VALUE lets any entry win. An empty array returns MIN_VALUE.
        int maxElem = Integer.MIN_VALUE;
        for (int x : arr) {
            if (x > maxElem) {
                maxElem = x;
            }
        }
        return  maxElem;
    }
    /*********************************** 获取通话记录接口**********************************************/
    private void getRecordList(int currentPage) {
        isLoading=true;
        // Captured for each request so its callbacks can tell whether a newer request has started
        // since.
        final int requestSeq = ++mRequestSeq;
        HashMap<String, String> map = new HashMap<>();
        // The page number is sent as the string parameter "page".
        map.put("page",String.valueOf(currentPage));
        CallRecordListApi api = new CallRecordListApi(map);
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // A stale reply returns before touching isLoading or the list, so it cannot append
                // rows to a list that a refresh has since cleared.
                if (requestSeq != mRequestSeq) return;
                isLoading=false;
                // Stops the pull indicator for every reply, including scroll-triggered page loads.
                smartRefreshLayout.finishRefresh();
                CallRecordBean bean = JsonUtils.fromJson(result.getData(), CallRecordBean.class);
                // A null parse result leaves isEnd, the rows and view visibility unchanged.
                if(bean != null){
                    List<ContactDetailBean.RecordListBean> list = bean.getList();
                    // A missing or empty page sets isEnd, and shows the empty view if no rows are held.
                    if(list != null && list.size() >0){
                        mRecordListBeanList.addAll(list);
                        if(mRecordListBeanList.size() ==0){
                            no_data_layout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }else{
                            no_data_layout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // The adapter is created once, on the first non-empty page. Later pages
                        // and refreshes only notify it.
                        if(mCallRecordAdapter == null) {
                            mCallRecordAdapter = new CallRecordAdapter(mRecordListBeanList);
                            recyclerView.setAdapter(mCallRecordAdapter);
                        }else{
                            mCallRecordAdapter.notifyDataSetChanged();
                        }
                    } else{
                        isEnd = true;
                        if(mRecordListBeanList.size() ==0){
                            no_data_layout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                if (requestSeq != mRequestSeq) return;
                isLoading=false;
                // Rolls back the page advanced by the scroll listener. A failed page 3 leaves
                // mCurrentPage at 2, so the next qualifying scroll requests page 3 again. A failed
                // page 1 stays at 1.
                if (currentPage > 1) mCurrentPage = currentPage - 1;
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference lets getInstance create a new fragment next time.
        instance = null;
        EventManager.getInstance().unsubscribe(this);
    }
}
