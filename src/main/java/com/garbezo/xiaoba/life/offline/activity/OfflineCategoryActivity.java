/*
 * Shows a category page with an optional horizontal sub-category strip, a vertical goods list and
 * a city label. Extras injected before view creation pick the mode. A non-empty keyword hides the
 * strip and its divider line, and makes going back return result code 12. In onStart the city
 * label comes from the cached "location_city_name" preference, and only when that is empty does it
 * start location through TakeTaxiServiceUtils. Location is stopped in onStop and destroyed in
 * onDestroy.
 */
package com.garbezo.xiaoba.life.offline.activity;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.offline.adapter.UnderlineCategoryAdapter;
import com.garbezo.xiaoba.life.offline.adapter.UnderlineCategoryGoodsAdapter;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class OfflineCategoryActivity extends BaseActivity {

    // injected from the "cate_id" extra
    String category;
    // injected from the "keyword" extra
    String keywordStr;

    private TextView tv_city_name;
    private RecyclerView small_sort_recyclerview;
    private RecyclerView sort_goods_recyclerview;

    @Override
    protected void onCreateViewBefore() {
        // Must run before onViewCreated, because that method reads keywordStr to choose the
        // layout.
        UIRouterUtils.autowire(this);
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.offline_activity_category;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        tv_city_name = (TextView) findViewById(R.id.tv_city_name);
        small_sort_recyclerview = (RecyclerView) findViewById(R.id.small_sort_recyclerview);
        View view_line = (View) findViewById(R.id.view_top_line);
        // A non-empty keyword hides both the strip and the line above it. Otherwise both are
        // shown.
        if (keywordStr != null && keywordStr.length() > 0) {
            small_sort_recyclerview.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        } else {
            small_sort_recyclerview.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        }
        sort_goods_recyclerview = (RecyclerView) findViewById(R.id.sort_goods_recyclerview);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The layout manager and divider are set even when the strip is hidden.
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.HORIZONTAL, small_sort_recyclerview);
        small_sort_recyclerview.addItemDecoration(new RecyclerViewDivider(2, ConvertUtils.dp2px(20)));
        initSmallSortAdapter();
        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.VERTICAL, sort_goods_recyclerview);
        initAdapter();
        addClickListener(R.id.iv_back);
    }


    private void initSmallSortAdapter() {
        List<String> mData = new ArrayList<>();
        for(int i=0; i<8; i++) {
            mData.add(String.valueOf(i));
        }
        UnderlineCategoryAdapter adapter = new UnderlineCategoryAdapter(this, mData);
        small_sort_recyclerview.setAdapter(adapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        // A missing or empty cached name falls through to a location lookup that is passed the
        // label view.
        String city_name = SPUtils.getInstance().getString("location_city_name");
        if(city_name != null && city_name.length()>0) {
            tv_city_name.setText(city_name);
        }else {
            TakeTaxiServiceUtils.startLocation(this, tv_city_name, null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops location whenever the page leaves the screen. onStart starts it again on return
        // only if there is still no cached name.
        TakeTaxiServiceUtils.stopLocation();
    }

    private void initAdapter() {
        List<String> mData = new ArrayList<>();
        for(int i=0; i<8; i++) {
            mData.add(String.valueOf(i));
        }
        UnderlineCategoryGoodsAdapter adapter = new UnderlineCategoryGoodsAdapter(this, mData, false);
        sort_goods_recyclerview.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.iv_back) {
            // Goes through onBackPressed, so the back icon sets the same result as the system back
            // key.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if(keywordStr != null && keywordStr.length()>0){
            Intent intent = new Intent();
            // In keyword mode only, result code 12 is returned with an empty intent. It must be
            // set before super.onBackPressed finishes the activity, or the caller would not
            // receive it.
            setResult(12, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location started in onStart, after onStop has already stopped it.
        TakeTaxiServiceUtils.destroyLocation();
    }
}
