/*
 * Hosts a single Weex page. onCreate subscribes to CommonEvent, creates a WXSDKInstance with this
 * activity as render listener and shows a loading state. It then polls until the Weex engine is
 * initialized before rendering a bundle taken from the "url" extra, then houseJs, then a fixed
 * address. Render callbacks put the rendered view into the container and switch the state layout
 * to success or to a failure screen that depends on the network. Lifecycle calls are forwarded to
 * the instance. A 5s timer and onDestroy share closeLocation so that only one of them stops
 * location.
 */
package com.garbezo.xiaoba.life.house.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.Jzvd;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.TakeTaxiServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.house.R;
import com.garbezo.xiaoba.life.house.util.UriUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.NetworkUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.io.File;

import org.apache.weex.IWXRenderListener;
import org.apache.weex.WXSDKEngine;
import org.apache.weex.WXSDKInstance;
import org.apache.weex.common.WXRenderStrategy;
import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class HouseMainActivity extends AppCompatActivity implements IWXRenderListener, EventListener<CommonEvent> {
    private String pageName = "WXSample";
    private WXSDKInstance mInstance;
    private ViewGroup mContainer;
    private MultipleStateLayout multiple_stateLayout;
    String houseJs;
    private String bundleUrl = "";
    private String mErrorMsg = "";
    private String mErrorTitle="";
    /**
     * Set by the timer once it has stopped location itself, so onDestroy does not stop it again.
     */
    private boolean closeLocation = false;
    /**
     * Becomes 1 when the bundle URL contains "sideslipevent" in any letter case; onKeyDown then
     * intercepts the back key.
     */
    private int sideslipEvent = 0;
    private String mVideoPath;
    private File mCurrentFile;
    /**
     * Request code that marks a picked video in onActivityResult.
     */
    public static final int VIDEO_PARAM = 10001;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //自动注入
        UIRouterUtils.autowire(this);

        setContentView(R.layout.house_activity_main);

        //透明状态栏
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);

        //订阅通知
        EventManager.getInstance().subscribe(CommonEvent.class, this);

        ImageServiceUtils.initPickerConfigure(false, 9, 800, 800);

        mContainer = findViewById(R.id.container);
        multiple_stateLayout = findViewById(R.id.multiple_stateLayout);
        //如果已存在组件，先销毁
        destroyWeexInstance();


        //创建组件实例
        mInstance = new WXSDKInstance(this);
        //注册组件相关监听事件
        mInstance.registerRenderListener(this);
        //显示加载中组件
        multiple_stateLayout.showLoading("加载中...");
        //加载首页
        asyncLoadingPage(mContainer);

        //定位5s超时
        startTimer.start();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 && sideslipEvent == 1) {
            // Returning without super.onKeyDown leaves the first back press unhandled, so the
            // activity stays open. Repeated key events still reach super.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //销毁组件
    protected void destroyWeexInstance() {
        if (mInstance != null) {
            // The listener is cleared before destroy so the instance can no longer call back into
            // this activity during teardown.
            mInstance.registerRenderListener(null);
            mInstance.destroy();
            mInstance = null;
        }
    }

    //等待weex引擎初始化完成后再加载主页面
    private void asyncLoadingPage(final View view) {
        if (!WXSDKEngine.isInitialized()) {
            // Re-checks on the view's handler every 1ms with no retry limit; rendering starts on
            // the first pass where the engine reports it is ready.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    asyncLoadingPage(view);
                }
            }, 1);
        } else {
            loadPages();
        }
    }


    //加载首页，bundle的各种可能性-------------------------------------------------------------------
    private void loadPages() {
        //拼装bundle地址参数
        String urls = getIntent().getStringExtra("url");
        // Source priority: a non-empty "url" extra wins, then houseJs, then the fixed address. For
        // example, a url ending "?sideSlipEvent=1" is lowercased before the match and sets
        // sideslipEvent to 1.
        if (!TextUtils.isEmpty(urls)) {
            bundleUrl = urls;
            if (bundleUrl.toLowerCase().contains("sideslipevent")){
                sideslipEvent=1;
            }
        } else if (!TextUtils.isEmpty(houseJs)) {
            bundleUrl = houseJs;
        } else {
            bundleUrl = "https://192.168.10.249:8081/dist/index.js";
        }
        try {
            mInstance.renderByUrl(pageName, bundleUrl, null, null, WXRenderStrategy.APPEND_ASYNC);
        } catch (Exception e) {
            e.printStackTrace();
            // If renderByUrl throws, the trace is printed and the activity closes instead of
            // leaving the loading state on screen.
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Only destroyWeexInstance sets mInstance to null, so each lifecycle forward checks for
        // null first.
        if (mInstance != null) {
            mInstance.onActivityResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mInstance != null) {
            mInstance.onActivityPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mInstance != null) {
            mInstance.onActivityStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mInstance != null) {
            mInstance.onActivityDestroy();
        }

        //取消订阅
        EventManager.getInstance().unsubscribe(this);

        //取消倒计时
        if (startTimer!=null) {
            startTimer.cancel();
        }
        //停止定位
        if (!closeLocation) {
            TakeTaxiServiceUtils.stopLocation();
        }

    }

    @Override
    public void onBackPressed() {
        try {
            // Any error from releasing videos is swallowed, so back navigation still goes ahead.
            Jzvd.releaseAllVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * Only onFinish does anything, 5000ms after start() in onCreate; the ticks are ignored.
     */
    private CountDownTimer startTimer = new CountDownTimer(5000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            closeLocation = true;
            //停止定位
            TakeTaxiServiceUtils.stopLocation();
        }
    };

    //处理回调-----------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result returns early for every request code, so ImageServiceUtils is also not
        // called in that case.
        if (data == null) {
            return;
        }
        if (requestCode == VIDEO_PARAM) {
            mVideoPath = UriUtils.getPath(this,data.getData());
            mCurrentFile = new File(mVideoPath);
            if (!mCurrentFile.exists()) {
                ToastUtils.showToast("视频文件不存在");
                return;
            }
            // 52428800 bytes is 50 × 1024 × 1024, and a file of exactly that size is also
            // rejected.
            if (mCurrentFile.length() >= 52428800) {
                ToastUtils.showToast("视频上传不能大于50M");
                return;
            }
            // The whole file is Base64-encoded only to check that it can be read; the encoded text
            // is discarded and the upload uses the path.
            if (TextUtils.isEmpty(NetImageUtils.fileToBase64(mCurrentFile))) {
                ToastUtils.showToast("视频解析出错了");
                return;
            }
            ImageServiceUtils.uploadHouseVideo(this, "estate", "-video", mVideoPath);
            return;
        }
        // Every request code other than VIDEO_PARAM is handed on to ImageServiceUtils.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
    }









    @Override
    public void onEvent(CommonEvent event) {

    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        if (null != mContainer) {
            // The container is cleared first, so only the latest rendered view is shown.
            mContainer.removeAllViews();
            mContainer.addView(view);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        //关闭加载中
        if (null != multiple_stateLayout) {
            multiple_stateLayout.showSuccess();
        }
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {

    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        // The default wording blames the server; when the network check fails it is replaced with
        // a network message. The failure button closes the activity.
        mErrorTitle = "页面丢失了";
        mErrorMsg = "网络或服务器延迟，请稍后再试";
        if (!NetworkUtils.isNetworkOk(mInstance.getContext())) {
            mErrorTitle = "网络丢失了";
            mErrorMsg = "请您检查网络设置后重试";
        }
        if (null != multiple_stateLayout) {
            multiple_stateLayout.showFailure(R.mipmap.common_placeholder_empty_failure_icon, mErrorTitle, mErrorMsg, "返回上一页", new MultipleStateLayout.OnRouterClickListener() {
                @Override
                public void onRouterClick() {
                    finish();
                }
            });
        }
    }













    private String fromVideoUriGetPath(Uri uri){
        String[] proj = {MediaStore.Video.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
        cursor.moveToFirst();
        int column_index = cursor.getColumnIndex(proj[0]);
        String path = cursor.getString(column_index);
        cursor.close();
        return path;
    }

}
