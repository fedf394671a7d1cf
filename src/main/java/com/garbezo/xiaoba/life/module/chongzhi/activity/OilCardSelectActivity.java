/*
 * Lists the user's oil cards, loaded from the card-list endpoint, so one can be picked and handed
 * back to the caller. The "switch_state" extra decides which card types are selectable; after each
 * load it is applied to a fresh OilCardListAdapter, which also returns the chosen card. A
 * RESULT_OK from adding or editing a card, and a delete or set-default done in the adapter, all
 * reload through getOilCard(true), which sets needRefresh so that leaving by back reports
 * RESULT_OK. An empty list, a failed response or a network error show the no-data panel instead of
 * the list.
 */
package com.garbezo.xiaoba.life.module.chongzhi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.module.chongzhi.adapter.OilCardListAdapter;
import com.garbezo.xiaoba.life.module.chongzhi.bean.OilCardItemBean;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择油卡
 * 1、无油卡状态UI
 */
public class OilCardSelectActivity extends BaseActivity {

    /**
     * Request codes for OilCardBindingActivity. OilCardListAdapter starts editing with
     * REQUEST_EDIT.
     */
    public static final int REQUEST_ADD = 100;
    public static final int REQUEST_EDIT = 101;
    @Bind(R.id.rl_back)
    View rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_add_card)
    TextView tvAddCard;
    @Bind(R.id.ll_no_data)
    View llNoData;
    @Bind(R.id.emptyContent)
    TextView tvNoData;
    /**
     * Support mode passed to updateSupportState; a missing extra defaults to 3, under which every
     * card is selectable.
     */
    private int switchState;

    /**
     * Set by every getOilCard call; only onCreate passes false, so it turns true after the first
     * reload and stays so.
     */
    private boolean needRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_select);
        ButterKnife.bind(this);

        initView();


        // Read before the first request so the load's callback applies this mode.
        switchState = getIntent().getIntExtra("switch_state", 3);

        getOilCard(false);


    }

    private void initView() {
        tvTitle.setText("选择油卡");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    public void getOilCard(boolean refresh) {
        this.needRefresh = refresh;
        VolleyUtils.with(this).postShowLoading("oil_card/index/card-list", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                JSONArray list = jsonObject.optJSONObject("data").optJSONArray("dataList");

                // A null or zero-length dataList takes the no-data branch.
                if (list != null && list.length() != 0) {
                    llNoData.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    OilCardItemBean _bean;
                    List<OilCardItemBean> mData = new ArrayList<>();
                    int len = list.length();
                    for (int i = 0; i < len; i++) {
                        _bean = StringUtils.objectToJavaBean(list.optJSONObject(i), OilCardItemBean.class);
                        mData.add(_bean);
                    }
                    OilCardListAdapter adapter = new OilCardListAdapter(OilCardSelectActivity.this, mData);
                    mRecyclerView.setAdapter(adapter);
                    // The support flags are set on the beans after setAdapter without a notify
                    // call; rows read them when bound.
                    adapter.updateSupportState(switchState);
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    tvNoData.setText("小主，小巴没有收到您添加的油卡哦~");
                    mRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                llNoData.setVisibility(View.VISIBLE);
                // A failure shows the server's message in the no-data panel, while onError below
                // uses a fixed string instead.
                tvNoData.setText(msg);
                mRecyclerView.setVisibility(View.GONE);
            }

            @Override
            public void onError(VolleyError error) {
                llNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(getString(R.string.tips_unknown_error));
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    @OnClick({R.id.rl_back, R.id.tv_add_card})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_add_card:
                Intent intent = new Intent(OilCardSelectActivity.this, OilCardBindingActivity.class);
                // Its result comes back through onActivityResult under REQUEST_ADD.
                startActivityForResult(intent, REQUEST_ADD);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        LogUtils.d("needRefresh=" + needRefresh);
        // With a reloaded list the result is RESULT_OK with no data; otherwise the default back
        // handling runs.
        if (needRefresh) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or other results leave the list as it is.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_ADD || requestCode == REQUEST_EDIT)) {
            getOilCard(true);
        }
    }
}
