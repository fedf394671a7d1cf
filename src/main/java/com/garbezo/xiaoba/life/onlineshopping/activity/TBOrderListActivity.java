/*
 * Lists the user's orders page by page, filtered by a tab selection, with pull-to-refresh and
 * load-more. initView reads the member id from the user service and schedules a tip dialog half a
 * second later through a Handler that holds the activity only weakly; onDestroy removes that
 * pending message. doPostData sends memberId, pageIndex, pageSize and the selected tab's status
 * code to the order list API. On success it appends later pages or replaces page one; on failure
 * it shows a toast and an error state and steps the page counter back. Tab changes and refresh
 * both restart from page 1.
 */
package com.garbezo.xiaoba.life.onlineshopping.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.onlineshopping.R;
import com.garbezo.xiaoba.life.onlineshopping.adapter.TbOrderAdapter;
import com.garbezo.xiaoba.life.onlineshopping.annontation.OrderState;
import com.garbezo.xiaoba.life.onlineshopping.api.ShoppingTBOrderListApi;
import com.garbezo.xiaoba.life.onlineshopping.bean.TbOrderBean;
import com.garbezo.xiaoba.life.toolkit.SmartRefreshHelper;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 淘宝订单列表
 *
 */
public class TBOrderListActivity extends AbstractTitleBarActivity implements BaseQuickAdapter.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

  private SmartRefreshLayout refreshLayout;
  private MultipleStateLayout stateLayout;
  private RecyclerView rvItems;

  private TbOrderAdapter adapter = new TbOrderAdapter();
  private RadioGroup tabOrderList;

  private int pageIndex = 1;
  private int pageSize = 10;

  /**
   * Stays 0 when no member id is available; doPostData makes no request while it is 0.
   */
  private int memberId = 0;

  private int refreshFlag = 0;

  /**
   * The tab listener also sets 1 and 2 for the other two tabs; the value is sent as the request's
   * status.
   */
  private int orderType = 0;//订单类型 ,0(全部), -1(已失效)

  private int status = OrderState.ALL;

  private TbOrderBean orderListBean = null;
  private List<TbOrderBean.ListBean> listBeanList = new ArrayList<>();


  @Override
  protected void onSaveInstanceState(Bundle outState) {
    outState.putInt("pageIndex", pageIndex);
    outState.putInt("status", status);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Only page one is reloaded after recreation, so paging restarts from there.
    pageIndex = 1;
    status = savedInstanceState.getInt("status", status);
  }

  @Override
  protected void onCreateViewBefore() {
    UIRouterUtils.autowire(this);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.onlineshopping_activity_taobao_order_list;
  }

  @Override
  protected void initView() {
    super.initView();
    memberId = UserServiceUtils.obtainUserInfo().getInfos().getMember_id();

    refreshLayout = findViewById(R.id.smart_refresh);
    stateLayout = findViewById(R.id.multiple_state);
    rvItems = findViewById(R.id.rv_items);
    tabOrderList = findViewById(R.id.rg_order_type);

    rvItems.setNestedScrollingEnabled(false);
    rvItems.setAdapter(adapter);
    rvItems.addItemDecoration(new SpaceItemDecoration(0, ConvertUtils.dp2px(2)));

    // Asks MyHandler to show the tip dialog 500 ms after the view is set up.
    handler.sendEmptyMessageDelayed(0, 500);
  }

  @Override
  protected void initEvent() {
    super.initEvent();
    adapter.setOnItemClickListener(this);
    tabOrderList.setOnCheckedChangeListener(this);
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, and onError decrements it again, so a failed
        // load-more retries the same page.
        pageIndex++;
        refreshFlag = 20;
        doPostData(orderType);
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        reloadData();
      }
    });
  }

  @Override
  protected void initData() {
    showTitleBar("淘宝订单");
    doPostData(orderType);
  }

  /**
   * 请求数据
   */
  private void doPostData(final int orderType) {

    Map<String, Object> map = new HashMap<>();
    // Without a member id, only a toast is shown and no request is made.
    if (memberId == 0) {
      showToast("请检查是否登录");
      return;
    }
    map.put("memberId", memberId);
    map.put("pageNum", pageIndex);
    map.put("pageSize", pageSize);
    map.put("status", orderType);
    HttpUtils.doHttp(this, new ShoppingTBOrderListApi(map), new HttpUtils.Callback() {
      @Override
      public void onSuccess(CommonBean bean) {
        stateLayout.showSuccess();
        orderListBean = bean.getDataAsBean(TbOrderBean.class);
        // pageIndex above 1 means a load-more result: non-empty pages are appended, and an empty
        // page marks the end.
        if (pageIndex > 1) {
          listBeanList = orderListBean.getList();
          if (listBeanList.size() > 0) {
            adapter.addData(listBeanList);
          } else {
            //没有更多数据了
            refreshLayout.setNoMoreData(true);
          }
        } else {
          // On page one, the shown list is cleared before the new list is swapped in, so an empty
          // first page leaves no stale rows under the empty-state view.
          listBeanList.clear();
          adapter.notifyDataSetChanged();
          listBeanList = orderListBean.getList();
          if (listBeanList.size() > 0) {
            adapter.setNewData(listBeanList);
          } else {
            stateLayout.showFailure(R.mipmap.common_placeholder_order_empty_default, "暂无相关订单");
          }

        }
        // refreshFlag and this page's items go to SmartRefreshHelper to set the refresh and
        // load-more state.
        SmartRefreshHelper.setRefreshLoadState(refreshFlag, refreshLayout, listBeanList);
      }

      @Override
      public void onError(ApiException error) {
        showToast(error.getDisplayMessage());
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        // Undoes the load-more increment, for example going from 3 back to 2; page 1 is never
        // lowered.
        if (pageIndex > 1) {
          pageIndex--;
        }
        if (stateLayout != null) {
          stateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, error.getDisplayMessage());
        }
      }
    });
  }

  private void showTipDialog() {
    showAlert(" 目前（旧）淘宝订单仅能支持查看旧版（淘宝嗨购）下的订单，" +
        "新版全网嗨购中下的订单请前往“全网嗨购订单”中查看，感谢您的理解！");
  }

  /**
   * The weak reference stops a delayed message from keeping a finished activity alive; message 0
   * shows the tip dialog only if the activity is still reachable.
   */
  private static class MyHandler extends Handler {
    private final WeakReference<TBOrderListActivity> mActivity;

    public MyHandler(TBOrderListActivity activity) {
      mActivity = new WeakReference<TBOrderListActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      TBOrderListActivity activity = mActivity.get();
      super.handleMessage(msg);
      switch (msg.what) {
        case 0:
          if (activity != null) {
            activity.showTipDialog();
          }
          break;
        default:
          break;
      }

    }
  }

  private Handler handler = new MyHandler(this);


  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Maps each radio button to a status code; an unmatched id keeps the previous orderType.
    // Paging restarts at 1, while refreshFlag keeps its last value.
    if (checkedId == R.id.rb_order_all) {
      orderType = 0;
    } else if (checkedId == R.id.rb_order_audit) {
      orderType = 1;
    } else if (checkedId == R.id.rb_order_has_storage) {
      orderType = 2;
    } else if (checkedId == R.id.rb_order_invalid) {
      orderType = -1;
    }

    pageIndex = 1;
    doPostData(orderType);
  }

  /**
   * 重新加载数据
   */
  private void reloadData() {
    pageIndex = 1;
    refreshFlag = 10;
    doPostData(orderType);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    TbOrderBean.ListBean entity = (TbOrderBean.ListBean) adapter.getItem(position);
    if (TextUtils.isEmpty(entity.getOrderNo()))
      return;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops a tip message that is still pending, so the dialog is not requested after destruction.
    handler.removeMessages(0);
  }
}
