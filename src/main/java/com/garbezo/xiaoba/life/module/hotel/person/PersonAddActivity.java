/*
 * Collects a guest's name, checks that it is non-empty and passes StringUtils.isChinese, then
 * posts it to "hotel/index/addguest" and closes. Both ways out set RESULT_OK, so the caller tells
 * them apart only by the "needRefresh" boolean extra. It is true after the server reports success
 * and false when the user presses back.
 */
package com.garbezo.xiaoba.life.module.hotel.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonAddActivity extends BaseActivity implements View.OnClickListener {
    private TextView nameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_person_add);
        initViews();
    }

    @Override
    public void onBackPressed() {
        // Back still reports RESULT_OK, but needRefresh false keeps PersonListActivity from
        // refetching its list.
        Intent intent = new Intent();
        intent.putExtra("needRefresh", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initViews() {
        ((TextView) findViewById(R.id.top_bar_title)).setText("新增入住人");

        nameView = (TextView) findViewById(R.id.hotel_person_add_name);

        findViewById(R.id.hotel_person_add_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hotel_person_add_submit:
                doAdd();
                break;
        }
    }

    private void doAdd() {//添加入住人
        // Trimming makes a name of only spaces count as empty, so it gets the first toast rather
        // than the Chinese-only one.
        String name = nameView.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请先输入真实姓名");
        } else if (!StringUtils.isChinese(name)){
            ToastUtils.showToast("只允许输入中文");
        } else {
            doPersonAdd(name);
        }
    }

    private void doPersonAdd(String name) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", name);

        VolleyUtils.with(this).postShowLoading("hotel/index/addguest", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToastLong("入住人添加成功！");
                Intent intent = new Intent();
                // needRefresh true is what makes PersonListActivity.onActivityResult call initData
                // and reload the guests, including the one just added.
                intent.putExtra("needRefresh", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
