/*
 * Shows the mall's personal page: the layout is inflated through data binding, then on view
 * creation the refresh control is set up, every tappable view is routed to onClick, and data is
 * loaded. initData reads the cached user info and starts two requests. One binds the economy
 * figures into the layout; the other fills the order-broadcast marquee or hides it. Loading runs
 * again on pull-to-refresh and whenever the fragment is shown after being hidden. Hiding stops the
 * marquee animation and destroying clears it, while taps open router URIs after a double-tap
 * filter.
 */
package com.garbezo.xiaoba.life.threemall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.api.MineEconomyApi;
import com.garbezo.xiaoba.life.threemall.api.PayOrderListApi;
import com.garbezo.xiaoba.life.threemall.beans.MineEconomyBean;
import com.garbezo.xiaoba.life.threemall.beans.ThreeMallOrderBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallFragmentMineBinding;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;

import java.util.List;

public class ThreeMallMineFragment extends BaseFragment {
    /**
     * Created in onCreateView and dereferenced by every other method, so all of them rely on
     * onCreateView having run first.
     */
    private ThreeMallFragmentMineBinding mThreeMallFragmentMineBinding;

    private UserInfoBean mUserInfoBean;


    /**
     * Holds the last value passed to onHiddenChanged; starts as false.
     */
    private boolean isHidden = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent and attachToRoot false; the fragment framework attaches the
        // returned root view itself.
        mThreeMallFragmentMineBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.three_mall_fragment_mine, null, false);
        return mThreeMallFragmentMineBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and listeners are set up before initData, so the request callbacks find a fully
        // wired layout.
        initView(view);
        initListener();
        initData();
    }

    private void initView(View view) {
        // Only pull-to-refresh is allowed; its listener reruns initData.
        mThreeMallFragmentMineBinding.smartRefreshLayout.setEnableLoadMore(false);
        mThreeMallFragmentMineBinding.smartRefreshLayout.setEnableRefresh(true);
        // The preference reads -1 when it was never saved, and onClick saves 1 when settings is
        // opened. Any value other than -1 therefore means settings was visited once, so the tip
        // dot stays hidden on later visits. The cast requires the stored value to be an Integer.
        int page_enter = (int) PreferencesUtil.getInstance().getParam(SharedPreParam.THREE_MALL_SETTING_PAGE_ENTER, -1);
        if(page_enter != -1){
            mThreeMallFragmentMineBinding.ivSettingTip.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutRes() {
        // No resource id is given here because onCreateView inflates the layout through data
        // binding.
        return 0;
    }

    private void initListener() {
        // Every listener is this fragment, so onClick tells the views apart by id.
        mThreeMallFragmentMineBinding.ivBack.setOnClickListener(this);
        mThreeMallFragmentMineBinding.ivSetting.setOnClickListener(this);
        mThreeMallFragmentMineBinding.windUpLayout.setOnClickListener(this);
        mThreeMallFragmentMineBinding.integralLayout.setOnClickListener(this);
        mThreeMallFragmentMineBinding.totalOrderLayout.setOnClickListener(this);
        mThreeMallFragmentMineBinding.forTheAccountLayout.setOnClickListener(this);
        mThreeMallFragmentMineBinding.settledOrderLayout.setOnClickListener(this);
        mThreeMallFragmentMineBinding.invalidOrderLayout.setOnClickListener(this);
        mThreeMallFragmentMineBinding.mySelectLayout.setOnClickListener(this);
        mThreeMallFragmentMineBinding.myHistoryLayout.setOnClickListener(this);
        mThreeMallFragmentMineBinding.returnRulesLayout.setOnClickListener(this);
        mThreeMallFragmentMineBinding.serviceCenterLayout.setOnClickListener(this);
        mThreeMallFragmentMineBinding.tvOrderMore.setOnClickListener(this);
        mThreeMallFragmentMineBinding.feedbackLayout.setOnClickListener(this);
        mThreeMallFragmentMineBinding.saveMoneyTip.setOnClickListener(this);

        // A pull reruns the whole load. The spinner is stopped only by getMineEconomy's callbacks,
        // not by the order list request.
        mThreeMallFragmentMineBinding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> initData());
    }

    private void initData() {
        // User info is read again on each load, so a fragment shown again picks up changes, and
        // binding it updates the header fields.
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        mThreeMallFragmentMineBinding.setUserInfo(mUserInfoBean);
        getMineEconomy();
        getPayOrderList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        // Becoming visible reloads all data; becoming hidden only stops the marquee animation.
        if (!hidden) {
            initData();
        } else {
            mThreeMallFragmentMineBinding.orderMarqueeView.stopAnim();
        }
    }

    //我的经济
    public void getMineEconomy() {
        MineEconomyApi mineEconomyApi = new MineEconomyApi();
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        HttpUtils.doHttp((BaseActivity) activity, mineEconomyApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // finishRefresh is called on both success and error, so the refresh spinner ends
                // whichever way the request goes.
                mThreeMallFragmentMineBinding.smartRefreshLayout.finishRefresh();
                MineEconomyBean mineEconomyBean = bean.getDataAsBean(MineEconomyBean.class);
                // Binding the parsed bean updates every economy figure in the layout at once.
                mThreeMallFragmentMineBinding.setMineEconomyBean(mineEconomyBean);
            }

            @Override
            public void onError(ApiException error) {
                mThreeMallFragmentMineBinding.smartRefreshLayout.finishRefresh();
            }
        });
    }

    //订单播报列表
    public void getPayOrderList() {
        PayOrderListApi payOrderListApi = new PayOrderListApi();
        HttpUtils.doHttp((BaseActivity) activity, payOrderListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ThreeMallOrderBean threeMallOrderBean = bean.getDataAsBean(ThreeMallOrderBean.class);
                // When the parsed bean is null, the marquee keeps whatever visibility it already
                // had.
                if (threeMallOrderBean != null) {
                    List<ThreeMallOrderBean.ThreeMallOrderInfo> orderInfoList = threeMallOrderBean.getList();
                    // A null or empty list hides the marquee; a list of, say, three entries makes
                    // it visible and passes all three to it.
                    if (orderInfoList != null && orderInfoList.size() > 0) {
                        mThreeMallFragmentMineBinding.orderMarqueeView.setVisibility(View.VISIBLE);
                        mThreeMallFragmentMineBinding.orderMarqueeView.setData(orderInfoList);
                    } else {
                        mThreeMallFragmentMineBinding.orderMarqueeView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                // On error the marquee is hidden; the refresh spinner is left to getMineEconomy's
                // callbacks.
                mThreeMallFragmentMineBinding.orderMarqueeView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs for every tap, including taps the double-click filter drops next.
        super.onClick(v);
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (v.getId() == R.id.iv_back) {
            activity.finish();
        } else if (v.getId() == R.id.iv_setting) {
            // Saves 1 so initView hides the tip on later creations, and hides the tip at once for
            // this view.
            PreferencesUtil.getInstance().saveParam(SharedPreParam.THREE_MALL_SETTING_PAGE_ENTER, 1);
            mThreeMallFragmentMineBinding.ivSettingTip.setVisibility(View.GONE);

            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/setting");
        } else if (v.getId() == R.id.wind_up_layout) {//收益明细
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/for_the_account/detail");
        } else if (v.getId() == R.id.integral_layout) {//我的积分
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/integral/detail");
        } else if (v.getId() == R.id.total_order_layout) {//我的订单->全部
            Bundle bundle = new Bundle();
            bundle.putInt("index", 0);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/order/list", bundle);
        } else if (v.getId() == R.id.for_the_account_layout) {//我的订单->待返
            Bundle bundle = new Bundle();
            bundle.putInt("index", 1);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/order/list", bundle);
        } else if (v.getId() == R.id.settled_order_layout) {//我的订单->已入账
            Bundle bundle = new Bundle();
            bundle.putInt("index", 2);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/order/list", bundle);
        } else if (v.getId() == R.id.invalid_order_layout) {//我的订单->已失效
            Bundle bundle = new Bundle();
            bundle.putInt("index", 3);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/order/list", bundle);
        } else if (v.getId() == R.id.my_select_layout) {//我的收藏
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/my_select");
        } else if (v.getId() == R.id.my_history_layout) {//我的历史
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/history");
        } else if (v.getId() == R.id.return_rules_layout) {//返利规则
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/rule/explain");
        } else if (v.getId() == R.id.feedback_layout) {//意见反馈
            Bundle bundle = new Bundle();
            // Feedback goes to the mall route with module_type 0.
            bundle.putInt("module_type", 0);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/feedback", bundle);
        } else if (v.getId() == R.id.service_center_layout) {//客服中心
            Bundle bundle = new Bundle();
            // The service center opens a route outside the mall, with server_type 1.
            bundle.putInt("server_type", 1);
            UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center", bundle);
        } else if (v.getId() == R.id.tv_order_more) {//订单广播 更多
            Bundle bundle = new Bundle();
            // "More" on the broadcast opens the order list at index 0, the same as the all-orders
            // entry.
            bundle.putInt("index", 0);
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/order/list", bundle);
        } else if (v.getId() == R.id.save_money_tip) {//省钱教程
            UIRouterUtils.openRouterUri(activity, "xblife://threemall/three/mall/save/money");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the marquee's flipper, after super.onDestroy.
        mThreeMallFragmentMineBinding.orderMarqueeView.clearViewFlipper();
    }
}
