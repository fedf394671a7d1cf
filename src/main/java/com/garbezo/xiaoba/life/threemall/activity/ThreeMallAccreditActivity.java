/*
 * Shows the authorization bindings list titled "授权管理", fetched from BindAuthListApi into a
 * vertical list. initView subscribes the activity to CommonEvent through EventManager, and
 * onDestroy unsubscribes it. Each successful fetch parses a BindAuthBean and installs a new
 * BindAuthListAdapter over its list. A THREE_MALL_AUTH_LIST event triggers the fetch again, so the
 * list is rebuilt after changes elsewhere.
 */
package com.garbezo.xiaoba.life.threemall.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.threemall.adapter.BindAuthListAdapter;
import com.garbezo.xiaoba.life.threemall.api.BindAuthListApi;
import com.garbezo.xiaoba.life.threemall.beans.BindAuthBean;
import com.garbezo.xiaoba.life.threemall.databinding.ThreeMallActivityAccreditBinding;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * @desc 授权管理
 */
public class ThreeMallAccreditActivity extends BaseActivity implements EventListener<CommonEvent> {
    private ThreeMallActivityAccreditBinding mThreeMallActivityAccreditBinding;

    @Override
    protected int getLayoutRes() {
        // The layout is inflated through DataBindingUtil in onCreate instead.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setLightMode(activity);
        mThreeMallActivityAccreditBinding = DataBindingUtil.setContentView(this, R.layout.three_mall_activity_accredit);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        // The subscription lives until onDestroy, where unsubscribe removes it. Events can arrive
        // as soon as this runs.
        EventManager.getInstance().subscribe(CommonEvent.class, this);

        mThreeMallActivityAccreditBinding.titleBarLayout.titleBarBg.setBackgroundColor(Color.WHITE);
        mThreeMallActivityAccreditBinding.titleBarLayout.tvTitle.setText("授权管理");

        RecyclerViewHelper.getInstance().initLinerLayout(activity,RecyclerViewHelper.VERTICAL,mThreeMallActivityAccreditBinding.recyclerView);
    }

    private void initListener() {
        mThreeMallActivityAccreditBinding.titleBarLayout.ivBack.setOnClickListener(this);
    }

    private void initData() {
        getBindAuthList();
    }

    public void getBindAuthList(){
        BindAuthListApi api = new BindAuthListApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // A null parse result leaves whatever adapter is already set untouched.
                BindAuthBean bindAuthBean = JsonUtils.fromJson(bean.getData(), BindAuthBean.class);
                if(null!=bindAuthBean){
                    List<BindAuthBean.BindAuthInfo> list = bindAuthBean.getList();
                    // A fresh adapter replaces the previous one on every successful load,
                    // including reloads triggered by events.
                    BindAuthListAdapter adapter = new BindAuthListAdapter(activity, list);
                    mThreeMallActivityAccreditBinding.recyclerView.setAdapter(adapter);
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
        // Repeated taps that isFastDoubleClick reports as too quick are ignored.
        if (MyCommonUtils.isFastDoubleClick(v)) return;

        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Only events of this type reload the list; all other CommonEvent types are ignored.
        if (event.getType() == EventType.THREE_MALL_AUTH_LIST) {
            getBindAuthList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the subscription made in initView, so no events reach the finished activity.
        EventManager.getInstance().unsubscribe(this);
    }
}
