/*
 * Shows the user's points-mall profile page. Avatar, nickname and formatted phone come from the
 * user-info request, and four order badge counts come from the order statistics request. The
 * cached user record is read first, then replaced by the server copy, which is also saved back
 * through UserServiceUtils. User info is reloaded when the view is built and whenever the fragment
 * is shown again after being hidden, while the badge counts are reloaded on every onResume. Click
 * handlers send the order rows to the mall order list with a status flag and the privilege row to
 * the in-app browser.
 */
package com.garbezo.xiaoba.life.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.IntegraOrderStatisticsBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.http.api.OrderIntefraStatisticsApi;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CircleImageView;

public class IntegraMineFragment extends BaseFragment {

    /**
     * Starts as the locally cached record read in initData and is overwritten by each successful
     * user-info response; the null check in getUserInfo covers a response without data.
     */
    private UserInfoBean mUserInfoBean;
    private CircleImageView iv_user_icon;
    private TextView tv_nick_name, tv_user_phone, tv_pintuan_payment_number, tv_have_hand_number, tv_success_number, tv_fail_number;
    private boolean isHidden = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initView(view);

        initData();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListener();
        initData();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.jifen_fragment_mine;
    }

    private void initView(View rootView) {

        iv_user_icon = (CircleImageView) rootView.findViewById(R.id.iv_user_icon);
        tv_nick_name = (TextView) rootView.findViewById(R.id.tv_nick_name);
        tv_user_phone = (TextView) rootView.findViewById(R.id.tv_user_phone);
        tv_pintuan_payment_number = (TextView) rootView.findViewById(R.id.tv_pintuan_payment_number);
        tv_have_hand_number = (TextView) rootView.findViewById(R.id.tv_have_hand_number);
        tv_success_number = (TextView) rootView.findViewById(R.id.tv_success_number);
        tv_fail_number = (TextView) rootView.findViewById(R.id.tv_fail_number);

        // Registers this fragment as the click handler for the back arrow, the five order rows and
        // the privilege row; onClick tells them apart by view id.
        addClickListener(R.id.iv_back, R.id.total_order_layout, R.id.rl_pending_payment, R
                .id.for_the_account_layout, R.id.settled_order_layout, R.id.invalid_order_layout, R.id.rl_member_freedom);
    }


    /**
     * Requests the counts for the order badges; it is called from onResume so the counts refresh
     * each time the page returns to the foreground. On error the badges keep whatever values they
     * already show.
     */
    public void getOrderPinTuanStatusInfo() {
        OrderIntefraStatisticsApi orderStatusInfoApi = new OrderIntefraStatisticsApi();
        // The host activity must be a BaseActivity, or this cast fails.
        HttpUtils.doHttp((BaseActivity) getLifecycleActivity(), orderStatusInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                IntegraOrderStatisticsBean.DataBean orderStatisticsBean = result.getDataAsBean(IntegraOrderStatisticsBean.DataBean.class);
                onGetOrderStatusInfoSuccess(orderStatisticsBean);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * The getter decides which count lands in which view, not the view names: the wait-to-send
     * count goes to tv_have_hand_number and the wait-to-evaluate count goes to tv_fail_number. A
     * null bean leaves all four badges untouched.
     */
    private void onGetOrderStatusInfoSuccess(IntegraOrderStatisticsBean.DataBean orderStatisticsBean) {
        if (orderStatisticsBean == null) {
            return;
        }
        StringUtils.setBadgeNumber(tv_pintuan_payment_number, orderStatisticsBean.getWait_pay_order_num());

        StringUtils.setBadgeNumber(tv_have_hand_number, orderStatisticsBean.getWait_send_order_num());

        StringUtils.setBadgeNumber(tv_success_number, orderStatisticsBean.getWait_receive_order_num());

        StringUtils.setBadgeNumber(tv_fail_number, orderStatisticsBean.getWait_evaluate_order_num());
    }


    /**
     * Shows nothing by itself: the cached record only fills mUserInfoBean, and the views are set
     * only once getUserInfo succeeds.
     */
    private void initData() {
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        getUserInfo();
    }


    /**
     * Hiding and showing a fragment through a transaction does not trigger onResume, so user info
     * is reloaded here when the fragment becomes visible; the order badges are not reloaded on
     * this path.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        if (!hidden) {
            initData();
        }
    }

    private void getUserInfo() {
        UserInfoApi userInfoApi = new UserInfoApi();
        HttpUtils.doHttp((BaseActivity) activity, userInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                mUserInfoBean = result.getDataAsBean(UserInfoBean.class);
                // The fresh record is handed to saveUserInfo before the null check, so a response
                // without data is passed on as null.
                UserServiceUtils.saveUserInfo((BaseActivity) activity, mUserInfoBean, true);

                if (mUserInfoBean != null) {
                    UserInfoBean.Infos infos = mUserInfoBean.getInfos();
                    // Avatar, nickname and phone are updated only when the infos block is present,
                    // even though nickname and username are read from the outer record.
                    if (infos != null) {
                        NetImageUtils.display(iv_user_icon, infos.getHead_pic(), R.mipmap.common_placeholder_avatar);

                        StringUtils.setNotNullText(tv_nick_name, mUserInfoBean.getNickname());
                        // The phone line shows the account username run through formatPhoneNumber.
                        StringUtils.setNotNullText(tv_user_phone, StringUtils.formatPhoneNumber(mUserInfoBean.getUsername()));
                    }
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

        // Repeated taps on the same view in quick succession are ignored, so a row cannot open the
        // same page twice.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        int id = v.getId();
        // The five order rows all open the same order list route with order_type 1, and
        // order_status_flag 0 to 4 in this order: total, pending payment, for_the_account,
        // settled, invalid. Each of them requires login.
        if (id == R.id.total_order_layout) {
            Bundle bundle = new Bundle();
            bundle.putString("order_status_flag", "0");
            bundle.putString("order_type", "1");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundle);

        } else if (id == R.id.iv_back) {
            activity.finish();

        } else if (id == R.id.rl_pending_payment) {
            Bundle bundle = new Bundle();
            bundle.putString("order_status_flag", "1");
            bundle.putString("order_type", "1");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundle);

        } else if (id == R.id.for_the_account_layout) {
            Bundle bundle = new Bundle();
            bundle.putString("order_status_flag", "2");
            bundle.putString("order_type", "1");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundle);

        } else if (id == R.id.settled_order_layout) {
            Bundle bundle = new Bundle();
            bundle.putString("order_status_flag", "3");
            bundle.putString("order_type", "1");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundle);

        } else if (id == R.id.invalid_order_layout) {
            Bundle bundle = new Bundle();
            bundle.putString("order_status_flag", "4");
            bundle.putString("order_type", "1");
            UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://mine/mall/orderlist", bundle);

        } else if (id == R.id.rl_member_freedom) {
            Bundle bundle = new Bundle();
            // The privilege page opens in the in-app browser without a login requirement, unlike
            // the order rows; the bundle carries the H5 address, the title text and the title
            // display flags.
            bundle.putString("url", ServerUrl.html5("member/privilege"));
            bundle.putBoolean("change_title", true);
            bundle.putBoolean("show_title", false);
            bundle.putString("title_text", "会员特权");
            UIRouterUtils.openRouterUri(obtainBaseActivity(), "xblife://browser/index", bundle);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        getOrderPinTuanStatusInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void initListener() {

    }

}
