/*
 * Shows the details of one supplier, identified by the id routed in as id_2. initView finds the
 * five text views and then calls geteDetail, which sends the id with a progress indicator. When
 * the response has code 0 and a parsed data object, setTextData fills the views. A failed request
 * or a non-zero code leaves the views unchanged, and initData does nothing.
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
import com.garbezo.xiaoba.life.threeyear.api.SupplierDetailApi;
import com.garbezo.xiaoba.life.threeyear.bean.SupplierDetailBean;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class SupplierDetailActivity extends AbstractTitleBarActivity {

    private TextView tv_account1, tv_account2, tv_account3, tv_account4, tv_account5;
    String id_2;
    private SupplierDetailBean.DataBean mInfoBean;

    @Override
    protected int getLayoutRes() {
        return R.layout.agent_detail;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills id_2 from the intent. geteDetail sends id_2 as the id parameter, so this must have
        // run before initView.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void initView() {
        showTitleBar("详情");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        tv_account1 = findViewById(R.id.tv_account1);
        tv_account2 = findViewById(R.id.tv_account2);
        tv_account3 = findViewById(R.id.tv_account3);
        tv_account4 = findViewById(R.id.tv_account4);
        tv_account5 = findViewById(R.id.tv_account5);
        // The request starts only after all five views have been found, because setTextData writes
        // to them from the success callback.
        geteDetail();
    }

    @Override
    public void initData() {

    }


    /* 获取供应商详情 */
    private void geteDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id_2);
        SupplierDetailApi infoApi = new SupplierDetailApi(map);
        infoApi.setShowProgress(true);
        infoApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, infoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Only code 0 counts as success. Any other code, or a null data object, leaves the
                // views as they are.
                if (commonBean.getCode() == 0) {
                    mInfoBean = commonBean.getDataAsBean(SupplierDetailBean.DataBean.class);
                    if (mInfoBean != null) {
                        setTextData();
                    }
                }

            }

            @Override
            public void onError(ApiException e) {

            }
        });

    }

    private void setTextData() {
        tv_account1.setText(mInfoBean.getSupplier_shop_name());
        // supplier_settled arrives as text and is shown as received when it does not parse as a
        // number. parseDouble throws on null or non-numeric text.
        String settled = mInfoBean.getSupplier_settled();
        try {
            tv_account2.setText(StringUtils.formatBalance2(Double.parseDouble(settled)));
        } catch (NumberFormatException | NullPointerException e) {
            tv_account2.setText(settled);
        }
        // settlement goes to formatBalance2 directly, whereas supplier_settled above is parsed
        // from text first.
        tv_account3.setText(StringUtils.formatBalance2(mInfoBean.getSettlement()));
        // Maps status to text: 0 shows information pending submission, 3 shows normal and 4 shows
        // banned. 1, 2, 5, -1 and -2 all show information submitted, and any other value is shown
        // as its number.
        if (mInfoBean.getStatus() == 0) {
            tv_account4.setText("信息待提交");
        } else if (mInfoBean.getStatus() == 1) {
            tv_account4.setText("信息已提交");
        } else if (mInfoBean.getStatus() == 2) {
            tv_account4.setText("信息已提交");
        } else if (mInfoBean.getStatus() == 3) {
            tv_account4.setText("正常 ");
        } else if (mInfoBean.getStatus() == 4) {
            tv_account4.setText("已封禁");
        } else if (mInfoBean.getStatus() == 5) {
            tv_account4.setText("信息已提交");
        } else if (mInfoBean.getStatus() == -1) {
            tv_account4.setText("信息已提交");
        } else if (mInfoBean.getStatus() == -2) {
            tv_account4.setText("信息已提交");
        } else {
            tv_account4.setText(mInfoBean.getStatus() + "");
        }
        tv_account5.setText(mInfoBean.getSupplier_check_in_at());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        /*防止快速双击*/
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        // Only the title bar's back icon is handled here; it closes the page.
        if (v.getId() == R.id.iv_title_bar_left_icon) {
            finish();
        }
    }
}
