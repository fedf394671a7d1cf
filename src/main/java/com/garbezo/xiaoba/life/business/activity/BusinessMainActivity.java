/*
 * Runs the business home screen, which shows a top image banner and three product-area lists.
 * onViewCreated binds the four widgets and then hands this activity, as the contract's view, to an
 * ElectricalMainPresenter that fills each area with one set call. The getters give the contract
 * access to the bound widgets. The back icon closes the screen, and the banner is released when
 * the activity is destroyed.
 */
package com.garbezo.xiaoba.life.business.activity;

import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.business.R;
import com.garbezo.xiaoba.life.business.contract.BusinessMainContract;
import com.garbezo.xiaoba.life.business.presenter.ElectricalMainPresenter;
import com.garbezo.xiaoba.life.widget.MyRecyclerView;
import com.youth.banner.CommonBanner;

public class BusinessMainActivity  extends BaseActivity implements BusinessMainContract.View {

    private CommonBanner top_imagebanner;
    private MyRecyclerView major_area_recyclerView;
    private MyRecyclerView hot_sale_area_recyclerView;
    private MyRecyclerView bottom_recyclerView;

    @Override
    protected int getLayoutRes() {
        return R.layout.business_activity_main;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        // Passing null as the image view makes the status bar transparent, and the dark mode
        // switches its icons to dark so they stay visible on a light background.
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        top_imagebanner = findViewById(R.id.top_imagebanner);
        major_area_recyclerView = findViewById(R.id.major_area_recyclerView);
        hot_sale_area_recyclerView = findViewById(R.id.hot_sale_area_recyclerView);
        bottom_recyclerView = findViewById(R.id.bottom_recyclerView);
        major_area_recyclerView.setFocusableInTouchMode(false);
        hot_sale_area_recyclerView.setFocusableInTouchMode(false);
        bottom_recyclerView.setFocusableInTouchMode(false);
        addClickListener(R.id.iv_back);
        // The presenter is created only after all four fields are bound, so any getter used during
        // the set calls below returns a widget rather than null.
        ElectricalMainPresenter mainPresenter =  new ElectricalMainPresenter(this,this);
        mainPresenter.setTopBannerData(this);
        mainPresenter.setMajorAreaData(this);
        mainPresenter.setHotSaleData(this);
        mainPresenter.setBottomData(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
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
        // The field is still null if the activity is destroyed before onViewCreated ran.
        if(top_imagebanner!=null){
            top_imagebanner.releaseBanner();
        }
    }

}
