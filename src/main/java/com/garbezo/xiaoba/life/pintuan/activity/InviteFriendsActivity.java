/*
 * Loads one group order's details from the server by its ordersn and shows the goods name, up to
 * three member avatars, the number of missing members and a live countdown to the group's end
 * time. The parts run in order: onCreateViewBefore fills ordersn from the intent, initData binds
 * the views and then calls httpOrderDetail, and the success callback stores dataBean and writes
 * into those views. The click handlers read dataBean, so the invite and browse buttons do nothing
 * until a response has arrived. The invite button opens a dialog that shares a title, subtitle,
 * icon and group URL to WeChat friends or Moments. A single MyCountDownTimer field is shared
 * between the request code and onDestroy, which both cancel it.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.api.PinTuanOrderDetailsApi;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanOrderDetailBean;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 邀请好友
 */
public class InviteFriendsActivity extends AbstractTitleBarActivity {
    /**
     * Package-private so the router injector can assign it from the intent; it is sent as the
     * order key in httpOrderDetail.
     */
    String ordersn;
    /**
     * Set only in the order detail success callback; the invite and browse branches of onClick
     * check it for null before using it.
     */
    private PinTuanOrderDetailBean.DataBean dataBean;
    private ImageView iv_image1;
    private ImageView iv_image2;
    private ImageView iv_image3;
    private TextView tv_tuanzhang;
    private LinearLayout ll_image1;
    private LinearLayout ll_image2;
    private LinearLayout ll_image3;

    private TextView tv_surplus_num;
    private TextView tv_group_end_at;
    private TextView goods_name;
    /**
     * Created only when the group end time is still in the future; it is cancelled before each new
     * request and in onDestroy.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void onCreateViewBefore() {
        // Runs before the view is created, so ordersn is already filled when initData sends the
        // request.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.pintuan_invite_friend;
    }

    @Override
    protected void initView() {
        super.initView();
    }


    @Override
    protected void initData() {
        super.initData();
        showTitleBar("进行中");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        iv_image1 = findViewById(R.id.iv_image1);
        iv_image2 = findViewById(R.id.iv_image2);
        iv_image3 = findViewById(R.id.iv_image3);

        tv_tuanzhang = findViewById(R.id.tv_tuanzhang);
        ll_image1 = findViewById(R.id.ll_image1);
        ll_image2 = findViewById(R.id.ll_image2);
        ll_image3 = findViewById(R.id.ll_image3);
        tv_surplus_num = findViewById(R.id.tv_surplus_num);
        tv_group_end_at = findViewById(R.id.tv_group_end_at);
        goods_name = findViewById(R.id.goods_name);
        // The views must be bound before this call, because the success callback writes straight
        // into them.
        httpOrderDetail();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.ll_pintuan_detail, R.id.tv_yaoqing_friend, R.id.tv_look_huodong_goods, R.id.tv_tuanzhang);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Taps that MyCommonUtils.isFastDoubleClick flags are dropped, which stops a double tap
        // from opening the dialog or the router twice.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        //邀请好友
        if (v.getId() == R.id.tv_yaoqing_friend && dataBean != null) {
            showPinTuanDialog1();
        }
        //继续逛拼团商品
        if (v.getId() == R.id.tv_look_huodong_goods && dataBean != null) {
            //跳转活动商品列表
            Bundle bundle = new Bundle();
            // String concatenation turns the activity id into text for the bundle, for example 42
            // becomes "42".
            bundle.putString("activity_id", "" + dataBean.getGroup_info().getGroup().getActivity_id());
            String url = "xblife://pintuan/shangpin/list";
            UIRouterUtils.openRouterUri(activity, url, bundle);
            // Closes this screen after routing, so back navigation does not return here.
            finish();
        }
        //点返回进来详情
        if (v.getId() == R.id.ll_pintuan_detail) {
            finish();
        }
    }

    /**
     * Builds the share dialog from dataBean. It relies on the onClick null check and on
     * order_goods having a first entry.
     */
    private void showPinTuanDialog1() {
        Window window = DialogFactory.getInstance().createDialog(
                R.layout.pintuan_invite_friends_dialog, activity, 1.0, 1.0, true);

        ImageView tv_pintuan_delect_dialog = window.findViewById(R.id.tv_pintuan_delect_dialog);
        TextView tv_weixin = window.findViewById(R.id.tv_weixin);
        TextView tv_weixin_quan = window.findViewById(R.id.tv_weixin_quan);
        // A local view inside the dialog layout that shadows the activity field of the same name.
        TextView tv_surplus_num = window.findViewById(R.id.tv_surplus_num);

        tv_surplus_num.setText("" + dataBean.getGroup_info().getGroup().getLack_num());
        // For example, lack_num 2, actual_amount 9.9 and goods name "Tea" give
        // "【仅剩2个名额】我9.9元购买了Tea".
        String title = "【仅剩" + dataBean.getGroup_info().getGroup().getLack_num() + "个名额】我" +
                dataBean.getActual_amount() + "元购买了" + dataBean.getList_extend().getOrder_goods().get(0).getGoods_name();
        String sub_title = dataBean.getList_extend().getOrder_goods().get(0).getGoods_name();
        String icon = dataBean.getList_extend().getOrder_goods().get(0).getSku_image();
        // The group id is inserted into the Html5Url.PINTUAN_GROPBUG_SHARE format string to build
        // the link the two share buttons send.
        String shareUrl = String.format(Html5Url.PINTUAN_GROPBUG_SHARE, dataBean.getGroup_info().getGroup().getId());

        //分享微信好友
        tv_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title, subtitle, URL and icon are captured when the dialog is built, so a
                // later refresh of dataBean does not change what an open dialog shares.
                ShareStatisticsUtils.shareToWeiXinFriend(activity, title, sub_title, shareUrl, "", icon, false, null, false);
            }
        });
        //分享微信朋友圈
        tv_weixin_quan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareStatisticsUtils.shareToWeiXinCircle(activity, title, sub_title, shareUrl, "", icon, false, null, false);
            }
        });


        tv_pintuan_delect_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses through the same DialogFactory singleton that created the dialog in
                // this method.
                DialogFactory.getInstance().dismissDialog();
            }
        });


    }


    private void httpOrderDetail() {
        // Cancels any running timer first, so a repeat request cannot leave two timers writing to
        // tv_group_end_at.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        Map<String, String> map = new HashMap<>();
        // notNullStr keeps a missing intent extra from putting null into the request map.
        map.put("ordersn", StringUtils.notNullStr(ordersn));
        PinTuanOrderDetailsApi ordersApi = new PinTuanOrderDetailsApi(map);
        HttpUtils.doHttp(this, ordersApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                dataBean = bean.getDataAsBean(PinTuanOrderDetailBean.DataBean.class);
                if (dataBean != null) {
                    // Only the first order goods entry is shown.
                    goods_name.setText(dataBean.getList_extend().getOrder_goods().get(0).getGoods_name());

                    // One, two, or three-or-more avatars show one, two or three slots. Extra
                    // members beyond three are not shown, and an empty list leaves the slots as
                    // the layout defines them.
                    if (dataBean.getGroup_info().getGroup().getMember_head().size() == 1) {
                        tv_tuanzhang.setVisibility(View.VISIBLE);
                        ll_image1.setVisibility(View.VISIBLE);
                        ll_image2.setVisibility(View.GONE);
                        ll_image3.setVisibility(View.GONE);
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image1, dataBean.getGroup_info().getGroup().getMember_head().get(0));
                    } else if (dataBean.getGroup_info().getGroup().getMember_head().size() == 2) {
                        tv_tuanzhang.setVisibility(View.VISIBLE);
                        ll_image1.setVisibility(View.VISIBLE);
                        ll_image2.setVisibility(View.VISIBLE);
                        ll_image3.setVisibility(View.GONE);
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image1, dataBean.getGroup_info().getGroup().getMember_head().get(0));
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image2, dataBean.getGroup_info().getGroup().getMember_head().get(1));
                    } else if (dataBean.getGroup_info().getGroup().getMember_head().size() >= 3) {
                        tv_tuanzhang.setVisibility(View.VISIBLE);
                        ll_image1.setVisibility(View.VISIBLE);
                        ll_image2.setVisibility(View.VISIBLE);
                        ll_image3.setVisibility(View.VISIBLE);

                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image1, dataBean.getGroup_info().getGroup().getMember_head().get(0));
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image2, dataBean.getGroup_info().getGroup().getMember_head().get(1));
                        GlideImageUtils.getInstance().showCircleCropImage(activity, iv_image3, dataBean.getGroup_info().getGroup().getMember_head().get(2));
                    }
                    String group_end_at = dataBean.getGroup_info().getGroup().getGroup_end_at();

                    tv_surplus_num.setText(dataBean.getGroup_info().getGroup().getLack_num() + "");
                    // With no end time the countdown text is left untouched.
                    if (!TextUtils.isEmpty(group_end_at)) {
                        // t is the milliseconds left until the parsed end time. Zero or less means
                        // the group has already ended and takes the static branch below.
                        long t = MyDateUtils.getTimeMills(dataBean.getGroup_info().getGroup().getGroup_end_at()) - System.currentTimeMillis();
                        if (t > 0) {
                            // Ticks every 1000 ms, counting down from t.
                            myCountDownTimer = new MyCountDownTimer(t, 1000, new MyCountDownTimer.Callback() {
                                @Override
                                public void onTick(long mills) {
                                    if (mills > 0) {
                                        // Example: mills = 90,061,000 gives days 1, hours 1, min 1
                                        // and second 1.
                                        long days = mills / (1000 * 60 * 60 * 24);
                                        long hours = (mills % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                                        long min = ((mills % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
                                        long second = (((mills % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60)) / 1000;
                                        // Days are folded into hours, so the example above reads
                                        // as 25, 01 and 01 for hours, minutes and seconds after
                                        // MyDateUtils.fillZero.
                                        StringUtils.setNotNullText(tv_group_end_at, String.format("剩余拼团时间 %s:%s:%s", MyDateUtils.fillZero(days * 24 + hours), MyDateUtils.fillZero(min), MyDateUtils.fillZero(second)));
                                    }
                                }

                                @Override
                                public void onFinish() {
                                }
                            });
                            myCountDownTimer.start();
                        } else {
                            // Shows zero time when the end time is already past.
                            tv_group_end_at.setText("剩余拼团时间 00:00:00");
                        }
                    }


                }
            }

            @Override
            public void onError(ApiException e) {


            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so the callback no longer writes to views of a destroyed activity.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }
}
