/*
 * A form for adding a supplier that checks four text inputs and posts them with the current agent
 * id. onCreateViewBefore autowires mAllowBack from the intent, and both initView and onBackPressed
 * read it. A tap on the submit button passes a double-click guard, then checkMessage, which trims
 * each field and stores the result in the string fields. doBankCardBinding then sends those stored
 * strings through HttpUtils. A response code of 0 shows a toast and closes the screen.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.api.ThreeYearAddSupplierApi;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加供应方
 */
public class AddSupplierActivity extends AbstractTitleBarActivity {


    // 由路由参数 "allow_back" 注入
    Boolean mAllowBack = true;

    private IconEditText et_id_card;
    private IconEditText et_username;
    private IconEditText et_username1;
    /**
     * cardHolderName, idCardNumber, etInformation and etUsername1 are set by checkMessage and read
     * by doBankCardBinding, so they always hold the values from the most recent validation.
     */
    private String cardHolderName;
    private String idCardNumber;
    private EditText et_information;
    private String etInformation;
    private String etUsername1;



    @Override
    protected void onCreateViewBefore() {
        // Fills mAllowBack from the "allow_back" intent extra, and later steps branch on that
        // value.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.threeyear_add_supplier;
    }

    @Override
    protected void initView() {
        super.initView();
        et_id_card = (IconEditText) findViewById(R.id.et_id_card);
        et_username = (IconEditText) findViewById(R.id.et_username);
        et_username1 = (IconEditText) findViewById(R.id.et_username1);
        et_information = (EditText) findViewById(R.id.et_information);


        //能否返回
        if (!mAllowBack) {
            // When back navigation is disallowed, the title bar back icon is hidden here and
            // onBackPressed also ignores the back key.
            hideLeftIcon();
        }

    }

    @Override
    protected void initData() {
        super.initData();
        showTitleBar("添加供应方");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        // Paints the window background opaque white.
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.tv_bind_bankcard);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps the guard treats as too quick are dropped, which keeps a burst of taps from sending
        // the request more than once.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        if (v.getId() == R.id.tv_bind_bankcard) {
            if (checkMessage()) {
                doBankCardBinding();
            }
        }


    }

    /**
     * Checks the fields in a fixed order (supplier name, contact, phone, goods info) and stops at
     * the first empty one with its own toast. Text made only of whitespace trims to empty and is
     * rejected.
     */
    private boolean checkMessage() {
        cardHolderName = et_username.getText().toString().trim();
        etUsername1 = et_username1.getText().toString().trim();
        idCardNumber = et_id_card.getText().toString().trim();
        etInformation = et_information.getText().toString().trim();

        if (StringUtils.isEmpty(cardHolderName)) {
            showToast("请输入供应方名称");
            return false;
        }
        if (StringUtils.isEmpty(etUsername1)) {
            showToast("请输入联系人姓名");
            return false;
        } else if (TextUtils.isEmpty(idCardNumber)) {
            showToast("请输入供应方会员手机号");
            return false;
        } else if (TextUtils.isEmpty(etInformation)) {
            showToast("请输入商品信息");
            return false;
        }

        return true;
    }


    /**
     * 提交新增供应方
     */
    private void doBankCardBinding() {
        // The request carries five keys. The agent id comes from UserServiceUtils, and the rest
        // are the trimmed form values. The text of et_id_card is sent as supplier_tel.
        Map<String, String> data = new HashMap<>();
        UserServiceUtils.obtainUserInfo();
        data.put("rebate_agent_id", UserServiceUtils.geteAgentId());
        data.put("supplier_shop_name", cardHolderName);
        data.put("supplier_name", etUsername1);
        data.put("supplier_tel", idCardNumber);
        data.put("remark", etInformation);

        ThreeYearAddSupplierApi threeYearAddSupplierApi = new ThreeYearAddSupplierApi(data);
        // Shows a progress indicator while the request runs.
        threeYearAddSupplierApi.setShowProgress(true);

        HttpUtils.doHttp(activity, threeYearAddSupplierApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                // Only code 0 is treated as success. Any other code that reaches onSuccess shows
                // nothing and keeps the form open with its entered text.
                if (response.getCode() == 0) {
                    showToast("添加成功");
                    finish();
                }
            }

            @Override
            public void onError(ApiException exception) {
                // Failures keep the form open and show the exception's display message in a long
                // toast.
                ToastUtils.showLong(exception.getDisplayMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to ImageServiceUtils after the base handling.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When mAllowBack is false, the back key is swallowed and the screen stays open.
        if (mAllowBack) super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



}
