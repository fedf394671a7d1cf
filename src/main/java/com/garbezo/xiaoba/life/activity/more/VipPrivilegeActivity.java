/*
 * Shows the VIP privilege H5 page in the shared browser screen and adds a native upgrade bar
 * beneath it. On creation it asks member/level for the member's level. It hides the bar for level
 * "3" or when that request fails. The page's script picks an upgrade type through the upgrade
 * bridge method, which overwrites type. Tapping the bar checks the stored level and may refuse a
 * permanent VIP; otherwise it posts an upgrade request and hands the returned order to
 * VipPayActivity. When the page finishes loading, the token and member id are pushed into it
 * through initParams.
 */
package com.garbezo.xiaoba.life.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.pay.VipPayActivity;
import com.garbezo.xiaoba.life.base.BaseJsBridge;
import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.response.more.VIPStateResponse;
import com.garbezo.xiaoba.life.response.more.VIPUpdateResponse;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIP会员特权：H5
 */
public class VipPrivilegeActivity extends BrowserActivity {

    /**
     * Level data from member/level; stays null until that request succeeds, which is why the
     * upgrade button checks it before reading it.
     */
    private VIPStateResponse.DataBean data;
    private View bottomView;
    /**
     * Upgrade type sent to the server and passed on to the pay screen; starts at "1" and is
     * replaced each time the page calls upgrade.
     */
    private String type = "1";//添加默认类型

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // checkMemberLevel touches bottomView on its first line, so getBottomView must already
        // have run by this point.
        checkMemberLevel();
    }

    @Override
    protected String getTitleText() {
        return "会员特权";
    }

    @Override
    protected String getUrl() {
        return Html5Url.VIP_PRIVILEGE;
    }

    @Override
    protected Object getJsBridge() {
        return new MyJsBridge(this);
    }

    @Override
    protected boolean enableRefresh() {
        return false;
    }

    @Override
    public void onBackPressed() {
        finishAll();
    }

    /**
     * 获取会员状态
     */
    private void checkMemberLevel() {
        // The bar stays hidden while the level is unknown, so it appears only after a successful
        // response.
        bottomView.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        params.put("mid", Constants.getMid());
        VolleyUtils.post("member/level", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                VIPStateResponse vipStateResponse = new Gson().fromJson(jsonObject.toString(),VIPStateResponse.class);
                data = vipStateResponse.getData();

                // Only id "3" keeps the bar hidden; any other id, including a missing one, shows
                // it.
                if ("3".equals(data.getId())) {//城市代理
                    bottomView.setVisibility(View.GONE);
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailure(JSONObject jsonObject) {
                bottomView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected View getBottomView() {
        bottomView = View.inflate(this, R.layout.layout_vip_privilege_bottom, null);
        TextView tvVipUpgrade = (TextView) bottomView.findViewById(R.id.tv_vip_upgrade);
        tvVipUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data == null) {
                    ToastUtils.showToast("获取VIP信息失败！");
                } else {

                    // Permanent VIP means id "2" with an empty or "0" time: id "2" with time "0"
                    // is permanent, while id "2" with any other non-empty time is not.
                    boolean isForeverVip = "2".equals(data.getId()) &&
                            (TextUtils.isEmpty(data.getTime()) || "0".equals(data.getTime()));

                    // A permanent VIP may go on only once the page has set type to "4"; with the
                    // default "1" the alert is shown and no request is sent.
                    if (isForeverVip && !"4".equals(type)) {
                        DialogUtils.showAlert(activity, "永久VIP会员只能升级为城市代理人！");
                    } else {
                        doVipUpgrade();
                    }
                }
            }
        });

        return bottomView;
    }

    /**
     * VIP升级
     */
    private void doVipUpgrade() {
        HashMap<String, String> params = new HashMap<>();
        // levelid is always "2"; only type varies between requests.
        params.put("levelid", "2");
        params.put("type", type);
        VolleyUtils.with(this).postShowLoading("member/level/upgrade", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {

                VIPUpdateResponse  vipUpdateResponse = new Gson().fromJson(jsonObject.toString(),VIPUpdateResponse.class);
                VIPUpdateResponse.DataBean.OrderBean order  = vipUpdateResponse.getData().getOrder();
                Intent intent = new Intent(activity, VipPayActivity.class);
                intent.putExtra("type", type);
                // The order id is sent as a string, and price and type go with it so the pay
                // screen works on the same order.
                intent.putExtra("orderId",  String.valueOf(order.getId()));
                intent.putExtra("price", order.getPrice());

                String level = vipUpdateResponse.getData().getLevel().getLevel();
                // Falls back to the label "VIP会员" when the response carries no level name.
                if (TextUtils.isEmpty(level)) {
                    level = "VIP会员";
                }
                intent.putExtra("levelname", level);
                startActivity(intent);

            }

            @Override
            public void onFailure(int code, String msg) {
                DialogUtils.showAlert(activity, msg);
            }
        });
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // 初始化参数
        browser.evalJs("initParams('" + Constants.getToken() + "','" + Constants.getMid() + "');");
        super.onPageFinished(view, url);
    }

    /**
     * Static nested class that keeps an explicit reference to the activity and exposes methods to
     * page script.
     */
    private static class MyJsBridge extends BaseJsBridge {

        private VipPrivilegeActivity activity;

        MyJsBridge(VipPrivilegeActivity activity) {
            super(activity);
            this.activity = activity;
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void upgrade(String type) {
            LogUtils.d(TAG + "type=" + type);
            activity.type = type;
        }
    }
}
