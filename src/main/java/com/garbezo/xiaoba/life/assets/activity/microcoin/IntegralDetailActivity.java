/*
 * Shows one points record that the caller passes in as a JSON string. Autowiring in
 * onCreateViewBefore fills item_data, and initData parses it into a ListBean and writes its fields
 * into the views found in initView. The back icon closes the screen, and the remaining-points tip
 * opens an explanatory alert. Both clicks pass through a fast-double-click guard first.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.bean.AssetsIntegralListBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

public class IntegralDetailActivity extends BaseAssetsActivity {


    /**
     * 积分 item_data
     */
    String item_data;


    /**
     * Parsed form of item_data, set only in initData.
     */
    private AssetsIntegralListBean.DataBean.ListBean mInfoBean;

    private TextView tv_title;
    private TextView tv_money;
    private TextView tv_type;
    private TextView tv_time;
    private TextView tv_number;
    private View number_layout;
    private TextView tv_typeName;
    private TextView tv_left_money;
    private TextView tv_jifeng;

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_integtal_detail;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    public void initView() {
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        tv_money = findViewById(R.id.tv_money);
        tv_type = findViewById(R.id.tv_type);
        tv_time = findViewById(R.id.tv_time);
        tv_number = findViewById(R.id.tv_number);
        number_layout = findViewById(R.id.number_layout);
        tv_typeName = findViewById(R.id.tv_typeName);
        tv_left_money = findViewById(R.id.tv_left_money);
        tv_jifeng = findViewById(R.id.tv_jifeng);
        tv_title.setText("积分详情");

    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon,
                R.id.tv_left_money_tip);

    }

    @Override
    public void initData() {
        // Every line below reads mInfoBean directly, so initData relies on this parse returning an
        // object built from the autowired item_data.
        mInfoBean = JsonUtils.fromJson(item_data, AssetsIntegralListBean.DataBean.ListBean.class);

        tv_typeName.setText(mInfoBean.getTypeName());

        // Only positive amounts get an explicit plus. For example, credits 5 shows "+" before the
        // formatted value, while 0 or a negative value is shown as formatted with nothing added.
        if (mInfoBean.getCredits() > 0) {
            tv_money.setText("+" + String.format("%s", StringUtils.formatBalance4(mInfoBean.getCredits())));
        } else {
            tv_money.setText(String.format("%s", StringUtils.formatBalance4(mInfoBean.getCredits())));
        }
        tv_type.setText(mInfoBean.getContent());
        tv_time.setText(mInfoBean.getCreateTime());

        //编号
        if (TextUtils.isEmpty(mInfoBean.getOrderNo())) {
            // An empty or null order number shows a dash instead of a blank field.
            tv_number.setText("-");
        } else {
            tv_number.setText("" + mInfoBean.getOrderNo());
        }

        // Shows the points total after this record, which is what the tip dialog explains.
        tv_jifeng.setText(String.format("%s", StringUtils.formatBalance4(mInfoBean.getNowCredits())));

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Returning here drops rapid repeat taps, so a double tap cannot open two alerts;
        // super.onClick has already run by this point.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        if (view.getId() == R.id.iv_title_bar_left_icon) {
            finish();
        }

        if (view.getId() == R.id.tv_left_money_tip) {
            // Both dialog callbacks are empty, so the alert only informs and dismissing it changes
            // nothing on this screen.
            activity.showAlert("提示", "当前剩余积分数为上一步操作的总数", false, "我知道了", new CommonTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }
            });
        }


    }
}
