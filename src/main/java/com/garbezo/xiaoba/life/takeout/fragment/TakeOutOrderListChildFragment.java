/*
 * Lists orders for one status in pages of PAGE_SIZE, with pull-to-refresh, load-more and reloads
 * triggered by a common event. getOrderList is the single request path. isOrderLoading blocks
 * overlapping calls, and a sequence number lets each callback drop the response of a request that
 * a later call has superseded. initData resets the paging state and serves the first load, refresh
 * and event reloads. Each non-empty page is appended to mOrderList, which is given to the adapter
 * that is created when the first non-empty page arrives. Events are subscribed in onViewCreated
 * and unsubscribed in onDestroy.
 */
package com.garbezo.xiaoba.life.takeout.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.takeout.adapter.TakeOutOrderListAdapter;
import com.garbezo.xiaoba.life.takeout.api.MyOrderListApi;
import com.garbezo.xiaoba.life.takeout.beans.TakeNavBean;
import com.garbezo.xiaoba.life.takeout.beans.TakeOutOrderBean;
import com.garbezo.xiaoba.life.takeout.databinding.TakeoutFragmentOrderListChildBinding;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class TakeOutOrderListChildFragment extends BaseFragment implements EventListener<CommonEvent> {

  private TakeoutFragmentOrderListChildBinding mTakeoutFragmentOrderListChildBinding;
  private TakeOutOrderListAdapter mThreeMallOrderListAdapter;
  private List<TakeOutOrderBean.TakeOutOrderInfo> mOrderList = new ArrayList<>();
  private int PAGE_SIZE = 10;
  private int mCurrentOrderPage = 1;
  /**
   * True while a request is in flight. initData clears it, so a reload can start even when an
   * earlier request has not yet answered.
   */
  private boolean isOrderLoading = false;
  /**
   * Incremented by each request, and each callback compares its captured value with this field.
   * For example, if refresh starts request 3 while load-more request 2 is pending, request 2
   * answers with 2 != 3 and its result is discarded.
   */
  private int mOrderRequestSeq = 0;
  /**
   * Cleared when a page comes back empty or a request fails. Load-more then requests nothing more
   * until initData sets it again.
   */
  private boolean haveMoreOrderList = true;
  private int mStatus;//订单状态


  /**
   * Set by the type-change event, so only that reload shows the progress indicator. The next
   * callback that is not discarded resets it.
   */
  private boolean showLoadingView = false;//是否显示加载loading图标

  //获取实例
  public static TakeOutOrderListChildFragment getInstance(int status) {
    TakeOutOrderListChildFragment fragment = new TakeOutOrderListChildFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("status", status);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    mTakeoutFragmentOrderListChildBinding = DataBindingUtil
        .inflate(getLayoutInflater(), R.layout.takeout_fragment_order_list_child, null, false);

    return mTakeoutFragmentOrderListChildBinding.getRoot();
  }

  @Override
  protected int getLayoutRes() {
    return 0;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    EventManager.getInstance().subscribe(CommonEvent.class, this);

    //初始化view
    initView(view);

    //初始化监听
    initListener();

    //初始化数据
    initData();

  }

  private void initView(View view) {

    //初始化recyclerView
    RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, mTakeoutFragmentOrderListChildBinding.recyclerView);
    mTakeoutFragmentOrderListChildBinding.recyclerView.setAdapter(mThreeMallOrderListAdapter);

    mTakeoutFragmentOrderListChildBinding.multipleStateLayout.setRootLayoutColor("#F5F6F7");

    //获得订单的状态
    mStatus = getArguments().getInt("status");

  }

  private void initListener() {
    mTakeoutFragmentOrderListChildBinding.smartRefreshLayout.setEnableRefresh(true);
    mTakeoutFragmentOrderListChildBinding.smartRefreshLayout.setEnableLoadMore(true);
    //设置刷新的监听事件
    mTakeoutFragmentOrderListChildBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> initData());
    //设置加载更多事件
    mTakeoutFragmentOrderListChildBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When the list has ended, load-more sends no request.
        if (haveMoreOrderList) {//还有跟多的数据
          //下一页的订单数据
          mCurrentOrderPage = mCurrentOrderPage + 1;
          getOrderList();
        }
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //刷新
        initData();
      }
    });
  }

  //首次初始化值的数据
  private void initData() {
    //初始化我的订单数据
    isOrderLoading = false;
    haveMoreOrderList = true;
    mCurrentOrderPage = 1;
    mOrderList.clear();
    // Scrolls back to the top, because the list is about to be rebuilt from page 1.
    mTakeoutFragmentOrderListChildBinding.recyclerView.scrollToPosition(0);
    getOrderList();
  }

  //访问网络获取数据
  public void getOrderList() {
    if (isOrderLoading) {
      return;
    }

    isOrderLoading = true;
    // The value is captured in a final local, so the callbacks below can tell whether they belong
    // to the newest request.
    final int requestSeq = ++mOrderRequestSeq;
    Map<String, String> map = new HashMap<>();
    map.put("page", String.valueOf(mCurrentOrderPage));
    map.put("page_size", String.valueOf(PAGE_SIZE));
    // third_platform_id is sent only when TakeNavBean.CURRENT_ID is not 1. The field is read when
    // the request is built, so a change to it applies to the next request.
    if (TakeNavBean.CURRENT_ID != 1) {
      map.put("third_platform_id", String.valueOf(TakeNavBean.CURRENT_ID));
    }
    if (mStatus != -1) {//-1表示全部
      map.put("status", String.valueOf(mStatus));
    }
    MyOrderListApi api = new MyOrderListApi(map);

    if (showLoadingView) {
      api.setShowProgress(true);
      api.setUseProgressWrapStyle(true);
    }

    HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
      @Override
      public void onSuccess(CommonBean data) {
        // A stale response changes no state, not even isOrderLoading, which now belongs to the
        // newer request.
        if (requestSeq != mOrderRequestSeq) {
          return;
        }
        showLoadingView = false;//获取数据成功，无需显示loading图标

        // The success state is shown before parsing. An empty first page replaces it with the
        // empty-order state further down.
        mTakeoutFragmentOrderListChildBinding.multipleStateLayout.showSuccess();

        isOrderLoading = false;
        mTakeoutFragmentOrderListChildBinding.smartRefreshLayout.finishRefresh();
        mTakeoutFragmentOrderListChildBinding.smartRefreshLayout.finishLoadMore();

        TakeOutOrderBean orderBean = data.getDataAsBean(TakeOutOrderBean.class);
        // When the bean is null, only the refresh and load-more indicators are closed and the
        // existing rows stay as they are.
        if (orderBean != null) {
          List<TakeOutOrderBean.TakeOutOrderInfo> list = orderBean.getList();
          if (list != null && list.size() > 0) {
            mTakeoutFragmentOrderListChildBinding.recyclerView.setVisibility(View.VISIBLE);
            // Rows are appended. For example, two full pages of 10 give 20 rows, and initData
            // clears them before page 1 is requested again.
            mOrderList.addAll(list);
            //显示RecyclerView
            initOrderListAdapter();
            //设置是否还有数据
            haveMoreOrderList = true;
          } else {
            //没有数据了
            haveMoreOrderList = false;
            // An empty later page only marks the end and keeps the rows already shown.
            if (mCurrentOrderPage == 1) {//没有数据且是第一页，就显示空布图
              mTakeoutFragmentOrderListChildBinding.multipleStateLayout.showFailure(R.mipmap.takeout_no_order, "暂时没有订单");
            }
            mTakeoutFragmentOrderListChildBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
          }
        }

      }

      @Override
      public void onError(ApiException e) {
        if (requestSeq != mOrderRequestSeq) {
          return;
        }
        showLoadingView = false;

        mTakeoutFragmentOrderListChildBinding.smartRefreshLayout.finishRefresh();
        mTakeoutFragmentOrderListChildBinding.smartRefreshLayout.finishLoadMore();
        mTakeoutFragmentOrderListChildBinding.multipleStateLayout.showFailure(R.mipmap.takeout_no_order, "暂时没有订单");
        // A failure also marks the list as ended, so load-more stops until the next refresh or
        // event reload.
        haveMoreOrderList = false;
        isOrderLoading = false;
      }
    });
  }

  //初始化适配器的数据
  private void initOrderListAdapter() {
    // The adapter is created on the first non-empty page and given mOrderList. Later pages only
    // call notifyDataSetChanged.
    if (mThreeMallOrderListAdapter == null) {
      mThreeMallOrderListAdapter = new TakeOutOrderListAdapter(activity, mOrderList);
      mTakeoutFragmentOrderListChildBinding.recyclerView.setAdapter(mThreeMallOrderListAdapter);
    } else {
      mThreeMallOrderListAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onEvent(CommonEvent event) {

    // Only this type triggers a reload, and that reload shows the progress indicator.
    if (EventType.TAKEOUT_ORDER_TYPE_CHANGE == event.getType()) {
      //收到刷新事件，重新加载订单列表
      showLoadingView = true;//刷新时显示loading
      // initData clears isOrderLoading, so this reload proceeds even while a request is pending.
      // The older response is then dropped by the sequence check.
      initData();
    }

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This pairs with the subscribe call in onViewCreated, so no events reach the fragment after
    // it is destroyed.
    EventManager.getInstance().unsubscribe(this);
  }
}
