/*
 * Shows the signed-in user's saved flight passengers from the guest-list endpoint and lets the
 * caller pick some of them, returning the picked beans under "persons". Ids passed in the "ids"
 * extra are marked checked each time the list loads, and JPPersonListAdapter renders the rows and
 * reports delete requests through deletePassenager. Adding or editing opens JPPersonAddActivity
 * for a result and reloads when it reports needRefresh. Deleting goes through a confirm dialog,
 * the del-guest endpoint, a reload and the hasDelete flag. Confirm validates the selection in
 * doPersonChoose, while back after a delete returns the current selection without checks.
 */
package com.garbezo.xiaoba.life.module.airfare.person;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.adapter.base.OnItemClickListener;
import com.garbezo.xiaoba.life.annotation.EnumValue;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.LoadingPager;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：机票乘机人列表页面
 */
public class JPPersonListActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener, JPPersonListAdapter.IDeleteAirlinePasseager {

    /**
     * Upper bound enforced in doPersonChoose, on the confirm path only.
     */
    private static final int MAX_PERSON_NUMBER = 5;// 机票乘机人最多可选人数
    /**
     * Request code for JPPersonAddActivity, matched in onActivityResult.
     */
    private static final int REQUEST_PERSON_UPDATE = 0;// 添加修改乘客
    private RecyclerView recyclerView;
    private JPPersonListAdapter adapter;
    private HashMap<Integer, Boolean> isChecked;
    private View emptyDataView;
    private View hasDataView;
    /**
     * Passenger ids the caller already selected; fetchData marks matching beans checked.
     */
    private ArrayList<String> ids = new ArrayList<>();
    /**
     * Caller tag; only the value "dfyoo" turns on the child rules in doPersonChoose.
     */
    private String from = "";
    /**
     * Used with the child rules: when false and from is "dfyoo", any checked passenger of type "2"
     * blocks confirm.
     */
    private boolean hasChild = false;

    /**
     * 这个变量用于标记，在返回时，是否需要回传已选乘机人
     */
    private boolean hasDelete = false;
    /**
     * Built on hasDataView and switched between waiting, success and error states; its reload
     * callback reruns fetchData.
     */
    private LoadingPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airfare_person_list);
        Intent intent = getIntent();
        // Each extra is read only when present, so the field defaults above hold otherwise.
        if (intent.hasExtra("ids")) {
            ids = (ArrayList<String>) intent.getSerializableExtra("ids");
        }
        if (intent.hasExtra("from")) {
            from = intent.getStringExtra("from");
        }

        if (intent.hasExtra("hasChild")) {
            hasChild = intent.getBooleanExtra("hasChild", false);
        }

        initViews();
        // initViews must run first, because fetchData uses pager and the views it looks up.
        fetchData();
    }

    private void initViews() {
        isChecked = new HashMap<>();
        setActivityTitle();
        hasDataView = findViewById(R.id.airfare_person_has_data);
        hasDataView.setVisibility(View.GONE);
        pager = new LoadingPager(hasDataView);
        pager.setOnReloadListener(new LoadingPager.OnReloadListener() {
            @Override
            public void onReload() {
                fetchData();
            }
        });
        emptyDataView = findViewById(R.id.airfare_person_empty_data);
        TextView emptyContent = (TextView) emptyDataView.findViewById(R.id.emptyContent);
        emptyContent.setText("您还没有常用旅客信息哟！");
        emptyDataView.setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.airfare_person_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        TextView tv_confirm = findViewById(R.id.tv_confirm);
        tv_confirm.setText("新增");
        tv_confirm.setOnClickListener(this);
    }

    private void setActivityTitle() {
        findViewById(R.id.rl_back).setOnClickListener(this);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("选择乘机人");
        TextView tv_subtitle = (TextView) findViewById(R.id.tv_subtitle);
        tv_subtitle.setVisibility(View.VISIBLE);
        tv_subtitle.setText("确定");
        tv_subtitle.setOnClickListener(this);
    }

    private void fetchData() {
        // Every fetch builds a fresh adapter from server data, so checked state is rebuilt from
        // ids alone and checkbox changes made since the last load are not carried over.
        pager.refreshViewByState(EnumValue.LoadingState_Wait);
        VolleyUtils.post("new_air/index/guest-list", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                pager.refreshViewByState(EnumValue.LoadingState_Success);
                JSONArray array = jsonObject.getJSONArray("data");
                if (array.length() > 0) {
                    hasDataView.setVisibility(View.VISIBLE);
                    emptyDataView.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    List<JPPersonListBean> data = gson.fromJson(array.toString(), new TypeToken<List<JPPersonListBean>>() {
                    }.getType());

                    List<JPPersonListBean> dataTmp = new ArrayList<>();
                    // Without preselected ids the beans are used as parsed; otherwise each bean is
                    // compared with every id, e.g. ids ["7"] against beans 3 and 7 marks only bean
                    // 7 checked.
                    if (null == ids || ids.size() <= 0) {
                        dataTmp.addAll(data);
                    } else {
                        //更新数据源各item选择状态（因为乘机人的选择与未选择状态默认为false）
                        for (JPPersonListBean personBean : data) {
                            for (String s : ids) {
                                if (personBean.getId().equals(s)) {
                                    personBean.setChecked(true);
                                }
                            }
                            dataTmp.add(personBean);
                        }
                    }
                    adapter = new JPPersonListAdapter(JPPersonListActivity.this, dataTmp, JPPersonListActivity.this);
                    adapter.setIDeleteAirlinePasseager(JPPersonListActivity.this);
                    // All range callbacks funnel into onChanged, which walks every item counting
                    // the checked ones and logs the call.
                    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

                        @Override
                        public void onChanged() {
                            LogUtils.d("AdapterDataObserver.onChanged");
                            int checkedCount = 0;
                            int itemCount = adapter.getItemCount();
                            for (int i = 0; i < itemCount; i++) {
                                JPPersonListBean item = adapter.getItem(i);
                                if (item.isChecked()) {
                                    checkedCount++;
                                }
                            }
                        }

                        @Override
                        public void onItemRangeChanged(int positionStart, int itemCount) {
                            onChanged();
                        }

                        @Override
                        public void onItemRangeInserted(int positionStart, int itemCount) {
                            onChanged();
                        }

                        @Override
                        public void onItemRangeRemoved(int positionStart, int itemCount) {
                            onChanged();
                        }

                        @Override
                        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                            onChanged();
                        }
                    });
                    recyclerView.setAdapter(adapter);
                } else {
                    // A null adapter is what doPersonChoose treats as an empty list.
                    recyclerView.setAdapter(null);
                    hasDataView.setVisibility(View.GONE);
                    emptyDataView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                // hasDataView stays visible on errors so the pager built on it can show its error
                // state and offer reload.
                hasDataView.setVisibility(View.VISIBLE);
                emptyDataView.setVisibility(View.GONE);
                pager.refreshViewByState(EnumValue.LoadingState_Error);
            }

            @Override
            public void onFailure(int code, String msg) {
                hasDataView.setVisibility(View.VISIBLE);
                emptyDataView.setVisibility(View.GONE);
                pager.refreshViewByState(EnumValue.LoadingState_Error);
                // Server failures also show the server's message with the passenger blank icon,
                // while network errors only set the error state after the base callback runs.
                pager.setErrorIcon(R.drawable.hotel_passenger_blank);
                pager.setErrorText(msg);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the add page, so a logged-out user is
        // sent to login and this page closes.
        if (!MyApplication.isLogin()) {
            UIUtils.goToLogin(0);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // After a delete, back returns the currently checked passengers, even none, so the caller
        // can replace a selection that may hold the deleted passenger; otherwise it closes without
        // a result.
        if (hasDelete) {
            doPersonChoose(true);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.tv_subtitle:
                doPersonChoose(false);
                break;
            case R.id.tv_confirm:
                startPersonUpdate(null);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void showDeleteAirfarePerson(String title, final String passenagerId) {
        Window window = createDialog(R.layout.dialog_delete_airfare_person, activity, 0.8, 1.0, false);
        TextView tv_msg = (TextView) window.findViewById(R.id.tv_msg);
        tv_msg.setText(title);
        tv_msg.setTextColor(activity.getResources().getColor(R.color.text_666666));
        TextView tv_comfirm_pay = (TextView) window.findViewById(R.id.tv_comfirm_pay);
        tv_comfirm_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //执行确认按钮逻辑
                doPersonDelete(passenagerId);
                // The dialog closes right away; the delete request carries on, and its success
                // callback reloads the list.
                closeDialog();
            }
        });
        TextView tv_cancle_pay = (TextView) window.findViewById(R.id.tv_cancle_pay);
        tv_cancle_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消提示框
                closeDialog();
            }
        });

        ImageView iv_left = (ImageView) window.findViewById(R.id.iv_title_icon);
        iv_left.setBackgroundResource(R.drawable.shape_transparent_bg);
    }

    /**
     * 打开乘机人编辑页面，item为空时为新增操作，否则为编辑
     *
     * @param item
     */
    public void startPersonUpdate(JPPersonListBean item) {
        Intent intent = new Intent(this, JPPersonAddActivity.class);
        if (item != null) {
            intent.putExtra("data", item);
        }
        // The result comes back in onActivityResult under REQUEST_PERSON_UPDATE.
        startActivityForResult(intent, REQUEST_PERSON_UPDATE);
    }

    /**
     * 确定乘机人
     */
    private void doPersonChoose(boolean isBack) {
        ArrayList<JPPersonListBean> persons = new ArrayList<>();
        // Reads the adapter from the RecyclerView rather than the field, so it is null after an
        // empty load even if an earlier load set the field.
        JPPersonListAdapter adapter = (JPPersonListAdapter) recyclerView.getAdapter();


        // No adapter means no list has loaded yet or the list is empty. The prompt is shown only
        // for the confirm button; back returns an empty selection.
        if (adapter == null) {
            if (!isBack) {
                ToastUtils.showToast("请先添加乘机人");
                return;
            }
        } else {
            // JPPersonAddActivity assigns person type "2" for ages 2 to 12 and "1" for ages above
            // 12; the two flags record whether either type appears among the checked beans.
            boolean hasYz = false, hasNotYz = false;
            for (int i = 0, itemCount = adapter.getItemCount(); i < itemCount; i++) {
                JPPersonListBean item = adapter.getItem(i);
                if (item.isChecked()) {
                    persons.add(item);
                    if ("2".equals(item.getPersonType())) {
                        hasYz = true;
                    } else if ("1".equals(item.getPersonType())) {
                        hasNotYz = true;
                    }
                }
            }
            // Back skips every check below and returns whatever is checked.
            if (!isBack) {
                if (persons.size() == 0) {
                    ToastUtils.showToast("请先选择至少一个乘机人");
                    return;
                } else {
                    // Child rules apply only for "dfyoo": one type "2" plus one type "1" passes
                    // when hasChild is true, a type "2" alone is refused, and any type "2" is
                    // refused when hasChild is false.
                    if ("dfyoo".equals(from)) {
                        if (hasYz && !hasChild) {
                            ToastUtils.showToast("该航班不支持儿童票");
                            return;
                        }
                        if (hasYz) {
                            if (!hasNotYz) {
                                ToastUtils.showToast("儿童不能单独乘机");
                                return;
                            }
                        }
                    }
                    // The limit applies whatever from holds, e.g. six checked passengers are
                    // refused and five pass.
                    if (persons.size() > MAX_PERSON_NUMBER) {
                        ToastUtils.showToast("最多可选择" + MAX_PERSON_NUMBER + "个乘机人");
                        return;
                    }
                }
            }
        }
        Intent intent = new Intent();
        // The list goes out as a Serializable extra, so JPPersonListBean must stay serializable,
        // as the edit path through getSerializableExtra also needs.
        intent.putExtra("persons", persons);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void doPersonDelete(String id) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        VolleyUtils.with(this).postShowLoading("new_air/index/del-guest", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast("删除乘机人成功");
                // Setting hasDelete before reloading makes the next back press return the
                // selection.
                hasDelete = true;
                fetchData();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Toggles the visible row's CheckBox; doPersonChoose reads each bean's isChecked, not the
        // CheckBox.
        View v = layoutManager.findViewByPosition(position);
        CheckBox checkBox = (CheckBox) v.findViewById(R.id.checkBox);
        checkBox.setChecked(!checkBox.isChecked());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with needRefresh true reloads; the add page's top-bar back sets no
        // result, and its system back sends needRefresh false.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PERSON_UPDATE) {
                if (data != null) {
                    boolean needRefresh = data.getBooleanExtra("needRefresh", false);
                    if (needRefresh) {
                        fetchData();
                    }
                }
            }
        }

    }

    /**
     * 删除乘机人信息
     *
     * @param passengerId
     */
    @Override
    public void deletePassenager(String passengerId) {
        // Called by the adapter for a row's delete action; nothing is removed until the dialog is
        // confirmed.
        showDeleteAirfarePerson("小主，您确定要删除该乘机人吗？", passengerId);
    }
}
