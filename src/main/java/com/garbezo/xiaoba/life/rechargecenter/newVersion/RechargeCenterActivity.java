/*
 * Shows recharge options in a three-column grid filled with sample entries built locally, with no
 * network request.
 */
package com.garbezo.xiaoba.life.rechargecenter.newVersion;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.newVersion.adapter.RechargeCenterAdapter;
import com.garbezo.xiaoba.life.rechargecenter.newVersion.bean.RechargeCenterBean;

import java.util.ArrayList;
import java.util.List;

public class RechargeCenterActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    private RecyclerView rvRecharge;
    private List<RechargeCenterBean> mlist=new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_activity_recharge_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        rvRecharge = (RecyclerView) findViewById(R.id.rv_photo_recharge);
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        rvRecharge.setLayoutManager(layoutManager);
        RechargeCenterAdapter adapter=new RechargeCenterAdapter();
        rvRecharge.setAdapter(adapter);
        RechargeCenterBean bean;
            // Nine identical entries fill exactly three rows of the three-column grid, and each
            // pass creates a new bean.
            for (int i=0;i<9;i++){
                bean=new RechargeCenterBean("50元","赠50.0000积分");
                mlist.add(bean);
            }
        // Called once, after the loop, so the adapter receives all nine entries together.
        adapter.setNewData(mlist);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
