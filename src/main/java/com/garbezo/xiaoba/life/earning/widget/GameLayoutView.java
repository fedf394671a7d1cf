/*
 * Shows a games section with up to three tiles: a mahjong tile for the credit game, and relaxation
 * or lightning tiles for recharge games, chosen by supplier name. The layout has three alternative
 * rows, for three, two and one entries, and each tile kind has a copy in every row. setData
 * therefore toggles a tile kind in all copies together, then shows only the row that matches the
 * total game count. The ids captured in setData are later read by onClick, which requests a game
 * code or sign from the server and opens the URL it returns.
 */
package com.garbezo.xiaoba.life.earning.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.api.GetGameCodeApi;
import com.garbezo.xiaoba.life.earning.api.GetGameSignApi;
import com.garbezo.xiaoba.life.earning.bean.GameSignBean;
import com.garbezo.xiaoba.life.earning.bean.TaskAndGameListBean;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.GlideImageUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameLayoutView extends RelativeLayout implements View.OnClickListener{

    private Context mContext;
    /**
     * Game id of the first credit game, sent as game_id when a mahjong tile is clicked; it stays
     * null until setData gets a non-empty credit list.
     */
    private String mCreditGameId;

    /**
     * Supplier ids of the recharge games bound to the relaxation and lightning tiles; each is sent
     * as supplier_id when its tile is clicked.
     */
    private String mRelaxationGameId;
    private String mLightningGameId;

    /**
     * Row containers for three, two and one entries; setData shows at most one of them.
     */
    private View layout_three, layout_two, layout_one;
    private ImageView iv_relaxation3, iv_relaxation2, iv_relaxation1;
    private ImageView iv_lightning3, iv_lightning2, iv_lightning1;
    /**
     * The three copies of each tile kind are always shown, hidden and bound together, so whichever
     * row is visible shows the same state.
     */
    private View mahjong_layout3;
    private View mahjong_layout2;
    private View mahjong_layout1;
    private View relaxation_layout3;
    private View relaxation_layout2;
    private View relaxation_layout1;
    private View lightning_layout3;
    private View lightning_layout2;
    private View lightning_layout1;



    public GameLayoutView(Context context) {
        this(context, null);
    }

    public GameLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initialize(context);
    }

    private void initialize(Context context){
        View view = View.inflate(context,  R.layout.earning_view_game_layout, this);
         layout_three = view.findViewById(R.id.layout_three);
         layout_two = view.findViewById(R.id.layout_two);
         layout_one = view.findViewById(R.id.layout_one);

         iv_relaxation3 = (ImageView) view.findViewById(R.id.iv_relaxation3);
         iv_relaxation2 = (ImageView) view.findViewById(R.id.iv_relaxation2);
         iv_relaxation1 = (ImageView) view.findViewById(R.id.iv_relaxation1);

         iv_lightning3 = (ImageView) view.findViewById(R.id.iv_lightning3);
         iv_lightning2 = (ImageView) view.findViewById(R.id.iv_lightning2);
         iv_lightning1 = (ImageView) view.findViewById(R.id.iv_lightning1);

        mahjong_layout3 = view.findViewById(R.id.mahjong_layout3);
        mahjong_layout2 = view.findViewById(R.id.mahjong_layout2);
        mahjong_layout1 = view.findViewById(R.id.mahjong_layout1);

        relaxation_layout3 = view.findViewById(R.id.relaxation_layout3);
        relaxation_layout2 = view.findViewById(R.id.relaxation_layout2);
        relaxation_layout1 = view.findViewById(R.id.relaxation_layout1);

        lightning_layout3 = view.findViewById(R.id.lightning_layout3);
        lightning_layout2 = view.findViewById(R.id.lightning_layout2);
        lightning_layout1 = view.findViewById(R.id.lightning_layout1);

        // All nine tiles share this view's onClick, which dispatches by view id.
        mahjong_layout3.setOnClickListener(this);
        mahjong_layout2.setOnClickListener(this);
        mahjong_layout1.setOnClickListener(this);

        relaxation_layout3.setOnClickListener(this);
        relaxation_layout2.setOnClickListener(this);
        relaxation_layout1.setOnClickListener(this);

        lightning_layout3.setOnClickListener(this);
        lightning_layout2.setOnClickListener(this);
        lightning_layout1.setOnClickListener(this);

    }

    public void setData(List<TaskAndGameListBean.Games.CreditGameInfo> creditGame, List<TaskAndGameListBean.Games.RechargeGame> rechargeGameList){

        // A null list counts as zero credit games and leaves the mahjong tiles' visibility
        // unchanged. Every credit game adds to creditNum, but only the first one's id is kept.
        int creditNum = 0;
        if(creditGame == null){
            creditNum = 0;
        }else{
            creditNum = creditGame.size();
            if(creditNum > 0){
                TaskAndGameListBean.Games.CreditGameInfo creditGameInfo = creditGame.get(0);
                mCreditGameId = creditGameInfo.getGame_id();
                mahjong_layout3.setVisibility(View.VISIBLE);
                mahjong_layout2.setVisibility(View.VISIBLE);
                mahjong_layout1.setVisibility(View.VISIBLE);
            }else{
                mahjong_layout3.setVisibility(View.GONE);
                mahjong_layout2.setVisibility(View.GONE);
                mahjong_layout1.setVisibility(View.GONE);
            }
        }


        int rechargeNum = 0;
        // Zero recharge games hides both recharge tile kinds, and one or two are bound in list
        // order, with the index telling setRechargeGameData which entry it is. A null list counts
        // as zero but changes no visibility. Three or more are counted, but none is bound or
        // hidden here.
        if(rechargeGameList == null){
            rechargeNum = 0;
        }else {
            rechargeNum = rechargeGameList.size();
            if(rechargeNum == 0){
                relaxation_layout3.setVisibility(View.GONE);
                relaxation_layout2.setVisibility(View.GONE);
                relaxation_layout1.setVisibility(View.GONE);
                lightning_layout3.setVisibility(View.GONE);
                lightning_layout2.setVisibility(View.GONE);
                lightning_layout1.setVisibility(View.GONE);
            }else if(rechargeNum == 1){
                TaskAndGameListBean.Games.RechargeGame rechargeGame = rechargeGameList.get(0);
                setRechargeGameData(rechargeGame, 0);
            }else if(rechargeNum == 2){
                for(int i = 0; i < rechargeNum; ++i){
                    TaskAndGameListBean.Games.RechargeGame rechargeGame = rechargeGameList.get(i);
                    setRechargeGameData(rechargeGame, i);
                }
            }
        }

        // The total picks the row. For example, 1 credit game plus 2 recharge games gives 3 and
        // shows layout_three. The section is made visible first, so a total of 1 to 3 undoes an
        // earlier GONE, while 0 or more than 3 hides the whole section.
        int gameNum = creditNum +  rechargeNum;
        setVisibility(View.VISIBLE);
        if(gameNum == 3){
            layout_three.setVisibility(View.VISIBLE);
            layout_two.setVisibility(View.GONE);
            layout_one.setVisibility(View.GONE);
        }else if(gameNum == 2){
            layout_three.setVisibility(View.GONE);
            layout_two.setVisibility(View.VISIBLE);
            layout_one.setVisibility(View.GONE);
        }else if(gameNum == 1){
            layout_three.setVisibility(View.GONE);
            layout_two.setVisibility(View.GONE);
            layout_one.setVisibility(View.VISIBLE);
        }else{
            setVisibility(View.GONE);
        }

    }


    /**
     * type is the entry's index in the recharge list. The first entry (type 0) hides the other
     * tile kind, clearing a tile left by an earlier call. The second entry (type 1) leaves it
     * alone, so two suppliers of different kinds both stay visible. For example, relaxation then
     * lightning shows both tiles, while lightning alone hides relaxation.
     */
    private void setRechargeGameData(TaskAndGameListBean.Games.RechargeGame rechargeGame, int type){
        // If the supplier name is empty, both recharge tile kinds are hidden, but only for the
        // first entry. A non-empty name that contains neither marker text binds and hides nothing.
        if(!TextUtils.isEmpty(rechargeGame.getSupplier_name())){
            if(rechargeGame.getSupplier_name().contains("销闲")){
                relaxation_layout3.setVisibility(View.VISIBLE);
                relaxation_layout2.setVisibility(View.VISIBLE);
                relaxation_layout1.setVisibility(View.VISIBLE);
                if(type == 0){
                    lightning_layout3.setVisibility(View.GONE);
                    lightning_layout2.setVisibility(View.GONE);
                    lightning_layout1.setVisibility(View.GONE);
                }

                // The id kept for clicks is the supplier id, not a game id, and the same logo is
                // loaded into all three copies of the tile.
                mRelaxationGameId = rechargeGame.getSupplier_id();
                GlideImageUtils.getInstance().showImage(mContext, iv_relaxation3, rechargeGame.getSupplier_logo());
                GlideImageUtils.getInstance().showImage(mContext, iv_relaxation2, rechargeGame.getSupplier_logo());
                GlideImageUtils.getInstance().showImage(mContext, iv_relaxation1, rechargeGame.getSupplier_logo());

            }else if(rechargeGame.getSupplier_name().contains("闪电")){
                if(type == 0){
                    relaxation_layout3.setVisibility(View.GONE);
                    relaxation_layout2.setVisibility(View.GONE);
                    relaxation_layout1.setVisibility(View.GONE);
                }
                lightning_layout3.setVisibility(View.VISIBLE);
                lightning_layout2.setVisibility(View.VISIBLE);
                lightning_layout1.setVisibility(View.VISIBLE);
                mLightningGameId = rechargeGame.getSupplier_id();
                GlideImageUtils.getInstance().showImage(mContext, iv_lightning3, rechargeGame.getSupplier_logo());
                GlideImageUtils.getInstance().showImage(mContext, iv_lightning2, rechargeGame.getSupplier_logo());
                GlideImageUtils.getInstance().showImage(mContext, iv_lightning1, rechargeGame.getSupplier_logo());
            }
        }else{
            if(type == 0){
                lightning_layout3.setVisibility(View.GONE);
                lightning_layout2.setVisibility(View.GONE);
                lightning_layout1.setVisibility(View.GONE);

                relaxation_layout3.setVisibility(View.GONE);
                relaxation_layout2.setVisibility(View.GONE);
                relaxation_layout1.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Asks the server for a game code for the given credit game id, showing a wrapped progress
     * indicator. If the response body parses, it routes to the returned URL. Errors are ignored,
     * so a failed request leaves the screen unchanged.
     */
    private void getGameCode(String id){
        Map<String ,String > map = new HashMap<>();
        map.put("game_id", id);
        GetGameCodeApi mGetGameSign = new GetGameCodeApi(map);
        mGetGameSign.setShowProgress(true);
        mGetGameSign.setUseProgressWrapStyle(true);
        // The construction Context is cast to BaseActivity here and to Activity on success, so
        // this view must be inflated inside a BaseActivity.
        HttpUtils.doHttp((BaseActivity) mContext, mGetGameSign, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                GameSignBean gameSignBean = commonBean.getDataAsBean(GameSignBean.class);
                if(null != gameSignBean){
                    UIRouterUtils.routerJump((Activity) mContext, gameSignBean.getUrl(), "", false, true);
                }
            }

            @Override
            public void onError(ApiException throwable) {

            }
        });
    }

    /**
     * Requests a sign for a recharge supplier id and, on a parsed response, opens the in-app
     * browser's game route with game_url, change_title false, show_title true and a fixed title
     * text. Errors are ignored, as in getGameCode.
     */
    private void getGameSign(String id){
        Map<String ,String > map = new HashMap<>();
        map.put("supplier_id", id);
        GetGameSignApi mGetGameSign = new GetGameSignApi(map);
        mGetGameSign.setShowProgress(true);
        mGetGameSign.setUseProgressWrapStyle(true);
        HttpUtils.doHttp((BaseActivity) mContext, mGetGameSign, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                GameSignBean gameSignBean = commonBean.getDataAsBean(GameSignBean.class);
                if(null != gameSignBean){
                    Bundle bundle = new Bundle();
                    bundle.putString("url", gameSignBean.getGame_url());
                    bundle.putBoolean("change_title", false);
                    bundle.putBoolean("show_title", true);
                    bundle.putString("title_text", "小游戏");
                    UIRouterUtils.openRouterUri((Activity) mContext, "xblife://browser/index/game", bundle);
                }
            }

            @Override
            public void onError(ApiException throwable) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The click is dropped, before any request is sent, whenever
        // MyCommonUtils.isFastDoubleClick reports it as a repeat.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        // library module ids are not constants, so no switch here
        int id = v.getId();
        // Mahjong tiles send the credit game id to the code request, while relaxation and
        // lightning tiles send their supplier ids to the sign request. If setData has not bound an
        // id yet, null is put into the request map.
        if (id == R.id.mahjong_layout3 || id == R.id.mahjong_layout2 || id == R.id.mahjong_layout1) {
            getGameCode(mCreditGameId);
        } else if (id == R.id.relaxation_layout3 || id == R.id.relaxation_layout2 || id == R.id.relaxation_layout1) {
            getGameSign(mRelaxationGameId);
        } else if (id == R.id.lightning_layout3 || id == R.id.lightning_layout2 || id == R.id.lightning_layout1) {
            getGameSign(mLightningGameId);
        }
    }
}
