/*
 * Shows the account's home region from shared preferences, with a sentence whose bold blue link
 * opens customer service. All setup happens in initView; initData adds nothing, and onClick adds
 * only a double-click guard before an empty switch.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.SharedPreParam;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;
import com.garbezo.xiaoba.life.widget.RedClickableSpan;

public class AccountAddressLocationActivity extends AbstractTitleBarActivity {
    private TextView tvProvinceAddress,tvContactService;
    private String accountBelong; //账号归属地显示

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_account_address_location;
    }

    @Override
    protected void initView() {
        super.initView();
        // 初始化标题栏
        showTitleBar("账号归属地");
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        tvProvinceAddress = findViewById(R.id.tv_province_address);
        tvContactService = findViewById(R.id.tv_contact_service);
        //账号归属地
        accountBelong = SPUtils.getInstance().getString(SharedPreParam.ACCOUNT_BELONG, "");
        tvProvinceAddress.setText(String.format("%s", accountBelong));

        // The clickable span only receives taps when LinkMovementMethod is set; without it the
        // link text cannot be clicked.
        tvContactService.setMovementMethod(LinkMovementMethod.getInstance());
        tvContactService.setText(TextSpanBuilder.create("如果对账号归属地有异议，请您")
                .append("点击此处").bold().foregroundColor(0xFF2F96FE).click(new RedClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Quick repeated taps on the link are dropped, so customer service is not
                        // opened twice.
                        if(MyCommonUtils.isFastDoubleClick(widget)){return;}
                        UIRouterUtils.openRouterUri(activity, "xblife://mine/call/center");
                    }
                })
                .append("联系客服").build());

        //添加点击事件
        addClickListener(R.id.iv_back);
    }

    @Override
    protected void initData() {
        super.initData();


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The switch has no cases, so taps on iv_back get only whatever super.onClick does.
        if(MyCommonUtils.isFastDoubleClick(v)){return;}
        switch (v.getId()) {


            default:
                break;
        }
    }

}
