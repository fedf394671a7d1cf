/*
 * Confirms a login requested through a scanned QR code for another client. onCreateViewBefore
 * fills auth_url, update_status_url, token and type from the intent through the router. initView
 * reads the current member id, titles the screen from auth_url, and shows the views that match
 * type. Confirm posts to auth_url and, on code 0, reopens this same route with type 1 to show
 * success. Cancel posts status 2 to update_status_url and closes the screen. Rescan reopens the
 * scanner unless the screen is in the success state.
 */
package com.garbezo.xiaoba.life.qrcode.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.qrcode.R;
import com.garbezo.xiaoba.life.qrcode.api.CreateAccessTokenApi;
import com.garbezo.xiaoba.life.qrcode.api.UpdateQrcodeStatusApi;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanLoginActivity extends BaseActivity {

    /**
     * The part before the first "/" chooses the confirmation title in initView; the whole value is
     * the endpoint that loginAuthorization posts to.
     */
    String auth_url;

    /**
     * Endpoint that updateScanStatus posts the cancel status to.
     */
    String update_status_url;

    /**
     * Login token from the QR code, sent with both requests and passed on to the success screen.
     */
    String token;


    /**
     * Screen state: 0 awaits confirmation, 1 is success, and 190009, 190010 and 190011 are an
     * expired, used or invalid code; any other value leaves the layout's default visibility.
     */
    int type;

    /**
     * Id of the logged-in user, read in initView and sent with both requests.
     */
    int member_id;
    private ImageView iv_logo;//图片
    private TextView tv_hint_login;
    private TextView tv_rescan;
    private TextView tv_login_go;
    private TextView tv_hint_fail;
    private TextView tv_cancel;

    @Override
    protected int getLayoutRes() {
        return R.layout.scan_login_activity;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView calls findViewById and reads the autowired fields, so it must run after
        // super.onCreate has set the layout and the router has filled the fields.
        initView();
    }

    private void initView() {
        member_id = UserServiceUtils.obtainUserInfo().getId();
        iv_logo = findViewById(R.id.iv_logo);
        tv_hint_login = findViewById(R.id.tv_hint_login);
        tv_login_go = findViewById(R.id.tv_login_go);
        tv_rescan = findViewById(R.id.tv_rescan);
        tv_hint_fail = findViewById(R.id.tv_hint_fail);
        tv_cancel = findViewById(R.id.tv_cancel);

        if (!TextUtils.isEmpty(auth_url)) {
            // For "store/auth" the segment is "store". A value with no "/" is compared whole, and
            // an unmatched segment keeps the layout's text.
            String domain = auth_url.split("/")[0];
            switch (domain) {
                case "staff":
                    tv_hint_login.setText("销巴后台登录确认");
                    break;
                case "member":
                    tv_hint_login.setText("销巴PC端登录确认");
                    break;
                case "store":
                    tv_hint_login.setText("销巴商户登录确认");
                    break;
                case "hotelv2":
                    tv_hint_login.setText("酒店经纪人登录确认");
                    break;
            }
        }

        switch (type) {
            case 0://二维码创建
                iv_logo.setVisibility(View.VISIBLE);
                tv_hint_login.setVisibility(View.VISIBLE);
                tv_login_go.setVisibility(View.VISIBLE);

                tv_rescan.setVisibility(View.GONE);
                tv_hint_fail.setVisibility(View.GONE);
                break;
            case 1://扫码成功
                iv_logo.setImageResource(R.mipmap.qrcode_success);
                iv_logo.setVisibility(View.VISIBLE);
                tv_hint_login.setVisibility(View.GONE);
                tv_login_go.setVisibility(View.GONE);

                // In the success state the rescan button reads 确定, and onClick uses that text to
                // close without rescanning.
                tv_rescan.setText("确定");
                tv_rescan.setVisibility(View.VISIBLE);
                tv_hint_fail.setText("登录成功");
                tv_hint_fail.setTextSize(14);
                tv_hint_fail.setVisibility(View.VISIBLE);

                tv_cancel.setVisibility(View.GONE);
                break;
            case 190009://该二维码已过期，请重新扫描
                // The three error states show only the message and the rescan button; tv_cancel
                // keeps its layout visibility.
                iv_logo.setVisibility(View.GONE);
                tv_hint_login.setVisibility(View.GONE);
                tv_login_go.setVisibility(View.GONE);

                tv_rescan.setVisibility(View.VISIBLE);
                tv_hint_fail.setVisibility(View.VISIBLE);
                tv_hint_fail.setText("该二维码已过期，请重新扫描");
                break;
            case 190010://该二维码已使用，请更换二维码
                iv_logo.setVisibility(View.GONE);
                tv_hint_login.setVisibility(View.GONE);
                tv_login_go.setVisibility(View.GONE);

                tv_rescan.setVisibility(View.VISIBLE);
                tv_hint_fail.setVisibility(View.VISIBLE);
                tv_hint_fail.setText("该二维码已使用，请更换二维码");
                break;
            case 190011://该二维码已失效
                iv_logo.setVisibility(View.GONE);
                tv_hint_login.setVisibility(View.GONE);
                tv_login_go.setVisibility(View.GONE);

                tv_rescan.setVisibility(View.VISIBLE);
                tv_hint_fail.setVisibility(View.VISIBLE);
                tv_hint_fail.setText("该二维码已失效，请重新扫描");
                break;
        }

        // The confirm button is enabled in every state, but it is hidden in the success and error
        // states.
        EditTextHelper.getInstance().setButtonEnable(tv_login_go, true);
        addClickListener(R.id.ll_back, R.id.tv_login_go, R.id.tv_cancel, R.id.tv_rescan);
    }


    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        addClickListener(R.id.tv_login_go);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.ll_back) {
            finish();
        } else if (i == R.id.tv_login_go) {
            //登录授权
            loginAuthorization();
        } else if (i == R.id.tv_cancel) {
            //取消授权
            updateScanStatus();
        } else if (i == R.id.tv_rescan) {
            // The text 确定 marks the success state, where the button only closes. Otherwise the
            // scanner route opens before this screen finishes.
            if (!tv_rescan.getText().equals("确定")) {
                //重新扫描
                UIRouterUtils.openRouterUri(this, "xblife://qrcode/new/scan");
            }
            finish();
        }
    }

    /**
     * Posts token and member_id to auth_url. The response data is a JSON string: "code" 0 opens
     * the success state, other codes toast "message", and a JSON parse error only prints its stack
     * trace. onError does nothing, so a failed request leaves the screen as it is.
     */
    private void loginAuthorization() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("member_id", member_id);
        HttpUtils.doHttp(this, new CreateAccessTokenApi(auth_url, params), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                try {
                    JSONObject obj = new JSONObject(commonBean.getData());
                    int code = obj.getInt("code");
                    String message = obj.getString("message");
                    if (code == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putString("token", token);
                        // The new instance gets type 1 and token only; auth_url and
                        // update_status_url are not passed, so they are null there.
                        UIRouterUtils.openRouterUriRequireLogin(activity, "xblife://qrcode/login/scan", bundle);
                        finish();
                    } else {
                        showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }


    /**
     * Posts status 2 with token and member_id to update_status_url. The screen closes only when
     * the request succeeds; on error it stays open.
     */
    private void updateScanStatus() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("member_id", member_id);
        params.put("status", 2);
        HttpUtils.doHttp(this, new UpdateQrcodeStatusApi(update_status_url, params), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                finish();
                MyLogUtils.i("取消成功  ");
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
