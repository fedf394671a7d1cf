/*
 * Lists the user's bound bank cards, opens the add screen and unbinds a card by id. A LoadingPager
 * wrapped around the recycler view shows the wait, success, empty or error state, and
 * getDataFromNetwork drives it. That fetch runs on every onResume, after a successful unbind and
 * on the pager's reload. The adapter is created on the first non-empty response and is reused
 * afterwards through setData. unBind is public and takes the card id from its caller.
 */
package com.garbezo.xiaoba.life.activity.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.more.BankCarListAdapter;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.response.more.BankCardResponse;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardListActivity extends BaseActivity implements LoadingPager.OnReloadListener{

    @Bind(R.id.top_bar_title)
    TextView mTvTitle;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * This is created in initData and used by every fetch, so initData must run before the first
     * onResume.
     */
    private LoadingPager pager;
    private BankCarListAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard_list);
        ButterKnife.bind(this);

        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here rather than in onCreate refreshes the list each time the screen returns to
        // the front.
        getDataFromNetwork();
    }

    private void initData() {
        mTvTitle.setText("银行卡绑定");
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // The pager is built around the recycler view, and this activity is its reload listener.
        pager = new LoadingPager(recyclerView);
        pager.setOnReloadListener(this);
    }

    private void getDataFromNetwork() {
        // 0 loading, 1 error, 2 succeed, 3 empty
        pager.refreshViewByState(EnumValue.LoadingState_Wait);
        VolleyUtils.post("member/bank-card", new VolleyUtils.Callback() {

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                BankCardResponse bankCardResponse = new Gson().fromJson(jsonObject.toString(),
                        BankCardResponse.class);

                List<BankCardResponse.DataBean.BankBean> data = bankCardResponse.getData().getBank();
                // A null list or a list with zero entries shows the empty state instead of the
                // adapter.
                if (data != null && data.size() > 0) {
                    pager.refreshViewByState(EnumValue.LoadingState_Success);
                    // The adapter is created once and attached. Later responses only replace its
                    // data, so the recycler keeps the same adapter.
                    if (mAdapter == null) {
                        mAdapter = new BankCarListAdapter(BankCardListActivity.this, data);
                        recyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.setData(data);
                    }
                } else {
                    // The empty text and icon are set every time this state is shown.
                    pager.refreshViewByState(EnumValue.LoadingState_Empty);
                    pager.setEmptyText("您还没有银行卡","添加银行卡可以提现的呦");
                    pager.setEmptyIcon(R.drawable.xb_empty_money);
                }
            } // end onsuccess

            // Network failures and any other failures both show the error state, from which the
            // pager can call onReload.
            @Override
            public void onNetworkError(boolean isNoConnection) {
                pager.refreshViewByState(EnumValue.LoadingState_Error);
            }

            @Override
            public void onOtherError(Throwable error) {
                pager.refreshViewByState(EnumValue.LoadingState_Error);
            }
        });
    }

    @OnClick({R.id.add_bankcard})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_bankcard:
                startActivity(new Intent(this, BankCardAddActivity.class));
                // This screen finishes when the add screen opens, and the add screen starts a new
                // list after a successful bind.
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the id as cardid with a loading indicator. On success it shows a toast and fetches the
     * list again, so the removed card disappears.
     */
    public void unBind(String bankId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cardid", bankId);
        VolleyUtils.with(this).postShowLoading("member/bank-card/unbind", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast(context, "解绑成功");
                getDataFromNetwork();
            }
        });
    }

    /**
     * The pager calls this through its reload listener, and it repeats the same fetch, which first
     * shows the wait state.
     */
    @Override
    public void onReload() {
        getDataFromNetwork();
    }
}
