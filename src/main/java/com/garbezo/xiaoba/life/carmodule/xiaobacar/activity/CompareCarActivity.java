/*
 * Shows a two-car comparison. The left car comes in through the launching intent, and either side
 * can be changed by starting SelectedCarForPkActivity for a result, from a tap or from page script
 * through CarJsBridge. onActivityResult stores the returned id for the side given by the request
 * code, 10 for left and 11 for right. While the other side's id is still the empty string it shows
 * the car pictures; once both are set it shows the web view and calls initWebView, and getUrl then
 * puts both ids in the query. carLeftId and carRightId are the state shared by all these steps.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseJsBridge;
import com.garbezo.xiaoba.life.carmodule.carhome.activity.BaseCarWebActivity;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;

/**
 * 车型对比
 */
public class CompareCarActivity extends BaseCarWebActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon;
    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.progress_car_browser)
    ProgressBar progressCarBrowser;
    @Bind(R.id.ll_left_select)
    LinearLayout llLeftSelect;
    @Bind(R.id.ll_right_select)
    LinearLayout llRightSelect;
    @Bind(R.id.iv_pk_car_left)
    ImageView ivPkCarLeft;
    @Bind(R.id.iv_pk_car_right)
    ImageView ivPkCarRight;
    @Bind(R.id.tv_left_car_name)
    TextView tvLeftCarName;
    @Bind(R.id.tv_right_car_name)
    TextView tvRightCarName;
    @Bind(R.id.ll_car_pic_content)
    LinearLayout llCarPicContent;
    /**
     * The empty string means no car has been chosen yet on that side; onActivityResult compares
     * against exactly "", so a null id is not treated as empty.
     */
    private String carLeftId = "";
    private String carRightId = "";
    private String carPicUrl;
    private String carName;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_compare_car;
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    protected ProgressBar getProgressView() {
        return progressCarBrowser;
    }

    @Override
    protected String getUrl() {
        // The ids and token are appended without encoding. For example, left "5" and right "" give
        // CAR_PK_URL, then "?token=" and the token, then "&id1=5&id2="; a null id appears as the
        // text "null".
        return Html5Url.CAR_PK_URL + "?token=" + Constants.getToken() + "&id1=" + carLeftId + "&id2=" + carRightId;
    }

    @Override
    protected Object getJsBridge() {
        // A new bridge is built on every call, and each one holds this activity.
        return new CarJsBridge(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so carLeftId is already filled if anything done during the
        // base class's onCreate calls getUrl.
        getIntentData();
        super.onCreate(savedInstanceState);
        setActivityTitle();
        // The bound views are touched only after super.onCreate. The intent's name and picture
        // fill the left slot, while the right slot stays empty until a car is picked.
        tvLeftCarName.setText(carName);
        NetImageUtils.loadSimpleImage(carPicUrl, ivPkCarLeft);
    }

    //获取传递过来的参数
    private void getIntentData() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, which replaces the "" default of
        // carLeftId.
        carLeftId = intent.getStringExtra("carID");
        carPicUrl = intent.getStringExtra("carPicUrl");
        carName = intent.getStringExtra("carName");
    }

    /**
     * 设置标题
     */
    private void setActivityTitle() {
        tvTitle.setText("车型对比");
        rlRightMenuIcon.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_back, R.id.rl_right_menu_icon, R.id.ll_left_select, R.id.ll_right_select,
            R.id.iv_pk_car_left, R.id.iv_pk_car_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_left_select:
            case R.id.iv_pk_car_left:
                // 10 and 11 are the request codes that onActivityResult uses to decide which side
                // the chosen car goes to.
                intentToSelectCar(10);
                break;
            case R.id.ll_right_select:
            case R.id.iv_pk_car_right:
                intentToSelectCar(11);
                break;
            case R.id.rl_right_menu_icon:
                DialogUtils.showCarModuleTitleMenu(this);
                break;
        }
    }


    private static class CarJsBridge extends BaseJsBridge {
        private CompareCarActivity activity;

        public CarJsBridge(CompareCarActivity activity) {
            super(activity);
            this.activity = activity;
        }

        /**
         * 改变左侧车型
         */
        @JavascriptInterface
        public void changeLeft(String message) {
            LogUtils.d("changeLeft: " + message);
            // Starting an activity must happen on the main thread, so the work is posted through
            // runOnUiThread; message is only logged.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.intentToSelectCar(10);
                }
            });
        }


        /**
         * 改变右侧车型
         */
        @JavascriptInterface
        public void changeRight(String message) {
            LogUtils.d("changeRight: " + message);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.intentToSelectCar(11);
                }
            });
        }

    }

    /**
     * 跳转到选择车辆的页面
     *
     * @param requestCode 请求code
     */
    public void intentToSelectCar(int requestCode) {
        Intent intent = new Intent(this, SelectedCarForPkActivity.class);
        startActivityForResult(intent, requestCode);
        // The progress bar is hidden as soon as the picker opens; onActivityResult decides later
        // whether the page or the pictures are shown.
        progressCarBrowser.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * 返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Results with no data, or with any result code other than 20, are ignored and leave
            // the ids and views as they were.
            if (resultCode == 20) {//代表来自选择车型的返回
                switch (requestCode) {
                    case 10://改变左侧车型
                        carLeftId = data.getStringExtra("carId");
                        String titleName = data.getStringExtra("titleName");
                        String imageUrl = data.getStringExtra("imageUrl");
                        tvLeftCarName.setText(titleName);
                        // Example: started with carID "5", the user picks left car "8" while
                        // carRightId is still "", so the picture panel shows with the new image on
                        // the left. If right car "9" had been chosen before, the web view would
                        // show instead, with id1=8&id2=9.
                        if ("".equals(carRightId)) {
                            llCarPicContent.setVisibility(View.VISIBLE);
                            mWebView.setVisibility(View.GONE);
                            progressCarBrowser.setVisibility(View.GONE);
                            NetImageUtils.loadSimpleImage(imageUrl, ivPkCarLeft);
                        } else {
                            llCarPicContent.setVisibility(View.GONE);
                            mWebView.setVisibility(View.VISIBLE);
                            initWebView();
                        }
                        break;
                    case 11://改变右侧车型
                        // Mirrors the left case: the right id is replaced, and the web view is
                        // shown only when carLeftId is not exactly "".
                        carRightId = data.getStringExtra("carId");
                        String titleName2 = data.getStringExtra("titleName");
                        String imageUrl2 = data.getStringExtra("imageUrl");
                        tvRightCarName.setText(titleName2);
                        if ("".equals(carLeftId)) {
                            llCarPicContent.setVisibility(View.VISIBLE);
                            mWebView.setVisibility(View.GONE);
                            progressCarBrowser.setVisibility(View.GONE);
                            NetImageUtils.loadSimpleImage(imageUrl2, ivPkCarRight);
                        } else {
                            llCarPicContent.setVisibility(View.GONE);
                            mWebView.setVisibility(View.VISIBLE);
                            initWebView();
                        }
                        break;
                }
            }
        }
    }
}
