/*
 * Detail screen for one withdrawal record. It reads the record id from the "id" intent extra into
 * id_2, requests the record with AgentWithdrawalDetailApi once the views are found, and fills the
 * labels and a grid of invoice images from the reply. The record's status decides which optional
 * rows appear. The only click it handles itself is the title-bar back icon.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.adapter.WithdrawaDetailsAdapter;
import com.garbezo.xiaoba.life.threeyear.api.AgentWithdrawalDetailApi;
import com.garbezo.xiaoba.life.threeyear.bean.WithdrawalDetailsBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalDetailsActivity extends AbstractTitleBarActivity {

    private TextView tv_account2;
    private TextView tv_account1;
    private RecyclerView mRecyclerView;
    private WithdrawaDetailsAdapter mWithdrawaDetailsAdapter;
    private WithdrawalDetailsBean mWithdrawalDetailsBean;
    private TextView tv_account3;
    private TextView tv_account4;
    private TextView tv_account5;
    private TextView tv_account6;
    private RelativeLayout rl4;
    private RelativeLayout rl2;
    private TextView tv_updated_at;


    /**
     * Record id from the "id" intent extra; it is put unchanged as the "id" request parameter, so
     * a missing extra puts null there.
     */
    String id_2;


    @Override
    protected int getLayoutRes() {
        return R.layout.three_year_withdrawa_details;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    public void initView() {

        showTitleBar("详情");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));


        tv_account1 = (TextView) findViewById(R.id.tv_account1);
        tv_account2 = (TextView) findViewById(R.id.tv_account2);
        tv_account3 = (TextView) findViewById(R.id.tv_account3);
        tv_account4 = (TextView) findViewById(R.id.tv_account4);
        tv_account5 = (TextView) findViewById(R.id.tv_account5);
        tv_account6 = (TextView) findViewById(R.id.tv_account6);

        tv_updated_at = (TextView) findViewById(R.id.tv_updated_at);
        rl2 = (RelativeLayout) findViewById(R.id.rl2);
        rl4 = (RelativeLayout) findViewById(R.id.rl4);

        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        // Invoice images are laid out four per row.
        RecyclerViewHelper.getInstance().initGridLayout(this, mRecyclerView, 4);



        // Runs last in initView because the reply callback writes to every view found above.
        withdrawalDetail();

    }


    /**
     * Requests one record by id_2 and fills the screen on code 0; other codes and errors leave the
     * views as inflated.
     */
    private void withdrawalDetail() {
        UserServiceUtils.geteAgentId();
        Map<String, String> params = new HashMap<>();
        params.put("id", id_2);
        AgentWithdrawalDetailApi api = new AgentWithdrawalDetailApi(params);

        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                if (bean.getCode() == 0) {
                    // Parses the whole response JSON, not just its data part, which is why
                    // getData() is called on the result below.
                    mWithdrawalDetailsBean = JsonUtils.fromJson(bean.getJson(), WithdrawalDetailsBean.class);

                    // Each successful reply sets a new adapter built from the record's invoice
                    // list.
                    mWithdrawaDetailsAdapter=new WithdrawaDetailsAdapter(activity,mWithdrawalDetailsBean.getData().getInvoice());
                    mRecyclerView.setAdapter(mWithdrawaDetailsAdapter);


                    // Status 1 hides rows rl2 and rl4. Status 3 relabels the update time as the
                    // failure time and shows rl4 with the reason. Any other status keeps the
                    // layout's defaults.
                    if(mWithdrawalDetailsBean.getData().getStatus()==1){
                        rl2.setVisibility(View.GONE);
                        rl4.setVisibility(View.GONE);
                    }else if(mWithdrawalDetailsBean.getData().getStatus()==3){
                        tv_updated_at.setText("提现失败时间");
                        rl4.setVisibility(View.VISIBLE);
                        tv_account6.setText(mWithdrawalDetailsBean.getData().getReason());
                    }

                    tv_account1.setText(mWithdrawalDetailsBean.getData().getAccount());
                    // The balance gets a currency-sign prefix, so "50.00" shows as "¥50.00".
                    tv_account2.setText("¥"+mWithdrawalDetailsBean.getData().getBalance());
                    tv_account3.setText(mWithdrawalDetailsBean.getData().getCreated_at());
                    tv_account4.setText(mWithdrawalDetailsBean.getData().getUpdated_at());
                    tv_account5.setText(mWithdrawalDetailsBean.getData().getOrdersn());
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 防止快速点击
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        // The back icon closes the screen; other ids fall through with no action.
        if (v.getId() == R.id.iv_title_bar_left_icon) {
            finish();
        }

    }

    /**
     * Nothing is loaded here; the request starts from initView.
     */
    @Override
    public void initData() {

    }
}
