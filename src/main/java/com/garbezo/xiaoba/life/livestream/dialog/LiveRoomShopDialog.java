/*
 * A bottom-anchored dialog listing a live room's goods. initView, called from BaseDialog.onCreate,
 * binds the views, sizes the content panel to three quarters of the screen height and picks a host
 * or audience controller by joinLiveRoomType. Each show asks the controller for the first page
 * once a controller exists. As the controller's LiveRoomGoodsListener, the dialog puts the goods
 * total from a successful result into the title. Tapping the top background or the close icon
 * dismisses it.
 */
package com.garbezo.xiaoba.life.livestream.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.livestream.R;
import com.garbezo.xiaoba.life.livestream.mvp.controller.shop.AudienceLiveRoomShopController;
import com.garbezo.xiaoba.life.livestream.mvp.controller.shop.BaseLiveRoomShopController;
import com.garbezo.xiaoba.life.livestream.mvp.controller.shop.HostLiveRoomShopController;
import com.garbezo.xiaoba.life.livestream.mvp.impl.LiveRoomGoodsListener;
import com.garbezo.xiaoba.life.livestream.mvp.mode.JoinLiveRoomType;
import com.garbezo.xiaoba.life.livestream.mvp.mode.LiveRoomShopMode;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.util.PhoneUtils;

import me.jessyan.autosize.AutoSize;

/**
 * 直播商品列表
 */
public class LiveRoomShopDialog extends BaseDialog implements View.OnClickListener, LiveRoomGoodsListener {

    private RecyclerView recycleviewShop;
    private SmartRefreshLayout smartRefreshLayout;
    private View view_top_bg;
    private RelativeLayout rl_popuwindow_content;
    private BaseLiveRoomShopController liveRoomShopController;
    private TextView tvTitle;
    private ImageView imgClose;
    /**
     * Compared against JoinLiveRoomType.HOST's value to choose the controller; the one-argument
     * constructor keeps this default.
     */
    private String joinLiveRoomType = "1";
    /**
     * Passed to the controller; the one-argument constructor leaves it empty.
     */
    protected String liveRoomId = "";

    public LiveRoomShopDialog(BaseActivity activity) {
        super(activity);
    }

    public LiveRoomShopDialog(BaseActivity context, int themeResId, String joinLiveRoomType, String liveRoomId) {
        super(context, themeResId);
        this.joinLiveRoomType = joinLiveRoomType;
        this.liveRoomId = liveRoomId;
    }

    @Override
    public void initView() {
        recycleviewShop = findViewById(R.id.recycleviewShop);
        view_top_bg = findViewById(R.id.view_top_bg);
        rl_popuwindow_content = findViewById(R.id.rl_popuwindow_content);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        tvTitle = findViewById(R.id.tvTitle);
        imgClose = findViewById(R.id.imgClose);
        // Both views share one handler, and onClick dismisses whichever view was tapped.
        view_top_bg.setOnClickListener(this::onClick);
        imgClose.setOnClickListener(this::onClick);
        setContentViewLayoutParm(rl_popuwindow_content);
        // Must run after recycleviewShop and smartRefreshLayout are found, because the controller
        // is built with them.
        liveRoomShopController = getLiveRoomShopController(joinLiveRoomType);
        tvTitle.setText("直播商品（0）");
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setContentViewLayoutParm(RelativeLayout rl_popuwindow_content) {
        // Three quarters of the screen height, for example 2400 px gives 1800 px, aligned to the
        // parent's bottom edge.
        int heightPhone = PhoneUtils.getDisplayMetrics(activity).heightPixels * 3 / 4;
        int widthPhone = ViewGroup.LayoutParams.MATCH_PARENT;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthPhone, heightPhone);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl_popuwindow_content.setLayoutParams(layoutParams);
    }

    public BaseLiveRoomShopController getLiveRoomShopController(String joinLiveRoomType) {
        // Any value not equal to the host value gets the audience controller. The fifth argument
        // is "1" for the host and "2" for the audience, and the method also stores the controller
        // in the field it returns.
        if (joinLiveRoomType.equals(JoinLiveRoomType.HOST.getValue())) {
            liveRoomShopController = new HostLiveRoomShopController(activity, smartRefreshLayout, recycleviewShop, liveRoomId, "1", this);
        } else {
            liveRoomShopController = new AudienceLiveRoomShopController(activity, smartRefreshLayout, recycleviewShop, liveRoomId, "2", this);
        }
        return liveRoomShopController;
    }

    @Override
    public void show() {
        // On the first show the controller is still null here, because initView runs inside
        // super.show(), so initPage runs only on later shows.
        if (liveRoomShopController != null) {
            liveRoomShopController.initPage();
        }
        // Density is adjusted before showing. Exceptions from showing are printed and swallowed,
        // so the call never throws to the caller.
        AutoSize.autoConvertDensityOfGlobal(activity); //show之前先适配屏幕密度
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getResLayout() {
        return R.layout.live_stream_share_dialog;
    }

    @Override
    public float setDimAmount() {
        return 0.4f;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void closeRoomNeedCloseTeaching() {
        // Acts only when the controller is a HostLiveRoomShopController; with an audience
        // controller, or before the first show, nothing happens.
        if (liveRoomShopController != null && liveRoomShopController instanceof HostLiveRoomShopController) {
            ((HostLiveRoomShopController) liveRoomShopController).closeRoomNeedCloseTeaching();
        }
    }

    @Override
    public void getLiveRoomGoodSuc(CommonBean date) {
        // Parses the response data as LiveRoomShopMode. A null result leaves the title unchanged,
        // while a total of 5 gives "直播商品（5）".
        LiveRoomShopMode shopMode = JsonUtils.fromJson(date.getData(), LiveRoomShopMode.class);
        if (shopMode != null) {
            tvTitle.setText("直播商品（" + shopMode.getTotal_goods() + "）");
        }
    }

    @Override
    public void getLiveRoomGoodFial(ApiException ex) {

    }
}
