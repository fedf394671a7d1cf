/*
 * Shows entry icons for two mini games and opens whichever one is tapped. setInfo looks at the
 * supplied game data and picks one of four layouts: a row with both small icons, one large icon
 * for either game, or nothing at all. It also stores the maintenance fields and the supplier id
 * that the click handlers read later. onClick sends the small and large icon of each game to the
 * same handler. That handler either shows a maintenance alert, opens a router URI, or first asks
 * the server for a signed game URL and then opens it. The hosting Context must be a BaseActivity,
 * because every handler casts it to one.
 */
package com.garbezo.xiaoba.life.earning.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.api.GetGameSignApi;
import com.garbezo.xiaoba.life.earning.bean.GameSignBean;
import com.garbezo.xiaoba.life.earning.bean.TaskAndGameListBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewGameLayoutView extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private int showType; //1代表两个游戏都有，2代表只有xxl游戏，3代表只有lightning游戏，4代表两个游戏都没有
    private LinearLayout llCommonGame; //两个游戏的图标都显示
    private ImageView ivXxlGame; //xxl游戏
    private ImageView ivLightningGame; //lightning游戏
    private ImageView ivBigXxlGame; //大的xxl游戏
    private ImageView ivBigLightningGame; //大的lightning游戏
    private String supplierId; //lightning游戏需要的
    public String mVindicateStatus; //xxl游戏字段，为-1表示维护中
    public String mVindicateReason; //维护原因

    public NewGameLayoutView(Context context) {
        this(context, null);
    }

    public NewGameLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewGameLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initialize(context);
    }

    private void initialize(Context context) {
        // Passing this as the root attaches the inflated layout to this view, so the views found
        // below are its children.
        View inflate = View.inflate(context, R.layout.earning_view_new_game_layout, this);
        llCommonGame = inflate.findViewById(R.id.ll_common_game);
        ivXxlGame = inflate.findViewById(R.id.iv_xxl_game);
        ivLightningGame = inflate.findViewById(R.id.iv_lightning_game);
        ivBigXxlGame = inflate.findViewById(R.id.iv_big_xxl_game);
        ivBigLightningGame = inflate.findViewById(R.id.iv_big_lightning_game);
        // All four icons share this listener, and onClick tells them apart by view id.
        ivXxlGame.setOnClickListener(this);
        ivLightningGame.setOnClickListener(this);
        ivBigXxlGame.setOnClickListener(this);
        ivBigLightningGame.setOnClickListener(this);
    }

    /**
     * 传递数据
     *
     * @param xxlGame            xxl游戏
     * @param rechargeGameList   lightning游戏列表
     */
    public void setInfo(TaskAndGameListBean.XiaoThirdGame xxlGame, List<TaskAndGameListBean.Games.RechargeGame> rechargeGameList) {
        int xxl = -1; //xxl游戏 1有 -1无
        int leshi = -1; //lightning游戏，1有 -1无
        // Only a game with status 1 counts as present, and only in that case are the maintenance
        // fields written.
        if (xxlGame != null && xxlGame.getStatus() == 1) {
            xxl = 1;
            mVindicateStatus = xxlGame.getIs_vindicate();
            mVindicateReason = xxlGame.getVindicate_reason();
        }
        if (rechargeGameList != null && rechargeGameList.size() > 0) {
            leshi = 1;
            // Only the first list entry's supplier id is kept; it is the value the lightning click
            // sends.
            supplierId = rechargeGameList.get(0).getSupplier_id();
        }
        // The four branches cover every combination of the two flags, so showType is always set.
        // For example, a status-1 xxl game with an empty list gives xxl 1 and leshi -1, so
        // showType is 2.
        if (xxl == 1 && leshi == 1) {
            showType = 1;
        } else if (xxl == 1 && leshi == -1) {
            showType = 2;
        } else if (xxl == -1 && leshi == 1) {
            showType = 3;
        } else if (xxl == -1 && leshi == -1) {
            showType = 4;
        }
        switch (showType) {
            case 1:
                llCommonGame.setVisibility(VISIBLE);
                ivBigXxlGame.setVisibility(GONE);
                ivBigLightningGame.setVisibility(GONE);
                break;
            case 2:
                llCommonGame.setVisibility(GONE);
                ivBigXxlGame.setVisibility(VISIBLE);
                ivBigLightningGame.setVisibility(GONE);
                break;
            case 3:
                llCommonGame.setVisibility(GONE);
                ivBigXxlGame.setVisibility(GONE);
                ivBigLightningGame.setVisibility(VISIBLE);
                break;

            // showType 4 lands here and hides all three containers, which leaves the view empty.
            default:
                llCommonGame.setVisibility(GONE);
                ivBigXxlGame.setVisibility(GONE);
                ivBigLightningGame.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before routing, so a double tap does not start two
        // requests or two navigations.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_xxl_game || id == R.id.iv_big_xxl_game) { // 打开xxl游戏
            getXxlGame();
        } else if (id == R.id.iv_lightning_game || id == R.id.iv_big_lightning_game) { //打开lightning游戏
            getGameSign(supplierId);
        }
    }

    /**
     * 获取xxl游戏
     */
    private void getXxlGame() {
        // The constant is compared against the field, so a null status opens the game instead of
        // throwing.
        if ("-1".equals(mVindicateStatus)) {
            ((BaseActivity) mContext).showAlert("维护通知", mVindicateReason, false, new CommonTipsDialog.IDialogClickListener() {
                // Both callbacks are empty, so closing the alert does nothing further.
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            // The cast requires the view's Context to be a BaseActivity; any other Context throws
            // ClassCastException here.
            UIRouterUtils.openRouterUri(((BaseActivity) mContext), "xblife://browser/xxl");
        }
    }

    /**
     * 获取lightning游戏
     *
     * @param supplier_id 供应商id
     */
    private void getGameSign(String supplier_id) {
        // The lightning icons are made visible only when setInfo found a non-empty list, which is
        // also when supplierId was set.
        Map<String, String> param = new HashMap<>();
        param.put("supplier_id", supplier_id);
        GetGameSignApi getGameSignApi = new GetGameSignApi(param);
        // A progress indicator is shown while the request runs.
        getGameSignApi.setShowProgress(true);
        getGameSignApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(((BaseActivity) mContext), getGameSignApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean result) {
                // The response data is parsed into GameSignBean; if that yields null, nothing is
                // opened.
                GameSignBean bean = result.getDataAsBean(GameSignBean.class);
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    // The signed game URL and the title options are handed to the browser route
                    // through this bundle.
                    bundle.putString("url", bean.getGame_url());
                    bundle.putBoolean("change_title", false);
                    bundle.putBoolean("show_title", true);
                    bundle.putString("title_text", "小游戏");
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://browser/index/game", bundle);
                }
            }

            // Errors are not handled here, so a failed request leaves the user on the current
            // screen.
            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
