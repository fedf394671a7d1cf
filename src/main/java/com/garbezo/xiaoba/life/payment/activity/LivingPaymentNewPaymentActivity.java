/*
 * Screen for creating a payment account entry when no unit id is supplied, or editing an existing
 * one when it is. onCreate reads the fields that UIRouterUtils.autowire fills from the Intent,
 * builds the data-binding layout and passes the binding, type and status JSON to
 * LivingPaymentEditViewModelImpl. It then extracts the two status flags and runs initView,
 * initListener and initData in that order. The view model holds the form state that the click
 * handlers and the address picker write into: agreement flag, unit type, province, city and
 * address. It also performs the query, add and update calls. The city field is filled from a
 * province list fetched over HTTP and shown in a bottom picker.
 */
package com.garbezo.xiaoba.life.payment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.api.BynPowerListApi;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentActivityNewEditPaymentBinding;
import com.garbezo.xiaoba.life.payment.vm.LivingPaymentEditViewModelImpl;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetworkUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.wheelpicker.BynPowerAddressPicker;
import com.garbezo.xiaoba.life.wheelpicker.entity.CityEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.CountyEntity;
import com.garbezo.xiaoba.life.wheelpicker.entity.ProvinceEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnAddressSelectedListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 新建或编辑缴费户号界面
 */
public class LivingPaymentNewPaymentActivity extends BaseActivity {
    /**
     * Copied to the view model in initData; stays true when the Intent has no "isCloseDirectly"
     * extra.
     */
    boolean isCloseDirectly = true;
    /**
     * Payment type from the "type" extra: 10 shows water, 20 shows electricity, and any other
     * value, including the default 0, shows gas.
     */
    int mType;
    /**
     * Unit id from the "id" extra; null or empty means create mode, otherwise edit mode, which
     * loads the unit on start and updates instead of adding on submit.
     */
    String mId;
    /**
     * JSON string from which onCreate extracts "country_status" and "south_status"; it is also
     * handed whole to the view model.
     */
    String country_and_south_status;
    private LivingPaymentActivityNewEditPaymentBinding mLivingPaymentActivityNewEditPaymentBinding;
    private LivingPaymentEditViewModelImpl mLivingPaymentEditViewModelImpl;
    /**
     * Status flags taken from the JSON in onCreate; the code compares them only with "1" and "-1",
     * always as "1".equals(x), so a null flag matches neither and does not throw.
     */
    private String country_status, south_status;
    /**
     * Only a result that carries data and uses this request code updates the address in
     * onActivityResult.
     */
    private final static int REQUEST_CODE_CHOOSE_CITY = 16;

    @Override
    protected void onCreateViewBefore() {
        // Fills mId, country_and_south_status, mType and isCloseDirectly from the Intent, which
        // onCreate then reads.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        // The binding must exist before the view model is built on the next line and before any
        // init method touches its views.
        mLivingPaymentActivityNewEditPaymentBinding = DataBindingUtil.setContentView(this, R.layout.living_payment_activity_new_edit_payment);
        // mType and country_and_south_status are read here, so they must already be injected.
        mLivingPaymentEditViewModelImpl = new LivingPaymentEditViewModelImpl(activity, mLivingPaymentActivityNewEditPaymentBinding, mType,country_and_south_status);
        country_status = JsonUtils.getJsonObject(country_and_south_status,"country_status");
        south_status = JsonUtils.getJsonObject(country_and_south_status,"south_status");
        initView();
        initListener();
        initData();
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    private void initView() {
        mLivingPaymentActivityNewEditPaymentBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        // A null or empty mId selects create mode.
        if (TextUtils.isEmpty(mId)) {
            mLivingPaymentActivityNewEditPaymentBinding.titleBarLayout.tvTitle.setText("新建缴费");
        } else {
            mLivingPaymentActivityNewEditPaymentBinding.titleBarLayout.tvTitle.setText("编辑缴费");
            // Edit mode starts with the agreement shown as checked and inverts isAgree to match,
            // so the toggle in onClick assumes icon and flag agree from this point.
            mLivingPaymentActivityNewEditPaymentBinding.ivAgree.setImageResource(R.mipmap.living_payment_icon_checked);
            mLivingPaymentEditViewModelImpl.isAgree = !mLivingPaymentEditViewModelImpl.isAgree;
        }
        if (mType == 10) {
            mLivingPaymentActivityNewEditPaymentBinding.tvType.setText("水费");
            AppUiUtils.setLeftDrawable(mLivingPaymentActivityNewEditPaymentBinding.tvType, R.mipmap.living_payment_icon_water_small);
        } else if (mType == 20) {
            mLivingPaymentActivityNewEditPaymentBinding.tvType.setText("电费");
            AppUiUtils.setLeftDrawable(mLivingPaymentActivityNewEditPaymentBinding.tvType, R.mipmap.living_payment_icon_electric_small);
        } else {
            mLivingPaymentActivityNewEditPaymentBinding.tvType.setText("燃气费");
            AppUiUtils.setLeftDrawable(mLivingPaymentActivityNewEditPaymentBinding.tvType, R.mipmap.living_payment_icon_gas_small);
        }
    }

    private void initListener() {
        // Each of these views is dispatched by id in this activity's onClick.
        mLivingPaymentActivityNewEditPaymentBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mLivingPaymentActivityNewEditPaymentBinding.tvChooseGroup.setOnClickListener(this);
        mLivingPaymentActivityNewEditPaymentBinding.tvCity.setOnClickListener(this);
        mLivingPaymentActivityNewEditPaymentBinding.tvGetDoorNumberTip.setOnClickListener(this);
        mLivingPaymentActivityNewEditPaymentBinding.ivAgree.setOnClickListener(this);
        mLivingPaymentActivityNewEditPaymentBinding.tvProtocol.setOnClickListener(this);
        mLivingPaymentActivityNewEditPaymentBinding.tvNextStep.setOnClickListener(this);
        mLivingPaymentActivityNewEditPaymentBinding.tvGw.setOnClickListener(this);
        mLivingPaymentActivityNewEditPaymentBinding.tvNw.setOnClickListener(this);
        mLivingPaymentActivityNewEditPaymentBinding.tvChooseAccountType.setOnClickListener(this);
        mLivingPaymentActivityNewEditPaymentBinding.etDoorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mLivingPaymentActivityNewEditPaymentBinding.etDoorNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initData() {
        // Set before any query, add or update the view model may run.
        mLivingPaymentEditViewModelImpl.isCloseDirectly = isCloseDirectly;
        // In create mode the city shows a prompt and the unit type is preset from the status
        // flags.
        if (TextUtils.isEmpty(mId)) {
            mLivingPaymentActivityNewEditPaymentBinding.tvCity.setText("请选择省市");
            // country_status "1" presets unit type 2 and highlights tvNw.
            if ("1".equals(country_status)) {
                mLivingPaymentEditViewModelImpl.mUnitType = 2;
                mLivingPaymentActivityNewEditPaymentBinding.tvGw.setBackgroundResource(R.drawable.living_payment_bg_color_f2f2f2_radius4);
                mLivingPaymentActivityNewEditPaymentBinding.tvNw.setBackgroundResource(R.drawable.living_payment_bg_color_4f65ff_radius4);
                mLivingPaymentActivityNewEditPaymentBinding.tvGw.setTextColor(Color.parseColor("#FF999999"));
                mLivingPaymentActivityNewEditPaymentBinding.tvNw.setTextColor(Color.parseColor("#FFFFFFFF"));
            }
            // Checked after country_status, so when both flags are "1" this block wins: the unit
            // type ends as 1 with tvGw highlighted.
            if ("1".equals(south_status)) {
                mLivingPaymentEditViewModelImpl.mUnitType = 1;
                mLivingPaymentActivityNewEditPaymentBinding.tvGw.setBackgroundResource(R.drawable.living_payment_bg_color_4f65ff_radius4);
                mLivingPaymentActivityNewEditPaymentBinding.tvNw.setBackgroundResource(R.drawable.living_payment_bg_color_f2f2f2_radius4);
                mLivingPaymentActivityNewEditPaymentBinding.tvGw.setTextColor(Color.parseColor("#FFFFFFFF"));
                mLivingPaymentActivityNewEditPaymentBinding.tvNw.setTextColor(Color.parseColor("#FF999999"));
            }
        } else {
            // Edit mode loads the existing unit's details through the view model.
            mLivingPaymentEditViewModelImpl.queryUnitDetail(mId);
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Rapid repeat clicks are dropped after the base class has seen the click and before any
        // dispatch by id.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_choose_group) {
            mLivingPaymentEditViewModelImpl.showPaymentGroupDialog();
        } else if (id == R.id.tv_city) {
            showAddressChooser();
        } else if (id == R.id.tv_get_door_number_tip) {
            Bundle bundle = new Bundle();
            // The current authorization token is put into the page URL's query, even though
            // need_token is false.
            bundle.putString("url", ServerUrl.html5("thirdPay/rebateExplain?token=" + TokenUtils.obtainAuthorization() + "&name=rule_explain"));
            bundle.putBoolean("change_title", true);
            bundle.putBoolean("show_title", false);
            bundle.putBoolean("need_token", false);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index",
                    bundle);
        } else if (id == R.id.iv_agree) {
            // The icon is chosen from the old value of isAgree and the flag is flipped afterwards,
            // so icon and flag change together.
            if (mLivingPaymentEditViewModelImpl.isAgree) {
                mLivingPaymentActivityNewEditPaymentBinding.ivAgree.setImageResource(R.drawable.living_payment_bg_protocol_unchecked);
            } else {
                mLivingPaymentActivityNewEditPaymentBinding.ivAgree.setImageResource(R.mipmap.living_payment_icon_checked);
            }
            mLivingPaymentEditViewModelImpl.isAgree = !mLivingPaymentEditViewModelImpl.isAgree;
        } else if (id == R.id.tv_protocol) {
            Bundle bundle = new Bundle();
            bundle.putString("url", ServerUrl.html5("cms-agreement/detail?number=XBSHJF&entranceChannel=2&isApp=1"));
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            bundle.putBoolean("need_token", false);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index",
                    bundle);
        } else if (id == R.id.tv_next_step) {
            // Nothing is sent unless the view model's completeness check passes; mId then chooses
            // between add and update.
            if (mLivingPaymentEditViewModelImpl.checkIsComplete()) {
                if (TextUtils.isEmpty(mId)) {
                    mLivingPaymentEditViewModelImpl.addUnit();
                } else {
                    mLivingPaymentEditViewModelImpl.updateUnit(mId);
                }
            }
        } else if (id == R.id.tv_gw) {
            // Free switching between the two unit types is allowed only when both flags are "-1";
            // tapping the type already selected returns without redrawing.
            if ("-1".equals(country_status) && "-1".equals(south_status)) {
                if (mLivingPaymentEditViewModelImpl.mUnitType == 1) return;
                mLivingPaymentEditViewModelImpl.mUnitType = 1;
                mLivingPaymentActivityNewEditPaymentBinding.tvGw.setBackgroundResource(R.drawable.living_payment_bg_color_4f65ff_radius4);
                mLivingPaymentActivityNewEditPaymentBinding.tvNw.setBackgroundResource(R.drawable.living_payment_bg_color_f2f2f2_radius4);
                mLivingPaymentActivityNewEditPaymentBinding.tvGw.setTextColor(Color.parseColor("#FFFFFFFF"));
                mLivingPaymentActivityNewEditPaymentBinding.tvNw.setTextColor(Color.parseColor("#FF333333"));
            } else if ("1".equals(country_status)) {
                ToastUtils.showToast("暂不支持");
            }
        } else if (id == R.id.tv_nw) {
            if ("-1".equals(country_status) && "-1".equals(south_status)) {
                if (mLivingPaymentEditViewModelImpl.mUnitType == 2) return;
                mLivingPaymentEditViewModelImpl.mUnitType = 2;
                mLivingPaymentActivityNewEditPaymentBinding.tvGw.setBackgroundResource(R.drawable.living_payment_bg_color_f2f2f2_radius4);
                mLivingPaymentActivityNewEditPaymentBinding.tvNw.setBackgroundResource(R.drawable.living_payment_bg_color_4f65ff_radius4);
                mLivingPaymentActivityNewEditPaymentBinding.tvGw.setTextColor(Color.parseColor("#FF333333"));
                mLivingPaymentActivityNewEditPaymentBinding.tvNw.setTextColor(Color.parseColor("#FFFFFFFF"));
            } else if ("1".equals(south_status)) {
                ToastUtils.showToast("暂不支持");
            }
        } else if (id == R.id.tv_choose_account_type) {
            mLivingPaymentEditViewModelImpl.showChooseTypeDialog();
        }
    }


    /**
     * 选择城市
     */

    private void showAddressChooser() {
        // Without a network connection a toast is shown and no request is made.
        if (!NetworkUtils.isNetworkOk(activity)) {
            showToast(getResources().getString(R.string.tips_network_unavailable));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("short_name", "BynApi");
        BynPowerListApi bynPowerListApi = new BynPowerListApi(params);
        bynPowerListApi.setUseProgressWrapStyle(true);
        bynPowerListApi.setShowProgress(true);
        // onError is empty, so a failed request leaves the city text unchanged.
        HttpUtils.doHttp(this, bynPowerListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                String data = commonBean.getData();
                // The response's data string is handed unparsed to the picker.
                showChooseAddress(data);
            }

            @Override
            public void onError(ApiException apiException) {

            }
        });
    }

    private void showChooseAddress(String data) {
        // The picker takes the raw response string; the third argument is passed as 1.
        BynPowerAddressPicker picker = new BynPowerAddressPicker(activity, data, 1);
        // Registering the listener and showing the picker are deferred by 200 ms on the root
        // view's message queue.
        mLivingPaymentActivityNewEditPaymentBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                picker.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                    @Override
                    public void onItemSelected(ProvinceEntity provinceEntity, CityEntity cityEntity, CountyEntity countyEntity) {
                        // A null province leaves every address field and the city text unchanged.
                        if (provinceEntity != null) {
                            mLivingPaymentEditViewModelImpl.provinceName = provinceEntity.getName();
                            // Provinces named with these four prefixes read cityEntity directly,
                            // while other provinces update city and address only when cityEntity
                            // is non-null; for example, province "A" with city "B" gives
                            // setAddress "A B".
                            if (provinceEntity.getName().startsWith("上海") || provinceEntity.getName().startsWith("重庆") || provinceEntity.getName().startsWith("天津")|| provinceEntity.getName().startsWith("北京")) {
                                mLivingPaymentEditViewModelImpl.cityName = cityEntity.getName();
                                mLivingPaymentEditViewModelImpl.setAddress = mLivingPaymentEditViewModelImpl.provinceName + " " + cityEntity.getName();
                            } else if (cityEntity != null) {
                                mLivingPaymentEditViewModelImpl.cityName = cityEntity.getName();
                                mLivingPaymentEditViewModelImpl.setAddress = mLivingPaymentEditViewModelImpl.provinceName + " " + mLivingPaymentEditViewModelImpl.cityName;
                            }
                            // If a province outside the four prefixes comes with a null city,
                            // setAddress keeps its previous value and that value is shown again.
                            mLivingPaymentActivityNewEditPaymentBinding.tvCity.setText(mLivingPaymentEditViewModelImpl.setAddress);
                        }
                    }

                });
                picker.showAtBottom();
            }
        }, 200);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; the "city_name" extra replaces setAddress whole and leaves
        // provinceName and cityName as they were.
        if (data != null && requestCode == REQUEST_CODE_CHOOSE_CITY) {
            mLivingPaymentEditViewModelImpl.setAddress = data.getStringExtra("city_name");
            mLivingPaymentActivityNewEditPaymentBinding.tvCity.setText(mLivingPaymentEditViewModelImpl.setAddress);

        }
    }
}
