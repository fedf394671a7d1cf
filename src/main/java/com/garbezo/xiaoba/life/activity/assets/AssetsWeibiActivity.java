/*
 * Shows the logged-in user's coin total, with today's and yesterday's earnings, and opens the
 * detail or withdrawal screen. onCreate sets the layout, binds the views, labels the top bar and
 * then posts one request, whose callback fills the three text views. The withdrawal branch reads
 * the balance back from the displayed total, so that text view is the state shared between the
 * fetch and the click handler.
 */
package com.garbezo.xiaoba.life.activity.assets;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.getmoney.CashApplyActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  我的微币
 */
public class AssetsWeibiActivity extends BaseActivity{
    /**   总微币 */
    @Bind(R.id.assets_weibi_total)
    TextView tvTotalWeibi;
    /**  今日收益  */
    @Bind(R.id.assets_weibi_today)
    TextView tvTodayWeibi;
    /**   昨日收益  */
    @Bind(R.id.assets_weibi_yesterday)
    TextView tvYesterdayWeibi;

    @Bind(R.id.top_bar_title)
    TextView mTvTitle;
    @Bind(R.id.top_bar_back_hint)
    TextView mTvBackHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets_weibi);
        ButterKnife.bind(this);
        initView();
        fetchData();
    }

    private void initView() {
        mTvTitle.setText("今日微币收益");
        mTvBackHint.setText("我的");
    }

    private void fetchData() {
        // Logged-out users send no request, so the three values keep whatever text the layout
        // gives them.
        if (!MyApplication.isLogin()) return;
        VolleyUtils.post("member/credit/day-credit2", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                JSONObject data = jsonObject.getJSONObject("data");
                // The total alone passes through negativeToZero after formatBalanceKeep4, while
                // today's and yesterday's values are only formatted. optString yields an empty
                // string for a missing key.
                tvTotalWeibi.setText(
                        StringUtils.negativeToZero(StringUtils.formatBalanceKeep4(data.optString("credit2"))));
                tvTodayWeibi.setText(StringUtils.formatBalanceKeep4(data.optString("daycredit2")));
                tvYesterdayWeibi.setText(StringUtils.formatBalanceKeep4(data.optString("yesterday")));
            }
            // A login failure is ignored here, and the screen keeps its current values.
            @Override
            public void onUnlogin(boolean isTokenExpire) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields bound in onCreate.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.assets_weibi_detail, R.id.assets_weibi_cash})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.assets_weibi_detail:
                //微币明细
                AssetsDetailActivity.launchWeibiDetail(activity);
                break;
            case R.id.assets_weibi_cash:
                //微币提现
                //提现时的账户余额
                double myBalanceWeibi = StringUtils.strToDouble(tvTotalWeibi.getText().toString());

                // The amount comes from the total text as currently shown. It is the value from
                // the last successful fetch, parsed by strToDouble, and is sent with "from" set to
                // person.
                Intent mIntent = new Intent(AssetsWeibiActivity.this, CashApplyActivity.class);
                mIntent.putExtra("from", "person");
                mIntent.putExtra("money", myBalanceWeibi);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }
}
