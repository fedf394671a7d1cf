/*
 * Runs the mobile top-up screen. initData fills the number field from the stored user phone and
 * posts that phone to the server to fetch recharge options. A non-empty result fills the grid and
 * enables item clicks. An empty result, a failure or an error shows a fixed greyed list with
 * clicks disabled. Tapping an option stores it in dataBean and marks it selected. The recharge
 * button then validates the input and opens OrderPayActivity with the chosen option.
 */
package com.garbezo.xiaoba.life.module.chongzhi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.pay.OrderPayActivity;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.module.chongzhi.adapter.RechargePhoneAdapter;
import com.garbezo.xiaoba.life.response.home.RechargeResponse;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.KeyboardUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机充值页面
 */
public class HuaFeiFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.et_number)
    TextView mEtNumber;
    @Bind(R.id.recharge_phone)
    GridView mRechargePhone;
    @Bind(R.id.btn_chongzhi)
    TextView mBtnChongzhi;
    @Bind(R.id.tv_phone_carrier)
    TextView tvPhoneCarrier;
    @Bind(R.id.tv_phone_nonsupport)
    TextView tvPhoneNonsupport;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_total)
    TextView mTvTotal;
    /**
     * Replaced by a new adapter on every load, so onItemClick always reads the list currently
     * shown.
     */
    private RechargePhoneAdapter adapter;
    /**
     * Option last tapped. It stays null until the first item click, and the recharge button checks
     * for that.
     */
    private RechargeResponse.DataBean dataBean;


    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_huafei, null);
        // Fields bound here are set to null again in onDestroyView, so later network callbacks
        // must check them before use.
        ButterKnife.bind(this, view);
        mRechargePhone.setFocusable(false);
        return view;
    }

    @Override
    public void initData() {
        String phoneNumber = Constants.getUserPhone();
        // When no phone is stored, no request is sent and the grid gets no adapter, so the user
        // sees only the toast.
        if (TextUtils.isEmpty(phoneNumber)) {
            mEtNumber.setText("");
            ToastUtils.showToastLong("获取当前账号的手机号码失败！");
        } else {
            mEtNumber.setText(phoneNumber);
            String phoneCarrier = StringUtils.obtainPhoneCarrier(phoneNumber); //运营商
            if (!TextUtils.isEmpty(phoneCarrier)) {
                tvPhoneCarrier.setText(String.format("仅限默认会员账号充值（%s）", phoneCarrier));
            }
            getRechargeDate("0", phoneNumber);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(HuaFeiFragment.this);
    }

    @OnClick({R.id.btn_chongzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_chongzhi:
                if (!MyApplication.isLogin()) {
                    ToastUtils.showToast("请先登录");
                    return;
                }
                // The checks run in order and stop at the first failure: login, number format,
                // match with the stored user phone, then a chosen option. For example, a
                // well-formed number that differs from the stored one only shows the own-phone
                // toast.
                String phoneNumber = mEtNumber.getText().toString().trim();
                if (!StringUtils.isMobileNumber(phoneNumber)) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }
                if (!phoneNumber.equals(Constants.getUserPhone())) {
                    ToastUtils.showToast("只允许本机充值");
                    return;
                }
                if (dataBean == null) {
                    ToastUtils.showToast("尚未选择充值项");
                    return;
                }

                AnalyticsUtils.onEvent(activity, "recharge_phone");
                Intent intent = new Intent(activity, OrderPayActivity.class);
                Bundle bundle = new Bundle();
                // Passes the chosen option's price and id, the checked phone number and the
                // recharge type as extras under these keys.
                bundle.putString("price", dataBean.getPrice());
                bundle.putString("recharge_id", dataBean.getId());
                bundle.putInt(OrderPayActivity.RECHARGE_TYPE, OrderPayActivity.RECHARGE_FEE);
                bundle.putString("phone", phoneNumber);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                break;
        }
    }

    /**
     * 获取充值的数据
     *
     * @param typeID 充值的内容
     */
    private void getRechargeDate(String typeID, String phoneNumber) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", typeID);
        map.put("phone", phoneNumber);

        VolleyUtils.with(activity).postShowLoading("recharge/index/phone", map, new VolleyUtils.Callback() {

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // Parses the data array into options. A response without a data array makes
                // getJSONArray throw a JSONException out of onSuccess.
                ArrayList<RechargeResponse.DataBean> rechargeList = new Gson().fromJson(jsonObject
                        .getJSONArray("data").toString(), new TypeToken<ArrayList<RechargeResponse.DataBean>>() {
                }.getType());
                // A null or empty list means the number has no options, so the fallback list is
                // shown instead.
                boolean isNonsupport = rechargeList == null || rechargeList.size() == 0;
                if (isNonsupport) {
                    showNonsupportView();
                } else if (tvPhoneNonsupport != null) {
                    tvPhoneNonsupport.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftInput(mEtNumber);
                    adapter = new RechargePhoneAdapter(rechargeList);
                    mRechargePhone.setAdapter(adapter);
                    mRechargePhone.setOnItemClickListener(HuaFeiFragment.this);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
                // Failures and network errors fall back to the same greyed list as an empty
                // result.
                showNonsupportView();
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                showNonsupportView();
            }
        });
    }

    private void showNonsupportView() {
        if (tvPhoneNonsupport != null) {
            tvPhoneNonsupport.setVisibility(View.VISIBLE);
            // Four fixed options parsed from an embedded JSON array, shown for display only.
            String nonsupportData = "[{\"id\":\"3\",\"title\":\"移动30元话费\",\"price\":\"30.00\",\"type\":\"0\",\"describe\":\"30元\",\"class\":\"3\",\"proid\":\"1409805\",\"shelf\":\"1\"},{\"id\":\"4\",\"title\":\"移动50元话费\",\"price\":\"50.00\",\"type\":\"0\",\"describe\":\"50元\",\"class\":\"3\",\"proid\":\"1409802\",\"shelf\":\"1\"},{\"id\":\"5\",\"title\":\"移动100元话费\",\"price\":\"100.00\",\"type\":\"0\",\"describe\":\"100元\",\"class\":\"3\",\"proid\":\"1409801\",\"shelf\":\"1\"},{\"id\":\"6\",\"title\":\"移动200元话费\",\"price\":\"200.00\",\"type\":\"0\",\"describe\":\"200元\",\"class\":\"3\",\"proid\":\"1409803\",\"shelf\":\"1\"}]";
            ArrayList<RechargeResponse.DataBean> rechargeList = new Gson().fromJson(nonsupportData, new TypeToken<ArrayList<RechargeResponse.DataBean>>() {
            }.getType());
            adapter = new RechargePhoneAdapter(rechargeList);
            mRechargePhone.setAdapter(adapter);
            // Marking the adapter unsupported greys every cell. Removing the click listener means
            // these options can never become dataBean.
            adapter.setNonsupport(true);
            mRechargePhone.setOnItemClickListener(null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's price-sorted list, so getItem returns the option that was
        // tapped.
        dataBean = adapter.getItem(position);
        mTvPrice.setText(StringUtils.formatBalanceKeep2(dataBean.getPrice()));
        String selectID = dataBean.getId();
        LogUtils.d("selectID=" + selectID);
        // chooseId redraws the grid so the tapped cell takes the selected style and any previously
        // selected cell loses it.
        adapter.chooseId(selectID);
    }
}
