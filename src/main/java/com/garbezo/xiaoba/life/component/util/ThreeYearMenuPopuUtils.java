/*
 * Popup menu whose items open the message list, the home page, customer service, feedback, or a
 * share dialog. createContentView inflates the layout and registers this popup as the click
 * listener of six views. onClick closes the popup and then acts on the clicked view's ID. Customer
 * service is passed to the listener set through setUdeskChatListener, while sharing first fetches
 * the share title, subtitle and image from the server.
 */
package com.garbezo.xiaoba.life.component.util;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.ShareThreeYearBean;
import com.garbezo.xiaoba.life.common.R;
import com.garbezo.xiaoba.life.component.api.ShareThreeYearApi;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.popup.BasePopup;

import java.util.HashMap;

public class ThreeYearMenuPopuUtils extends BasePopup {


    public ThreeYearMenuPopuUtils(FragmentActivity context) {
        super(context);
        this.activity = context;
    }

    private FragmentActivity activity;

    /**
     * Must be called before the customer-service item is clicked, because onClick calls this
     * listener directly.
     */
    public void setUdeskChatListener(popuUdeskChatListener listener) {
        this.listener = listener;
    }

    private popuUdeskChatListener listener;

    /**
     * Receives the type string "udesk" when the customer-service item is clicked.
     */
    public interface popuUdeskChatListener {
        void doUdeskListener(String type);
    }

    @Override
    protected View createContentView(FragmentActivity activity) {
        View inflate = View.inflate(activity, R.layout.common_popup_goods_three_year_menu, null);
        inflate.findViewById(R.id.rl_message).setOnClickListener(this);
        inflate.findViewById(R.id.tv_homepage).setOnClickListener(this);
        inflate.findViewById(R.id.tv_custom_service).setOnClickListener(this);
        inflate.findViewById(R.id.tv_feedback).setOnClickListener(this);
        inflate.findViewById(R.id.iv_close).setOnClickListener(this);
        inflate.findViewById(R.id.tv_share_threa_year).setOnClickListener(this);
        return inflate;
    }

    @Override
    protected void onViewCreated(View contentView) {

    }

    @Override
    public void onClick(View v) {
        // Dismissing first means every item, close included, hides the popup before its action
        // runs.
        dismiss();
        int id = v.getId();
        if (id == R.id.rl_message) {
            IMIntegrateUtils.routeMessageList(activity);
        } else if (id == R.id.tv_homepage) {
            Bundle bundle = new Bundle();
            // The bundle passes select_index 0 to the app index route.
            bundle.putInt("select_index", 0);
            UIRouterUtils.openRouterUri(activity, "xblife://app/index", bundle);
        } else if (id == R.id.tv_custom_service) {
            listener.doUdeskListener("udesk");
        } else if (id == R.id.tv_feedback) {
            UIRouterUtils.openRouterUri(activity, "xblife://mine/feedback/apply");
        } else if (id == R.id.tv_share_threa_year) {
            HashMap<String, Object> params = new HashMap<>();
            ShareThreeYearApi shareThreeYearApi = new ShareThreeYearApi(params);
            // The cast requires the popup's activity to be a BaseActivity. The request sends empty
            // params. On success, the response data supplies the title, subtitle and share image
            // for a dialog that links to Html5Url.THIRDYEAR. Errors are ignored, so nothing is
            // shown when the request fails.
            HttpUtils.doHttp((BaseActivity) activity, shareThreeYearApi, new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean response) {
                    ShareThreeYearBean.DataBean dataAsBean = response.getDataAsBean(ShareThreeYearBean.DataBean.class);
                    ShareStatisticsUtils.showShareDialog(activity, dataAsBean.getTitle(),
                            dataAsBean.getSubtitle(), Html5Url.THIRDYEAR,
                            null, dataAsBean.getShare_image(), false, null, null, false);

                }

                @Override
                public void onError(ApiException throwable) {

                }
            });
        } else if (id == R.id.iv_close) {
            // The popup was already dismissed at the start of onClick, so this branch does nothing
            // more.
            dismiss();
        }
    }
}
