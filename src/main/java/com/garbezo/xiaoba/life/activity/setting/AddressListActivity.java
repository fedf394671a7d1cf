/*
 * Lists the user's shipping addresses, either to pick one for the calling screen or to manage
 * them. initData reads the formSelect extra, sets the top bar texts and a LoadingPager, then
 * getAddressData posts to shop/address and fills the list or shows the empty or error state.
 * Edits, default changes and the manage toggle all lead back into getAddressData. Its needRefresh
 * argument is remembered and decides the result code sent back when the user leaves in select
 * mode.
 */
package com.garbezo.xiaoba.life.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.adapter.more.AddressListAdapter;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.response.AddressResponse;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressListActivity extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.address_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.top_bar_title)
    TextView     mTvTitle;
    @Bind(R.id.top_bar_more_hint)
    TextView     mTvMoreHint;

    private AddressListAdapter mAdapter;
    /**
     * Set once from the launching intent. When true the caller expects an address back, which sets
     * the title, the back-press result and whether item taps return.
     */
    private boolean            formSelect;
    private LoadingPager       pager;
    /**
     * Holds the needRefresh given to the latest getAddressData call, set before the request runs,
     * so it keeps that value even if the request fails.
     */
    private boolean            needRefresh = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.bind(this);

        initData();
    }

    @Override public void onBackPressed() {
        // In select mode the result tells the caller whether addresses changed. For example, after
        // setDefaultAddress runs, needRefresh is true, so the caller gets RESULT_OK with no data;
        // otherwise it gets RESULT_CANCELED.
        if (formSelect) {
            LogUtils.d("needRefresh=" + needRefresh);
            setResult(needRefresh ? RESULT_OK : RESULT_CANCELED);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));

        Intent intent = getIntent();
        formSelect = intent.getBooleanExtra("formSelect", false);
        if (formSelect) {
            mTvTitle.setText("选择收货地址");
            mTvMoreHint.setText("管理");
        } else {
            mTvTitle.setText("管理收货地址");
            mTvMoreHint.setText("");
        }

        // The pager wraps the list so it can swap in the empty, error and success views. A reload
        // after an error repeats the plain fetch, with needRefresh false.
        pager = new LoadingPager(mRecyclerView);
        pager.setOnReloadListener(new LoadingPager.OnReloadListener() {
            @Override public void onReload() {
                getAddressData(false);
            }
        });

        getAddressData(false);
    }

    /**
     * 获取我的收货地址
     */
    public void getAddressData(boolean needRefresh) {
        this.needRefresh = needRefresh;
        VolleyUtils.post("shop/address", new VolleyUtils.Callback() {
            @Override public void onSuccess(JSONObject jsonObject) throws JSONException {
                ArrayList<AddressResponse.AddressListBean> addressList = new ArrayList<>();
                // Addresses sit under data.list. Each element is turned back into a JSON string
                // and parsed by Gson into an AddressListBean, keeping the server's order.
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("list");

                Gson gson = new Gson();
                for (int i = 0; i < jsonArray.length(); i++) {
                    AddressResponse.AddressListBean bean = gson.fromJson(
                            jsonArray.getJSONObject(i).toString(),
                            AddressResponse.AddressListBean.class);
                    addressList.add(bean);
                }

                // An empty list only switches the pager to its empty view with an icon and text;
                // an adapter created earlier is left as it is.
                if (addressList.size() == 0) {
                    pager.refreshViewByState(EnumValue.LoadingState_Empty);
                    pager.setEmptyIcon(R.drawable.xb_empty_default);
                    pager.setEmptyText("您还未添加任何收货地址哦");
                } else {
                    pager.refreshViewByState(EnumValue.LoadingState_Success);

                    // The adapter is created on the first non-empty result and reused after that,
                    // so later fetches replace its contents through setData.
                    if (mAdapter == null) {
                        mAdapter = new AddressListAdapter(AddressListActivity.this, formSelect, addressList,
                                                          AddressListActivity.this);
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.setData(addressList);
                    }
                }
            }

            @Override public void onNetworkError(boolean isNoConnection) {
                pager.refreshViewByState(EnumValue.LoadingState_Error);
            }

            @Override public void onOtherError(Throwable throwable) {
                pager.refreshViewByState(EnumValue.LoadingState_Error);
            }
        });
    }

    /**
     * The add button opens AddressEditActivity with request code 0, and its result arrives in
     * onActivityResult.
     */
    @OnClick({ R.id.add_address, R.id.top_bar_more_container }) @Override public void onClick(View v) {
        switch (v.getId()) {
        case R.id.add_address:
            Intent intent = new Intent(this, AddressEditActivity.class);
            startActivityForResult(intent, 0);
            break;

        case R.id.top_bar_more_container:
            // The toggle needs an adapter, which exists only after a non-empty fetch; until then a
            // toast asks the user to add an address.
            if (mAdapter == null) {
                ToastUtils.showToast("请先添加收货地址");
                return;
            }
            // The hint text itself holds the mode. Tapping the manage label switches it to the
            // done label and takes the adapter out of select mode; tapping any other label does
            // the reverse.
            if (mTvMoreHint.getText().toString().equals("管理")) {
                mTvMoreHint.setText("完成");
                mAdapter.setFormSelect(false);
            } else {
                mTvMoreHint.setText("管理");
                mAdapter.setFormSelect(true);
            }
            break;
        }
    }

    /**
     * Checks the activity's formSelect, fixed at launch, not the adapter's toggled mode. In select
     * mode the tapped bean goes back as the address extra with RESULT_OK, and the screen closes.
     */
    @Override public void onItemClick(View v, int position) {
        if (formSelect) {
            AddressResponse.AddressListBean addressBean = mAdapter.getItem(position);
            LogUtils.d("将地址返回给上一个页面: " + addressBean.toString());
            Intent intent = new Intent();
            intent.putExtra("address", addressBean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("requestCode=" + requestCode + ",resultCode=" + resultCode + ",data=" + data);
        // Any result other than RESULT_CANCELED that carries data reloads the list, passing on the
        // editor's needRefresh extra, which is false when absent.
        if (resultCode != RESULT_CANCELED && data != null) {
            boolean needRefresh = data.getBooleanExtra("needRefresh", false);
            getAddressData(needRefresh);
        }
    }

    /**
     * Posts the address id to shop/address/set-default through postShowLoading. On success it
     * shows a toast and refetches with needRefresh true, so leaving in select mode returns
     * RESULT_OK.
     */
    public void setDefaultAddress(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        VolleyUtils.with(activity).postShowLoading("shop/address/set-default", params, new VolleyUtils.Callback() {
            @Override public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast(getBaseContext(), "更换默认收货地址成功！");
                getAddressData(true);
            }
        });
    }

}
