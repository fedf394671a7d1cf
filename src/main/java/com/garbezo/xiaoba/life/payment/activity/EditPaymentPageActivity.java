/*
 * Creates a new payment account or edits an existing one, depending on whether an account id was
 * passed in. Launch extras are injected into mId, mType and isCloseDirectly before the screen is
 * built. onCreate then binds the layout and hands the binding and type to
 * PaymentEditViewModelImpl, which holds the form state, dialogs, completeness check, queries and
 * saves. The activity routes clicks and text changes to that view model, opens the city picker for
 * a result, and reloads payment units whenever a city comes back.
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
import androidx.lifecycle.LifecycleObserver;

import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.payment.R;
import com.garbezo.xiaoba.life.payment.databinding.LivingPaymentActivityEditPaymentBinding;
import com.garbezo.xiaoba.life.payment.vm.PaymentEditViewModelImpl;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

/**
 * 编辑缴费
 */
public class EditPaymentPageActivity extends BaseActivity implements LifecycleObserver,IBaseView{
    /**
     * Used both to open the city picker and to recognise its result in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE_CITY = 0x10;

    /**
     * 缴费户id
     */
    String mId;

    /**
     * 缴费类型
     */
    int mType;  //类型

    /**
     * 是否直接关闭页面
     */
    boolean isCloseDirectly = true;

    private  LivingPaymentActivityEditPaymentBinding mLivingPaymentActivityEditPaymentBinding;
    private PaymentEditViewModelImpl mPaymentEditViewModelImpl;

    @Override
    protected int getLayoutRes() {
        // No layout id is returned here; the content view is set through data binding in onCreate
        // instead.
        return 0;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills mId, mType and isCloseDirectly from the Intent; they must be set before onCreate
        // passes mType to the view model.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity,null);
        StatusBarUtil.setLightMode(activity);
        mLivingPaymentActivityEditPaymentBinding = DataBindingUtil.setContentView(this, R.layout.living_payment_activity_edit_payment);
        // mType is handed over by value, so later changes to the field do not reach the view
        // model.
        mPaymentEditViewModelImpl = new PaymentEditViewModelImpl(activity, mLivingPaymentActivityEditPaymentBinding,mType);
        initView();
        initListener();
        initData();
    }



    private void initView() {
        mLivingPaymentActivityEditPaymentBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);

        // An empty or null id means a new account.
        if(TextUtils.isEmpty(mId)){
            mLivingPaymentActivityEditPaymentBinding.titleBarLayout.tvTitle.setText("新建缴费");
        }else{
            mLivingPaymentActivityEditPaymentBinding.titleBarLayout.tvTitle.setText("编辑缴费");
            mLivingPaymentActivityEditPaymentBinding.ivAgree.setImageResource(R.mipmap.living_payment_icon_checked);
            // The flag is flipped rather than set, so edit mode starts agreed only if the view
            // model's initial value is false.
            mPaymentEditViewModelImpl.isAgree = !mPaymentEditViewModelImpl.isAgree;
        }

        // 10: 水费, 20: 电费, 其他: 燃气费
        if(mType==10){
            mLivingPaymentActivityEditPaymentBinding.tvType.setText("水费");
            AppUiUtils.setLeftDrawable(mLivingPaymentActivityEditPaymentBinding.tvType,R.mipmap.living_payment_icon_water_small);
        }else if(mType==20){
            mLivingPaymentActivityEditPaymentBinding.tvType.setText("电费");
            AppUiUtils.setLeftDrawable(mLivingPaymentActivityEditPaymentBinding.tvType,R.mipmap.living_payment_icon_electric_small);
        }else{
            // Any other value lands here, including 0 when no "type" extra was passed.
            mLivingPaymentActivityEditPaymentBinding.tvType.setText("燃气费");
            AppUiUtils.setLeftDrawable(mLivingPaymentActivityEditPaymentBinding.tvType,R.mipmap.living_payment_icon_gas_small);
        }

    }

    private void initListener() {
        mLivingPaymentActivityEditPaymentBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mLivingPaymentActivityEditPaymentBinding.tvUnitName.setOnClickListener(this);
        mLivingPaymentActivityEditPaymentBinding.tvChooseGroup.setOnClickListener(this);
        mLivingPaymentActivityEditPaymentBinding.tvCity.setOnClickListener(this);
        mLivingPaymentActivityEditPaymentBinding.tvGetDoorNumberTip.setOnClickListener(this);
        mLivingPaymentActivityEditPaymentBinding.ivAgree.setOnClickListener(this);
        mLivingPaymentActivityEditPaymentBinding.tvProtocol.setOnClickListener(this);
        mLivingPaymentActivityEditPaymentBinding.tvNextStep.setOnClickListener(this);

        // Each edit of the door name re-runs the completeness check, so the form state follows the
        // input.
        mLivingPaymentActivityEditPaymentBinding.etDoorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPaymentEditViewModelImpl.checkIsComplete();
            }
        });
        // Each edit of the door number re-runs the same completeness check.
        mLivingPaymentActivityEditPaymentBinding.etDoorNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPaymentEditViewModelImpl.checkIsComplete();
            }
        });
    }


    private void initData() {
        // Copied into the view model before either query starts.
        mPaymentEditViewModelImpl.isCloseDirectly = isCloseDirectly;
        if(TextUtils.isEmpty(mId)){
            // A new account starts with the city saved under "location_city", or else the view
            // model's default city; units are then queried for that city.
            String location_city= SPUtils.getInstance().getString("location_city");
            if(!TextUtils.isEmpty(location_city)){
                mPaymentEditViewModelImpl.mCityName = location_city;
            }
            mLivingPaymentActivityEditPaymentBinding.tvCity.setText(mPaymentEditViewModelImpl.mCityName);
            mPaymentEditViewModelImpl.queryPaymentUnit();
        }else{
            // Edit mode loads the existing account's details by id instead.
            mPaymentEditViewModelImpl.queryUnitDetail(mId);
        }
    }

    @Override
    public  void onClick(View v) {
        super.onClick(v);
        // The base class handles the click first; rapid repeat taps are then dropped.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }else if (id == R.id.tv_unit_name) {
            mPaymentEditViewModelImpl.showPaymentUnitDialog();
        }else if (id == R.id.tv_choose_group) {
            mPaymentEditViewModelImpl.showPaymentGroupDialog();
        }else if (id == R.id.tv_city) {
            // Opened for a result; the chosen city arrives in onActivityResult under
            // REQUEST_CODE_CHOOSE_CITY.
            UIRouterUtils.openRouterUri(activity,"xblife://livingpayment/city/picker",null,REQUEST_CODE_CHOOSE_CITY);
        }else if (id == R.id.tv_get_door_number_tip) {
            Bundle bundle = new Bundle();
            // The auth token is placed in the page URL's query, and need_token is set to false.
            bundle.putString("url", ServerUrl.html5("thirdPay/rebateExplain?token="+ TokenUtils.obtainAuthorization()+"&name=rule_explain"));
            bundle.putBoolean("change_title", true);
            bundle.putBoolean("show_title", false);
            bundle.putBoolean("need_token", false);
            UIRouterUtils.openRouterUri(activity,"xblife://browser/index",bundle);
        }else if (id == R.id.iv_agree) {
            // The icon is chosen from the state before the flip, so agreed shows unchecked and not
            // agreed shows checked. The flag then flips and completeness is rechecked.
            if(mPaymentEditViewModelImpl.isAgree){
                mLivingPaymentActivityEditPaymentBinding.ivAgree.setImageResource(R.drawable.living_payment_bg_protocol_unchecked);
            }else{
                mLivingPaymentActivityEditPaymentBinding.ivAgree.setImageResource(R.mipmap.living_payment_icon_checked);
            }
            mPaymentEditViewModelImpl.isAgree = !mPaymentEditViewModelImpl.isAgree;
            mPaymentEditViewModelImpl.checkIsComplete();
        }else if (id == R.id.tv_protocol) {
            Bundle bundle = new Bundle();
            bundle.putString("url", ServerUrl.html5("cms-agreement/detail?number=XBSHJF&entranceChannel=2&isApp=1"));
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            bundle.putBoolean("need_token", false);
            UIRouterUtils.openRouterUri(activity,"xblife://browser/index",bundle);
        }else if (id == R.id.tv_next_step) {
            // Nothing is sent unless the view model reports the form complete; an empty id adds a
            // new account, otherwise the existing one is updated.
            boolean is  = mPaymentEditViewModelImpl.checkIsComplete();
            if(is){
                if(TextUtils.isEmpty(mId)){
                    mPaymentEditViewModelImpl.addUnit();
                }else{
                    mPaymentEditViewModelImpl.updateUnit(mId);
                }
            }
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted once an Intent comes back with this request code.
        if(data!=null && requestCode==REQUEST_CODE_CHOOSE_CITY){
            // Units belong to a city, so the chosen unit name is cleared before units are queried
            // again for the new city.
            mLivingPaymentActivityEditPaymentBinding.tvUnitName.setText("");
            mPaymentEditViewModelImpl.mCityName = data.getStringExtra("city_name");
            mLivingPaymentActivityEditPaymentBinding.tvCity.setText(mPaymentEditViewModelImpl.mCityName);
            mPaymentEditViewModelImpl.queryPaymentUnit();
        }
    }
}
