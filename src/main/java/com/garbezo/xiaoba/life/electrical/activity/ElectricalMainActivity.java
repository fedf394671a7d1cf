/*
 * Home screen for the electrical section: an image banner at the top and three product lists
 * (major area, hot sale and bottom). onViewCreated binds the four views and then builds an
 * ElectricalMainPresenter, which it asks to fill the banner and each list in turn. The getters
 * that implement ElectricalMainContract.View return those same fields. The back arrow closes the
 * screen, and onDestroy releases the banner.
 */
package com.garbezo.xiaoba.life.electrical.activity;

import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.electrical.R;
import com.garbezo.xiaoba.life.electrical.contract.ElectricalMainContract;
import com.garbezo.xiaoba.life.electrical.presenter.ElectricalMainPresenter;
import com.garbezo.xiaoba.life.widget.MyRecyclerView;
import com.youth.banner.CommonBanner;

public class ElectricalMainActivity extends BaseActivity implements ElectricalMainContract.View {
    private CommonBanner top_imagebanner;
    private MyRecyclerView major_area_recyclerView;
    private MyRecyclerView hot_sale_area_recyclerView;
    private MyRecyclerView bottom_recyclerView;

    @Override
    protected int getLayoutRes() {
        return R.layout.electrical_activity_main;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        top_imagebanner=findViewById(R.id.top_imagebanner);
        major_area_recyclerView=findViewById(R.id.major_area_recyclerView);
        hot_sale_area_recyclerView=findViewById(R.id.hot_sale_area_recyclerView);
        bottom_recyclerView=findViewById(R.id.bottom_recyclerView);
        major_area_recyclerView.setFocusableInTouchMode(false);
        hot_sale_area_recyclerView.setFocusableInTouchMode(false);
        bottom_recyclerView.setFocusableInTouchMode(false);

        // iv_back is routed to onClick below, which finishes the activity.
        addClickListener(R.id.iv_back);

        // The four fields are assigned above, before any presenter call, so the contract getters
        // don't return null once this method has run.
        ElectricalMainPresenter electricalMainPresenter=new ElectricalMainPresenter(this,this);
        electricalMainPresenter.setTopBannerData(this);
        electricalMainPresenter.setMajorAreaData(this);
        electricalMainPresenter.setHotSaleData(this);
        electricalMainPresenter.setBottomData(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public CommonBanner getTopBanner() {
        return top_imagebanner;
    }

    @Override
    public MyRecyclerView getMajorRecyclerView() {
        return major_area_recyclerView;
    }

    @Override
    public MyRecyclerView getHotSaleRecyclerView() {
        return hot_sale_area_recyclerView;
    }

    @Override
    public MyRecyclerView getBottomRecyclerView() {
        return bottom_recyclerView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // top_imagebanner is assigned only in onViewCreated, so this check covers an activity that
        // is destroyed before that method ran.
        if(top_imagebanner!=null){
            top_imagebanner.releaseBanner();
        }
    }
}
