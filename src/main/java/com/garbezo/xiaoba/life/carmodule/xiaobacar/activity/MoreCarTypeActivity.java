/*
 * Shows a list of car models fetched from the server and hands the one the user taps back to the
 * screen that opened it. onCreate binds the views, sets the title bar, starts a POST request and
 * installs the row listener. The response is parsed with Gson into mData, which both the adapter
 * and the row listener read. A tap puts the model name and id into the result intent and closes
 * the screen. The back view closes it without a result, and the right menu view opens a dialog.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.adapter.MoreCarTypeAdapter;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.MoreCarTypeBean;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 介绍：更多车型选择
 */
public class MoreCarTypeActivity extends BaseActivity {

    /**
     * Set only when the response arrives. The row listener reads it by tap position, and positions
     * line up because the adapter is built from this same list.
     */
    private List<MoreCarTypeBean.DataBean> mData;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon;
    @Bind(R.id.myListView)
    ListView myListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_car_type);
        // Must run after setContentView so the bound ids exist, and before initView, which uses
        // tvTitle and rlRightMenuIcon.
        ButterKnife.bind(this);

        initView();

        //请求网络数据
        httpCarTypeData();

        //注册监听
        registerListener();
    }

    /**
     * 请求网络更多车型数据
     */
    private void httpCarTypeData() {
        // Until this callback runs the list has no adapter, so there are no rows to tap and mData
        // is never read while still null.
        VolleyUtils.with(this).postShowLoading("car/car/models", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String carTypeData = jsonObject.toString();
                Gson gson = new Gson();
                MoreCarTypeBean moreCarTypeBean = gson.fromJson(carTypeData, MoreCarTypeBean.class);
                mData = moreCarTypeBean.getData();
                MoreCarTypeAdapter adapter = new MoreCarTypeAdapter(MoreCarTypeActivity.this, mData);
                myListView.setAdapter(adapter);
            }
        });

    }

    /**
     * 注册监听
     */
    private void registerListener() {
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                String cartype = mData.get(i).getModel_name();
                intent.putExtra("typename", cartype);
                intent.putExtra("typeCarId", mData.get(i).getId());
                // The caller gets result code 11 with the "typename" and "typeCarId" extras.
                setResult(11, intent);
                finish();
            }
        });
    }

    private void initView() {
        //Activity的标题设置
        setActivityTitle();
    }

    private void setActivityTitle() {
        tvTitle.setText("\u9009\u62e9\u8f66\u578b");
        // The binder routes this view's taps to onClick.
        rlRightMenuIcon.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_back, R.id.rl_right_menu_icon})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回键
                // No setResult is called here, so the caller gets Android's default canceled
                // result.
                finish();
                break;
            case R.id.rl_right_menu_icon://右上角菜单点击事件
                DialogUtils.showCarModuleTitleMenu(activity);
                break;

        }
    }
}
