/*
 * Shows one dealer's details, decoded from a JSON string passed in the "companyJson" extra, and
 * lets the user open the menu or tap either phone number. onCreate sets the layout, binds the
 * views, sets the header and then fills the text views. onClick later reads the numbers back from
 * those views.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.carmodule.carhome.util.CarCommonUtils;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.HotSaleCarBean;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;

/**
 * 经销商
 */
public class DealerActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon;
    @Bind(R.id.tv_dealer_name)
    TextView tvDealerName;
    @Bind(R.id.tv_service_name)
    TextView tvServiceName;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_phone2)
    TextView tvPhone2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer);
        // Must follow setContentView so the views exist, and must precede the two setup calls,
        // which use the bound fields.
        ButterKnife.bind(this);
        setActivityTitle();
        setIntentData();
    }

    private void setIntentData() {
        String dataJson = getIntent().getStringExtra("companyJson");
        // A null or empty extra skips all filling and leaves the layout's own text in every field.
        if (dataJson != null && dataJson.length() > 0) {
            Gson gson = new Gson();
            // Gson maps JSON keys onto CompanyBean's fields. The JSON literal null yields a null
            // company, which the next check skips.
            HotSaleCarBean.DataBean.CompanyBean company = gson.fromJson(dataJson, HotSaleCarBean.DataBean.CompanyBean.class);
            if (company != null) {
                tvDealerName.setText(company.getCompany_name());
                tvServiceName.setText(company.getBusiness());

                String province = company.getProvince();
                String city = company.getCity();
                String area = company.getArea();
                String addr = company.getAddr();
                // The parts are joined with no separator; for example, "A", "B", "C" and "D" give
                // "ABCD".
                String allAddress = StringUtils.notNullStr(province) + StringUtils.notNullStr(city)
                        + StringUtils.notNullStr(area) + StringUtils.notNullStr(addr);
                tvLocation.setText(allAddress);

                tvPhone.setText(company.getPre_sale_tel());
                tvPhone2.setText(company.getAfter_sale_tel());
            }
        }
    }

    /**
     * 设置标题
     */
    private void setActivityTitle() {
        tvTitle.setText("关于我们");
        rlRightMenuIcon.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_back, R.id.rl_right_menu_icon, R.id.tv_phone, R.id.tv_phone2})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_right_menu_icon:
                DialogUtils.showCarModuleTitleMenu(activity);
                break;
            case R.id.tv_phone:
                // Dials whatever text the view holds, trimmed. If setIntentData filled nothing,
                // that is the layout's text.
                CarCommonUtils.callPhone(this,tvPhone.getText().toString().trim());
                break;
            case R.id.tv_phone2:
                CarCommonUtils.callPhone(this,tvPhone2.getText().toString().trim());
                break;
        }
    }
}
