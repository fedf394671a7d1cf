/*
 * Collects a name, a mobile number and a province, city and county choice, then posts them as an
 * application request. The address picker callback stores both the names, which preselect the
 * picker the next time it opens, and the ids, which go into the request. Submitting checks the
 * name, then the phone's presence and format, then the address, and stops at the first failure
 * with a toast. When the request succeeds, a long toast is shown and the screen closes.
 */
package com.garbezo.xiaoba.life.activity.supermarket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.linkagepicker.entity.City;
import com.garbezo.xiaoba.life.linkagepicker.entity.County;
import com.garbezo.xiaoba.life.linkagepicker.entity.Province;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.CleanEditText;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 申请加盟商页面
 */
public class SuperMarketApply extends BaseActivity {

    @Bind(R.id.top_bar_title)
    TextView titleView;

    @Bind(R.id.super_market_name)
    CleanEditText superMarketName;

    @Bind(R.id.super_market_phone)
    CleanEditText superMarketPhone;

    @Bind(R.id.super_market_address)
    TextView superMarketAddress;

    /**
     * Passed back to the picker as its starting selection; they are empty until the first pick.
     */
    private String provinceName = "";
    private String cityName = "";
    private String countyName = "";

    /**
     * Sent as province_id, city_id and area_id; they stay empty strings until the picker callback
     * fills them.
     */
    private String provinceId = "";
    private String cityId = "";
    private String countyId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_market_apply);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout, and titleView is null before it.
        ButterKnife.bind(this);
        titleView.setText("申请加盟商");
    }

    @OnClick(value = {R.id.super_market_address, R.id.super_market_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.super_market_address:
                // The stored names are handed in so the picker reopens at the previous choice
                // rather than at its default.
                DialogUtils.showAddressPicker(this, provinceName, cityName, countyName, new DialogUtils.AddressPickerCallback() {
                    @Override
                    public void onAddressSelect(String str, Province province, City city, County county) {
                        // The label, the three names and the three ids are all overwritten in the
                        // same callback, so the shown text and the ids sent on submit describe one
                        // selection.
                        superMarketAddress.setText(str);
                        provinceName = province.getName();
                        cityName = city.getName();
                        countyName = county.getName();

                        provinceId = province.getId().toString();
                        cityId = city.getId().toString();
                        countyId = county.getId().toString();
                    }
                });
                break;
            case R.id.super_market_submit:
                // Checks run in the order name, phone, address, and each failure returns before
                // anything is sent.
                CharSequence nameTxt = superMarketName.getText();
                if (TextUtils.isEmpty(nameTxt)) {
                    ToastUtils.showToast("请输入您的姓名");
                    return;
                }

                CharSequence mobileTxt = superMarketPhone.getText();
                if (TextUtils.isEmpty(mobileTxt)) {
                    ToastUtils.showToast("请输入您的手机号码");
                    return;
                }
                // The format check comes after the emptiness check, so an empty field gets the
                // "enter your number" message instead of the wrong-format one.
                if (!StringUtils.isMobileNumber(mobileTxt.toString())) {
                    ToastUtils.showToast("请正确的手机号码");
                    return;
                }
                CharSequence addressTxt = superMarketAddress.getText();
                // Both the label text and provinceId must be non-empty, and provinceId is only
                // ever set by the picker callback above.
                if (TextUtils.isEmpty(addressTxt) || provinceId == null || TextUtils.isEmpty(provinceId.toString())) {
                    ToastUtils.showToast("请选择您的所在地址");
                    return;
                }

                // 申请加盟商
                doApply(nameTxt.toString(), mobileTxt.toString());
                break;
        }
    }

    /**
     * The county id is sent under the key area_id, next to the province and city ids kept from the
     * last picker selection.
     */
    private void doApply(String name, String mobile) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("username", name);

        params.put("province_id", provinceId);
        params.put("city_id", cityId);
        params.put("area_id", countyId);

        VolleyUtils.with(this).postShowLoading("member/advice", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // Only the success path is handled in this callback, and it closes the screen, so
                // the form is not reused after a successful application.
                ToastUtils.showToastLong("申请已发送");
                finish();
            }
        });
    }
}
