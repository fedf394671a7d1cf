/*
 * Shows the saved guests fetched from "hotel/index/gustlist", lets the user tick them and returns
 * the ticked names. fetchData drives a LoadingPager over the data view, moving it from the wait
 * state to success or error. On success it parses the "data" array with Gson into PersonListBean
 * objects and builds a fresh PersonListAdapter, or shows the empty view when the array is empty.
 * Ticks are stored in the beans by the adapter, so doPersonChoose reads them back from there.
 * Guests are added through PersonAddActivity, and the list reloads when that screen reports one.
 * Deletes happen in the adapter, which calls back into setHasDelete and showEmptyView.
 */
package com.garbezo.xiaoba.life.module.hotel.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lets the user tick saved guests and returns their names as the "names" string list. At most
 * roomNumber names can be confirmed; back after a delete returns whatever is ticked.
 */
public class PersonListActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {
    /**
     * Request code that onActivityResult matches to recognise the PersonAddActivity result.
     */
    private static final int REQUEST_PERSON_ADD = 0;

    private View hasDataView;
    private View emptyDataView;
    private LoadingPager pager;
    private RecyclerView recyclerView;
    /**
     * The limit that confirm enforces, read from the "roomNumber" extra in initData.
     */
    private int roomNumber = -1;

    /**
     * Set by the adapter after a server delete succeeds, and never cleared. It switches
     * onBackPressed from a plain finish to doPersonChoose(true).
     */
    private boolean hasDelete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_person_list);
        initViews();
        initData();
    }

    private void initViews() {
        findViewById(R.id.top_bar_back).setOnClickListener(this);

        ((TextView) findViewById(R.id.top_bar_title)).setText("选择入住人");

        findViewById(R.id.top_bar_more_container).setOnClickListener(this);
        ((TextView) findViewById(R.id.top_bar_more_hint)).setText("确定");

        hasDataView = findViewById(R.id.hotel_person_has_data);
        // The data and empty views both start hidden, and the fetch callbacks later reveal one of
        // them.
        hasDataView.setVisibility(View.GONE);
        // The pager wraps hasDataView, and its reload action reruns fetchData.
        pager = new LoadingPager(hasDataView);
        pager.setOnReloadListener(new LoadingPager.OnReloadListener() {
            @Override
            public void onReload() {
                fetchData();
            }
        });

        emptyDataView = findViewById(R.id.hotel_person_empty_data);
        emptyDataView.setVisibility(View.GONE);
        ((TextView) emptyDataView.findViewById(R.id.emptyContent)).setText("您还没有常用旅客信息哟！");
        TextView emptyButton = (TextView) emptyDataView.findViewById(R.id.emptyButton);
        emptyButton.setVisibility(View.VISIBLE);
        emptyButton.setText("新增入住人");
        emptyButton.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.hotel_person_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        findViewById(R.id.hotel_person_add).setOnClickListener(this);
    }

    private void initData() {
        // The extra comes from the launch intent, so a reload after adding a guest rereads the
        // same limit.
        roomNumber = getIntent().getIntExtra("roomNumber", -1);

        fetchData();
    }

    private void fetchData() {
        // 0: loading
        pager.refreshViewByState(EnumValue.LoadingState_Wait);

        VolleyUtils.post("hotel/index/gustlist", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // 2: result
                pager.refreshViewByState(EnumValue.LoadingState_Success);

                // getJSONArray throws JSONException if "data" is missing or not an array, and the
                // callback's signature lets that exception propagate.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray.length() > 0) {
                    showDataView();

                    Gson gson = new Gson();
                    List<PersonListBean> data = gson.fromJson(jsonArray.toString(), new TypeToken<List<PersonListBean>>() {}.getType());

                    // Each load installs a new adapter over newly parsed beans, so ticks made
                    // before the reload are not carried over.
                    recyclerView.setAdapter(new PersonListAdapter(PersonListActivity.this, data, PersonListActivity.this));
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                super.onError(volleyError);
                // The error paths show the data view rather than the empty view, so the pager,
                // which wraps hasDataView, stays visible in its error state.
                showDataView();
                // 1: error
                pager.refreshViewByState(EnumValue.LoadingState_Error);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Unlike onError, this path does not call super, and it puts the server's message
                // into the pager.
                showDataView();
                pager.refreshViewByState(EnumValue.LoadingState_Error);
                pager.setErrorText(errorMessage);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (hasDelete) {
            // Back returns whatever is ticked, even nothing or more than roomNumber, as the order
            // screen checks the names again before it submits.
            doPersonChoose(true);
        } else {
            super.onBackPressed();
        }
    }

    public void setHasDelete(boolean hasDelete) {
        this.hasDelete = hasDelete;
    }

    /**
     * Public because the adapter calls it when its last guest is deleted.
     */
    public void showEmptyView() {
        hasDataView.setVisibility(View.GONE);
        emptyDataView.setVisibility(View.VISIBLE);
    }

    public void showDataView() {
        hasDataView.setVisibility(View.VISIBLE);
        emptyDataView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar_back:
                // The toolbar arrow goes through onBackPressed, so it follows the same hasDelete
                // rule as the hardware back key.
                onBackPressed();
                break;
            case R.id.top_bar_more_container://完成
                doPersonChoose(false);
                break;
            case R.id.emptyButton://新增
            // The empty-state button and the bottom add button share this branch and both open
            // PersonAddActivity.
            case R.id.hotel_person_add:
                Intent intent = new Intent(activity, PersonAddActivity.class);
                startActivityForResult(intent, REQUEST_PERSON_ADD);
                break;
        }
    }

    private void doPersonChoose(boolean isBack) {
        ArrayList<String> names = new ArrayList<>();

        // The adapter stays null until a fetch returns at least one guest. Until then no result is
        // set and the screen stays open.
        PersonListAdapter adapter = (PersonListAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            ToastUtils.showToast("请先新增入住人");
        } else {
            int count = adapter.getItemCount();
            PersonListBean bean;
            // For example, three beans with the first and third ticked give names holding those
            // two, in list order.
            for (int i=0; i<count; i++) {
                bean = adapter.getItem(i);
                if (bean.isChecked()) {
                    names.add(bean.getName());
                }
            }

            // The empty check comes first, so the limit message only appears for real
            // over-selection. Neither check holds back the back key.
            if (!isBack && names.size() == 0) {
                ToastUtils.showToast("请先选择至少一个入住人");
            } else if (!isBack && names.size() > roomNumber) {
                ToastUtils.showToast("最多可选择" + roomNumber + "个入住人");
            } else {
                Intent intent = new Intent();
                // The confirm path and the back path return the same key and list type, so the
                // caller reads both the same way.
                intent.putExtra("names", names);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {//点击item
        // Toggling the CheckBox fires the listener the adapter set in bindDataToView, which writes
        // the new state into the bean. That is how a tap on the row reaches doPersonChoose.
        CheckBox checkBox = (CheckBox) recyclerView.getLayoutManager().findViewByPosition(position).findViewById(R.id.item_hotel_person_check);
        checkBox.setChecked(!checkBox.isChecked());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PERSON_ADD:
                    // Only a successful add sends needRefresh true. Backing out of the add screen
                    // also returns RESULT_OK, but with false, so nothing reloads.
                    if (data != null && data.getBooleanExtra("needRefresh", false)) {
                        // This calls initData rather than fetchData, so roomNumber is reread
                        // before the list is refetched.
                        initData();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
