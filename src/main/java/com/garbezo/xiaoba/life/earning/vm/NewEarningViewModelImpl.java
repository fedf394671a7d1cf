/*
 * Drives the earning home screen by filling an EarningFragmentHomeBinding from a series of
 * HttpUtils requests, each with a callback that writes into the binding on success. Sign-in state
 * flows from getSignInDays into mSignInDaysBean and mSignDays, which signIn, showSignInDialog and
 * showFullScreenAd read later, so the days request has to succeed before a sign-in can show its
 * dialog. EventManager events received between attachView and detachView start a sign-in or open
 * the sign-in dialog, and the dialog's ad options may call signIn in turn. Goods are paged into
 * one shared list behind a single adapter. Free goods detail clicks come back through the
 * FreeGetListener method and open a detail page.
 */
package com.garbezo.xiaoba.life.earning.vm;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.luojilab.component.componentlib.router.Router;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.bean.FreeGetBean;
import com.garbezo.xiaoba.life.bean.SignInDaysBean;
import com.garbezo.xiaoba.life.component.adapter.RecommendGoodsListAdapter;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.api.ContinueSignInApi;
import com.garbezo.xiaoba.life.component.api.FreeGetListApi;
import com.garbezo.xiaoba.life.component.api.GetRecommendGoodsListApi;
import com.garbezo.xiaoba.life.component.api.GoodsDetailApi;
import com.garbezo.xiaoba.life.component.api.SignInDaysInfoApi;
import com.garbezo.xiaoba.life.component.bean.RecommendGoodsListBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.callback.IQuBianAdCallBack;
import com.garbezo.xiaoba.life.component.config.RouterService;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.service.IAdvertiseService;
import com.garbezo.xiaoba.life.component.service.InteractionAdCallback;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.SignInGetIntegralDialog;
import com.garbezo.xiaoba.life.dialog.SignInSuccessDialog;
import com.garbezo.xiaoba.life.earning.adapter.FreeGetAdapter;
import com.garbezo.xiaoba.life.earning.adapter.TaskListAdapter;
import com.garbezo.xiaoba.life.earning.api.PlayCreditsInfoApi;
import com.garbezo.xiaoba.life.earning.api.PlayCreditsListApi;
import com.garbezo.xiaoba.life.earning.api.SignInDaysUnfoldInfoApi;
import com.garbezo.xiaoba.life.earning.api.TaskAndGameListInfoApi;
import com.garbezo.xiaoba.life.earning.bean.PlayCreditsInfoBean;
import com.garbezo.xiaoba.life.earning.bean.PlayCreditsListBean;
import com.garbezo.xiaoba.life.earning.bean.SignInUnfoldDaysBean;
import com.garbezo.xiaoba.life.earning.bean.TaskAndGameListBean;
import com.garbezo.xiaoba.life.earning.databinding.EarningFragmentHomeBinding;
import com.garbezo.xiaoba.life.earning.fragment.NewEarningFragment;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mvvm.BaseVM;
import com.garbezo.xiaoba.life.mvvm.IBaseView;
import com.garbezo.xiaoba.life.toolkit.MyLogUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.MyViewSkeletonScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 点赚Fragment ViewModel
 */

public class NewEarningViewModelImpl extends BaseVM<NewEarningFragment> implements EventListener<CommonEvent>, FreeGetAdapter.FreeGetListener, NewEarningVM {

    /**
     * Binding that every response writes into; it is assigned only in the constructor and never
     * replaced.
     */
    private EarningFragmentHomeBinding mEarningFragmentHomeBinding;
    /**
     * Placeholder screen hidden by a goods response or error; while it is null, neither the hide
     * nor the guide event happens.
     */
    private MyViewSkeletonScreen mSkeletonScreen;
    /**
     * Activity from the constructor, used where a callback has no activity argument, such as the
     * ad success path and the goods detail request, and cast to BaseActivity there.
     */
    private FragmentActivity mActivity;
    /**
     * Latest user, set by setUserInfoBean or by a successful getUserInfo; signIn passes it to
     * getCreditsInfo, which returns early while it is null.
     */
    private UserInfoBean mUserInfoBean;
    private TaskListAdapter mTaskListAdapter;
    private RecommendGoodsListAdapter mGoodsListAdapter;
    /**
     * Day count from the last days response; after a sign-in the UI shows one more without
     * refetching, e.g. 3 becomes 签到4/7.
     */
    private int mSignDays;
    /**
     * Set by showSignInDialog when sign_days is 6 or more, and read by a later full-screen-ad
     * sign-in to choose which success dialog to show.
     */
    private boolean whetherGreaterThanOrEqualToSixDays = false;
    /**
     * True only while signIn's own success callback is inside showSignInDialog; showFullScreenAd
     * copies it so that an ad started from there does not sign in a second time.
     */
    private boolean mSignInRequestDone = false;
    /**
     * Last days response, null until getSignInDays succeeds; showSignInDialog does nothing while
     * it is null.
     */
    private SignInDaysBean mSignInDaysBean;
    /**
     * Items requested per goods page, sent as per_page.
     */
    private int PAGE_SIZE = 10;
    /**
     * Page of the latest goods request; page 1 clears the list, and load-more increments this
     * value before asking for the next page.
     */
    private int mCurrentPage = 1;
    /**
     * These dividers are created once and added to the goods list only when its adapter is first
     * set, so the list has exactly one of each divider.
     */
    RecyclerViewDivider mHorDivider = new RecyclerViewDivider(2, ConvertUtils.dp2px(5));
    RecyclerViewDivider mVerDivider = new RecyclerViewDivider(1, ConvertUtils.dp2px(5));
    /**
     * Backing list handed once to the goods adapter; it is cleared and appended in place so the
     * adapter keeps seeing the same instance.
     */
    List<RecommendGoodsListBean.DataBean.GoodsBean> goodsList = new ArrayList<>();
    /**
     * Pause status, reason and game id are copied from the first credit game when its show flag is
     * 1, and left unchanged otherwise.
     */
    public int mVindicateStatus;
    public String mVindicateReason;
    public String mahjongGameId; //麻将牌游戏的id
    /**
     * Link taken from the novel entry when its name is non-empty and returned by getFictionUrl; it
     * stays null until then.
     */
    private String mFictionUrl; //小说链接

    /**
     * Stores the activity and binding only; no request is made until one of the fetch methods is
     * called.
     */
    public NewEarningViewModelImpl(FragmentActivity activity, EarningFragmentHomeBinding ealingFragmentHomeBinding) {
        this.mEarningFragmentHomeBinding = ealingFragmentHomeBinding;
        this.mActivity = activity;
    }

    /**
     * Lets the fragment supply the user before getCreditsInfo or signIn use it.
     */
    public void setUserInfoBean(UserInfoBean userInfoBean) {
        mUserInfoBean = userInfoBean;
    }

    /**
     * Has to be set before a goods response arrives for the skeleton to be hidden and the guide
     * event to be posted.
     */
    public void setSkeletonScreen(MyViewSkeletonScreen skeletonScreen) {
        this.mSkeletonScreen = skeletonScreen;
    }


    public String getFictionUrl() {
        return mFictionUrl;
    }

    @Override
    public void attachView(IBaseView v) {
        super.attachView(v);
        // Subscribing here and unsubscribing in detachView limit onEvent to the period while a
        // view is attached.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Without this the manager would keep delivering CommonEvents to this object after its
        // view has gone.
        EventManager.getInstance().unsubscribe(this);
    }

    /**
     * 获取用户最新信息UserInfoApi
     */
    @Override
    public void getUserInfo(FragmentActivity activity) {
        // Chains three steps on success: parse the user, save it through UserServiceUtils, then
        // fetch credits for that same user. An error leaves the previous user and credits
        // unchanged.
        UserInfoApi mApi = new UserInfoApi();
        HttpUtils.doHttp((BaseActivity) activity, mApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Overwrites the field, so a later signIn uses this fresh user; a null parse
                // reaches getCreditsInfo, which stops at its null check.
                mUserInfoBean = commonBean.getDataAsBean(UserInfoBean.class);
                UserServiceUtils.saveUserInfo((BaseActivity) activity, mUserInfoBean, true);
                NewEarningViewModelImpl.this.getCreditsInfo(activity, mUserInfoBean);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 获取积分相信信息
     */
    @Override
    public void getCreditsInfo(FragmentActivity activity, UserInfoBean mUserInfoBean) {
        // The parameter hides the field of the same name; callers pass either the field or a
        // freshly parsed user.
        if (mUserInfoBean == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // getCredits_id is converted to its string form for the creditsId query value.
        map.put("creditsId", String.valueOf(mUserInfoBean.getCredits_id()));
        PlayCreditsInfoApi mApi = new PlayCreditsInfoApi(map);
        HttpUtils.doHttp((BaseActivity) activity, mApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                PlayCreditsInfoBean playCreditsInfoBean = commonBean.getDataAsBean(PlayCreditsInfoBean.class);
                if (playCreditsInfoBean != null) {
                    mEarningFragmentHomeBinding.setPlayCreditsInfoBean(playCreditsInfoBean);
                }
            }

            @Override
            public void onError(ApiException error) {
                // On failure an empty bean is bound, so the layout shows the defaults of an empty
                // bean instead of earlier credit info.
                mEarningFragmentHomeBinding.setPlayCreditsInfoBean(new PlayCreditsInfoBean());

            }
        });

    }

    /**
     * 获取签到天数
     */
    @Override
    public void getSignInDays(FragmentActivity activity) {
        SignInDaysInfoApi signIn = new SignInDaysInfoApi();
        signIn.setCache(true);
        signIn.setCookieNetWorkTime(60 * 10);//10分钟
        HttpUtils.doHttp((BaseActivity) activity, signIn, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                mSignInDaysBean = commonBean.getDataAsBean(SignInDaysBean.class);
                if (mSignInDaysBean == null) {
                    return;
                }
                // Both the count and the bean are kept: signIn shows mSignDays + 1, and the
                // success dialogs receive the bean.
                mSignDays = mSignInDaysBean.getSign_days();
                int isTodaySign = mSignInDaysBean.getIs_today_sign();
                // When is_today_sign is 1, the calendar marks today, the sign button hides and the
                // already-signed label shows, e.g. 3 days gives 签到3/7. Any other value shows the
                // button with the same count.
                mEarningFragmentHomeBinding.signInCalendarView.setIcon(mSignDays, isTodaySign == 1);
                if (isTodaySign == 1) {
                    mEarningFragmentHomeBinding.tvSignIn.setVisibility(View.GONE);
                    mEarningFragmentHomeBinding.tvSignInAlready.setVisibility(View.VISIBLE);
                    mEarningFragmentHomeBinding.tvSignInAlready.setText(String.format("签到%s/7", mSignDays));
                } else {
                    mEarningFragmentHomeBinding.tvSignIn.setVisibility(View.VISIBLE);
                    mEarningFragmentHomeBinding.tvSignIn.setText(String.format("签到%s/7", mSignDays));
                    mEarningFragmentHomeBinding.tvSignInAlready.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 显示签到，说明和天数
     */
    @Override
    public void getSignInUnfoldDaysList(FragmentActivity activity) {
        SignInDaysUnfoldInfoApi api = new SignInDaysUnfoldInfoApi();
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // A null parse leaves the calendar's expanded data as it was; signIn calls this
                // method after each successful sign-in to refresh it.
                SignInUnfoldDaysBean mSignUnfoldBean = commonBean.getDataAsBean(SignInUnfoldDaysBean.class);
                if (mSignUnfoldBean != null) {
                    mEarningFragmentHomeBinding.signInCalendarView.setSignInUnfoldDaysBean(mSignUnfoldBean);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }


    /**
     * 获取推荐商品的接口 Desc:获取推荐的商品数据
     */
    @Override
    public void getGoodsList(FragmentActivity activity, int page) {
        // The page is stored before the request so the success callback can tell a first page from
        // a later one; the guide flag is read now and used in both callbacks.
        mCurrentPage = page;
        boolean isShow = SPUtils.getInstance().getBoolean(NewEarningFragment.EARNING_GUIDE_IS_SHOW);
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("per_page", String.valueOf(PAGE_SIZE));
        GetRecommendGoodsListApi api = new GetRecommendGoodsListApi(map);
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Both finish calls run on every response, so neither the pull-to-refresh spinner
                // nor the load-more spinner stays open, whichever one started the request.
                mEarningFragmentHomeBinding.goodsLayout.smartRefreshLayout.finishRefresh();
                mEarningFragmentHomeBinding.goodsLayout.smartRefreshLayout.finishLoadMore();
                // The inner DataBean is parsed directly. A null parse skips the list and listener
                // updates, but the skeleton is still hidden below.
                RecommendGoodsListBean.DataBean recommendGoodsListBean = commonBean.getDataAsBean(RecommendGoodsListBean.DataBean.class);
                if (recommendGoodsListBean != null) {
                    List<RecommendGoodsListBean.DataBean.GoodsBean> data = recommendGoodsListBean.getGoods();
                    if (data != null && data.size() > 0) {
                        // Page 1 replaces the list and any other page appends, e.g. pages 1 and
                        // then 2 with 10 items each leave 20 items.
                        if (mCurrentPage == 1) {
                            goodsList.clear();
                            goodsList.addAll(data);
                        } else {
                            goodsList.addAll(data);
                        }
                    } else {
                        // An empty or missing page marks the layout as having no more data, so
                        // load-more stops firing.
                        mEarningFragmentHomeBinding.goodsLayout.smartRefreshLayout.setNoMoreData(true);//将不会再次触发加载更多事件
                    }
                    // The adapter, grid manager and dividers are set once over the shared
                    // goodsList. Later pages notify the same adapter, so the list keeps its scroll
                    // position and the dividers are not stacked.
                    if (mGoodsListAdapter == null) {
                        mGoodsListAdapter = new RecommendGoodsListAdapter(activity, goodsList);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
                        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        mEarningFragmentHomeBinding.goodsLayout.goodsRecyclerView.addItemDecoration(mHorDivider);
                        mEarningFragmentHomeBinding.goodsLayout.goodsRecyclerView.addItemDecoration(mVerDivider);
                        mEarningFragmentHomeBinding.goodsLayout.goodsRecyclerView.setLayoutManager(gridLayoutManager);
                        mEarningFragmentHomeBinding.goodsLayout.goodsRecyclerView.setAdapter(mGoodsListAdapter);
                    } else {
                        mGoodsListAdapter.notifyDataSetChanged();
                    }

                    //上拉加载
                    mEarningFragmentHomeBinding.goodsLayout.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                        @Override
                        public void onRefresh(RefreshLayout refreshLayout) {
                            MyLogUtils.d("onRefresh", "刷新");
                            // A refresh restarts at page 1, which clears the shared list in the
                            // success path.
                            getGoodsList(activity, 1);
                        }

                        @Override
                        public void onLoadMore(RefreshLayout refreshLayout) {
                            MyLogUtils.d("onRefresh", "刷新");
                            // Increments the shared page before requesting, e.g. from 2 to 3;
                            // getGoodsList then stores 3 again.
                            mCurrentPage++;
                            getGoodsList(activity, mCurrentPage);
                        }
                    });
                }
                // The guide event is posted only when the short video flag is set and the
                // guide-shown preference was false at request time. The same check runs on error,
                // so a failed load still hides the skeleton and may show the guide.
                if (mSkeletonScreen != null) {
                    mSkeletonScreen.hide();
                    //发送MessageEvent
                    if (NewEarningFragment.isShowShortVideo && !isShow) {
                        //小视频不为空弹窗
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.NEW_EARNING_FRAGMENT_GUIDE));
                    }

                }

            }

            @Override
            public void onError(ApiException error) {
                // Mirrors the success path without touching the list, so the items already shown
                // stay.
                mEarningFragmentHomeBinding.goodsLayout.smartRefreshLayout.finishRefresh();
                mEarningFragmentHomeBinding.goodsLayout.smartRefreshLayout.finishLoadMore();
                if (mSkeletonScreen != null) {
                    mSkeletonScreen.hide();
                    if (NewEarningFragment.isShowShortVideo && !isShow) {
                        //小视频不为空弹窗
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.NEW_EARNING_FRAGMENT_GUIDE));
                    }
                }
            }
        });
    }

    /**
     * 获取积分列表
     */
    @Override
    public void getCreditsList(FragmentActivity activity) {
        // Builds one ticker line per entry and starts the marquee with them; an empty or missing
        // list starts the marquee with no lines.
        PlayCreditsListApi api = new PlayCreditsListApi();
        api.setCache(true);
        api.setCookieNetWorkTime(60 * 10);//10分钟
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // Any exception while parsing or formatting is caught and printed, so one bad
                // entry stops the whole batch before startWithList, and the marquee keeps its
                // previous content.
                try {
                    PlayCreditsListBean playCreditsListBean = commonBean.getDataAsBean(PlayCreditsListBean.class);
                    if (playCreditsListBean != null) {
                        List<PlayCreditsListBean.PlayCreditsInfo> mPlayCreditsInfo = playCreditsListBean.getList();
                        List<String> mList = new ArrayList<>();
                        if (mPlayCreditsInfo != null && mPlayCreditsInfo.size() > 0) {
                            for (int i = 0; i < mPlayCreditsInfo.size(); i++) {
                                PlayCreditsListBean.PlayCreditsInfo playCreditsInfo = mPlayCreditsInfo.get(i);
                                // Entries whose nickname equals the placeholder 未设置昵称 use the
                                // formatted mobile number when one exists. For example, a
                                // placeholder nickname with a mobile and 50 credits gives the
                                // formatted number followed by 刚刚赚了50积分.
                                if ("未设置昵称".equals(playCreditsInfo.getNickname())) {
                                    if (!TextUtils.isEmpty(playCreditsInfo.getMobile())) {
                                        mList.add(String.format("%s 刚刚赚了%s积分", StringUtils.formatPhoneNumber(playCreditsInfo.getMobile()), playCreditsInfo.getCredits()));
                                    } else {
                                        mList.add(String.format("%s 刚刚赚了%s积分", playCreditsInfo.getNickname(), playCreditsInfo.getCredits()));
                                    }
                                } else {
                                    mList.add(String.format("%s 刚刚赚了%s积分", playCreditsInfo.getNickname(), playCreditsInfo.getCredits()));
                                }
                            }
                        }
                        mEarningFragmentHomeBinding.marqueeView.startWithList(mList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 签到接口
     */
    @Override
    public void signIn(FragmentActivity activity, boolean isFullScreenAdSignIn) {
        ContinueSignInApi signIn = new ContinueSignInApi();
        // Shows a progress indicator while the request runs, unlike the silent fetches above.
        signIn.setShowProgress(true);
        signIn.setUseProgressWrapStyle(true);
        HttpUtils.doHttp((BaseActivity) activity, signIn, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // isFullScreenAdSignIn is true only when the success callback in showFullScreenAd
                // calls here. The success dialog is then chosen from
                // whetherGreaterThanOrEqualToSixDays, which that earlier showSignInDialog set.
                if (isFullScreenAdSignIn) {
                    //如果是全屏广告签到
                    // 1.签到弹窗消失
                    // 2.签到提示签到成功并且dialog消失
                    // 3.积分上去了
                    // 4.签到那里角标加一
                    getSignInUnfoldDaysList(activity);
                    mEarningFragmentHomeBinding.tvSignIn.setVisibility(View.GONE);
                    mEarningFragmentHomeBinding.tvSignInAlready.setVisibility(View.VISIBLE);
                    // The label is advanced locally from the stored count instead of refetching
                    // the days, e.g. mSignDays 3 shows 签到4/7.
                    mEarningFragmentHomeBinding.tvSignInAlready.setText(String.format("签到%s/7", mSignDays + 1));
                    // Refreshes credits with the stored activity and user; nothing happens if no
                    // user has been set.
                    getCreditsInfo(mActivity, mUserInfoBean);
                    mEarningFragmentHomeBinding.signInCalendarView.setIcon(mSignDays + 1, true);
                    // 弹窗
                    if (whetherGreaterThanOrEqualToSixDays) {
                        SignInGetIntegralDialog mSignInGetIntegralDialog = new SignInGetIntegralDialog();
                        mSignInGetIntegralDialog.showCentreDialog(activity, false, mSignInDaysBean);
                        mSignInGetIntegralDialog.setContinueListener(new SignInGetIntegralDialog.ContinueListener() {
                            @Override
                            public void onContinueClick() {
                            }
                        });
                    } else {
                        SignInSuccessDialog mSignInSuccessDialog = new SignInSuccessDialog();
                        mSignInSuccessDialog.showCentreDialog(activity, false, mSignInDaysBean);
                        mSignInSuccessDialog.setContinueListener(new SignInSuccessDialog.ContinueListener() {
                            @Override
                            public void onContinueClick() {
                            }
                        });
                    }
                } else {
                    getSignInUnfoldDaysList(activity);
                    //如果不是全屏广告签到
                    // 1.显示签到弹窗
                    // 2.签到提示签到成功
                    // 3.积分上去了
                    // 4.签到那里角标加一
                    mSignInRequestDone = true;
                    // Uses the days bean from before the sign-in, so the dialog branch depends on
                    // the old sign_days value; if getSignInDays never succeeded, the bean is null
                    // and no dialog appears.
                    showSignInDialog(activity, mSignInDaysBean);
                    mSignInRequestDone = false;
                    mEarningFragmentHomeBinding.tvSignIn.setVisibility(View.GONE);
                    mEarningFragmentHomeBinding.tvSignInAlready.setVisibility(View.VISIBLE);
                    mEarningFragmentHomeBinding.tvSignInAlready.setText(String.format("签到%s/7", mSignDays + 1));
                    getCreditsInfo(mActivity, mUserInfoBean);
                    mEarningFragmentHomeBinding.signInCalendarView.setIcon(mSignDays + 1, true);

                }

            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 任务游戏列表接口
     */
    @Override
    public void getTaskAndGameList(FragmentActivity activity) {
        // One response feeds several sections: tasks, games, the sign-in header, the novel and the
        // free-get entry. Each section is null-checked on its own, so a missing part leaves the
        // others untouched.
        TaskAndGameListInfoApi api = new TaskAndGameListInfoApi();
        HttpUtils.doHttp((BaseActivity) activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                TaskAndGameListBean taskAndGameListBean = commonBean.getDataAsBean(TaskAndGameListBean.class);
                if (taskAndGameListBean != null) {
                    List<TaskAndGameListBean.TaskInfo> mTaskInfo = taskAndGameListBean.getTask();
                    //任务列表
                    if (mTaskInfo != null && mTaskInfo.size() > 0) {
                        mEarningFragmentHomeBinding.taskRecyclerView.setVisibility(View.VISIBLE);
                        // A new adapter is created on each successful call and replaces any
                        // previous one.
                        mTaskListAdapter = new TaskListAdapter(activity, mTaskInfo);
                        mEarningFragmentHomeBinding.taskRecyclerView.setAdapter(mTaskListAdapter);
                    } else {
                        mEarningFragmentHomeBinding.taskRecyclerView.setVisibility(View.GONE);
                    }
                    //应用游戏
                    TaskAndGameListBean.Games games = taskAndGameListBean.getGames();
                    if (games != null) {
                        TaskAndGameListBean.XiaoThirdGame XiaoThirdGame = taskAndGameListBean.getXiao_third_game();
                        //积分游戏
                        List<TaskAndGameListBean.Games.CreditGameInfo> creditGame = games.getCreditGame();
                        //充值游戏
                        List<TaskAndGameListBean.Games.RechargeGame> rechargeGame = games.getRechargeGameList();

                        if (creditGame == null || creditGame.size() == 0) {
                            mEarningFragmentHomeBinding.rvGameLayout.setVisibility(View.GONE);
                        } else {
                            // Only the first credit game is read. When its show flag is 1, its
                            // pause status, reason and id go to the public fields; on every branch
                            // here the game layout is set to GONE.
                            if (creditGame.get(0).getShow() == 1) {
                                mVindicateStatus = creditGame.get(0).getPause();
                                mVindicateReason = creditGame.get(0).getPause_reason();
                                mahjongGameId = creditGame.get(0).getGame_id();
                                mEarningFragmentHomeBinding.rvGameLayout.setVisibility(View.GONE);
                            } else {
                                mEarningFragmentHomeBinding.rvGameLayout.setVisibility(View.GONE);
                            }
                        }

                        //充值游戏 //第三方游戏
                        if (XiaoThirdGame != null && rechargeGame != null) {
                            mEarningFragmentHomeBinding.gameLayout.setVisibility(View.GONE);
                            mEarningFragmentHomeBinding.gameLayout.setInfo(XiaoThirdGame, rechargeGame);
                        } else {
                            mEarningFragmentHomeBinding.gameLayout.setVisibility(View.GONE);
                        }

                    }

                    TaskAndGameListBean.Sign sign = taskAndGameListBean.getSign();
                    if (sign != null) {
                        // A missing sign entry binds an empty Sign, replacing any earlier value in
                        // the binding.
                        mEarningFragmentHomeBinding.setSign(sign);
                        mEarningFragmentHomeBinding.signInCalendarView.setTitle(sign.getName());
                        mEarningFragmentHomeBinding.signInCalendarView.setContent(sign.getIntro());
                    } else {
                        mEarningFragmentHomeBinding.setSign(new TaskAndGameListBean.Sign());
                    }

                    //小说
                    TaskAndGameListBean.TaskInfo novel = taskAndGameListBean.getNovel();
                    if (novel != null) {
                        // The novel link is kept only when a name is present; otherwise
                        // mFictionUrl keeps any earlier value.
                        if (!TextUtils.isEmpty(novel.getName())) {
                            mEarningFragmentHomeBinding.fictionLayout.setVisibility(View.GONE);
                            mEarningFragmentHomeBinding.fictionLayout.setData(novel);
                            mFictionUrl = novel.getUrl();
                        } else {
                            mEarningFragmentHomeBinding.fictionLayout.setVisibility(View.GONE);
                        }
                    } else {
                        mEarningFragmentHomeBinding.fictionLayout.setVisibility(View.GONE);

                    }

                    //天天免费领
                    TaskAndGameListBean.TaskInfo taskInfo = taskAndGameListBean.getTask_info();
                    if (taskInfo != null) {
                        //判断是否能领取
                        int mStatus = taskInfo.getStatus();
                        if (mStatus == 1) {
                            //能领取
                            mEarningFragmentHomeBinding.freeGetLayout.setVisibility(View.GONE);
                        } else {
                            mEarningFragmentHomeBinding.freeGetLayout.setVisibility(View.GONE);
                        }
                    } else {
                        mEarningFragmentHomeBinding.freeGetLayout.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 免费领取列表接口
     */
    @Override
    public void getFreeGoodsList(FragmentActivity activity) {
        Map<String, String> map = new HashMap<>();
        // The request is sent with fixed query values: pageNum 4 and pageSize 1.
        map.put("pageNum", String.valueOf(4));
        //1个
        map.put("pageSize", String.valueOf(1));
        FreeGetListApi mApi = new FreeGetListApi(map);
        HttpUtils.doHttp((BaseActivity) activity, mApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                FreeGetBean mFreeGetBean = commonBean.getDataAsBean(FreeGetBean.class);
                if (mFreeGetBean != null) {
                    List<FreeGetBean.freeGetInfo> list = mFreeGetBean.getList();
                    // Passes this object as the listener, so the layout's detail callback reaches
                    // onGoodsDetailClick and then httpGoodsData.
                    mEarningFragmentHomeBinding.freeGetLayout.setData(list, NewEarningViewModelImpl.this);
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });

    }


    /**
     * 查询商品详情api 通过商品id
     */
    private void httpGoodsData(String goodsId) {

        // The detail response body is not read. Success only gates the router call that opens the
        // detail page with "0" and the id, so a failing request opens nothing.
        Map<String, String> map = new HashMap<>();
        map.put("id", goodsId);
        map.put("view_count", "1");
        GoodsDetailApi mApi = new GoodsDetailApi(map);
        mApi.setUseProgressWrapStyle(true);
        mApi.setShowProgress(true);
        HttpUtils.doHttp((BaseActivity) mActivity, mApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                MyRouterUtils.openGoodsDetail(mActivity, "0", goodsId);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }


    /**
     * 显示签到弹窗
     */
    public void showSignInDialog(Activity activity, SignInDaysBean signInDaysBean) {
        // Without a days bean there is nothing to show, so the method returns before it touches
        // the six-day flag.
        if (signInDaysBean == null) {
            return;
        }
        int sign_days = signInDaysBean.getSign_days();
        SignInDaysBean.ThirdAd ad = signInDaysBean.getThird_ad();
        String type = null;
        String show_type = null;
        String status = null;
        // A missing ad leaves type, show_type and status null, so neither the "-1" check nor the
        // non-empty type check passes and no dialog is shown.
        if (ad != null) {
            type = ad.getType();
            show_type = ad.getShow_type();
            status = ad.getStatus();
        }
        //如果天数大于等于6天
        if (sign_days >= 6) {
            whetherGreaterThanOrEqualToSixDays = true;
            //用户不允许展示广告，则展示普通样式
            if ("-1".equals(status)) {
                SignInGetIntegralDialog mSignInGetIntegralDialog = new SignInGetIntegralDialog();
                mSignInGetIntegralDialog.showCentreDialog(activity, false, signInDaysBean);
                mSignInGetIntegralDialog.setContinueListener(new SignInGetIntegralDialog.ContinueListener() {
                    @Override
                    public void onContinueClick() {
                    }
                });
                //用户允许展示广告
            } else if (!TextUtils.isEmpty(type)) {
                //展示全屏样式 (显示样式)show_type:"1"全屏 "2"弹窗
                if ("1".equals(show_type)) {
                    String finalType = type;
                    showFullScreenAd(activity, finalType, true, signInDaysBean);
                } else if ("2".equals(show_type)) {
                    SignInGetIntegralDialog mSignInGetIntegralDialog = new SignInGetIntegralDialog();
                    mSignInGetIntegralDialog.showCentreDialog(activity, false, signInDaysBean);
                    // type is assigned twice above, so it is not effectively final, and the
                    // anonymous listener can only capture this final copy.
                    String finalType = type;
                    mSignInGetIntegralDialog.setContinueListener(new SignInGetIntegralDialog.ContinueListener() {
                        @Override
                        public void onContinueClick() {
                            showInteractionAd(activity, finalType);
                        }
                    });
                }
            }
        } else {
            //如果天数小于6天
            whetherGreaterThanOrEqualToSixDays = false;

            if ("-1".equals(status)) {
                SignInSuccessDialog mSignInSuccessDialog = new SignInSuccessDialog();
                mSignInSuccessDialog.showCentreDialog(activity, false, signInDaysBean);
                mSignInSuccessDialog.setContinueListener(new SignInSuccessDialog.ContinueListener() {
                    @Override
                    public void onContinueClick() {
                    }
                });
                //用户允许展示广告
            } else if (!TextUtils.isEmpty(type)) {
                //展示全屏样式 (显示样式)show_type:"1"全屏 "2"弹窗
                if ("1".equals(show_type)) {
                    String finalType = type;
                    // Passes false so the ad service receives the under-six-days path.
                    showFullScreenAd(activity, finalType, false, signInDaysBean);
                } else if ("2".equals(show_type)) {
                    SignInSuccessDialog mSignInSuccessDialog = new SignInSuccessDialog();
                    mSignInSuccessDialog.showCentreDialog(activity, false, signInDaysBean);
                    String finalType = type;
                    mSignInSuccessDialog.setContinueListener(new SignInSuccessDialog.ContinueListener() {
                        @Override
                        public void onContinueClick() {
                            showInteractionAd(activity, finalType);
                        }
                    });
                }
            }

        }

    }

    /**
     * 全屏广告
     */
    public void showFullScreenAd(Activity activity, String type, boolean whetherGreaterThanOrEqualToSixDays, SignInDaysBean signInDaysBean) {
        // Looks up the ad service through the router on each call and casts it to
        // IAdvertiseService.
        IAdvertiseService iAdvertiseService = (IAdvertiseService) Router.getInstance().getService(RouterService.ADVERTISEMENT);
        // Copied now because signIn clears the field right after showSignInDialog returns, while
        // success() runs later; true means the sign-in request has already happened.
        boolean signInRequestDone = mSignInRequestDone;
        // Only type "8" is handled; any other type returns without showing an ad or signing in.
        if ("8".equals(type)) {
            iAdvertiseService.initSignInQuBian((BaseActivity) activity, whetherGreaterThanOrEqualToSixDays, signInDaysBean, new IQuBianAdCallBack() {
                @Override
                public void success() {
                    ((BaseActivity) activity).showToast("签到成功");
                    // When the dialog was opened from an event rather than from a finished
                    // sign-in, the ad's success performs the sign-in with the full-screen flag.
                    // That call updates the label and chooses its dialog from the stored six-day
                    // flag.
                    if (!signInRequestDone) {
                        signIn(mActivity, true);
                    }
                }

                @Override
                public void startToNextActivity() {
                }

                @Override
                public void onLoadingClose() {
                }
            });
        }
    }

    /**
     * 插屏广告
     */
    public void showInteractionAd(Activity activity, String type) {
        // Same router lookup as for the full-screen ad; empty strings are passed as the two middle
        // arguments, and every callback is empty, so nothing follows the ad.
        IAdvertiseService iAdvertiseService = (IAdvertiseService) Router.getInstance().getService(RouterService.ADVERTISEMENT);
        if ("8".equals(type)) {
            iAdvertiseService.initInteractionQubian((BaseActivity) activity, "", "", new InteractionAdCallback() {
                @Override
                public void onAdDismiss() {
                }

                @Override
                public void onVideoComplete() {
                }

                @Override
                public void onVideoReady() {
                }

                @Override
                public void onAdFail(String errorCode) {
                }
            });
        }
    }

    @Override
    public void onEvent(CommonEvent event) {
        // EARNING_SIGN_IN signs in at once and shows the dialog from the success callback.
        // EARNING_SIGN_IN_AND_PLAY_FULLSCREENAD shows the dialog first with the flag false, so a
        // full-screen ad there signs in when it succeeds. Both paths use mActivity.
        if (EventType.EARNING_SIGN_IN == event.getType()) {
            //没有签到过的 弹签到弹窗
            signIn(mActivity, false);
        } else if (EventType.EARNING_SIGN_IN_AND_PLAY_FULLSCREENAD == event.getType()) {
            //弹签到弹窗
            showSignInDialog(mActivity, mSignInDaysBean);
        }
    }

    /**
     * 免费领取 商品详情
     */
    @Override
    public void onGoodsDetailClick(String goodId) {
        // FreeGetListener entry point; the detail page opens only after the detail request
        // succeeds.
        httpGoodsData(goodId);
    }

}
