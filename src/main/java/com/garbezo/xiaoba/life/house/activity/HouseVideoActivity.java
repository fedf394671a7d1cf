/*
 * Plays one video URL, received through router autowiring, in a full-screen Jzvd player with a
 * back icon overlaid. onCreate closes the screen at once when the URL is empty. It shows an alert
 * and skips playback when there is no network, and it autostarts only on WiFi. Back presses go to
 * the player first, and all players are released on pause and destroy. Rotation toggles the back
 * icon so it shows only in portrait.
 */
package com.garbezo.xiaoba.life.house.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.house.R;
import com.garbezo.xiaoba.life.toolkit.NetworkUtils;

public class HouseVideoActivity extends HouseBaseActivity{

    /**
     * Set by the autowire call in onCreateViewBefore, which runs before onCreate reads it.
     */
    String videoUrl;

    private JzvdStd videoView;
    private ImageView ivBack;
    private ConnectivityManager manager;

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.house_activity_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleBar();
        // Must run before isWIFIConnection, which reads the manager field this sets.
        getManager(this);
        // Finishing here returns before ivBack and videoView are assigned.
        if (TextUtils.isEmpty(videoUrl)) {
            finish();
            return;
        }
        ivBack = (ImageView) findViewById(R.id.video_back);
        videoView = (JzvdStd) findViewById(R.id.jz_video);

        // Raises the back icon above the player in the same parent so it stays tappable.
        ivBack.bringToFront();
        videoView.setUp(videoUrl, "", 0);
        videoView.setBackgroundResource(R.drawable.jz_back_normal);
        ivBack.setVisibility(View.VISIBLE);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without a network, playback is skipped. Confirming the non-cancellable alert closes the
        // screen, and cancel does nothing.
        if(!NetworkUtils.isNetworkOk(activity)){
            showAlert("温馨提示", "当前网络不可用，请检查你的网络设置",false, new CommonTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
            return;
        }

        // 非WIFI网络时不自动播放
        if(!isWIFIConnection()){
            return;
        }

        videoView.startVideo();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;
        int POTRAIT = getResources().getConfiguration().ORIENTATION_PORTRAIT;
        int LANDSCAPE = getResources().getConfiguration().ORIENTATION_LANDSCAPE;

        // Only portrait and landscape are handled; any other orientation leaves the icon as it
        // was.
        if (orientation == POTRAIT) {
            ivBack.setVisibility(View.VISIBLE);
        } else if (newConfig.orientation == LANDSCAPE) {
            ivBack.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Jzvd gets the back press first. If it handles it, for example by leaving its own
        // fullscreen, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback when the screen leaves the foreground; the video is
        // not resumed afterwards.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }


    /**
     * 判断WIFI是否连接
     */
    private boolean isWIFIConnection() {
        // getNetworkInfo returns null when the device has no WiFi network type, and that case
        // counts as not connected.
        NetworkInfo info = getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (info != null) {
            return info.isConnected();
        } else {
            return false;
        }
    }

    /**
     * 获取ConnectivityManager
     */
    private void getManager(Context context) {
        manager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
    }

    /**
     * 获取NetworkInfo对象
     *
     * @return NetworkInfo
     */
    private NetworkInfo getNetworkInfo(int networkType) {
        return manager.getNetworkInfo(networkType);
    }

}
