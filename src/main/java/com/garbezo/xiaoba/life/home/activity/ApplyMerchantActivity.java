/*
 * Collects a franchise application: the region data is fetched at start, tapping the address row
 * opens a province, city and district picker, and the chosen codes are stored in fields. On
 * submit, the name, phone and address are checked in order, then posted with merchant_id, the
 * region codes and the displayed address text. A successful post shows a toast and closes the
 * screen; failures are silent.
 */
package com.garbezo.xiaoba.life.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.api.AddressDataApi;
import com.garbezo.xiaoba.life.component.api.ApplyMerchantApi;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.widget.HomeAddressPicker;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.wheelpicker.entity.CityEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.CountyEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.ProvinceEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnAddressSelectedListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 申请加盟商页面
 */
public class ApplyMerchantActivity extends AbstractTitleBarActivity {
    private TextView tvAddress;
    private EditText etName;
    private EditText etPhone;
    /**
     * Package-visible so the injector in this package can set it from the Intent; it is null when
     * the extra is missing and is sent unchanged as franchise_id.
     */
    String merchant_id;

    @Override
    protected int getLayoutRes() {
        return R.layout.home_activity_apply_merchant;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void initView() {
        super.initView();
        tvAddress = (TextView) findViewById(R.id.tv_address);
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.rl_address, R.id.btn_finish);
    }

    @Override
    protected void initData() {
        super.initData();
        showTitleBar("申请加盟商");
        // Prefetching the region JSON lets the picker open without waiting on the first tap.
        getAddressData();
    }

    /**
     * 省市区(三级联动)地址选择 数据 json串
     */
    private String jsonList;

    private void getAddressData() {
        HttpUtils.doHttp(this, new AddressDataApi(false), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Stays null if the request fails, since onError does nothing; showAddressChooser
                // then fetches again on the next tap.
                jsonList = JsonUtils.getJsonObject(commonBean.getData(), "list");
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    // 提交信息需要字段
    private String province;
    /**
     * province, city and area hold the region codes, not the names, chosen in the picker; they
     * stay null until a selection is made and are sent as province, city and district.
     */
    private String city;
    private String area;
    /**
     * 地址选择器 选择省、市、区
     */
    private void showAddressChooser() {
        // The cached JSON is reused; otherwise the picker appears only after a fetch succeeds.
        if (jsonList != null) {
            setPickerDataAndShow();
        } else {
            HttpUtils.doHttp(this, new AddressDataApi(false), new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean commonBean) {
                    jsonList = JsonUtils.getJsonObject(commonBean.getData(), "list");
                    setPickerDataAndShow();
                }

                @Override
                public void onError(ApiException e) {
                }
            });
        }
    }

    private void setPickerDataAndShow() {
        HomeAddressPicker picker = new HomeAddressPicker(activity, jsonList);
        picker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onItemSelected(ProvinceEntity province, CityEntity city, CountyEntity county) {
                try {
                    // city and county may be null and show as empty, but province is read
                    // directly; a null province raises an exception that the catch turns into an
                    // error toast.
                    tvAddress.setText(String.format("%s%s%s",
                            province.getName(),
                            city == null ? "" : city.getName(),
                            county == null ? "" : county.getName()));
                    ApplyMerchantActivity.this.province = province != null ? province.getCode() : "";
                    ApplyMerchantActivity.this.city = city != null ? city.getCode() : "";
                    ApplyMerchantActivity.this.area = county != null ? county.getCode() : "";
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("数据出错了，请重试");
                }
            }
        });
        picker.showAtBottom();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ignores a click that MyCommonUtils.isFastDoubleClick reports, which stops a quick second
        // tap from opening two pickers or sending the application twice.
        if (MyCommonUtils.isFastDoubleClick(v))
            return;
        int i = v.getId();
        if (i == R.id.rl_address) {
            // 1)选择省市区信息
            showAddressChooser();

        } else if (i == R.id.btn_finish) {
            // 2)填写姓名
            // 3)填写联系方式
            // 信息确认好后 调用加盟商申请接口
            String userName = etName.getText().toString().trim();
            String userPhone = etPhone.getText().toString().trim();
            String userAddress = tvAddress.getText().toString().trim();
            // The checks run in order and stop at the first failure with its own toast; the phone
            // format is checked only after the phone is known to be non-empty.
            if (TextUtils.isEmpty(userName)) {
                showToast("请输入您的姓名");
                return;
            }
            if (TextUtils.isEmpty(userPhone)) {
                showToast("请输入您的手机号码");
                return;
            }
            if (!StringUtils.isMobileNumber(userPhone)) {
                showToast("请输入正确的手机号码");
                return;
            }
            // Tests the label's text rather than the stored region codes.
            if (TextUtils.isEmpty(userAddress)) {
                showToast("请选择您的所在地址");
                return;
            }
            sendApplication(userName, userPhone, userAddress);
        }
    }

    private void sendApplication(String userName, String userPhone, String userAddress) {
        Map<String, Object> map = new HashMap<>();
        map.put("franchise_id", merchant_id); // 对应加盟商ID
        map.put("username", userName);
        map.put("phone", userPhone);
        map.put("province", province);
        map.put("city", city);
        map.put("district", area);
        // The address sent here is the concatenated region names from the label, alongside the
        // separate codes.
        map.put("address", userAddress);
        ApplyMerchantApi applyMerchantApi = new ApplyMerchantApi(map);
        HttpUtils.doHttp(activity, applyMerchantApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Posting to the UI thread makes the toast and finish run on the main thread,
                // whichever thread delivers the callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("提交成功");
                        finish();
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

}
