/*
 * Lets the user enter a phone number, loads the mobile data packages offered for it, and sends the
 * chosen package to the payment screen. initData seeds the field from the stored user phone and
 * attaches a text watcher. Each valid new number goes through fetchFlowData, which first clears
 * the old selection via resetUI and then fills the grid with the server list, or with a fixed list
 * when nothing is offered or the request fails. onItemClick stores the picked item in dataBean,
 * and onClick opens OrderPayActivity only once that is set.
 */
package com.garbezo.xiaoba.life.module.chongzhi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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

public class LiuLiangFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.et_number)
    EditText mEtNumber;
    @Bind(R.id.tv_phone_carrier)
    TextView tvPhoneCarrier;
    @Bind(R.id.tv_phone_nonsupport)
    TextView tvPhoneNonsupport;
    @Bind(R.id.recharge_flow)
    GridView mRechargeFlow;
    @Bind(R.id.btn_chongzhi)
    TextView mBtnChongzhi;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_total)
    TextView mHeji;
    private RechargePhoneAdapter adapter;

    /**
     * Package picked in the grid. Null means nothing is chosen, and onClick then refuses to
     * proceed; resetUI clears it.
     */
    private RechargeResponse.DataBean dataBean;
    /**
     * 最近一次用来获取数据的值
     */
    private String lastNumber = "";

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_liuliang, null);
        ButterKnife.bind(this, view);
        // Keeps the grid from taking focus, so focus stays on the number field.
        mRechargeFlow.setFocusable(false);
        return view;
    }

    @Override
    public void initData() {
        String number = Constants.getUserPhone();
        if (TextUtils.isEmpty(number)) {
            resetUI();
        } else {
            // The stored number is fetched without the isMobileNumber check that the watcher
            // applies to typed input.
            fetchFlowData("2", number);
            mEtNumber.setText(number);
            mEtNumber.setSelection(number.length());
        }
            // The watcher is added after setText, so the initial text does not start a second
            // fetch. It is attached whether or not a stored user phone exists.
            mEtNumber.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String number = mEtNumber.getText().toString();
                    if(TextUtils.isEmpty(number)){
                        LogUtils.d("phone number is empty");
                        resetUI();
                    }else{
                        // lastNumber takes the new text before it is checked. Any resetUI call,
                        // including the one at the start of fetchFlowData, empties it again, so
                        // later text is compared against an empty string.
                        if(!number.equals(lastNumber)){
                            lastNumber = number;
                            if (StringUtils.isMobileNumber(number)) {
                                fetchFlowData("2", number);
                                // The carrier is set after fetchFlowData because that call's
                                // resetUI blanks tvPhoneCarrier; in the other order the label
                                // would be cleared at once.
                                String carrier = StringUtils.obtainPhoneCarrier(number);
                                if(!TextUtils.isEmpty(carrier)){
                                    tvPhoneCarrier.setText(carrier);
                                }
                            }else{
                                LogUtils.d("phone number is invalid: " + number);
                                resetUI();
                            }
                        }else{
                            LogUtils.d("phone number is not changed: " + number);
                        }
                    }
                }
            });
        // Done after fetchFlowData for the same reason: its resetUI would blank the carrier label.
        if (!TextUtils.isEmpty(number)) {
            String carrier = StringUtils.obtainPhoneCarrier(number);
            if(!TextUtils.isEmpty(carrier)){
                tvPhoneCarrier.setText(carrier);
            }
        }
    }

    /**
     * Returns the screen to its no-selection state: no carrier, price "0.00", no chosen package,
     * no remembered number and, when an adapter exists, its data reset. The nonsupport notice and
     * mHeji are left unchanged.
     */
    private void resetUI(){
        tvPhoneCarrier.setText("");
        mTvPrice.setText("0.00");
        dataBean = null;
        lastNumber = "";
        if(adapter != null){
            adapter.resetData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null through the generated unbind.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.btn_chongzhi})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_chongzhi:
                // The checks run in order: login, then a valid trimmed number, then a chosen
                // package. The first one that fails shows its toast, and nothing is opened.
                if(!MyApplication.isLogin()){
                    ToastUtils.showToast("请先登录");
                    break;
                }
                String num = mEtNumber.getText().toString().trim();
                boolean isMobileNumber = StringUtils.isMobileNumber(num);
                if (!isMobileNumber) {
                    ToastUtils.showToast("请输入正确的手机号");
                } else if(dataBean==null){
                    ToastUtils.showToast("尚未选择充值项");
                }
                else{

                    AnalyticsUtils.onEvent(activity,"recharge_flow");
                    Intent intent = new Intent(activity, OrderPayActivity.class);
                    Bundle bundle = new Bundle();
                    // Price and id come from the selected item. The trimmed number, not the raw
                    // field text, is passed as the phone.
                    bundle.putString("price", dataBean.getPrice());
                    bundle.putString("recharge_id", dataBean.getId());
                    bundle.putInt(OrderPayActivity.RECHARGE_TYPE, OrderPayActivity.RECHARGE_FLOW);
                    bundle.putString("phone",num);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 获取流量
     */
    private void fetchFlowData(String objid, String phone) {
        // Drops the package chosen for the previous number and resets the price before the new
        // list arrives.
        resetUI();
        HashMap<String, String> params = new HashMap<>();
        // objid goes out as the request's type parameter; both callers pass "2".
        params.put("type", objid);
        params.put("phone",phone);
        VolleyUtils.with(activity).postShowLoading("recharge/index/phone", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // getJSONArray throws JSONException when data is missing or is not an array. An
                // empty array gives an empty list and takes the nonsupport branch.
                ArrayList<RechargeResponse.DataBean> data = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), new TypeToken<ArrayList<RechargeResponse.DataBean>>() {
                }.getType());
                boolean isNonsupport = data == null || data.size() == 0;
                if(isNonsupport){
                    showNonsupportView();
                }else if(tvPhoneNonsupport != null){
                    tvPhoneNonsupport.setVisibility(View.GONE);
                    KeyboardUtils.hideSoftInput(mEtNumber);
                    // A fresh adapter replaces any previous one. The item listener is attached
                    // again because showNonsupportView may have removed it.
                    adapter = new RechargePhoneAdapter(data);
                    mRechargeFlow.setAdapter(adapter);
                    mRechargeFlow.setOnItemClickListener(LiuLiangFragment.this);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // Both failure paths call the base handling first, then show the fixed list in
                // place of a server result.
                showNonsupportView();
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                showNonsupportView();
            }
        });
    }

    // Shows a fixed, non-selectable list of items when the number is not supported
    private void showNonsupportView(){
        if(tvPhoneNonsupport != null){
            tvPhoneNonsupport.setVisibility(View.VISIBLE);
            ArrayList<RechargeResponse.DataBean> data = new Gson().fromJson("[{\"id\":\"59\",\"title\":\"全国移动流量100M\",\"price\":\"10.00\",\"type\":\"2\",\"describe\":\"100M\",\"class\":\"3\",\"proid\":\"xbydll100\",\"shelf\":\"1\"},{\"id\":\"62\",\"title\":\"全国移动流量300M\",\"price\":\"20.00\",\"type\":\"2\",\"describe\":\"300M\",\"class\":\"3\",\"proid\":\"xbydll300\",\"shelf\":\"1\"},{\"id\":\"63\",\"title\":\"全国移动流量500M\",\"price\":\"30.00\",\"type\":\"2\",\"describe\":\"500M\",\"class\":\"3\",\"proid\":\"xbydll500\",\"shelf\":\"1\"},{\"id\":\"64\",\"title\":\"全国移动流量1G\",\"price\":\"50.00\",\"type\":\"2\",\"describe\":\"1G\",\"class\":\"3\",\"proid\":\"xbydll1024\",\"shelf\":\"1\"}]", new TypeToken<ArrayList<RechargeResponse.DataBean>>() {
            }.getType());
            adapter = new RechargePhoneAdapter(data);
            mRechargeFlow.setAdapter(adapter);
            // Once the listener is removed, taps on the grid do not reach onItemClick, so dataBean
            // is never set from this list.
            adapter.setNonsupport(true);
            mRechargeFlow.setOnItemClickListener(null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the current adapter, and that item becomes the selection. The price
        // label shows its price formatted by formatBalanceKeep2, and chooseId receives its id.
        dataBean = adapter.getItem(position);
        mTvPrice.setText(StringUtils.formatBalanceKeep2(dataBean.getPrice()));
        String selectID = dataBean.getId();
        LogUtils.d("selectID=" + selectID);
        adapter.chooseId(selectID);
    }
}
