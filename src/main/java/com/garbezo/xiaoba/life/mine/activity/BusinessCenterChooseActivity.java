/*
 * Sends the user to a customer-service screen and then closes itself. Logged-out users go straight
 * to the old routes. Logged-in users first fetch a whitelist: if it contains "customer_service",
 * server_type picks a new route; otherwise, or if the request fails, the old route is used. Both
 * switches map 0 to the business center, 1 and any unlisted value to the general center, and 2 to
 * online chat. For whitelisted type 2, a second request looks up the platform id, and that
 * request's callbacks finish the activity.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.view.View;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.IMIntegrateUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.GetWhiteListApi;
import com.garbezo.xiaoba.life.mine.api.PlatformApi;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessCenterChooseActivity extends BaseActivity {

    /**
     * These four fields are filled from Intent extras by autowire in onCreateViewBefore;
     * server_type drives both routing switches.
     */
    int id;
    String question_id;
    int server_type;
    int mType;
    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_business_center_choose;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // When logged out, the whitelist request is skipped and the activity finishes right after
        // opening the old route.
        if (UserServiceUtils.isLogin()){
            getWhite();
        }else {
            jumpOldServerCenter();
            finish();
        }

    }

    private void getWhite() {
        GetWhiteListApi getWhiteListApi = new GetWhiteListApi();
        // Allows the whitelist response to come from cache and shows progress while the request
        // runs.
        getWhiteListApi.setCache(true);
        getWhiteListApi.setCookieNetWorkTime(600);
        getWhiteListApi.setShowProgress(true);
        HttpUtils.doHttp(activity, getWhiteListApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                String dataObject = JsonUtils.getJsonObject(bean.getData(), "white_list");
                List<String> whiteList = JsonUtils.getJsonList(dataObject);
                // Only the "customer_service" entry matters here; a missing or different list
                // sends every server_type to the old route.
                if (whiteList.contains("customer_service")){
                    switch (server_type){
                        case 0:
                            //跳转业务客服中心
                            IMIntegrateUtils.routeBusinessServerCenter(String.valueOf(id),String.valueOf(mType));
                            break;
                        case 1:
                            IMIntegrateUtils.routeServerCenter();
                            break;
                        case 2:
                            //跳转在线客服
                            connectServer();
                            break;
                        default:
                            IMIntegrateUtils.routeServerCenter();
                    }

                }else {
                    jumpOldServerCenter();

                }

                // With server_type 2 on the whitelist, connectServer finishes the activity from its
                // own callbacks. The activity must stay alive until they run.
                if (server_type!=2 || !whiteList.contains("customer_service")){
                    finish();
                }
            }

            @Override
            public void onError(ApiException ex) {
                // A failed whitelist request falls back to the old route, the same as a list
                // without "customer_service".
                jumpOldServerCenter();
                finish();
            }
        });


    }

    private void connectServer() {
        Map<String, String> params = new HashMap<>();
        params.put("alias", "platform");
        PlatformApi platformApi = new PlatformApi(params);
        HttpUtils.doHttp(activity, platformApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Takes the "_id" from the response data as the conversation target, with
                // "business" passed as the last argument.
                String data = JsonUtils.getJsonObject(bean.getData(), "_id");
                IMIntegrateUtils.routeM2pConversation(activity, data, false, "business");
                finish();
            }

            @Override
            public void onError(ApiException ex) {
                // If the platform lookup fails, it falls back to the same routeUdeskConversation
                // call with question_id that the old route uses for type 2.
                IMIntegrateUtils.routeUdeskConversation(activity,question_id);
                finish();
            }
        });
    }

    /**
     * Does not finish the activity itself; every caller calls finish afterwards.
     */
    private void jumpOldServerCenter(){
        switch (server_type){
            case 0:
                //跳转旧业务客服中心
                UIRouterUtils.openRouterUri(activity, "xblife://mine/business/call/center_detail", getIntent().getExtras());
                break;
            case 1:
                UIRouterUtils.openRouterUri(activity, "xblife://mine/call/center");
                break;
            case 2:
                //跳转在线客服
                IMIntegrateUtils.routeUdeskConversation(activity,question_id);
                break;
            default:
                UIRouterUtils.openRouterUri(activity, "xblife://mine/call/center");
        }
    }
}
