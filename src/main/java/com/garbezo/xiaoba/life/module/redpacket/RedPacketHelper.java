/*
 * Shows red-packet dialogs for a logged-in member. handleRedPacket parses the passed JSON, stores
 * the packet count in total, and shows the unopened dialog for the first packet. Tapping open
 * calls applyRotation, which plays a sound and starts a half-turn on fl_contain; DisplayNextView
 * then posts SwapViews for the second half and calls openRedPacket. openRedPacket consumes the
 * packet on the server and shows the credits dialog, whose button refetches the list through
 * refreshRedPacket or opens the credits detail. iv_open, which and fl_contain are package-visible
 * because DisplayNextView and SwapViews read and write them, so showRedPacketDialog must set them
 * before any rotation runs.
 */
package com.garbezo.xiaoba.life.module.redpacket;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.assets.AssetsDetailActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.config.PrefsKey;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PrefUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理登录场景时，红包相关功能
 */

public class RedPacketHelper {

    /**
     * The constructor casts its context, so it must be given a BaseActivity.
     */
    protected BaseActivity activity;
    protected ImageView iv_open;
    /**
     * False means the next tap rotates toward -180 and SwapViews uses direction 0; SwapViews then
     * sets it true, reversing the next flip.
     */
    protected boolean which = false;//描述开关的
    protected ViewGroup fl_contain;
    /**
     * Remaining packet count from the latest parse; it is replaced by the next parse, not
     * decremented on open.
     */
    protected int total;
    /**
     * Only handleRedPacket sets this; refreshRedPacket keeps the earlier value.
     */
    private boolean withdrawEnable;

    public RedPacketHelper(Context context) {
        activity = (BaseActivity) context;
    }

    private void refreshRedPacket() {
        if (!MyApplication.isLogin()) {
            LogUtils.d("未登录，不获取红包数据");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", Constants.getMid());
        VolleyUtils.with(activity).postShowLoading("member/credits-lottery/get-all", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject resp) throws JSONException {
                String result = resp.toString();
                Gson gson = new Gson();
                RedPackageBean redPackageBean = gson.fromJson(result, RedPackageBean.class);
                RedPackageBean.DataBeanX data = redPackageBean.getData();
                // Overwrites total with the server's count, which later decides the label of the
                // next-packet button.
                total = data.getTotal();
                final List<RedPackageBean.DataBeanX.DataBean> mData = data.getData();
                // An empty list shows no dialog; only the first packet's id is used.
                if (mData.size() > 0) {
                    showRedPacketDialog(total, mData.get(0).getId());
                }
            }

            @Override
            public void onFailure(JSONObject resp) {
                LogUtils.d(resp.toString());

            }

            @Override
            public void onError(VolleyError error) {
                LogUtils.w(error);
            }
        });
    }

    /* 处理登录场景 */
    public void handleRedPacket(boolean withdrawEnable, String redPackageData) {
        if (!MyApplication.isLogin()) {
            LogUtils.d("未登录，不处理红包数据");
            return;
        }
        // Stored before parsing so the opened dialog can hide the details button later.
        this.withdrawEnable = withdrawEnable;
        Gson gson = new Gson();
        RedPacketBean redPackageBean = gson.fromJson(redPackageData, RedPacketBean.class);
        total = redPackageBean.getCount();
        final List<RedPacketBean.DataBean> mData = redPackageBean.getList();
        // Same rule as refreshRedPacket: the dialog shows only when at least one packet is listed.
        if (mData.size() > 0) {
            showRedPacketDialog(total, mData.get(0).getId());
        }
    }

    /*
     * 显示红包未打开对话框
     */
    private void showRedPacketDialog(int packageNum, final String redPackageId) {
        Window dialogUnOpen = activity.createDialog(R.layout.dialog_red_packet_unopen, activity, 0.8, 0.5, false);
        ImageView iv_close = ((ImageView) dialogUnOpen.findViewById(R.id.iv_close));//关闭
        // Kept in fields, not locals, because the animation classes reach iv_open and fl_contain
        // through this helper.
        iv_open = ((ImageView) dialogUnOpen.findViewById(R.id.iv_open));//拆开
        TextView tv_remain_number = ((TextView) dialogUnOpen.findViewById(R.id.tv_remain_number));//剩余数量
        tv_remain_number.setText(String.valueOf(packageNum));
        fl_contain = ((ViewGroup) dialogUnOpen.findViewById(R.id.fl_contain));//显示布局
        iv_open.setClickable(true);
        iv_open.setFocusable(true);
        //关闭红包对话框
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.closeDialog();
                //标记全局为已处理了红包
                PrefUtils.putBoolean(activity, PrefsKey.redPacketHandled(), true);
            }
        });
        //开红包
        iv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 旋转的动画，方向取决于当前翻转状态
                 */
                if (!which) {
                    // Example: with which false the container turns 0 to -180; SwapViews(0) then
                    // turns 180 back to 0 and sets which true, so the next tap turns 0 to 180.
                    applyRotation(0, 0, -180, redPackageId);
                } else {
                    applyRotation(0, 0, 180, redPackageId);
                }
            }
        });
    }

    /* 开启红包 */
    public void openRedPacket(final String packageId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("lotteryId", packageId);
        VolleyUtils.with(activity).postShowLoading("member/credits-lottery/consume", map, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject resp) throws JSONException {
                String result = resp.toString();
                Gson gson = new Gson();
                OpenRedPackageBean openRedPackageBean = gson.fromJson(result, OpenRedPackageBean.class);
                OpenRedPackageBean.DataBean data = openRedPackageBean.getData();
                showGetPointsDialog(data.getCredits());

            }

            @Override
            public void onFailure(int code, String msg) {
                // On a failed consume, the dialog is closed and the list refetched, which may show
                // a fresh unopened dialog.
                super.onFailure(code, msg);
                activity.closeDialog();
                refreshRedPacket();
            }
        });
    }

    /**
     * 红包拆开后显示获得积分的对话框
     */
    private void showGetPointsDialog(String credits) {
        Window dialogOpened = activity.createDialog(R.layout.dialog_red_packet_opened, activity, 1.0, 0.6, false);
        ImageView iv_close_packageOpened = ((ImageView) dialogOpened.findViewById(R.id.iv_close_packageOpened));
        TextView tv_points_number = ((TextView) dialogOpened.findViewById(R.id.tv_points_number));
        tv_points_number.setText(credits);
        TextView tv_get_next = ((TextView) dialogOpened.findViewById(R.id.tv_get_next));
        tv_get_next.setVisibility(View.VISIBLE);

        // Example: total 3 shows "领取下一个"; total 1 shows the details text, hidden entirely when
        // withdrawEnable is false.
        if (total > 1) {
            tv_get_next.setText("领取下一个");
        } else {
            tv_get_next.setText("红包领完，查看详情");
            if (!withdrawEnable) {
                tv_get_next.setVisibility(View.GONE);
            }
        }

        //红包拆开后的 关闭。
        iv_close_packageOpened.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.closeDialog();
            }
        });

        //领取下一个红包，或查看详情
        tv_get_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (total > 1) {
                    // Refetching updates total and, if packets remain, opens a new unopened
                    // dialog.
                    refreshRedPacket();
                } else {
                    AssetsDetailActivity.launchTotalJifenDetail(activity);
                    activity.closeDialog();
                }
            }
        });
    }

    /**
     * 红包开启动画
     */
    private void applyRotation(int position, float start, float end, String packageId) {
        // Find the center of image
        final float centerX = fl_contain.getWidth() / 2.0f;
        // The rotation pivots on fl_contain's centre, so the view must already be laid out for a
        // non-zero size.
        final float centerY = fl_contain.getHeight() / 2.0f;

        // Create a new 3D rotation with the supplied parameter
        // The animation listener is used to trigger the next animation
        final Rotate3d rotation = new Rotate3d(start, end, centerX, centerY, 0f, true);
        rotation.setDuration(500);//设置旋转的时间间隔
        rotation.setFillAfter(true);//设置旋转动画结束后保持静止状态
        rotation.setInterpolator(new AccelerateInterpolator());//设置旋转动画的插补效果
        // The listener carries the packet id, so the consume request fires only after this first
        // half ends.
        rotation.setAnimationListener(new DisplayNextView(this, packageId));//设置旋转动画的更新监听器
        fl_contain.startAnimation(rotation);// 直接启动旋转动画

        //开启红包，开启声音提醒（create 返回的播放器已准备好，可直接播放）
        final MediaPlayer mediaPlayer = MediaPlayer.create(activity, R.raw.open_red_package_voice);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.start();
        }
    }
}
