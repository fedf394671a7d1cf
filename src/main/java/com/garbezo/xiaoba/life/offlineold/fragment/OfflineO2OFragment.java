package com.garbezo.xiaoba.life.offlineold.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jaeger.library.StatusBarUtil;
import com.luojilab.component.componentlib.router.Router;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IBrowserService;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.fragment.BaseFragment;
import com.garbezo.xiaoba.life.http.utils.TokenUtils;
import com.garbezo.xiaoba.life.offline.R;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineO2OFragment extends BaseFragment implements IBrowserService.Callback, EventListener<CommonEvent> {
    /**
     * Stays null when the router has no browser service; isBackPressed and onEvent both check for
     * that before using it.
     */
    private IBrowserService.Business business;
    /**
     * Becomes true once a title other than "首页" arrives, and after that only a "首页" title sets it
     * back to false.
     */
    private boolean tabIsHide = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.offline_fragment_home;
    }

    public static OfflineO2OFragment newInstance() {
        Bundle bundle = new Bundle();
        OfflineO2OFragment fragment = new OfflineO2OFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is paired with the unsubscribe in onDestroyView, so a recreated view subscribes
        // again only after the old view has unsubscribed.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        StatusBarUtil.setTransparentForImageView(requireActivity(), null);
        StatusBarUtil.setLightMode(activity);
        // This can return null, and then no page is attached and business stays null.
        Object object = Router.getInstance().getService(RouterService.BROWSER);
        if (object != null) {
            ViewGroup viewGroup = findViewById(R.id.fl_browser_content);
            business = ((IBrowserService) object).attachWebPage(obtainBaseActivity(), viewGroup);
            business.setCallback(this);
            String url = BaseUrlType.getO2OUrl() + "o2o/home";
            // Only this first load carries the token; the reloads in onEvent use the bare home
            // URL.
            String target = url + "?token=" + TokenUtils.obtainAuthorization();
            business.readyGo(target, -1695441, true);
        }
    }

    public boolean isBackPressed() {
        // Returns true, letting the host handle back itself, when there is no browser or
        // business.goBack() returns false; otherwise the web page used up the back step.
        return business == null || !business.goBack();
    }

    @Override
    public void onPageStarted(String url, Bitmap icon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        if (url.startsWith("xblife://")) {
            return UIRouterUtils.openRouterUri(obtainBaseActivity(), url);
        } else {
            return false;
        }
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onReceivedTitle(String title) {
        // Titles equal to "lifeapi" never change the flag. For example, title "A" sets it true, a
        // later "B" is ignored, and "首页" resets it to false.
        if ((!tabIsHide || title.equals("首页")) && !"lifeapi".equals(title)) {
            tabIsHide = !title.equals("首页");
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Events are dropped until the browser has been attached, and always when it never was.
        if (event == null || business == null) {
            return;
        }
        // Both finish events reload the home URL without the token parameter.
        if (event.getType() == EventType.COMMON_BROWSER_FINISH) {
            String url = BaseUrlType.getO2OUrl() + "o2o/home";
            business.readyGo(url, 0, true);
        } else if (event.getType() == EventType.FINISH_BROWSER_RECHARGE_PAGE) {
            String url = BaseUrlType.getO2OUrl() + "o2o/home";
            business.readyGo(url, 0, true);
        } else if (event.getType() == EventType.IS_GOBACK) {
            business.getWebView().goBack();
        } else if (event.getType() == EventType.PAY_SUCCESS) {
            // "{}" stays as the payload if building the JSON throws. Otherwise the page receives
            // '{"code":0,"result":"completed"}' inside single quotes, and setPay is called only if
            // the page defines it.
            String result = "{}";
            try {
                JSONObject object = new JSONObject();
                object.put("code", 0);
                object.put("result", "completed");
                result = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsCall = "javascript:(setPay && setPay('" + result + "'))";
            business.getWebView().loadUrl(jsCall);
        } else if (event.getType() == EventType.PAY_BACK) {
            String result = "{}";
            try {
                JSONObject object = new JSONObject();
                object.put("code", -1);
                object.put("result", "failed");
                result = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String jsCall = "javascript:(setPay && setPay('" + result + "'))";
            business.getWebView().loadUrl(jsCall);
        }
    }
}
