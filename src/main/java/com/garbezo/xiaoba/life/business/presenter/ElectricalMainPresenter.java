/*
 * Fills the widgets of the business main screen. Each set method asks the view for one widget,
 * sets its layout and decorations, builds a local list, and attaches an adapter or an image set.
 * The view must already hold its widgets when these methods run. Each method works from its own
 * Context argument rather than the stored field. RecyclerView keeps every added decoration, so a
 * second call to a grid method stacks another set of spacing.
 */
package com.garbezo.xiaoba.life.business.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.business.R;
import com.garbezo.xiaoba.life.business.adapter.HotSaleAreaAdapter;
import com.garbezo.xiaoba.life.business.adapter.MajorAreaAdapter;
import com.garbezo.xiaoba.life.business.contract.BusinessMainContract;
import com.garbezo.xiaoba.life.business.model.BusinessMainModel;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.widget.MyRecyclerView;
import com.youth.banner.CommonBanner;
import com.youth.banner.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ElectricalMainPresenter implements BusinessMainContract.Presenter, OnBannerListener {
    private Context mContext;
    private BusinessMainContract.View mView;
    private BusinessMainContract.Model mModel;

    public ElectricalMainPresenter(Context mContext, BusinessMainContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        // The model is created here rather than passed in, so each presenter owns its own
        // BusinessMainModel.
        this.mModel = new BusinessMainModel();
    }

    @Override
    public void setTopBannerData(Context mContext) {
        CommonBanner mTopBanner = mView.getTopBanner();
        AppUiUtils.setBannerHeight(mContext, mTopBanner, 0.305);
        List<String> images = new ArrayList<>();
        images.clear();
        // Each index adds one image, so the banner gets exactly four images in index order 0 to 3.
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                images.add("http://img.zcool.cn/community/01b72057a7e0790000018c1bf4fce0.png");
            } else if (i == 1) {
                images.add("http://img.zcool.cn/community/01fca557a7f5f90000012e7e9feea8.jpg");
            } else if (i == 2) {
                images.add("http://img.zcool.cn/community/01996b57a7f6020000018c1bedef97.jpg");
            } else if (i == 3) {
                images.add("http://img.zcool.cn/community/01700557a7f42f0000018c1bd6eb23.jpg");
            }
        }
        mTopBanner.setIndicatorGravity(7);
        // The 15 dp indicator margin is converted to pixels so it scales with screen density.
        mTopBanner.setIndicatorMargin(ConvertUtils.dp2px(15));
        // start is chained after setImages, so the banner starts with the four images already set.
        mTopBanner.setImages(images).start();
    }

    @Override
    public void setMajorAreaData(Context mContext) {
        MyRecyclerView mMajorRecyclerView = mView.getMajorRecyclerView();
        // Three columns and the three items built below fill exactly one row.
        RecyclerViewHelper.getInstance().initGridLayout(mContext, mMajorRecyclerView, 3);
        mMajorRecyclerView.addItemDecoration(new CustomRecyclerViewDivider(mContext, 0, R.drawable.common_recyclerview_divider_width_ten, 0));
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(String.valueOf(i));
        }
        MajorAreaAdapter mMajorAreaAdapter = new MajorAreaAdapter(mContext, list);
        mMajorAreaAdapter.isFirstOnly(false);
        mMajorRecyclerView.setAdapter(mMajorAreaAdapter);
    }

    @Override
    public void setHotSaleData(Context mContext) {
        MyRecyclerView mHotSaleRecyclerView = mView.getHotSaleRecyclerView();
        // Two columns and the four items built below give two rows of two.
        RecyclerViewHelper.getInstance().initGridLayout(mContext, mHotSaleRecyclerView, 2);
        // Both decorations stay attached together, differing only in their first argument, and
        // each uses 10 dp converted to pixels.
        mHotSaleRecyclerView.addItemDecoration(new RecyclerViewDivider(2, ConvertUtils.dp2px(10)));
        mHotSaleRecyclerView.addItemDecoration(new RecyclerViewDivider(1, ConvertUtils.dp2px(10)));
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            list.add("" + i);
        }
        HotSaleAreaAdapter mHotSaleAreaAdapter = new HotSaleAreaAdapter(mContext, list);
        mHotSaleAreaAdapter.isFirstOnly(false);
        mHotSaleRecyclerView.setAdapter(mHotSaleAreaAdapter);
    }

    @Override
    public void setBottomData(Context mContext) {

    }

    @Override
    public void OnBannerClick(int position) {

    }
}
