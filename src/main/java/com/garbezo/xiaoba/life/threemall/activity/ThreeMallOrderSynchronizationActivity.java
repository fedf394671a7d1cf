/*
 * Lets the user submit an external order number for synchronisation with the server. A text
 * watcher turns the submit state and button style on whenever the field is non-empty, and a tap on
 * submit sends the number. On success a synchronisation event is posted, a toast is shown and the
 * screen closes.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.api.OrderSynchronizationApi;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityOrderSynchronizationBinding;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.HashMap;

import org.github.jimu.msg.EventManager;

/*三方返利平台-同步订单*/
public class ThreeMallOrderSynchronizationActivity extends BaseActivity {

    private ThreeMallActivityOrderSynchronizationBinding mThreeMallActivityOrderSynchronizationBinding;

    /**
     * True while the order number field holds any text; it is set to false in the constructor, so
     * the unboxing in onClick never meets null.
     */
    private Boolean canBeSubmit;

    public ThreeMallOrderSynchronizationActivity() {
        super();
        canBeSubmit = false;
    }

    @Override
    protected int getLayoutRes() {
        // Returns 0 because the layout is set through data binding in onCreate.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);

        mThreeMallActivityOrderSynchronizationBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_order_synchronization);

        initView();
        initListener();
        initData();
    }


    private void initData() {
        mThreeMallActivityOrderSynchronizationBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mThreeMallActivityOrderSynchronizationBinding.titleBarLayout.tvTitle.setText("同步订单");
    }

    private void initView() {
    }

    private void initListener() {
        mThreeMallActivityOrderSynchronizationBinding.titleBarLayout.ivBack.setOnClickListener(this);
        mThreeMallActivityOrderSynchronizationBinding.tvSubmit.setOnClickListener(this);
        mThreeMallActivityOrderSynchronizationBinding.etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the button state follows the text, including deletions
                // back to empty.
                changeBtnStyle(s.toString());
            }
        });
    }

    private void changeBtnStyle(String contentStr) {
        // Any non-empty text enables submit, even text that is only spaces; emptying the field
        // turns submit off and swaps in the muted background.
        if (contentStr != null && contentStr.length() > 0) {
            canBeSubmit = true;
            mThreeMallActivityOrderSynchronizationBinding.tvSubmit.setBackgroundResource(R.drawable.three_mall_gradual_bg_color_ff8e00_radius23);
        } else {
            canBeSubmit = false;
            mThreeMallActivityOrderSynchronizationBinding.tvSubmit.setBackgroundResource(R.drawable.three_mall_gradual_bg_color_e8ba82_radius23);
        }
    }

    /*同步订单号*/
    private void synchronizationOrderNumber() {

        // The text is sent as typed, without trimming, under external_order_sn.
        String orderNumber = mThreeMallActivityOrderSynchronizationBinding.etNumber.getText().toString();
        HashMap<String, String> map = new HashMap<>();
        map.put("external_order_sn", orderNumber);
        OrderSynchronizationApi orderSynchronizationApi = new OrderSynchronizationApi(map);
        orderSynchronizationApi.setUseProgressWrapStyle(true);
        orderSynchronizationApi.setShowProgress(true);
        HttpUtils.doHttp(activity, orderSynchronizationApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {

                // The event is posted before the toast and finish, so subscribers can react to the
                // synchronised order.
                EventManager.getInstance().postEvent(new CommonEvent(EventType.THREE_MALL_SYNCHRONIZATION_ORDER));
                showToast("订单同步成功");
                finish();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        int i = v.getId();

        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_submit) {
            // Taps on submit while the field is empty are ignored.
            if (canBeSubmit) {
                synchronizationOrderNumber();
            }
        }
    }
}
