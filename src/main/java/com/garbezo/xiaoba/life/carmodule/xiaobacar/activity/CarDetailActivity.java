/*
 * Shows one car's detail page in a web view. Its URL is built from the login token and the car id
 * taken from the launching intent. Native controls on top let the user call the stored pre-sale
 * number, chat, apply to buy, compare and collect the car. onCreate reads the intent extras before
 * the parent is created, then sets the title, asks the server whether this car is collected and
 * updates the no-network overlay. The collected state lives in isStoreCar and changes only on
 * successful server replies. Page scripts reach doShare through the bridge that getJsBridge
 * returns.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseJsBridge;
import com.garbezo.xiaoba.life.base.BaseWebActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.GetStoreStateBean;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.bean.StoreCarBean;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.module.im.OpenIMUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.NetImageUtils;
import com.garbezo.xiaoba.life.utils.NetworkUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.UIUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * ClassName: CarDetailActivity
 * Function: 车辆详情界面
 */
public class CarDetailActivity extends BaseWebActivity {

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
    @Bind(R.id.tv_service)
    TextView tvService;
    @Bind(R.id.tv_ask)
    TextView tvAsk;
    @Bind(R.id.ll_apply_buy_car)
    LinearLayout llApplyBuyCar;
    @Bind(R.id.ll_store_car)
    LinearLayout llStoreCar;
    @Bind(R.id.iv_store)
    ImageView ivStore;
    @Bind(R.id.rl_pk)
    RelativeLayout rlPk;
    @Bind(R.id.tv_collect)
    TextView tvCollect;
    @Bind(R.id.errorButton)
    TextView errorButton;
    @Bind(R.id.rl_no_net)
    RelativeLayout rlNoNet;
    /**
     * Filled from intent extras in getIntentData; each one stays null when its extra is missing.
     */
    private String titleName;
    private String carId;
    private String imageUrl;
    private String title_long;
    /**
     * Becomes true once the server reports the car as collected and stays false until the first
     * reply, so a tap before then sends a collect request.
     */
    private boolean isStoreCar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so carId and the other extras are already set if the parent
        // calls overridden hooks such as getUrl while it is being created.
        getIntentData();
        super.onCreate(savedInstanceState);
        setactivityTitle();
        getCarStoreState();
        checkNet();
    }

    private void setactivityTitle() {

        // An absent or empty titleName leaves whatever tvTitle already shows.
        if (titleName != null && titleName.length() > 0) {
            tvTitle.setText(titleName);
        }
        rlRightMenuIcon.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initStatusBarImmersion() {
        StatusBar.setColor(this, UIUtils.getColor(R.color.title_color));
    }

    /**
     * The callback defines only onSuccess, so isStoreCar keeps its default false until a reply is
     * handled here.
     */
    private void getCarStoreState() {
        HashMap<String, String> map = new HashMap<>();
        map.put("carId", carId);
        VolleyUtils.with(this).postShowLoading("car/car-collect/exist", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String storeStateData = jsonObject.toString();
                Gson gson = new Gson();
                GetStoreStateBean storeStateBean = gson.fromJson(storeStateData, GetStoreStateBean.class);
                // isData() picks the collected or not-collected look, and the flag, icon and label
                // are set together so they agree.
                if (storeStateBean.isData()) {
                    ivStore.setImageResource(R.mipmap.already_store_icon);
                    isStoreCar = true;
                    tvCollect.setText("已收藏");
                } else {
                    ivStore.setImageResource(R.mipmap.not_store_icon);
                    isStoreCar = false;
                    tvCollect.setText("收藏");
                }
            }
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_car_detail;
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
        // Values are joined without URL encoding, and a null token or carId appears as the text
        // null. Example: token t1 and carId 42 give CAR_DETAIL followed by ?token=t1&id=42.
        String url = Html5Url.CAR_DETAIL + "?token=" + Constants.getToken() + "&id=" + carId;
        return url;
    }

    private void getIntentData() {
        Intent intent = getIntent();
        carId = intent.getStringExtra("carId");
        titleName = intent.getStringExtra("titleName");
        imageUrl = intent.getStringExtra("imageUrl");
        title_long = intent.getStringExtra("title_long");
    }

    /**
     * Static, so the alternation in shareThis is shared by every CarDetailActivity and carries
     * over from one detail screen to the next while the process lives.
     */
    public static boolean isShowDialog = true;

    @OnClick({R.id.rl_back, R.id.tv_service, R.id.ll_store_car, R.id.tv_ask, R.id.ll_apply_buy_car, R.id.rl_pk, R.id.rl_right_menu_icon, R.id.errorButton})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_service:
                // An empty default means that when no number is stored, the tap does nothing.
                String preSalePhone = PrefUtils.getString(this, "pre_sale_tel", "");
                if (preSalePhone != null && preSalePhone.length() > 0) {
                    DialogUtils.callPhone(this, preSalePhone);
                }
                break;
            case R.id.ll_store_car:
                // Only the request is chosen here. The flag flips later, inside that request's
                // success callback, so two taps before a reply send the same request twice.
                if (isStoreCar) {
                    cancleStoreCar();
                } else {
                    storeCar();
                }
                break;
            case R.id.tv_ask:
                openKeFu();
                break;
            case R.id.ll_apply_buy_car:
                Intent intent = new Intent(this, ApplyHalfPriceBuyActivity.class);
                // The application screen gets title_long as carName, while the compare screen
                // below gets titleName.
                intent.putExtra("carName", title_long);
                intent.putExtra("carId", carId);
                startActivity(intent);
                break;
            case R.id.rl_pk:
                Intent intent2 = new Intent(this, CompareCarActivity.class);
                // The key is spelled carID here, unlike the carId used for the application screen,
                // and the receiving screen must read this exact key.
                intent2.putExtra("carID", carId);
                intent2.putExtra("carPicUrl", imageUrl);
                intent2.putExtra("carName", titleName);
                startActivity(intent2);
                break;
            case R.id.rl_right_menu_icon:
                DialogUtils.showCarModuleTitleMenu(this);
                break;
            case R.id.errorButton:
                checkNet();
                initWebView();
                break;
        }
    }

    private void checkNet() {
        if (NetworkUtils.isNetworkOk(this)) {
            rlNoNet.setVisibility(View.GONE);
        } else {
            rlNoNet.setVisibility(View.VISIBLE);
        }
    }

    private void openKeFu() {
        if (MyApplication.isLogin()) {
            OpenIMUtils.getInstance().openImCustomActivity(this);
        } else {
            // When not logged in, it opens login and finishes this detail screen, so it is no
            // longer on the back stack after login.
            UIUtils.goToLogin(0);
            finish();
        }
    }

    private void cancleStoreCar() {
        HashMap<String, String> map = new HashMap<>();
        map.put("carId", carId);
        VolleyUtils.with(this).postShowLoading("car/car-collect/cancel", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String cancleResultData = jsonObject.toString();
                Gson gson = new Gson();
                StoreCarBean storeCarBean = gson.fromJson(cancleResultData, StoreCarBean.class);

                // Only code 0 counts as success; any other code leaves the state unchanged and
                // shows no message.
                if (storeCarBean.getCode() == 0) {
                    isStoreCar = false;
                    ToastUtils.showToast("取消收藏成功");
                    ivStore.setImageResource(R.mipmap.not_store_icon);
                    tvCollect.setText("收藏");
                }
            }
        });
    }

    private void storeCar() {
        HashMap<String, String> map = new HashMap<>();
        map.put("carId", carId);
        VolleyUtils.with(this).postShowLoading("car/car-collect/collect", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                String mData = jsonObject.toString();
                Gson gson = new Gson();
                StoreCarBean storeCarBean = gson.fromJson(mData, StoreCarBean.class);
                int code = storeCarBean.getCode();

                // Mirrors the cancel path: on code 0 the flag, toast, label and icon all switch to
                // collected.
                if (code == 0) {
                    isStoreCar = true;
                    ToastUtils.showToast("收藏成功");
                    tvCollect.setText("已收藏");
                    ivStore.setImageResource(R.mipmap.already_store_icon);
                }
            }
        });
    }

    @Override
    protected Object getJsBridge() {
        // Each call builds a new bridge that holds this activity.
        return new MyCarDetailJsBridge(this);
    }

    public void doShare(final String args) {
        // Methods annotated with JavascriptInterface run off the main thread, so the share dialog
        // is built on the UI thread.
        CarDetailActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // args is a comma list url,content,image[,title], and all double quotes are
                // removed before splitting, so a comma inside any field shifts the fields after
                // it. Example: "u","c","i" becomes u, c and i, and the default title is used.
                String[] shareData = args.replaceAll("\"", "").split(",");
                // String.split drops trailing empty fields, so u,c, yields only two parts and
                // nothing is shared.
                if (shareData.length < 3) {
                    return;
                }
                String mUrl = "", shareContent = "";
                // An empty field or the literal text null counts as absent and leaves the empty
                // default.
                if (!TextUtils.isEmpty(shareData[0]) && !shareData[0].equalsIgnoreCase("null")) {
                    mUrl = shareData[0];
                }
                if (!TextUtils.isEmpty(shareData[1]) && !shareData[1].equalsIgnoreCase("null")) {
                    shareContent = shareData[1];
                }

                String bigTitle = "【销巴汽车】200多个品牌8000多款车型五折出售！";
                // The fourth field is optional; when it is present and not null it replaces the
                // default title.
                if (shareData.length > 3 && !TextUtils.isEmpty(shareData[3]) && !shareData[3].equalsIgnoreCase("null")) {
                    bigTitle = shareData[3];
                }

                // shareData[2] is passed to NetImageUtils.obtainRealUrl as is, even when it is
                // empty or the text null.
                DialogUtils.showShare(CarDetailActivity.this, bigTitle, shareContent, mUrl, NetImageUtils.obtainRealUrl(shareData[2]));
            }
        });
    }

    private class MyCarDetailJsBridge extends BaseJsBridge {
        private CarDetailActivity activity;

        MyCarDetailJsBridge(CarDetailActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @JavascriptInterface
        public void shareThis(String args) {
            // Below 7 every call shares. Otherwise calls alternate: with isShowDialog true the
            // first call shares and clears it, the second only sets it back, and the third shares
            // again.
            if (StringUtils.getSystemVersion() < 7) {
                doShare(args);
            } else {
                if (isShowDialog) {
                    isShowDialog = false;
                    doShare(args);
                } else {
                    isShowDialog = true;
                }
            }
        }
    }
}
