/*
 * Fills the electrical main screen's widgets with content built in code. Each set method asks the
 * view for one widget, configures its layout and decorations, builds a list of strings, and then
 * either attaches an adapter or starts the banner. The methods share only the view kept from the
 * constructor. Layout and adapters use the Context passed to each call, not the stored field. The
 * model is created here but is not used by the shown methods.
 */
package com.garbezo.xiaoba.life.electrical.presenter;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.electrical.R;
import com.garbezo.xiaoba.life.electrical.adapter.HotSaleAreaAdapter;
import com.garbezo.xiaoba.life.electrical.adapter.MajorAreaAdapter;
import com.garbezo.xiaoba.life.electrical.contract.ElectricalMainContract;
import com.garbezo.xiaoba.life.electrical.model.ElectricalMainModel;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.widget.CustomRecyclerViewDivider;
import com.garbezo.xiaoba.life.widget.MyRecyclerView;
import com.youth.banner.CommonBanner;
import com.youth.banner.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ElectricalMainPresenter implements ElectricalMainContract.Presenter, OnBannerListener {
    private Context mContext;
    private ElectricalMainContract.View mView;
    private ElectricalMainContract.Model mModel;

    /**
     * Keeps the context and view for the presenter's whole lifetime. The view must be able to
     * return its widgets by the time any set method runs.
     */
    public ElectricalMainPresenter(Context mContext, ElectricalMainContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        this.mModel = new ElectricalMainModel();
    }

    @Override
    public void setTopBannerData(Context context) {
        CommonBanner banner=mView.getTopBanner();
        // Sizes the banner from the context with the ratio 0.305 before any images are set.
        AppUiUtils.setBannerHeight(context,banner,0.305);
        List<String> urls = new ArrayList<>();
        urls.clear();
        // The loop adds one URL for each index from 0 to 3, so the banner always gets exactly
        // these four images in this order.
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                urls.add("http://img.zcool.cn/community/01b72057a7e0790000018c1bf4fce0.png");
            } else if (i == 1) {
                urls.add("http://img.zcool.cn/community/01fca557a7f5f90000012e7e9feea8.jpg");
            } else if (i == 2) {
                urls.add("http://img.zcool.cn/community/01996b57a7f6020000018c1bedef97.jpg");
            } else if (i == 3) {
                urls.add("http://img.zcool.cn/community/01700557a7f42f0000018c1bd6eb23.jpg");
            }
        }
        banner.setIndicatorGravity(7);
        // The 15 dp indicator margin is converted to pixels for the current screen density.
        banner.setIndicatorMargin(ConvertUtils.dp2px(15));
        // start() comes after the indicator settings and the image list, so the banner begins with
        // them already applied.
        banner.setImages(urls).start();
    }

    @Override
    public void setMajorAreaData(Context context) {
        MyRecyclerView majorRecyclerView=mView.getMajorRecyclerView();
        // The grid layout comes from the shared helper, with 3 passed as the count, before the
        // divider and adapter are attached.
        RecyclerViewHelper.getInstance().initGridLayout(context, majorRecyclerView, 3);
        CustomRecyclerViewDivider customRecyclerViewDivider=new CustomRecyclerViewDivider(context, 0,R.drawable.common_recyclerview_divider_width_ten,0);
        majorRecyclerView.addItemDecoration(customRecyclerViewDivider);
        List<String> majorArea=new ArrayList<>();
        // Produces the strings "0", "1" and "2", so the adapter gets exactly three items.
        for (int i=0;i<3;i++) {
            majorArea.add(String.valueOf(i));
        }

        MajorAreaAdapter majorAreaAdapter=new MajorAreaAdapter(context, majorArea);
        // Configured before setAdapter, so the setting is in place when the list first binds.
        majorAreaAdapter.isFirstOnly(false);
        majorRecyclerView.setAdapter(majorAreaAdapter);
    }

    @Override
    public void setHotSaleData(Context context) {
        MyRecyclerView hotSaleRecyclerView=mView.getHotSaleRecyclerView();
        RecyclerViewHelper.getInstance().initGridLayout(context, hotSaleRecyclerView, 2);
        // One divider of each RecyclerViewDivider type is added, both 10 dp converted to pixels.
        hotSaleRecyclerView.addItemDecoration(new RecyclerViewDivider(RecyclerViewDivider.Type.HORIZONTAL, ConvertUtils.dp2px(10)));
        hotSaleRecyclerView.addItemDecoration(new RecyclerViewDivider(RecyclerViewDivider.Type.VERTICAL, ConvertUtils.dp2px(10)));
        List<String> hot=new ArrayList<>();
        // Produces four items, "0" to "3", for the two-count grid.
        for (int i=0;i<4;i++){
            hot.add(i+"");
        }

        HotSaleAreaAdapter hotSaleAreaAdapter=new HotSaleAreaAdapter(context, hot);
        hotSaleAreaAdapter.isFirstOnly(false);
        hotSaleRecyclerView.setAdapter(hotSaleAreaAdapter);
    }

    @Override
    public void setBottomData(Context context) {
        MyRecyclerView bottomRecyclerView=mView.getBottomRecyclerView();
        List<String> bottom=new ArrayList<>();
        // Builds ten strings, "0" to "9". The method then applies only the staggered layout with
        // count 2 to the view.
        for (int i=0;i<10;i++){
            bottom.add(i+"");
        }
        RecyclerViewHelper.getInstance().setStaggeredGridLayout(bottomRecyclerView, 2);
    }


    /**
     * Banner click callback from OnBannerListener. It receives the zero-based or library-defined
     * position of the clicked image and currently does nothing with it.
     */
    @Override
    public void OnBannerClick(int position) {

    }
}
