/*
 * Builds the home screen: a swipe-to-refresh scroll view whose sections all come from a
 * HomeDataLoader, plus header entries for search, scanning, messages and the task centre. initView
 * inflates and binds the layout, initData sizes the scroll area and starts the first loads with
 * false, and onRefresh repeats them with true. The fragment is itself the Runnable that ends the
 * refresh indicator, posted 800 ms after a refresh starts. Lifecycle callbacks are forwarded to
 * the loader and the badge view, and onDestroyView drops the pending Runnable before unbinding the
 * views.
 */
package com.garbezo.xiaoba.life.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.goods.GoodsSearchActivity;
import com.garbezo.xiaoba.life.activity.task.TaskCenterActivity;
import com.garbezo.xiaoba.life.adapter.home.HomeDataLoader;
import com.garbezo.xiaoba.life.base.BaseFragment;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.common.QrcodeHandler;
import com.garbezo.xiaoba.life.common.ServerConfig;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.module.qrcode.QrCodeUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.PermCheckUtils;
import com.garbezo.xiaoba.life.utils.RYChatUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.widget.BackTopScrollView;
import com.garbezo.xiaoba.life.widget.MessageBadgeView;

import pl.droidsonroids.gif.GifImageView;

/**
 * 首页UI
 */
public class HomeFragment extends BaseFragment implements OnRefreshListener,
        OnLoadMoreListener, Runnable {
    @Bind(R.id.swipe_refresh_widget)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BackTopScrollView scrollView;
    @Bind(R.id.v_message_badge)
    MessageBadgeView badgeView;
    @Bind(R.id.mGifImageView)
    GifImageView mGifImageView;

    /**
     * Created in initData, so onResume, onPause and onDestroyView rely on initData having run
     * first.
     */
    private HomeDataLoader dataLoader;

    @Override
    public View initView() {
        View view = View.inflate(activity, R.layout.fragment_home, null);
        // Must come before the lines below, which use the fields that ButterKnife.bind assigns;
        // the fragment itself takes the refresh and load-more callbacks.
        ButterKnife.bind(this, view);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The back-to-top button is found directly in the inflated view rather than through a
        // bound field.
        scrollView.setBackTopView(view.findViewById(R.id.back_top));
        mGifImageView.setImageResource(R.drawable.sign_getpoints_icon);

        // 解决嵌套多个滑动子view，顶到头的问题
        UIUtils.fixScrollViewTopping(scrollView);
        return view;
    }

    @Override
    public void initData() {
        StatusBar.setTransparentForImageViewInFragment(activity,
                rootView.findViewById(R.id.home_status_bar_offset));
        // 可滑动区域高度：屏幕高度减去状态栏高度
        scrollView.setOffsetHeight(activity.getResources().getDisplayMetrics().heightPixels -
                StatusBar.obtainHeight(activity));

        dataLoader = new HomeDataLoader(activity);
        // The first load passes false to each fetch while onRefresh passes true; the icon row is
        // built with initTenIcon here but fetched with fetchHomeTenIcon on refresh.
        dataLoader.getBannerAndAdv(false);
        dataLoader.initTenIcon();
        dataLoader.getSystemNotice(false);
        dataLoader.getRecommendAndHotGoods(false);
        dataLoader.getRecommendStore(false);
        dataLoader.getNewGoodsFirstPage(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so the badge receives updates only
        // while the fragment is started.
        badgeView.registerReceiver(activity);
    }

    @Override
    public void onStop() {
        super.onStop();
        badgeView.unregisterReceiver(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        dataLoader.onResume();
        // Besides forwarding onResume, the buy-limit goods are refreshed on every resume, not only
        // on pull-to-refresh.
        dataLoader.refreshBuyLimitGoods();
    }

    @Override
    public void onPause() {
        super.onPause();
        dataLoader.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The delayed stop Runnable is removed before ButterKnife.unbind nulls swipeToLoadLayout;
        // the image memory cache is then cleared and the loader is shut down.
        swipeToLoadLayout.removeCallbacks(this);
        ButterKnife.unbind(this);
        NetImageUtils.clearMemoryCache();
        dataLoader.onDestroy();
    }

    @Override
    public void onRefresh() {
        // ServerConfig is refreshed first, then every section is requested again.
        ServerConfig.refreshData(activity);
        dataLoader.getBannerAndAdv(true);
        dataLoader.fetchHomeTenIcon(true);
        dataLoader.getSystemNotice(true);
        dataLoader.refreshBuyLimitGoods();
        dataLoader.getRecommendAndHotGoods(true);
        dataLoader.getRecommendStore(true);
        dataLoader.getNewGoodsFirstPage(true);
        // The indicator stops on a fixed 800 ms timer rather than when the requests finish; run is
        // the callback.
        swipeToLoadLayout.postDelayed(this, 800);
    }

    @Override
    public void onLoadMore() {
        // Only the new-goods section pages; the layout is handed to the loader with the request.
        dataLoader.getNewGoodsMore(swipeToLoadLayout);
    }

    @Override
    public void run() {
        // The null check guards a call that arrives after ButterKnife.unbind has cleared the
        // field.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @OnClick({R.id.search_et_input, R.id.tv_scan, R.id.tv_message, R.id.mGifImageView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_et_input:
                activity.startActivity(new Intent(activity, GoodsSearchActivity.class));
                break;
            case R.id.tv_scan:
                // Scanning is gated twice: ServerConfig must report the scan-pay switch on, then
                // the camera permission must be present before the QR capture screen opens with a
                // QrcodeHandler.
                ServerConfig.checkScanPaySwitchState(activity, new ServerConfig.SwitchSateCallback() {
                    @Override
                    public void onSwitchOn(Context mContext) {
                        if (PermCheckUtils.checkHasCameraPermission(HomeFragment.this)) {
                            QrCodeUtils.launchCaptureActivity(activity, new QrcodeHandler(activity));
                        }
                    }
                });
                break;
            case R.id.tv_message:
                RYChatUtils.openConversationListAct(getActivity());
                break;
            case R.id.mGifImageView:
                // Logged-in users open the task centre; everyone else is sent to login with
                // argument 0.
                if (MyApplication.isLogin()) {
                    Intent mIntent = new Intent(activity, TaskCenterActivity.class);
                    startActivity(mIntent);
                } else {
                    UIUtils.goToLogin(0);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to PermCheckUtils after the default handling.
        PermCheckUtils.onActivityResult(this, requestCode, resultCode, data);
    }

}
