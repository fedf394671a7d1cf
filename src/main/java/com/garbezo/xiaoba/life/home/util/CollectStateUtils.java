/*
 * Renders a shop's follow state on a pill-shaped button and performs the follow or unfollow
 * request for it. setCollectState only restyles the icon, label and background for a given state;
 * doShopCollect checks login, sends the request matching the current state, and on a success code
 * re-renders the opposite state and moves the follower count by one. Only a successful follow
 * posts a FOLLOW_SHOP_OPERATE event for other screens to react to. Being a single shared instance,
 * it holds the views of the latest doShopCollect call until that request ends.
 */
package com.garbezo.xiaoba.life.home.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.api.ShopCollectApi;
import com.garbezo.xiaoba.life.home.api.ShopUnCollectApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class CollectStateUtils {
    private BaseActivity mActivity;//上下文对象
    private RelativeLayout rl_collect;
    private ImageView iv_add_icon;//关注状态的icon图标
    private TextView tv_collect_status;

    /**
     * Holder idiom: the instance is created on the first getInstance call, with thread safety
     * coming from class initialisation.
     */
    private static class CollectStateUtilsHolder {
        private static final CollectStateUtils instance = new CollectStateUtils();
    }

    public static CollectStateUtils getInstance() {
        return CollectStateUtilsHolder.instance;
    }


    private boolean isCollect = false;

    /**
     * Drops the references stored by doShopCollect; both outcomes of each request call it first.
     */
    private void releaseViews() {
        this.mActivity = null;
        this.rl_collect = null;
        this.iv_add_icon = null;
        this.tv_collect_status = null;
    }


    //设置UI关注展示状态
    public void setCollectState(Context mContext , RelativeLayout rl_collect, boolean isCollect, ImageView iv_add_icon, TextView tv_collect_status) {

        // Any missing argument leaves the button as it was.
        if (mContext == null || rl_collect == null || iv_add_icon == null || tv_collect_status == null){
            return;
        }

        // 18dp horizontal and 7dp vertical padding, applied in both states.
        rl_collect.setPadding(ConvertUtils.dp2px(18), ConvertUtils.dp2px(7), ConvertUtils.dp2px(18), ConvertUtils.dp2px(7));

        //已关注
        if (isCollect) {
            iv_add_icon.setImageResource(R.mipmap.home_collected_icon);
            tv_collect_status.setText("已关注");
            tv_collect_status.setTextColor(AppUiUtils.getResourceColor(mContext, R.color.text_9A9A9A));

            // Followed: flat grey pill with a 42dp corner radius.
            ShapeHelper.getInstance().setRectRoundBg(rl_collect, Color.parseColor("#E3E3E3"), ConvertUtils.dp2px(42));
        }

        //未关注
        else {
            tv_collect_status.setText("关注");
            tv_collect_status.setTextColor(AppUiUtils.getResourceColor(mContext, R.color.text_FFFFFFFF));
            iv_add_icon.setImageResource(R.mipmap.home_add_collect_icon);

            // Not followed: two-colour top-to-bottom gradient pill with the same 42dp radius.
            ShapeHelper.getInstance().setRectGradientRoundBg(rl_collect, Color.parseColor("#FEAC7A"), Color.parseColor("#FF6059"), ConvertUtils.dp2px(42), GradientDrawable.Orientation.TOP_BOTTOM);
        }

    }

    /**
     * @param isCollectState  当前是否是收藏店铺状态
     *
     */
    public void doShopCollect(final BaseActivity mActivity, boolean isCollectState, String shopId, final RelativeLayout rl_collect, final ImageView iv_add_icon , final TextView tv_collect_status, final TextView tv_collect_number) {

        // The follower-count view is not part of this check.
        if (mActivity == null || rl_collect == null || iv_add_icon == null || tv_collect_status == null){
            return;
        }

        //登录判断
        if (!UserServiceUtils.isLogin()) {
            Bundle bundle = new Bundle();
            MyRouterUtils.goToLogin(mActivity, bundle);
            return;
        }


        // The singleton keeps the activity and views of the most recent call until its request returns.
        this.mActivity = mActivity;
        this.rl_collect = rl_collect;
        this.iv_add_icon = iv_add_icon;
        this.tv_collect_status = tv_collect_status;


        Map<String, String> map = new HashMap<>();

        // The shop id passes through StringUtils.notNullStr before being sent as the shop_id
        // parameter.
        map.put("shop_id", StringUtils.notNullStr(shopId));

        //未收藏
        if (!isCollectState) {
            // The current state picks the request: false sends a follow, true an unfollow.
            HttpUtils.doHttp(mActivity, new ShopCollectApi(map), new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean bean) {
                    // The callback uses the method's final parameters, not the fields, so clearing
                    // the fields here does not affect the update below.
                    releaseViews();
                    // Any code other than 0 leaves the button and count unchanged.
                    if (bean.getCode() == 0) {
                        CollectStateUtils.getInstance().setCollectState(mActivity,rl_collect,  true, iv_add_icon, tv_collect_status);


                        String numberValue = tv_collect_number.getText().toString();
                        if (!TextUtils.isEmpty(numberValue)) {
                            try {
                                // For example, text "12" becomes "13"; text such as "1.2k" throws,
                                // is caught, and the count is left as is.
                                int number = Integer.parseInt(numberValue);
                                tv_collect_number.setText(String.valueOf(number + 1));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                        EventManager.getInstance().postEvent(new CommonEvent(EventType.FOLLOW_SHOP_OPERATE));
                    }



                }

                @Override
                public void onError(ApiException error) {
                    // On failure the button keeps its previous look.
                    releaseViews();
                }
            });
        }
        //已收藏
        else {


            HttpUtils.doHttp(mActivity, new ShopUnCollectApi(map), new HttpUtils.Callback() {
                @Override
                public void onSuccess(CommonBean bean) {
                    releaseViews();
                    if (bean.getCode() == 0) {
                        CollectStateUtils.getInstance().setCollectState(mActivity, rl_collect, false, iv_add_icon, tv_collect_status);


                        String numberValue = tv_collect_number.getText().toString();
                        if (!TextUtils.isEmpty(numberValue)) {
                            try {
                                int number = Integer.parseInt(numberValue);
                                // For example, "13" becomes "12", and "0" becomes "-1".
                                tv_collect_number.setText(String.valueOf(number - 1));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }

                @Override
                public void onError(ApiException error) {
                    releaseViews();
                }
            });

        }


    }



}
