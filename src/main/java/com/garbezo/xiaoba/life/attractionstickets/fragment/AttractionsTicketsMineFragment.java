/*
 * Shows the user's personal page for attraction tickets. It binds the stored user info into the
 * data-bound layout, then fetches the user's near-term orders once the view exists and turns their
 * count into a badge. The fetched orders are kept in a field, so tapping the today-usable row can
 * hand them to the next screen as a JSON string. Every row click goes through one onClick handler,
 * which first drops rapid repeat clicks and then routes by view id to another screen or closes the
 * host activity.
 */
package com.garbezo.xiaoba.life.attractionstickets.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.api.OrderNearApi;
import com.garbezo.xiaoba.life.attractionstickets.beans.OrderNearBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsFragmentMineBinding;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的页面
 */
public class AttractionsTicketsMineFragment extends BaseFragment {
    
    /**
     * Filled only by a successful order request and read only when the today-usable row is tapped;
     * until a response arrives it stays empty, so the next screen receives an empty list.
     */
    private List<OrderNearBean.DataBean.ListBean> orderNearList = new ArrayList<>();

    private AttractionsticketsFragmentMineBinding mAttractionsticketsFragmentMineBinding;
    private UserInfoBean mUserInfoBean;
    /**
     * Returns 0 because the layout is inflated through data binding in onCreateView rather than by
     * the base class.
     */
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with a null parent and false leaves the root unattached, and the fragment
        // framework adds the returned root to the container. The binding is stored because every
        // later method reaches its views through it.
        mAttractionsticketsFragmentMineBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.attractionstickets_fragment_mine, null, false);
        return mAttractionsticketsFragmentMineBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners and data loading both use the binding, so they run only here, after
        // onCreateView has created it.
        initView();
        initListener();
        initData();
    }

    private void initListener() {
        // Each row passes this fragment as its listener, so all clicks land in onClick and are
        // told apart by view id.
        mAttractionsticketsFragmentMineBinding.ivBack.setOnClickListener(this);
        mAttractionsticketsFragmentMineBinding.rlAllOrder.setOnClickListener(this);
        mAttractionsticketsFragmentMineBinding.rlCanUse.setOnClickListener(this);
        mAttractionsticketsFragmentMineBinding.rlWantTo.setOnClickListener(this);
        mAttractionsticketsFragmentMineBinding.rlFootprint.setOnClickListener(this);
        mAttractionsticketsFragmentMineBinding.rlFeedback.setOnClickListener(this);
    }

    private void initData() {
        // The same user info object is bound into the layout, so the user fields on the page come
        // from it through data binding.
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        mAttractionsticketsFragmentMineBinding.setUserInfo(mUserInfoBean);

        OrderNearApi orderNearApi = new OrderNearApi();
        orderNearApi.setUseProgressWrapStyle(true);
        orderNearApi.setShowProgress(true);
        HttpUtils.doHttp((BaseActivity) activity, orderNearApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                OrderNearBean orderNearBean = JsonUtils.fromJson(bean.getJson(), OrderNearBean.class);
                if (orderNearBean != null && orderNearBean.getData() != null) {
                    // Clearing first keeps a repeated load from stacking old orders under new
                    // ones.
                    orderNearList.clear();
                    // The badge depends on the order count. With 0 orders both views are hidden.
                    // With 1 to 99 orders the red circle shows the count, so 5 orders show "5".
                    // With 100 or more orders the circle is hidden and the plain number view shows
                    // the count, so 120 orders show "120".
                    if (orderNearBean.getData().getList().size() == 0){
                        mAttractionsticketsFragmentMineBinding.tvCanUseNumber.setVisibility(View.INVISIBLE);
                        mAttractionsticketsFragmentMineBinding.tvCanUseNumberRedCircleBg.setVisibility(View.INVISIBLE);
                    }else {
                        if (orderNearBean.getData().getList().size() < 100){
                            mAttractionsticketsFragmentMineBinding.tvCanUseNumber.setVisibility(View.INVISIBLE);
                            mAttractionsticketsFragmentMineBinding.tvCanUseNumberRedCircleBg.setVisibility(View.VISIBLE);
                            mAttractionsticketsFragmentMineBinding.tvCanUseNumberRedCircleBg.setText(""+orderNearBean.getData().getList().size());
                        }else {
                            mAttractionsticketsFragmentMineBinding.tvCanUseNumber.setVisibility(View.VISIBLE);
                            mAttractionsticketsFragmentMineBinding.tvCanUseNumberRedCircleBg.setVisibility(View.INVISIBLE);
                            mAttractionsticketsFragmentMineBinding.tvCanUseNumber.setText(""+orderNearBean.getData().getList().size());

                        }
                        orderNearList.addAll(orderNearBean.getData().getList());

                    }
                }
            }

            // Failures are ignored, so the badge views keep their current state and the stored
            // list stays as it was.
            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        super.onClick(v);
        // A click counted as a fast repeat is dropped before any navigation happens.
        if (MyCommonUtils.isFastDoubleClick(v)){
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        }  else if (id == R.id.rl_all_order) {//全部订单
            UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/order");
        } else if (id == R.id.rl_can_use) {//今日可玩
            Bundle bundle = new Bundle();
            // The orders from the last successful fetch go to the next screen as a JSON string
            // under the listString key.
            bundle.putString("listString", JsonUtils.toJson(orderNearList));
            UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/today/can/use", bundle);
        } else if (id == R.id.rl_want_to) {//想去
            UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/want/to");
        } else if (id == R.id.rl_footprint) {//去过的地方
            UIRouterUtils.openRouterUri(activity, "xblife://attractionstickets/have/been/to");
        } else if (id == R.id.rl_feedback){//我的反馈
            Bundle bundle = new Bundle();
            // The feedback screen receives a fixed module_type value of 3 in its bundle.
            bundle.putInt("module_type",3);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/feedback", bundle);
        }
    }

    private void initView() {
        
    }
}
