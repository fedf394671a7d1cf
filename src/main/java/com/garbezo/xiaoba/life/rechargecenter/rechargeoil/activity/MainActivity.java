/*
 * Drives an oil-card recharge screen with two modes: recharging an existing bound card (hasCard
 * true) or buying a new card of a chosen channel (hasCard false). initData shows a 0.00 total and
 * requests the combo list; the first combo is auto-selected and its money list is loaded. A second
 * request reads which channels are open and whether new cards may be bought, and can end the
 * screen through a dialog. onResume refreshes the bound card unless a bind event already filled it
 * in. Picking an amount sets the total to price × recharge_number, and submit checks agreement,
 * purchase limit and selections before requesting an order confirmation that opens
 * OrderConfirmActivity.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sevenheaven.segmentcontrol.SegmentControl;
import com.garbezo.xiaoba.life.adapter.SpaceItemDecoration;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.activity.BaseRcActivity;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.adapter.ComboAdapter;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.adapter.MoneyAdapter;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.annotation.CardType;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api.CardFeeApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api.CardListApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api.ComboListApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api.GoodsListApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api.OilTypeApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api.OrderConfirmApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean.CardFeeBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean.CardItemBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean.ComboBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean.MoneyBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean.OilTypeBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.bean.OrderConfirmBean;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.event.CardBindEvent;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.listener.CardBindEventListener;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;
import com.garbezo.xiaoba.life.widget.MarqueeTextView;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * View clicks come through onClick for the ids registered in initEvent. Combo and money rows share
 * onItemClick, which tells them apart by adapter type. CommonEvent broadcasts arrive in onEvent,
 * while card-bind events go to the separate cardBindEventListener field.
 */
public class MainActivity extends BaseRcActivity implements SegmentControl.OnSegmentControlClickListener, BaseQuickAdapter.OnItemClickListener, EventListener<CommonEvent> {

    private ImageView ivBack;
    private View vHeadContainer;

    private View viewAll;

    private TextView tvHasCard;
    private TextView tvNoCard;
    private View vHasLine;
    private View vNoLine;
    /**
     * Package-visible so the route injector can write it from the "has_card" extra. True selects
     * the bound-card mode and false the new-card mode. setSwitcher and onSegmentControlClick also
     * rewrite it, and checkForm, goToConfirm and the submit purchase limit read it.
     */
    boolean hasCard;
    private SegmentControl segmentControl;

    private TextView tvMore;

    private View vOwnCardAddContainer;
    /**
     * Shown when there is no usable bound card: the list is empty or the first card's status is
     * not 1.
     */
    private View vCardAddContainer;//无卡号状态
    private View vCardOwnAddContainer;//有卡号状态

    /**
     * Channel chooser, visible only in new-card mode.
     */
    private View vContainer;//绑定卡号容器

    private TextView mTvCardType;//卡名称
    private TextView mTvCardId;//卡号
    private MarqueeTextView tvCardExplanation;//卡解释

    private TextView tvPetroleum;//中石油切换
    private TextView tvPetrochemical;//中石化切换

    private TextView tvFee;//卡费
    private TextView tvFeeHint;

    /**
     * Each of these state layouts flips between content and a failure message according to its
     * request's outcome.
     */
    private MultipleStateLayout cardStateLayout;//卡数据空页面
    private MultipleStateLayout comboStateLayout;//套餐数据空页面

    /**
     * Created with the activity so initEvent can attach click listeners and checkForm can read the
     * chosen rows through obtainChooseItem.
     */
    private ComboAdapter comboAdapter = new ComboAdapter();
    private MoneyAdapter moneyAdapter = new MoneyAdapter();

    /**
     * Set only when CardFeeApi succeeds. While it is false, the combo callback writes a fixed fee
     * of 50, and each switch to new-card mode retries the fee request. Once it is true, neither
     * path touches tvFee again.
     */
    private boolean cardFeeFetched = false;

    /**
     * Gates the onResume card-list refresh. cardBindEventListener clears it so a just-bound card
     * is not replaced by a refetch, and only a successful card-list response sets it back to true.
     */
    private boolean whetherToRequest = true;

    /**
     * Which channel is selected in new-card mode, kept as an exclusive pair by setOilSwitcher.
     * Both stay false until a channel is picked. setMainLayout reads them for the explanation
     * text, and checkForm derives cardType from them.
     */
    private boolean hasPetroleum = false;
    private boolean hasSinopec = false;

    //总金额相关
    private TextView tvTotal;
    private TextView tvTotalDecimal;

    //额度
    private MultipleStateLayout moneyStateLayout;//额度数据空页面

    //动态切换金额数据
    private int recharge_number = 1;//默认为1种的额度

    /**
     * Filled from the first fetched card when its status is 1, or from a bind event. A 0 in either
     * field makes checkForm reject submission in bound-card mode. In new-card mode checkForm
     * overwrites cardType from the channel selection.
     */
    private int cardId;//已有卡号ID
    private int cardType;//已有卡号套餐类型

    //中石油默认置位,默认是关闭状态0:关闭1:启用
    private int petroleum = 0;
    //中石化默认置位,默认是关闭状态0:关闭1:启用
    private int sinopec = 0;
    //充值卡购买状态 0：不可购买 1：可购买
    private int buyCard = 0;

    /**
     * Last card-list response, null until a fetch succeeds. The add-card click uses it to choose
     * between the card list and the bind screen.
     */
    private CardItemBean cardItemBean = null;
    //新用户中心-个人中心-我的信息
    private UserInfoBean infoBean = null;
    //油卡通状态
    private String oilStatus;
    //油卡通维护信息
    private String oilMessage;
    //是否同意油卡通协议
    private Boolean isAgree = false;

    /**
     * Tapping it toggles isAgree and swaps the icon; submit stops with a toast while isAgree is
     * false.
     */
    private ImageView iv_agree_status_icon;

    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_activity_oil_main;
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills hasCard from the launch extras; initView then reads that value to choose the
        // starting tab and layout.
        UIRouterUtils.autowire(this);
        UIRouterUtils.goToIfNotLogin(this, true);
    }

    @Override
    protected void initView() {
        super.initView();

        hideTitleBar();

        vHeadContainer = findViewById(R.id.inc_header);

        viewAll = findViewById(R.id.ll_all);

        ivBack = findViewById(R.id.iv_back);

        tvHasCard = findViewById(R.id.tv_recharge_has_card);
        tvNoCard = findViewById(R.id.tv_recharge_no_card);
        vHasLine = findViewById(R.id.view_left);
        vNoLine = findViewById(R.id.view_right);

        tvMore = findViewById(R.id.tv_more);

        //协议默认勾选未勾选状态
        iv_agree_status_icon = findViewById(R.id.iv_agree_status_icon);

        //状态栏高度留白
        viewAll.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        //无卡号状态
        vOwnCardAddContainer = findViewById(R.id.inc_card_add_container);
        vCardAddContainer = findViewById(R.id.rl_card_add_container);
        //有卡号状态
        vCardOwnAddContainer = findViewById(R.id.rl_card_own_add_container);

        vContainer = findViewById(R.id.inc_card_choose_container);
        //卡名称
        mTvCardType = findViewById(R.id.tv_hint);
        //卡号
        mTvCardId = findViewById(R.id.tv_number);
        //卡解释
        tvCardExplanation = findViewById(R.id.tv_card_explanation);
        // Starts with the PETROLEUM-channel wording. The SINOPEC branch in onClick later replaces
        // it and makes the marquee view focusable.
        tvCardExplanation.setVisibility(View.VISIBLE);
        tvCardExplanation.setText("现在充值，完成交易之后立即赠");
        tvCardExplanation.setFocusable(false);

        tvPetroleum = findViewById(R.id.tv_petroleum);
        tvPetrochemical = findViewById(R.id.tv_sinopec);

        tvFee = findViewById(R.id.tv_fee);
        tvFeeHint = findViewById(R.id.tv_fee_return);

        cardStateLayout = findViewById(R.id.card_state_layout);
        comboStateLayout = findViewById(R.id.combo_state_layout);

        // Both calls use the injected hasCard so the tab highlight and the visible container
        // agree. setMainLayout(false) also starts the card-fee request.
        setSwitcher(hasCard);
        setMainLayout(hasCard);

        //默认均为关闭状态
        setOilSwitcher(true, false);

        RecyclerView rvComboList = findViewById(R.id.rv_recharge_type);
        // Nested scrolling and focus are turned off on both lists, and each gets 9dp item spacing.
        rvComboList.setNestedScrollingEnabled(false);
        rvComboList.setFocusable(false);
        rvComboList.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(9), ConvertUtils.dp2px(9)));
        rvComboList.setAdapter(comboAdapter);

        //额度数据空页面
        moneyStateLayout = findViewById(R.id.money_state_layout);

        RecyclerView rvMoneyList = findViewById(R.id.rv_money);
        rvMoneyList.setNestedScrollingEnabled(false);
        rvMoneyList.setFocusable(false);
        rvMoneyList.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(9), ConvertUtils.dp2px(9)));
        rvMoneyList.setAdapter(moneyAdapter);

        tvTotal = findViewById(R.id.tv_total);
        tvTotalDecimal = findViewById(R.id.tv_price_decimal);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Each listed id is routed to onClick, which is guarded against fast double taps.
        addClickListener(R.id.iv_back, R.id.tv_recharge_has_card,
                R.id.tv_recharge_no_card, R.id.tv_more,
                R.id.rl_card_add_container, R.id.tv_change_card, R.id.tv_petroleum,
                R.id.tv_sinopec, R.id.tv_submit, R.id.iv_agree_status_icon, R.id.tv_privacy_agreement1);

        //适配器点击响应
        comboAdapter.setOnItemClickListener(this);
        moneyAdapter.setOnItemClickListener(this);

        // Each subscription here is matched by an unsubscribe in onDestroy, so events stop
        // reaching a destroyed screen.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        EventManager.getInstance().subscribe(CardBindEvent.class, cardBindEventListener);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(cardBindEventListener);
        EventManager.getInstance().unsubscribe(this);
    }

    /**
     * Runs on every return to the screen, for example back from the card list or bind screens, so
     * the bound card shown stays current.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //部分状态下，不用请求
        if(whetherToRequest){
            //刷新卡列表,不显示弹框加载动画
            fetchCardList(false);
        }
    }

    //网络请求
    @Override
    protected void initData() {
        // Passing "0.00" takes the non-positive branch of changeTotalMoney, so the total reads
        // 0.00 before any amount is picked.
        super.initData();

        //初始化金额值
        changeTotalMoney(hasCard, recharge_number, "0.00");

        // Must be read before fetchComboList, because that method skips the channel-status request
        // when infoBean is null.
        infoBean = UserServiceUtils.obtainUserInfo();

        fetchComboList();

    }

    /**
     * isLoad is passed straight into CardListApi; onResume passes false.
     */
    private void fetchCardList(boolean isLoad) {
        CardListApi api = new CardListApi(1, isLoad);
        HttpUtils.doHttp(this, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // A fresh server response supersedes any bind-event state, so later resumes
                // refetch again.
                whetherToRequest = true;//需要重新请求
                cardStateLayout.showSuccess();

                // handleCardList calls size() on this list, so the response must carry one.
                cardItemBean = data.getDataAsBean(CardItemBean.class);

                //数据处理
                handleCardList(cardItemBean.getList());
            }

            @Override
            public void onError(ApiException exception) {
                cardStateLayout.showFailure(exception.getDisplayMessage());
            }
        });
    }

    /**
     * Only the first card decides the layout. Status 1 shows the bound-card view and stores that
     * card's id and type. Any other status, or an empty list, shows the add-card container and
     * leaves cardId and cardType unchanged. Example: first card has status 1 and type PETROLEUM,
     * so the label gets the PETROLEUM name and logo and the number is passed through
     * divideBy4Space.
     */
    private void handleCardList(List<CardItemBean.ListBean> rechargeOilCardBeans) {

        if (rechargeOilCardBeans.size() > 0) {
            CardItemBean.ListBean bean = rechargeOilCardBeans.get(0);
            //自由身状态
            if (bean.getStatus() != 1) {

                vCardAddContainer.setVisibility(View.VISIBLE);
                vCardOwnAddContainer.setVisibility(View.GONE);
            } else {//有号状态

                vCardAddContainer.setVisibility(View.GONE);
                vCardOwnAddContainer.setVisibility(View.VISIBLE);
                //设置与获取卡ID
                cardId = bean.getId();
                cardType = bean.getType();

                if (bean.getType() == CardType.PETROLEUM) {
                    mTvCardType.setText("中国石油");
                    ViewUtils.setLeftDrawable(mTvCardType, R.mipmap.rechargecenter_petroleum_un_logo);
                } else {
                    mTvCardType.setText("中国石化");
                    ViewUtils.setLeftDrawable(mTvCardType, R.mipmap.rechargecenter_sinopec_logo);
                }

                mTvCardId.setText(StringUtils.divideBy4Space(bean.getCard_number()));
            }

        } else {

            vCardAddContainer.setVisibility(View.VISIBLE);
            vCardOwnAddContainer.setVisibility(View.GONE);

        }
    }

    /**
     * Starts two independent requests: the combo list and, only when infoBean is present, the
     * channel status. Their callbacks can arrive in either order.
     */
    private void fetchComboList() {
        ComboListApi timeCardApi = new ComboListApi();
        HttpUtils.doHttp(this, timeCardApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {

                ComboBean comboBean = data.getDataAsBean(ComboBean.class);

                comboStateLayout.showSuccess();
                //设置卡费
                if (!cardFeeFetched) {
                    // A fixed fee of 50 is shown until a CardFeeApi success replaces it; the flag
                    // check keeps that fetched fee from being overwritten here.
                    tvFee.setText(String.format("卡费: %s元", 50));
                }

                comboAdapter.setNewData(comboBean.getList());

                // An empty list shows the empty message and gives the adapter a fresh empty list.
                // recharge_number and the money list are left as they were.
                if (comboBean.getList().size() == 0) {
                    comboStateLayout.showFailure("很抱歉，暂无相关充值套餐");
                    List<ComboBean.ListBean> mListBeans = new ArrayList<ComboBean.ListBean>();
                    comboAdapter.setNewData(mListBeans);
                } else {
                    //第一个套餐默认选中,修改后的第一个套餐的额度档数是动态的
                    ComboBean.ListBean itemBean = comboAdapter.getItem(0);

                    // Guards a missing first item; returning here also skips the money-list fetch.
                    if (itemBean == null) {
                        return;
                    }
                    //选择后默认显示
                    comboAdapter.chooseChanged(0);
                    //获取zui大额度数值
                    recharge_number = itemBean.getRecharge_number();
                    //进行动态填充数据
                    fetchMoneyList(itemBean.getId());
                }
            }

            @Override
            public void onError(ApiException exception) {
                comboStateLayout.showFailure(exception.getDisplayMessage());

            }
        });

        //判断中国石油与石化通道状态
        if (infoBean == null) {
            return;
        }

        // The member id comes from the cached user info, so getInfos must be non-null here.
        OilTypeApi typeApi = new OilTypeApi(String.valueOf(infoBean.getInfos().getMember_id()));
        HttpUtils.doHttp(activity, typeApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // With empty data, petroleum, sinopec and buyCard keep their 0 defaults and no
                // status dialog appears.
                if (TextUtils.isEmpty(bean.getData())) {
                    return;
                }

                OilTypeBean oilTypeBean = bean.getDataAsBean(OilTypeBean.class);
                //获取中国石油通道是否开启
                petroleum = oilTypeBean.getSwitchs().getOpen_types().getCnpc();
                //获取中国石化通道是否开启
                sinopec = oilTypeBean.getSwitchs().getOpen_types().getSinopec();
                //获取油卡通状态
                oilStatus = oilTypeBean.getSwitchs().getStatus();

                oilMessage = StringUtils.isEmptyStr(oilTypeBean.getSwitchs().getMessages(), "油卡通道已关闭");

                //购买卡只有一张 0：不可购买 1：可购买
                buyCard = oilTypeBean.getBuy();

                //触发维护提示
                checkOilStatus(oilStatus);

            }

            // Failure leaves every flag at 0. Both channel buttons then answer taps with the
            // closed toast, and new-card submission is blocked by the buyCard check.
            @Override
            public void onError(ApiException exception) {

            }
        });

    }

    /**
     * 查询卡费
     */
    private void fetchCardFee() {
        // Called from setMainLayout(false) only while cardFeeFetched is false. An error writes an
        // error text but leaves the flag false, so the next switch to new-card mode retries.
        HttpUtils.doHttp(this, new CardFeeApi(), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                cardFeeFetched = true;

                CardFeeBean bean = data.getDataAsBean(CardFeeBean.class);
                String cardFee = bean.getCard_fee();

                tvFee.setText(String.format("卡费: %s元", cardFee));
            }

            @Override
            public void onError(ApiException exception) {
                tvFee.setText("卡费: 获取出错");
            }
        });
    }

    /**
     * 金额列表数据填充
     *
     * @param id
     */
    private void fetchMoneyList(int id) {
        // id is the selected combo's id. The response replaces the money adapter's data, and both
        // branches set the list; an empty one also shows the empty-state message.
        GoodsListApi timeCardApi = new GoodsListApi(id);
        HttpUtils.doHttp(this, timeCardApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                moneyStateLayout.showSuccess();

                MoneyBean moneyBean = data.getDataAsBean(MoneyBean.class);

                if (moneyBean.getList().size() == 0) {
                    moneyStateLayout.showFailure("很抱歉，暂无相关充值金额");
                    moneyAdapter.setNewData(moneyBean.getList());
                } else {
                    moneyAdapter.setNewData(moneyBean.getList());
                }

            }

            @Override
            public void onError(ApiException exception) {
                //不满足条件
                moneyStateLayout.showFailure(exception.getDisplayMessage());

            }
        });
    }

    /**
     * Index 0 sets bound-card mode and any other index sets new-card mode. Only the flag changes:
     * unlike the tab clicks in onClick, no views are switched.
     */
    @Override
    public void onSegmentControlClick(int index) {

        if (index == 0) {
            hasCard = true;
        } else {
            hasCard = false;
        }

    }

    @Override
    public void onEvent(CommonEvent event) {
        // Closes this screen when another part of the recharge flow posts this event type.
        if (EventType.FINISH_THREE_RECHARGE_PAGE == event.getType()) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();


        // super.onClick runs before this guard, so only this method's own handling is skipped on a
        // fast repeat tap.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_recharge_has_card) {
            // setSwitcher updates the tab styling and hasCard; setMainLayout swaps the containers.
            setSwitcher(true);
            setMainLayout(true);
        } else if (id == R.id.tv_recharge_no_card) {
            setSwitcher(false);
            setMainLayout(false);
        } else if (id == R.id.tv_more) {//充值说明页
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.THREE_RECHARGE_EXPLAIN);
            bundle.putBoolean("change_title", true);
            bundle.putBoolean("show_title", false);
            bundle.putInt("progress_color", 0xFFE6212F);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        } else if (id == R.id.tv_change_card) {
            //跳转到卡列表界面
            UIRouterUtils.openRouterUri(this, "xblife://recharge_center/oil/card/list");
        } else if (id == R.id.rl_card_add_container) {
            // Any non-empty card list opens the list screen, even when the first card's status is
            // not 1. Only an empty or not-yet-fetched list goes straight to binding.
            if (cardItemBean != null && cardItemBean.getList().size() > 0) {
                //跳转到卡列表界面
                UIRouterUtils.openRouterUri(this, "xblife://recharge_center/oil/card/list");
            } else {
                //跳转到卡绑定界面
                UIRouterUtils.openRouterUri(this, "xblife://recharge_center/oil/card/bind");
            }
        } else if (id == R.id.tv_petroleum) {

            //中石油关闭状态点击，显示吐司
            if (petroleum != 1) {

                // The channel counts as open only when petroleum is 1. Otherwise the button is
                // greyed and the method returns without changing the selection.
                showToast("中石油通道已关闭");
                //中石油按钮变灰
                tvPetroleum.setTextColor(getResources().getColor(R.color.text_FF999999));
                tvPetroleum.setBackground(getResources().getDrawable(R.drawable.rechargecenter_border_round_large_gray));
                ViewUtils.setLeftDrawable(tvPetroleum, R.mipmap.rechargecenter_petroleum_un_logo);
                return;
            } else {

                // Highlights the PETROLEUM button and sets hasPetroleum true and hasSinopec false.
                setOilSwitcher(false, true);
                tvCardExplanation.setVisibility(View.VISIBLE);
                tvCardExplanation.setFocusable(false);
                tvCardExplanation.setText("现在充值，完成交易之后立即赠");
            }


        } else if (id == R.id.tv_sinopec) {

            //中石化关闭状态点击，显示吐司
            if (sinopec != 1) {

                // Same rule as the PETROLEUM button: sinopec must be 1, or the tap only greys the
                // button and toasts.
                showToast("中石化通道已关闭");
                //中石化按钮变灰
                tvPetrochemical.setTextColor(getResources().getColor(R.color.text_FF999999));
                tvPetrochemical.setBackground(getResources().getDrawable(R.drawable.rechargecenter_border_round_large_gray));
                ViewUtils.setLeftDrawable(tvPetrochemical, R.mipmap.rechargecenter_sinopec_un_logo);
                return;
            } else {

                // Highlights the SINOPEC button. The explanation switches to the regional notice
                // and is made focusable.
                setOilSwitcher(false, false);
                tvCardExplanation.setVisibility(View.VISIBLE);
                tvCardExplanation.setFocusable(true);
                tvCardExplanation.setText("注意：中石化在陕西、甘肃、辽宁、新疆、吉林、黑龙江、内蒙古、宁夏、青海不支持圈存");
            }


        } else if (id == R.id.tv_submit) {
            //判断是否勾选阅读
            if (!isAgree) {
                // Checks run in this order: agreement, then the purchase limit, then checkForm's
                // card, combo and amount checks.
                showToast("请您阅读并同意《示例油卡充值协议》");
                return;
            }

            // The purchase limit applies only to new-card mode; buyCard must be 1 to continue.
            if (!hasCard && (buyCard != 1)) {
                showAlert("温馨提示", "每个会员只能购买一张油卡");
                return;
            }

            //合法有效性校验
            checkForm();

        } else if (id == R.id.iv_agree_status_icon) {
            //条款协议勾选状态切换
            if (!isAgree) {
                // isAgree and the icon are toggled together; no other code path shown here changes
                // isAgree.
                isAgree = true;
                iv_agree_status_icon.setImageResource(R.mipmap.threeyear_unchecked_icon2);
            } else {
                isAgree = false;
                iv_agree_status_icon.setImageResource(R.mipmap.threeyear_unchecked_icon);
            }
        } else if (id == R.id.tv_privacy_agreement1) {
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.THREE_RECHARGE_PROTOCOL);
            bundle.putBoolean("show_title", false);
            bundle.putBoolean("change_title", true);
            UIRouterUtils.openRouterUri(this, "xblife://browser/index", bundle);
        }

    }

    /**
     * 切换绑卡或赠卡
     *
     * @param showDefault
     */
    private void setSwitcher(boolean showDefault) {
        // Writes hasCard and restyles the two tabs and their underlines. Callers pair it with
        // setMainLayout so the containers follow.
        if (showDefault) {
            hasCard = true;
            tvHasCard.setTextColor(getResources().getColor(R.color.bg_dark));
            tvNoCard.setTextColor(getResources().getColor(R.color.text_FF999999));
            vHasLine.setVisibility(View.VISIBLE);
            vNoLine.setVisibility(View.INVISIBLE);
        } else {
            hasCard = false;
            tvHasCard.setTextColor(getResources().getColor(R.color.text_FF999999));
            tvNoCard.setTextColor(getResources().getColor(R.color.bg_dark));
            vHasLine.setVisibility(View.INVISIBLE);
            vNoLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 是否有卡号布局切换
     *
     * @param hasCard
     */
    private void setMainLayout(boolean hasCard) {

        // The parameter shadows the hasCard field. Bound-card mode shows the card area and hides
        // the chooser. New-card mode shows the chooser, fetches the fee until one succeeds, and
        // takes the explanation text from the last picked channel, hiding it when none has been
        // picked.
        if (hasCard) {
            //文案显示是否
            tvCardExplanation.setVisibility(View.VISIBLE);
            //展示卡状态
            vOwnCardAddContainer.setVisibility(View.VISIBLE);
            //隐藏切换卡状态
            vContainer.setVisibility(View.GONE);

            tvCardExplanation.setText("现在充值，完成交易之后立即赠");

        } else {
            //隐藏卡状态
            vOwnCardAddContainer.setVisibility(View.GONE);
            //展示切换卡状态
            vContainer.setVisibility(View.VISIBLE);

            //进行卡费数据动态填充
            if (!cardFeeFetched) {
                fetchCardFee();
            }

            if(hasPetroleum){
                tvCardExplanation.setVisibility(View.VISIBLE);
                tvCardExplanation.setText("现在充值，完成交易之后立即赠");
            }else if(hasSinopec){
                tvCardExplanation.setVisibility(View.VISIBLE);
                tvCardExplanation.setText("注意：中石化在陕西、甘肃、辽宁、新疆、吉林、黑龙江、内蒙古、宁夏、青海不支持圈存");
            }else{
                tvCardExplanation.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 设置中石油/化文案栏切换
     */
    private void setOilSwitcher(boolean isDefault, boolean hasPetroleum) {
        //默认样式
        if (isDefault) {
            // isDefault only greys both buttons and leaves hasPetroleum and hasSinopec unchanged.
            // Otherwise the second argument picks the highlighted button, and this. is needed
            // because that parameter shadows the field.
            tvPetroleum.setTextColor(getResources().getColor(R.color.text_FF999999));
            tvPetrochemical.setTextColor(getResources().getColor(R.color.text_FF999999));
            tvPetroleum.setBackground(getResources().getDrawable(R.drawable.rechargecenter_border_round_large_gray));
            tvPetrochemical.setBackground(getResources().getDrawable(R.drawable.rechargecenter_border_round_large_gray));
            ViewUtils.setLeftDrawable(tvPetroleum, R.mipmap.rechargecenter_petroleum_un_logo);
            ViewUtils.setLeftDrawable(tvPetrochemical, R.mipmap.rechargecenter_sinopec_un_logo);

        } else if (hasPetroleum) {//中石油选中样式
            this.hasPetroleum = true;
            this.hasSinopec = false;
            tvPetroleum.setTextColor(getResources().getColor(R.color.text_666666));
            tvPetrochemical.setTextColor(getResources().getColor(R.color.text_FF999999));
            tvPetroleum.setBackground(getResources().getDrawable(R.drawable.rechargecenter_border_round_large_black));
            tvPetrochemical.setBackground(getResources().getDrawable(R.drawable.rechargecenter_border_round_large_gray));
            ViewUtils.setLeftDrawable(tvPetroleum, R.mipmap.rechargecenter_petroleum_logo);
            ViewUtils.setLeftDrawable(tvPetrochemical, R.mipmap.rechargecenter_sinopec_un_logo);

        } else {//中石化选中样式
            this.hasSinopec = true;
            this.hasPetroleum = false;
            tvPetroleum.setTextColor(getResources().getColor(R.color.text_FF999999));
            tvPetrochemical.setTextColor(getResources().getColor(R.color.text_666666));
            tvPetroleum.setBackground(getResources().getDrawable(R.drawable.rechargecenter_border_round_large_gray));
            tvPetrochemical.setBackground(getResources().getDrawable(R.drawable.rechargecenter_border_round_large_black));
            ViewUtils.setLeftDrawable(tvPetroleum, R.mipmap.rechargecenter_petroleum_un_logo);
            ViewUtils.setLeftDrawable(tvPetrochemical, R.mipmap.rechargecenter_sinopec_logo);
        }
    }

    /**
     * 油卡通状态检查
     *
     * @param status
     */
    private void checkOilStatus(String status) {
        //油卡通状态不为启用时就触发弹框，并关闭页面
        if (!"1".equals(status)) {
            // The equals call is made on "1", so a null status also counts as not enabled. Only
            // the confirm button remains, and it finishes the activity.
            showAlert("温馨提示", oilMessage, "", "我知道了", new CommonTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {

                }
            }).hideLeftButton().hideViewLine();
        }
    }

    /**
     * 空值校验
     */
    private void checkForm() {

        // In bound-card mode a 0 id or type means no usable card has been loaded or bound yet.
        if (hasCard) {//有卡号状态
            if (cardId == 0 || cardType == 0) {
                showToast("请选择油卡");
                return;
            }
        } else {//换绑卡状态
            // In new-card mode cardType is rebuilt from the channel selection on every submit,
            // e.g. hasSinopec true gives CardType.SINOPEC, and neither selected gives 0 and a
            // toast.
            if (hasPetroleum) {
                cardType = CardType.PETROLEUM;
            } else if (hasSinopec) {
                cardType = CardType.SINOPEC;
            } else {
                cardType = 0;
            }

            if (cardType == 0) {
                showToast("请选择油卡类型");
                return;
            }
        }

        // obtainChooseItem yields null when no row is chosen, which stops submission with a toast.
        ComboBean.ListBean comboItemBean = comboAdapter.obtainChooseItem();

        if (comboItemBean == null) {
            showToast("请选择套餐类型");
            return;
        }

        MoneyBean.ListBean moneyItemBean = moneyAdapter.obtainChooseItem();

        if (moneyItemBean == null) {
            showToast("请选择充值金额");
            return;
        }

        //跳转界面
        goToConfirm(cardType, comboItemBean, moneyItemBean);
    }

    /**
     * 调转到确认界面
     *
     * @param itemBean
     */
    private void goToConfirm(final int cardType, final ComboBean.ListBean itemBean, final MoneyBean.ListBean moneyBean) {
        // In new-card mode the card id sent is 0; cardType is the value checkForm just settled.
        OrderConfirmApi orderConfirmApi = new OrderConfirmApi(itemBean.getId(), moneyBean.getId(), cardType, hasCard ? cardId : 0);
        HttpUtils.doHttp(activity, orderConfirmApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {

                OrderConfirmBean oilOrderConfirmBean = data.getDataAsBean(OrderConfirmBean.class);

                // A null parsed body is ignored: no screen opens and no message is shown.
                if (oilOrderConfirmBean != null) {
                    //跳转至确认信息界面
                    Intent intent = new Intent(activity, OrderConfirmActivity.class);
                    intent.putExtra("confirm_info", oilOrderConfirmBean);
                    // This extra carries the cardId field itself, not the 0 sent to the server in
                    // new-card mode.
                    intent.putExtra("card_id", cardId);
                    intent.putExtra("combo_id", itemBean.getId());
                    intent.putExtra("goods_id", moneyBean.getId());
                    intent.putExtra("card_type", cardType);

                    startActivity(intent);
                }
            }

            @Override
            public void onError(ApiException exception) {
                // Two specific error codes get dialogs. The first shows the server message in an
                // alert; the second offers to dial the number shown. Every other code becomes a
                // toast.
                if (exception.getCode() == 249997) {
                    showAlert("温馨提示", exception.getDisplayMessage());
                } else if (exception.getCode() == 243003) {
                    showAlert("该卡片已禁用，请联系示例客服", "400-0000-000", new CommonTipsDialog.IDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            MyCommonUtils.callPhone(activity, "400-0000-000");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    showToast(exception.getDisplayMessage());
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter type decides which list was tapped. Null, disabled or already-chosen combo
        // rows are ignored, which avoids refetching the same money list.
        if (adapter instanceof ComboAdapter) {
            ComboBean.ListBean item = comboAdapter.getItem(position);

            if (item == null) {
                return;
            }

            //不可用状态
            if (item.isDisable()) {
                return;
            }
            //选中状态
            if (item.isChoose()) {
                return;
            }

            //选择后默认显示
            comboAdapter.chooseChanged(position);
            //获取zui大额度数值
            recharge_number = item.getRecharge_number();
            //进行动态填充数据
            moneyAdapter.clear();
            fetchMoneyList(item.getId());

            //初始化金额值
            changeTotalMoney(hasCard, recharge_number, "0.00");
        } else if (adapter instanceof MoneyAdapter) {
            MoneyBean.ListBean item = moneyAdapter.getItem(position);

            if (item == null) {
                return;
            }
            //选中状态
            if (item.isChoose()) {
                return;
            }

            moneyAdapter.chooseChanged(position);

            // Total = amount price × the current combo's recharge_number.
            changeTotalMoney(hasCard, recharge_number, item.getRecharge_price());

        }
    }

    //总金额变更
    private void changeTotalMoney(boolean hasCard, int recharge_number, String oneMoney) {

        //防呆
        double price = TextUtils.isEmpty(oneMoney) ? 0.0 : Double.parseDouble(oneMoney);

        // Text is parsed with Double.parseDouble, so a non-numeric string throws
        // NumberFormatException, and an empty string counts as 0. A non-positive price is
        // displayed as given, or as "0.00" when empty, with no multiplication. Example: "25.5"
        // with recharge_number 4 gives 102.0, shown as "102.00".
        DecimalFormat df = new DecimalFormat("0.00");

        if (price <= 0.0) {
            if (!TextUtils.isEmpty(oneMoney)) {
                StringUtils.setDoubleValue(oneMoney, tvTotal, tvTotalDecimal, true);
            } else {
                StringUtils.setDoubleValue("0.00", tvTotal, tvTotalDecimal, true);
            }

            return;
        }

        if (hasCard) {
            StringUtils.setDoubleValue(df.format(price * recharge_number), tvTotal, tvTotalDecimal, true);
        } else {
            StringUtils.setDoubleValue(df.format(price * recharge_number), tvTotal, tvTotalDecimal, true);
        }
    }

    /**
     * Fills the bound-card view straight from a bind event instead of refetching. Events with an
     * empty number are ignored. The number is shown as received, without the divideBy4Space
     * grouping used for fetched cards, and container visibility is left unchanged.
     */
    private CardBindEventListener cardBindEventListener = new CardBindEventListener() {
        @Override
        public void onEvent(CardBindEvent event) {
            LogUtils.d("收到油卡绑定成功事件：" + event.getNumber());
            if (event != null && !TextUtils.isEmpty(event.getNumber())) {
                // Stops the next onResume from refetching and overwriting the card just bound.
                whetherToRequest = false;//无需重新请求列表

                cardId = event.getCardId();
                cardType = event.getType();

                if (event.getType() == CardType.PETROLEUM) {
                    mTvCardType.setText("中国石油");
                    ViewUtils.setLeftDrawable(mTvCardType, R.mipmap.rechargecenter_petroleum_un_logo);
                } else {
                    mTvCardType.setText("中国石化");
                    ViewUtils.setLeftDrawable(mTvCardType, R.mipmap.rechargecenter_sinopec_logo);
                }

                mTvCardId.setText(event.getNumber());
            }


        }
    };
}
