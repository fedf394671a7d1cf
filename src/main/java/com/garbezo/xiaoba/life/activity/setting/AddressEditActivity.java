/*
 * Lets the user add a delivery address or edit an existing one, then saves it to the server.
 * initData reads the incoming address from the intent, or creates one seeded with a default
 * province, city and area, and fills in the form. From then on, data holds the address, and both
 * the region picker callback and the finish button update it. On finish, the form is validated,
 * copied into data and posted; a successful save returns RESULT_OK with a needRefresh extra and
 * closes the screen.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.linkagepicker.entity.City;
import com.garbezo.xiaoba.life.linkagepicker.entity.County;
import com.garbezo.xiaoba.life.linkagepicker.entity.Province;
import com.garbezo.xiaoba.life.response.AddressResponse;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.KeyboardUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加、编辑收货地址
 */

public class AddressEditActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.top_bar_title)
    TextView mTvTitle;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.tv_area_address)
    TextView mTvAreaAddress;
    @Bind(R.id.et_detail_address)
    EditText mEtDetailAddress;
    @Bind(R.id.ck_state)
    CheckBox mCk_state;

    @Bind(R.id.btn_finish)
    TextView btnFinish;

    /**
     * The address being edited; it is never null after initData, and from then on its province,
     * city and area change only through the picker callback.
     */
    private AddressResponse.AddressListBean data;
    /**
     * True when the caller passed formSelect in the intent; it changes only how the back key is
     * handled.
     */
    private boolean formSelect;
    /**
     * Set to true only after a successful save, and sent back to the caller in the result.
     */
    private boolean needRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void onBackPressed() {
        // When the screen was started for selection, the caller gets an explicit RESULT_CANCELED
        // before it closes.
        if (formSelect) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void initData() {
        mTvTitle.setText("新增收货地址");
        formSelect = getIntent().getBooleanExtra("formSelect", false);
        data = (AddressResponse.AddressListBean) getIntent().getSerializableExtra("data");
        // A new address starts with a default province, city and area, which seed the picker, but
        // the area text view is not filled here, so the region check on finish still depends on
        // that view's text.
        if (data == null) {
            data = new AddressResponse.AddressListBean();
            data.setProvince("浙江省");
            data.setCity("杭州市");
            data.setArea("江干区");
        }
        else {
            mTvTitle.setText("修改收货地址");
            if (!TextUtils.isEmpty(data.getRealname())) {
                mEtName.setText(data.getRealname());
            }
            if (!TextUtils.isEmpty(data.getMobile())) {
                mEtPhone.setText(data.getMobile());
            }

            String province = data.getProvince();
            // The province is left out of the label when StringUtils.needIgnoreProvince returns
            // true; otherwise the parts are joined without separators, so 浙江省, 杭州市 and 江干区 become
            // 浙江省杭州市江干区.
            if (!TextUtils.isEmpty(province) && !StringUtils.needIgnoreProvince(province)) {
                mTvAreaAddress.append(province);
            }
            String city = data.getCity();
            if (!TextUtils.isEmpty(city)) {
                mTvAreaAddress.append(city);
            }
            String area = data.getArea();
            if (!TextUtils.isEmpty(area)) {
                mTvAreaAddress.append(data.getArea());
            }

            String detailAddress = data.getAddress();
            if (!TextUtils.isEmpty(detailAddress)) {
                mEtDetailAddress.setText(detailAddress);
            }
            // Only the string 1 marks the default address; any other value, including null, leaves
            // the box unchecked.
            if ("1".equals(data.getIsdefault())) {
                mCk_state.setChecked(true);
            }else{
                mCk_state.setChecked(false);
            }
        }
        // The area view gets its listener here rather than through the binder, which is why
        // onClick handles tv_area_address even though the annotation does not list it.
        mTvAreaAddress.setOnClickListener(this);
    }

    @Override
    @OnClick({R.id.btn_finish, R.id.check_container})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_area_address:
                KeyboardUtils.hideSoftInput(view);
                String provinceName = data.getProvince();
                String cityName = data.getCity();
                // An empty city or area is replaced by 不限 before being handed to the picker; the
                // province is passed unchanged, even when it is empty.
                if (TextUtils.isEmpty(cityName)) {
                    cityName = "不限";
                }
                String districtName = data.getArea();
                if (TextUtils.isEmpty(districtName)) {
                    districtName = "不限";
                }
                DialogUtils.showAddressPicker(activity, provinceName, cityName, districtName, new DialogUtils.AddressPickerCallback() {
                    @Override
                    public void onAddressSelect(String address, Province province, City city, County district) {
                        // The label takes the picker's combined address string, while data keeps
                        // the three names separately for the save request.
                        mTvAreaAddress.setText(address);
                        data.setProvince(province.getName());
                        data.setCity(city.getName());
                        data.setArea(district.getName());
                    }
                });
                break;
            case R.id.check_container:
                mCk_state.setChecked(!mCk_state.isChecked());
                break;
            case R.id.btn_finish:
                String mName = mEtName.getText().toString().trim();
                String mPhone = mEtPhone.getText().toString().trim();
                String mAreaAddress = mTvAreaAddress.getText().toString().trim();
                String mDetailAddress = mEtDetailAddress.getText().toString().trim();
                // The checks run in the order name, phone, region, detail address; the first
                // failure shows its toast and returns, leaving data unchanged.
                if (TextUtils.isEmpty(mName)) {
                    ToastUtils.showToast(this, "请输入您的姓名");
                    return;
                }
                if (TextUtils.isEmpty(mPhone) || !StringUtils.isMobileNumber(mPhone)) {
                    ToastUtils.showToast(this, "请输入正确的联系方式");
                    return;
                }
                if (TextUtils.isEmpty(mAreaAddress)) {
                    ToastUtils.showToast(this, "请选择所在地区");
                    return;
                }
                if (TextUtils.isEmpty(mDetailAddress)) {
                    ToastUtils.showToast(this, "请输入您的详细地址");
                    return;
                }
                // The form values are copied into data only after every check passes; isdefault is
                // stored as 1 or 0.
                data.setRealname(mName);
                data.setMobile(mPhone);
                data.setAddress(mDetailAddress);
                data.setIsdefault(mCk_state.isChecked() ? "1" : "0");

                saveData();
                break;
        }
    }

    private void saveData() {
        // The button stays disabled while the request is in flight, so another tap cannot post the
        // same address again; onResponse and onError enable it again.
        btnFinish.setEnabled(false);

        HashMap<String, String> params = new HashMap<>();
        // A new address has no id and is sent with an empty id string, while an edited address
        // keeps its id.
        params.put("id", (data != null && data.getId() != null) ? data.getId() : "");
        params.put("realname", data.getRealname());
        params.put("mobile", data.getMobile());
        params.put("address", data.getAddress());
        params.put("province", data.getProvince());
        params.put("city", data.getCity());
        params.put("area", data.getArea());
        params.put("isdefault", data.getIsdefault());

        VolleyUtils.post("shop/address/save", params, new VolleyUtils.Callback() {
            @Override
            public void onResponse(String jsonStr) throws JSONException {
                btnFinish.setEnabled(true);
                super.onResponse(jsonStr);
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast(AddressEditActivity.this, "保存成功！");
                // This is set before invokeResult, so the result extra carries true.
                needRefresh = true;
                invokeResult();
            }

            @Override
            public void onError(VolleyError error) {
                btnFinish.setEnabled(true);
                super.onError(error);
            }
        });
    }

    private void invokeResult() {
        // Only onSuccess calls this method, so the caller receives RESULT_OK with needRefresh set
        // to true, and the screen then closes.
        LogUtils.d(this.getClass().getName() + ": needRefresh=" + needRefresh);
        Intent intent = new Intent();
        intent.putExtra("needRefresh", needRefresh);
        setResult(RESULT_OK, intent);
        finish();
    }
}
