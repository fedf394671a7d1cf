/*
 * Shows a car special-area web page through BaseWebActivity. The overrides give the base class the
 * layout, WebView, progress bar, start URL and JavaScript bridge. getUrl reads the "car_link"
 * extra and sets the title as a side effect. The page calls the bridge's toPay or allCars from
 * JavaScript, and each one switches to the UI thread before opening the car detail screen or the
 * car type screen.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseJsBridge;
import com.garbezo.xiaoba.life.base.BaseWebActivity;
import com.garbezo.xiaoba.life.utils.DialogUtils;

public class CarSpectionAreaActivity extends BaseWebActivity {

    @Bind(R.id.mWebView)
    WebView mWebView;
    @Bind(R.id.car_progress)
    ProgressBar carProgress;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon;


    /**
     * The right menu icon is always shown. The title changes only when the "car_area_title" extra
     * is present, otherwise the layout's own text stays.
     */
    private void setActivityTitle() {
        rlRightMenuIcon.setVisibility(View.VISIBLE);
        String car_area_title = getIntent().getStringExtra("car_area_title");
        if (car_area_title != null) {
            tvTitle.setText(car_area_title);
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_car_spection_area;
    }


    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    protected ProgressBar getProgressView() {
        return carProgress;
    }

    @Override
    protected String getUrl() {
        // The title is set only when the base class asks for the URL, so the bound views must
        // exist by that time.
        setActivityTitle();
        return getIntent().getStringExtra("car_link");
    }

    @Override
    @OnClick({R.id.rl_back, R.id.rl_right_menu_icon})
    public void onClick(View icon) {

        switch (icon.getId()) {
            case R.id.rl_back:  //回退
                finish();
                break;
            case R.id.rl_right_menu_icon:  //右侧显示点击，弹出下拉
                // The right icon opens the car module menu dialog instead of leaving the screen.
                DialogUtils.showCarModuleTitleMenu(activity);
                break;

        }
    }

    @Override
    protected Object getJsBridge() {
        // Each call returns a new bridge tied to this activity.
        return new MyCarJsBridge(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private class MyCarJsBridge extends BaseJsBridge {
        /**
         * This field hides the activity field that the outer class inherits, so the bridge code
         * refers to the instance passed in.
         */
        private CarSpectionAreaActivity activity;

        MyCarJsBridge(CarSpectionAreaActivity carActivity) {
            super(carActivity);
            activity = carActivity;
        }

        @JavascriptInterface
        public void toPay(final String areaData) {
            // WebView calls @JavascriptInterface methods on a background thread, so starting an
            // activity is posted to the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // All double quotes are removed and the text is split on commas. For example,
                    // "12","A","B","C" becomes 12,A,B,C, which gives 4 parts: carId=12,
                    // title_long=A, titleName=B and imageUrl=C. Any other part count, such as a
                    // name that contains a comma, starts nothing.
                    String data = areaData.replaceAll("\"", "");
                    String[] carSpecialAreaData = data.split(",");
                    if (carSpecialAreaData.length == 4) {
                        Intent intent = new Intent(MyCarJsBridge.this.activity, CarDetailActivity.class);
                        intent.putExtra("carId", carSpecialAreaData[0]);
                        intent.putExtra("titleName", carSpecialAreaData[2]);
                        intent.putExtra("imageUrl", carSpecialAreaData[3]);
                        intent.putExtra("title_long", carSpecialAreaData[1]);
                        CarSpectionAreaActivity.this.startActivity(intent);
                    }
                }
            });
        }


        @JavascriptInterface
        public void allCars(String carData) {
            // The carData argument is not read. Each call opens SeeCarTypeActivity with the same
            // fixed button text extra.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(MyCarJsBridge.this.activity, SeeCarTypeActivity.class);
                    intent.putExtra("btnStr", "查看全部车型");
                    CarSpectionAreaActivity.this.startActivity(intent);

                }
            });

        }
    }

}
