/*
 * Embeds a web page into a fragment through a browser service that is looked up at runtime and
 * returns a Business object owning the WebView. The target URL comes from the fragment arguments,
 * gets a token and a time query parameter appended, and is loaded once the view exists. Page
 * callbacks switch the content layout between loading and success, and custom-scheme links are
 * handed to the in-app router. CommonEvent messages posted elsewhere make the page reload, go
 * back, or receive payment results through a JavaScript call. File chooser results from the host
 * activity are passed to static upload callbacks held by CustomWebChromeClient and then cleared.
 */
package com.garbezo.xiaoba.life.browser.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.util.LogUtils;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.browser.web.CustomWebChromeClient;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;
import org.json.JSONException;
import org.json.JSONObject;

public class BrowserFragment extends BaseFragment implements IBrowserService.Callback, EventListener<CommonEvent> {


    private static BrowserFragment fragment;

    /**
     * Passed as-is to readyGo; stays 0 unless changed by code in the same package.
     */
    int progressColor = 0;
    private MultipleStateLayout flContent;
    private boolean tabIsHide = false;

    /**
     * 整个加载的业务逻辑都封装在 Business 中
     */
    private IBrowserService.Business business;

    DownloadListener downloadListener;

    public static final String BROWSER_TITLE_DEFAULT = "lifeapi";
    private Button url_btn;
    private EditText url_et;
    /**
     * The URL is stored under the key "url", which handleArguments reads back before the view is
     * created.
     */
    public static BrowserFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        BrowserFragment fragment = new BrowserFragment();
        bundle.putString("url", url);
        fragment.setArguments(bundle);

        return fragment;
    }

    private boolean isHidden;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden = hidden;
        // The page is reloaded each time the fragment becomes visible again.
        if(!hidden) {
             business.getWebView().reload();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.browser_fragment;
    }


    String url;

    /**
     * 参数保存
     */
    @Override
    protected void handleArguments(Bundle arguments) {
        super.handleArguments(arguments);
        // A missing key yields null here, which onViewCreated turns into about:blank.
        url = arguments.getString("url");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EventManager.getInstance().subscribe(CommonEvent.class, this);
        // Without a registered browser service, business stays null and only a warning is logged.
        IBrowserService service = (IBrowserService) Router.getInstance().getService(RouterService.BROWSER);
        if (service != null) {
            flContent = contentView.findViewById(R.id.fl_browser_content);
            business = service.attachWebPage(obtainBaseActivity(), flContent);
            business.setCallback(this);
            // Null or empty URLs load a blank page with no token attached.
            if (TextUtils.isEmpty(url)) {
                url = "about:blank";
            } else {
                // 链接已带参数时用 & 追加，否则用 ?
                if (url.contains("?")) {
                    // For example "page?a=1" becomes "page?a=1&token=T&time=14:05:09", while
                    // "page" would become "page?token=T&time=14:05:09".
                    url += "&token=" + TokenUtils.obtainAuthorization() + "&time=" + MyDateUtils.stampToDate(System.currentTimeMillis(), "HH:mm:ss");
                } else {
                    url += "?token=" + TokenUtils.obtainAuthorization() + "&time=" + MyDateUtils.stampToDate(System.currentTimeMillis(), "HH:mm:ss");
                }
                MyLogUtils.i("H5链接--" + url);
            }
            business.readyGo(url, progressColor, false);
        } else {
            LogUtils.w("browser service not exists");
        }
    }


    /**
     * Returns true when the WebView has no history to go back to, or no business exists, so the
     * caller can handle the back press itself.
     */
    public boolean isBackPressed() {
        return business == null || !business.goBack();
    }

    @Override
    public void onPageStarted(String url, Bitmap favMap) {
        if (flContent != null) {
            flContent.showLoading();
        }
    }

    @Override
    public void onPageFinished(String url) {
        if (flContent != null) {
            flContent.showSuccess();
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, final String failingUrl) {
    }


    @Override
    public void onReceivedTitle(String title) {
        if (BROWSER_TITLE_DEFAULT.equals(title)) {
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        // Links with the xblife scheme open an in-app screen, and the router's result decides
        // whether the WebView skips the load; all other URLs load normally.
        if (url.startsWith("xblife://")) {
            return UIRouterUtils.openRouterUri(obtainBaseActivity(), url);
        }

        return false;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    /**
     * Request code that onActivityResultF treats as a file chooser result.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onEvent(CommonEvent event) {
        // Null events are ignored so getType is never called on null.
        if (event == null) {
            return;
        }
        if (event.getType() == EventType.COMMON_BROWSER_FINISH) {
            business.getWebView().reload();
        } else if (event.getType() == EventType.FINISH_BROWSER_RECHARGE_PAGE) {
            business.getWebView().reload();
        }else if (event.getType() == EventType.IS_GOBACK) {
            business.getWebView().goBack();
        }else if (event.getType() == EventType.PAY_SUCCESS) {
            // JSONObject.quote turns the message into a JavaScript string literal with quotes and
            // escapes, e.g. ok becomes "ok", before it is passed to setPay.
            String json = "javascript:(setPay && setPay(" + JSONObject.quote(String.valueOf(event.getMessage())) + "))";
            business.getWebView().loadUrl(json);
        } else if (event.getType() == EventType.PAY_BACK) {
            JSONObject rootJs;
            // If building the JSON fails, the page still receives "{}" instead of the failure
            // object.
            String rootStr = "{}";
            try {
                rootJs = new JSONObject();
                rootJs.put("code",-1);
                rootJs.put("result","failed");
                rootStr = rootJs.toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The page receives the string '{"code":-1,"result":"failed"}' in single quotes.
            String json = "javascript:(setPay && setPay('"+rootStr+"'))";
            business.getWebView().loadUrl(json);

        }
    }

    public void onActivityResultF(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // With neither upload callback pending, the chooser part is skipped and only the later
            // checks run.
            if (null == CustomWebChromeClient.mUploadMessage && null == CustomWebChromeClient.mUploadCallbackAboveL) return;
            // A canceled result or a missing intent gives a null URI.
            Uri result = (intent  == null || resultCode != Activity.RESULT_OK) ? null : intent .getData();
            // The callback for newer versions takes priority; the single-URI callback is used only
            // when it is absent.
            if (CustomWebChromeClient.mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent );
            } else if (CustomWebChromeClient.mUploadMessage != null) {
                Log.e("result", "" + result);
                // A successful result without a data URI is taken to mean the capture was written
                // to imageUri.
                if (result == null && resultCode == Activity.RESULT_OK) {
                    CustomWebChromeClient.mUploadMessage.onReceiveValue(CustomWebChromeClient.imageUri);
                    CustomWebChromeClient.mUploadMessage = null;
                    Log.e("imageUri", "" + CustomWebChromeClient.imageUri);
                } else {
                    CustomWebChromeClient.mUploadMessage.onReceiveValue(result);
                    CustomWebChromeClient.mUploadMessage = null;
                }
            }
        }
        // Everything below reads extras, so a null intent ends handling here.
        if (intent == null) return;


        if (requestCode == 8 &&
                80 == resultCode) {
            // Shows a toast with the amount taken from the cash_money extra.
            showToast(String.format("成功申请提现%s元", intent.getStringExtra("cash_money")));
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_EXTERNAL_STORAGE && CustomWebChromeClient.mUploadCallbackAboveL != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    results = new Uri[]{CustomWebChromeClient.imageUri};
                } else {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    // Several picked files arrive as ClipData items, each turned into one URI.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // A single data URI, when present, replaces any list built from ClipData.
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }
            if (results != null) {
                CustomWebChromeClient.mUploadCallbackAboveL.onReceiveValue(results);
                CustomWebChromeClient.mUploadCallbackAboveL = null;
            } else {
                // A successful result that produced no URIs falls back to imageUri; a canceled one
                // sends null.
                results = resultCode == Activity.RESULT_OK ? new Uri[]{CustomWebChromeClient.imageUri} : null;
                CustomWebChromeClient.mUploadCallbackAboveL.onReceiveValue(results);
                CustomWebChromeClient.mUploadCallbackAboveL = null;
            }
            // Both branches above have already cleared the newer callback, so this only answers a
            // still-pending single-URI callback with null.
            clearUploadMessage();
        }
    }
    /**
     * Answers each pending upload callback with null and clears it, so no chooser request is left
     * open.
     */
    private void clearUploadMessage(){
        if (CustomWebChromeClient.mUploadCallbackAboveL != null) {
            CustomWebChromeClient.mUploadCallbackAboveL.onReceiveValue(null);
            CustomWebChromeClient.mUploadCallbackAboveL = null;
        }
        if (CustomWebChromeClient.mUploadMessage != null) {
            CustomWebChromeClient.mUploadMessage.onReceiveValue(null);
            CustomWebChromeClient.mUploadMessage = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the subscribe in onViewCreated, so events stop once the view is gone.
        EventManager.getInstance().unsubscribe(this);
    }


}
