package com.garbezo.xiaoba.life.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.common.BuildConfig;
import com.garbezo.xiaoba.life.component.util.PayTagSpUtils;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.pay.util.PayUtils;
import com.garbezo.xiaoba.life.toolkit.ActivityStack;
import com.garbezo.xiaoba.life.toolkit.CacheMangerUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import me.jessyan.autosize.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
        ShareStatisticsUtils.onCreateWx(this, savedInstanceState);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new one.
        setIntent(intent);
        api.handleIntent(intent, this);
        ShareStatisticsUtils.onNewIntentWx(this, intent);
    }

    public void onReq(BaseReq baseReq) {



        // Only show-message requests are parsed; any other request goes straight to being passed
        // on and finishing below.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req){
            final ShowMessageFromWX.Req messageFromWXReq = (ShowMessageFromWX.Req) baseReq;
            String extensionStr = messageFromWXReq.message.messageExt;

            // The cached message_type is cleared first, so a request without one of the listed
            // types leaves none behind.
            CacheMangerUtils.removeCache(this, "message_type");

            if (!TextUtils.isEmpty(extensionStr)) {
                final String json = toURLDecoder(extensionStr);
                LogUtils.d("tttttttttt" + json);
                // If the JSON does not map to WeiXingEntryBean, the same JSON is tried as a
                // ShareWxBean in jumpToApp.
                final WeiXingEntryBean bean = JsonUtils.fromJson(json,WeiXingEntryBean.class);
                if (bean != null){
                    final String type = bean.getType();
                    if (!TextUtils.isEmpty(type)){
                        String url =  "xblife://?type="+type;

                        if (type.equals("grouprob")
                                || type.equals("thirdYearMall")
                                || type.equals("integralMall")
                                || type.equals("silverFly")
                                || type.equals("supportFarmers")
                                || type.equals("fromShare")){
                            CacheMangerUtils.setCache(this, "message_type", type, 300);
                            if (type.equals("fromShare")){
                                url = url + "&goods_id="+bean.getGoods_id()+"&goods_type="+bean.getGoods_type();
                            }else if (!TextUtils.isEmpty(bean.getId())){
                                CacheMangerUtils.setCache(this, "goods_id", bean.getId());
                                url = url + "&id="+bean.getId();
                            }
                        }
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        // The build flag picks which entry activity receives the link.
                        if (BuildConfig.PUBLISH){
                            intent.setClassName(StringUtils.getPackageName(this), "com.garbezo.xiaoba.life.activity.SplashActivity");
                        }else {
                            intent.setClassName(StringUtils.getPackageName(this), "com.garbezo.xiaoba.life.activity.LaunchActivity");
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else {
                        jumpToApp(json);
                    }
                }else {
                    jumpToApp(json);
                }

            }
        }

        ShareStatisticsUtils.getCallBackWx().onReq(baseReq);
        // The activity finishes after every request, whether or not an activity was started.
        WXEntryActivity.this.finish();
    }

    void jumpToApp(String json){
        final ShareWxBean bean = JsonUtils.fromJson(json,ShareWxBean.class);
        if (bean != null){
            Intent intent = new Intent();
            intent.setData(Uri.parse(bean.toString()));
            intent.putExtra("post_id",bean.getPost_id());
            if (BuildConfig.PUBLISH){
                intent.setClassName(StringUtils.getPackageName(this), "com.garbezo.xiaoba.life.activity.SplashActivity");
            } else {
                intent.setClassName(StringUtils.getPackageName(this), "com.garbezo.xiaoba.life.activity.LaunchActivity");
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    public void onResp(BaseResp baseResp) {
        // Any response that is not a mini-program launch result finishes, then is passed on to the
        // share callback.
        if (!(baseResp instanceof WXLaunchMiniProgram.Resp)){
            WXEntryActivity.this.finish();
            ShareStatisticsUtils.getCallBackWx().onResp(baseResp);
            return;
        }
        // extMsg must be a JSON object with string code and msg; bad JSON or a missing key throws
        // JSONException, and the catch below only finishes.
        String extmsg = ((WXLaunchMiniProgram.Resp)baseResp).extMsg;
        JSONObject object = null;
        try {
            object = new JSONObject(extmsg);
            String code = object.getString("code");
            String msg = object.getString("msg");
            if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                WXEntryActivity.this.finish();
                switch (code) {
                    case "success":
                        //支付成功
                        PayUtils.getInstance().paySuccessState((BaseActivity) ActivityStack.getInstance().getLastActivity(), PayTagSpUtils.getOrderType(), PayTagSpUtils.getAmount(), PayTagSpUtils.getOrderSn());
                        break;
                    case "fail":
                    case "cancel":
                    case "invalid": {
                        ToastUtils.showToast(msg);
                    }
                    break;
                    // Any code other than the four above shows msg with an error prefix.
                    default:
                        ToastUtils.showToast("支付出错" + msg);
                        break;
                }
            } else {
                WXEntryActivity.this.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            WXEntryActivity.this.finish();
        }

    }

    /**
     * Null or empty text gives an empty string. The text is turned into bytes with the platform
     * charset and read back as UTF-8, then percent-decoded: %7B%22type%22%3A%22x%22%7D becomes
     * {"type":"x"}, and a + becomes a space.
     */
    public static String toURLDecoder(String text) {
        if ((text == null) || (text.equals("")) ) {
            return "";
        }
        try {
            String str = new String(text.getBytes(), "UTF-8");
            str = URLDecoder.decode(str, "UTF-8");
            return str;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when UTF-8 is reported as unsupported.
        return "";
    }

}
