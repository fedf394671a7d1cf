/*
 * Shows a poster screen whose title and image depend on the injected status: 1, 2, or any other
 * value. It then asks the server whether to reveal an animated button over the poster. Status must
 * be injected in onCreateViewBefore, before initView reads it. The user info captured in initData
 * gates what a tap on that button can do later. Tapping the button opens an equipment-claim page
 * for status 1; for other statuses it runs an identity check and, on success, opens a browser
 * route.
 */
package com.garbezo.xiaoba.life.sharedpower.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.util.BrowserServiceUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.BaseUrlType;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.api.PosterSwitchApi;
import com.garbezo.xiaoba.life.sharedpower.bean.PosterSwitchBean;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.HashMap;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class BecomeIdentityActivity extends BaseActivity {

    private UserInfoBean userInfo;
    private LinearLayout llHeader;
    private ImageView ivIdentity;
    private GifImageView gifRouter;
    private GifDrawable gifDrawable;
    private TextView tvTitle;

    // Injected from the "identity_status" intent extra
    int status;

    @Override
    protected int getLayoutRes() {
        return R.layout.shared_power_activity_become;
    }

    @Override
    protected void onCreateViewBefore() {
        // This must run before initView because status selects the title and poster. Without it,
        // status stays 0 and the third title and broker image are shown.
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        initView();

        initListener();

        initData();
    }

    private void initView() {
        tvTitle = findViewById(R.id.tv_header_title);
        // Status 1 and 2 get their own titles; every other value, including the default 0, falls
        // through to the third.
        tvTitle.setText(status == 1 ? "成为认领人" : status == 2 ? "成为合伙人" : "成为经纪人");
        llHeader = findViewById(R.id.ll_header_all);
        // Top padding equal to the status bar height keeps the header content below the bar.
        llHeader.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        ivIdentity = findViewById(R.id.iv_poster);
        gifRouter = findViewById(R.id.gif_router);
        // The button stays hidden until the poster-switch response says to show it, so it cannot
        // receive taps before then.
        gifRouter.setVisibility(View.INVISIBLE);
        ivIdentity.setVisibility(View.VISIBLE);
        ivIdentity.setImageResource(status==1? R.mipmap.shared_power_become_investor :
                status == 2 ? R.mipmap.shared_power_become_partner : R.mipmap.shared_power_become_broker);
    }

    private void initListener() {
        addClickListener(R.id.iv_back, R.id.gif_router);
    }

    private void initData() {
        // This snapshot is read later in onClick; if it is null or has null infos, the path for
        // statuses other than 1 is blocked.
        userInfo = UserServiceUtils.obtainUserInfo();
        Map<String, Object> params = new HashMap<>();
        // The request is sent with an empty parameter map.
        PosterSwitchApi api = new PosterSwitchApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                PosterSwitchBean bean = data.getDataAsBean(PosterSwitchBean.class);
                if (bean != null) {
                    // For status 1 the server's hover_button_display flag decides; for other
                    // statuses its status field decides. For example, status 2 with getStatus()
                    // equal to 1 shows gif2, while status 1 with display 0 shows nothing even if
                    // getStatus() is 1.
                    if (status == 1 && bean.getHover_button_display() == 1) {
                        gifRouter.setImageResource(R.mipmap.shared_power_become_gif1);
                        gifRouter.setVisibility(View.VISIBLE);
                        // The drawable is cast to GifDrawable so that its animation can be started
                        // explicitly.
                        gifDrawable = (GifDrawable) gifRouter.getDrawable();
                        gifDrawable.start();
                    } else {
                        if (status != 1 && bean.getStatus() == 1) {
                            gifRouter.setImageResource(R.mipmap.shared_power_become_gif2);
                            gifRouter.setVisibility(View.VISIBLE);
                            gifDrawable = (GifDrawable) gifRouter.getDrawable();
                            gifDrawable.start();
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                // A failed request leaves the button hidden and only shows a toast with the
                // error's display message.
                showToast("海报入口异常：" + error.getDisplayMessage());
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // This check runs before either id is handled, so a rapid repeat tap on the back icon or
        // the button is ignored.
        if(MyCommonUtils.isFastDoubleClick(view)){
            return;
        }
        if (id == R.id.iv_back) {
            finish();
        }
        if (id == R.id.gif_router) {
            if (status == 1) {
                BrowserServiceUtils.equipmentClaim(activity);
            } else {
                // Only this branch needs user info; if the snapshot from initData lacks it, a
                // toast is shown and nothing opens.
                if (userInfo == null || userInfo.getInfos() == null) {
                    showToast("网络出错了，请稍后重试");
                    return;
                }
                UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                    @Override
                    public boolean onSuccess() {
                        Bundle bundle = new Bundle();
                        // The target URL is the shared-power base URL with "business" appended.
                        bundle.putString("url", BaseUrlType.getSharedPowerUrl() + "business");
                        bundle.putBoolean("change_title", true);
                        bundle.putBoolean("show_title", false);
                        bundle.putString("title_text", "加载中");
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/shared/power/index", bundle);
                        return false;
                    }

                    @Override
                    public boolean onError() {
                        // When the identity check fails, this callback does nothing, so no page
                        // opens.
                        return false;
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
