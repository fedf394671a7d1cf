/*
 * Shows the invoice details for a fixed tax type and lets the user copy them. initData requests
 * InvoiceInfoApi with that tax_type. A response with code 0 fills six text views with company
 * name, tax number, address, phone, bank and account. Tapping any of those six views copies its
 * trimmed text to the clipboard and shows a toast for success or failure.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.api.InvoiceInfoApi;
import com.garbezo.xiaoba.life.threeyear.bean.InvoiceInfoBean;
import com.garbezo.xiaoba.life.toolkit.ClipboardUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/***
 * 经纪人发票信息
 */
public class InvoiceInformationActivity extends AbstractTitleBarActivity {


    private TextView tv_account1;
    private TextView tv_account2;
    private TextView tv_account3;
    private TextView tv_account4;
    private TextView tv_account5;
    private TextView tv_account6;
    private TextView tv_account7;
    String item_data;

    @Override
    protected int getLayoutRes() {
        return R.layout.three_year_invoice_information;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    public void initView() {
        showTitleBar("发票信息");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        tv_account1 = findViewById(R.id.tv_account1);
        tv_account2 = findViewById(R.id.tv_account2);
        tv_account3 = findViewById(R.id.tv_account3);
        tv_account4 = findViewById(R.id.tv_account4);
        tv_account5 = findViewById(R.id.tv_account5);
        tv_account6 = findViewById(R.id.tv_account6);
        tv_account7 = findViewById(R.id.tv_account7);
        // Only the first six views are registered as copy targets; tv_account7 is looked up but
        // gets no listener.
        addClickListener(R.id.tv_account1, R.id.tv_account2, R.id.tv_account3, R.id.tv_account4,R.id.tv_account5,R.id.tv_account6);

    }

    @Override
    public void initData() {
        getInvoiceInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Repeated fast taps are dropped after super.onClick, so one quick double tap copies only
        // once.
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.tv_account1) {
            copyText(tv_account1);
        }else if (id == R.id.tv_account2) {
            copyText(tv_account2);
        }else if (id == R.id.tv_account3) {
            copyText(tv_account3);
        }else if (id == R.id.tv_account4) {
            copyText(tv_account4);
        }else if (id == R.id.tv_account5) {
            copyText(tv_account5);
        }else if (id == R.id.tv_account6) {
            copyText(tv_account6);
        }
    }



    private void copyText(TextView tv_account) {
        // Surrounding whitespace is trimmed before copying. The boolean returned by ClipboardUtils
        // picks the success or failure toast.
        if (ClipboardUtils.copyText(activity,tv_account.getText().toString().trim()))
            ToastUtils.showToast("复制成功");
        else
            ToastUtils.showToast("复制失败");
    }

    private void getInvoiceInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("tax_type","经纪人");
        InvoiceInfoApi api = new InvoiceInfoApi(map);
        // Shows a progress indicator in the wrapped style while the request runs.
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only code 0 fills the views. Any other code, and any error, leaves the fields
                // blank without a message.
                if (bean.getCode() == 0){
                    InvoiceInfoBean.DataBean dataAsBean = bean.getDataAsBean(InvoiceInfoBean.DataBean.class);
                    tv_account1.setText(dataAsBean.getCorporate_name());
                    tv_account2.setText(dataAsBean.getTax_number());
                    tv_account3.setText(dataAsBean.getAddress());
                    tv_account4.setText(dataAsBean.getTel());
                    tv_account5.setText(dataAsBean.getOpening_bank());
                    tv_account6.setText(dataAsBean.getAccount_number());
                }
            }
            @Override
            public void onError(ApiException error) {
            }
        });
    }

}
