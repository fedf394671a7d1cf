/*
 * Shows one group-buy activity as a RecyclerView of goods. The list has a header with an ad
 * banner, a rotating avatar strip, a join count and a countdown, plus a sticky copy of that header
 * that appears after scrolling. onCreate builds the views, then requests the ad banner and the
 * first page of goods. Each parseable list response replaces mPinTuanBean and re-runs setData,
 * which refreshes header text, the countdown timer and the avatar rotation. Paging runs through
 * mCurrentPage, which refreshData resets to 1 and load-more advances. Reminder toggles and
 * CommonEvent messages update single rows in place, and onDestroy stops the handler, timer, banner
 * and event subscription.
 */
package com.garbezo.xiaoba.life.pintuan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.bean.AdSpaceBean;
import com.garbezo.xiaoba.life.component.api.CreateGoodsReminderApi;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.component.util.ShareStatisticsUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.dialog.DialogFactory;
import com.garbezo.xiaoba.life.http.api.AdvertisementSpaceNewApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.image.BannerImageLoader;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.adapter.PinTuanShangPinListAdapter;
import com.garbezo.xiaoba.life.pintuan.api.CancelGoodsReminderApi;
import com.garbezo.xiaoba.life.pintuan.api.buyingDetailListApi;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanShangPinBean;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCountDownTimer;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout;
import com.garbezo.xiaoba.life.widget.avatarview.DiscussionAvatarView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.CommonBanner;
import com.youth.banner.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 拼团商品列表
 *
 */
public class PinTuanShangPinListActivity extends BaseActivity implements EventListener<CommonEvent> {

    /**
     * Filled from the intent's "activity_id" extra; it keys the list request, the ad label, the
     * reminder request and the share and explanation URLs.
     */
    String activity_id;

    private SmartRefreshLayout mSmartRefreshLayout;
    private MultipleStateLayout multiple_state;
    private RecyclerView mRecyclerView;
    private LinearLayout ll_head_tuan;
    private RelativeLayout rl_title;
    private DiscussionAvatarView daview;
    private ImageView iv_banner;
    private CommonBanner commonBanner;
    private ImageView iv_image1;
    private LinearLayout ll_image1;
    private ImageView iv_image2;
    private LinearLayout ll_image2;
    private ImageView iv_image3;
    private LinearLayout ll_image3;
    private TextView title_head1;
    private TextView title_head2;
    private TextView tv_title1;
    private TextView tv_hudong_state;
    private TextView tv_explain_head;
    private TextView tv_hudong_state_head;
    private TextView group_size;
    private TextView group_size_head;
    private RelativeLayout rl_group_size;
    private LinearLayout ll_end_time;
    private TextView tv_hours;
    private TextView tv_minutes;
    private TextView tv_seconds;
    private LinearLayout ll_end_time_head;
    private TextView tv_hours_head;
    private TextView tv_minutes_head;
    private TextView tv_seconds_head;
    private TextView tv_join_value;
    private TextView title_head3;
    private TextView title_head4;
    private PinTuanShangPinListAdapter mAdapter;

    /**
     * One-based page number sent to the list API; rolled back on a failed load-more so the same
     * page is retried.
     */
    private int mCurrentPage = 1;
    /**
     * Mirrors the rows handed to the adapter: cleared and refilled on page 1, appended on later
     * pages.
     */
    private List<PinTuanShangPinBean.GoodsBean.DataBean> PinTuanList = new ArrayList<>();
    private PinTuanShangPinBean mPinTuanBean;
    private MyCountDownTimer myCountDownTimer;
    /**
     * Accumulated vertical scroll offset in pixels, used to decide when the sticky header shows;
     * reset to 0 by refreshData.
     */
    private int toal = 0;
    private UserInfoBean mUserInfoBean;
    /**
     * Index of the last avatar added by the rotation. Starting at 2 means the first rotation step
     * adds index 3, the first avatar past the three shown initially.
     */
    private int addPosition = 2;

    /**
     * Runs the avatar rotation on the thread that created the activity; all its callbacks are
     * removed before each new rotation and in onDestroy.
     */
    private Handler mHandler = new Handler();

    // 每3秒轮换一个参与者头像
    Runnable runnable = new Runnable() {
        // Pre-increments and wraps, so with 5 images the added indexes go 3, 4, 0, 1, 2, 3 and so
        // on. The runnable reposts itself only while the bean and view exist.
        @Override
        public void run() {
           if(mPinTuanBean!=null&&daview!=null){
               addPosition=addPosition+1;
               // The wrap check uses the current image list size, so a shorter list from a later
               // response still resets the index within range.
               if(addPosition>=mPinTuanBean.getActivity().getImages().size()){
                   addPosition=0;
               }
               daview.addData(mPinTuanBean.getActivity().getImages().get(addPosition));
               mHandler.postDelayed(this, 3000);
           }
        }
    };

    /**
     * Views must exist before the requests, because both callbacks write into header views and the
     * refresh layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        getAdSpaceData();
        // Reports an analytics event tagging this screen under the "Activity_list" key.
        Map<String, Object> map = new HashMap<>();
        map.put("Activity_list", "PinTuanShangPinListActivity");
        MobclickAgent.onEventObject(activity, "Activity_list", map);
        // Subscribes for CommonEvent so reminder changes made elsewhere update this list; undone
        // in onDestroy.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        refreshData();
    }



    @Override
    protected int getLayoutRes() {
        return R.layout.pintuan_shangpin_list_activity;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    private void initListener() {
        addClickListener(R.id.iv_back, R.id.tv_explain, R.id.im_share);
    }

    /**
     * Each id is tested on its own rather than with else-if, but any one click matches at most one
     * branch.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Drops rapid repeat taps on the same view before any action runs.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }

        // Sharing requires login; without it the user is sent to the login route with an empty
        // bundle.
        if (id == R.id.im_share) {
            if (UserServiceUtils.isLogin()) {
                showPinTuanDialog1();
            } else {
                showToast("抱歉,登录之后才能进行分享");
                MyRouterUtils.goToLogin(this, new Bundle());
            }
        }

        // Both the title-bar and header copies of the explanation view open the same browser page,
        // with the activity id formatted into the URL.
        if (id == R.id.tv_explain || id == R.id.tv_explain_head) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("show_title", false);
            bundle.putBoolean("change_title", true);
            bundle.putString("title_text", "拼团说明");
            bundle.putString("url", String.format(Html5Url.EQUIPMENT_EXPLAInN, activity_id));
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        }
    }


    /**
     * Resets paging and the scroll offset, and clears any earlier "no more data" state so
     * load-more works again after a refresh.
     */
    private void refreshData() {
        mCurrentPage = 1;
        toal = 0;
        mSmartRefreshLayout.resetNoMoreData();
        getListData();
    }


    public void initView() {
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        multiple_state = (MultipleStateLayout) findViewById(R.id.multiple_state);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        ll_head_tuan = (LinearLayout) findViewById(R.id.ll_head_tuan);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        tv_title1 = (TextView) findViewById(R.id.tv_title1);
        tv_hudong_state = (TextView) findViewById(R.id.tv_hudong_state);
        group_size = (TextView) findViewById(R.id.group_size);
        tv_hours = (TextView) findViewById(R.id.tv_hours);
        tv_minutes = (TextView) findViewById(R.id.tv_minutes);
        tv_seconds = (TextView) findViewById(R.id.tv_seconds);
        rl_group_size = (RelativeLayout) findViewById(R.id.rl_group_size);
        ll_end_time = (LinearLayout) findViewById(R.id.ll_end_time);
        title_head3 = (TextView) findViewById(R.id.title_head3);
        title_head4 = (TextView) findViewById(R.id.title_head4);
        // Pull-to-refresh reloads page 1; load-more asks for the next page, and onError undoes the
        // increment if that request fails.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCurrentPage++;
                getListData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // The adapter is built over PinTuanList, and setNewData and addData later feed it each
        // response's rows.
        mAdapter = new PinTuanShangPinListAdapter(PinTuanList, activity);
        // The header view is inflated without a parent and given to the adapter. That makes it
        // adapter position 0, so data index i shows at position i + 1.
        View headView = LayoutInflater.from(activity).inflate(R.layout.pintuan_shangpin_list_headview, null);
        daview = headView.findViewById(R.id.daview);
        iv_banner = headView.findViewById(R.id.iv_banner);
        ll_end_time_head = (LinearLayout) headView.findViewById(R.id.ll_end_time_head);
        commonBanner = (CommonBanner) headView.findViewById(R.id.commonBanner);
        tv_explain_head = headView.findViewById(R.id.tv_explain_head);
        // The header's explanation view is wired here because it lives in the inflated header, not
        // in the activity layout wired by initListener.
        tv_explain_head.setOnClickListener(this);
        tv_hudong_state_head = headView.findViewById(R.id.tv_hudong_state_head);
        group_size_head = headView.findViewById(R.id.group_size_head);
        tv_hours_head = headView.findViewById(R.id.tv_hours_head);
        tv_minutes_head = headView.findViewById(R.id.tv_minutes_head);
        tv_seconds_head = headView.findViewById(R.id.tv_seconds_head);
        tv_join_value = headView.findViewById(R.id.tv_join_value);
        title_head1 = headView.findViewById(R.id.title_head1);
        title_head2 = headView.findViewById(R.id.title_head2);
        mAdapter.setItemClickListener(new PinTuanShangPinListAdapter.ItemClickListener() {
            @Override
            public void onGoodsReminderClick(int mposition, int activity_goods_id, Integer reminder_status) {
                // A status of 0 means no reminder is set, so a tap creates one; any other value
                // cancels it.
                if (reminder_status == 0) {
                    getCreateGoodsReminder(mposition, activity_goods_id);
                } else {
                    getCancelGoodsReminder(mposition, activity_goods_id);
                }
            }

            @Override
            public void onGoodsShareClick(int position) {

            }
        });
        mAdapter.addHeaderView(headView);
        mRecyclerView.setAdapter(mAdapter);
        // Sums each dy, so toal is the distance scrolled since the last refresh.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                toal += dy;//这个dy是RecyclerView.OnScrollListener的onScrolled返回的
                LogUtils.e("toal:" + toal + "====" + "dy:" + dy);
                // Past 128dp of scroll, the sticky header copy and the group-size bar appear and
                // the title bar gets a solid background. Above that mark they hide and the
                // background is cleared.
                if (toal >= AppUiUtils.dip2Px(activity, 128)) {

                    ll_head_tuan.setVisibility(View.VISIBLE);
                    rl_group_size.setVisibility(View.VISIBLE);
                    rl_title.setBackgroundResource(R.color.bg_ff3800);
                } else {

                    ll_head_tuan.setVisibility(View.GONE);
                    rl_group_size.setVisibility(View.GONE);
                    rl_title.setBackgroundResource(0);
                }
            }
        });

    }

    /**
     * 商品列表接口
     */
    public void getListData() {
        // Requests a fixed page size of 10. member_id is sent empty when no user info is
        // available, so the request still goes out for guests.
        Map<String, String> map = new HashMap<>();
        map.put("activity_id", activity_id);
        map.put("size", "10");
        map.put("page", String.valueOf(mCurrentPage));
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        if (mUserInfoBean != null) {
            map.put("member_id", String.valueOf(mUserInfoBean.getInfos().getMember_id()));
        } else {
            map.put("member_id", "");
        }
        buyingDetailListApi api = new buyingDetailListApi(map);
        api.setShowProgress(true);
        api.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Both finish calls run on every success because the same callback serves refresh
                // and load-more.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                mPinTuanBean = bean.getDataAsBean(PinTuanShangPinBean.class);
                if (mPinTuanBean != null) {
                    multiple_state.setVisibility(View.GONE);
                    mAdapter.setGroupType(mPinTuanBean.getActivity().getCollage().getGroup_type());

                    daview.initDatas((ArrayList<String>) mPinTuanBean.getActivity().getImages());//数据初始化
                    // Rotation only runs with more than 3 avatars. Pending posts are cleared
                    // first, so each response leaves a single rotation loop, or none for short lists.
                    mHandler.removeCallbacksAndMessages(null);
                    if(mPinTuanBean.getActivity().getImages().size()>3){
                        mHandler.postDelayed(runnable, 3000);
                    }



                    // On page 1 the list and adapter are replaced; later pages append to both. An
                    // empty page 1 shows the empty placeholder, while an empty later page marks
                    // the end of paging.
                    if (mPinTuanBean.getGoods().getData().size() > 0) {
                        if (mCurrentPage == 1) {
                            PinTuanList.clear();
                            PinTuanList.addAll(mPinTuanBean.getGoods().getData());
                            mAdapter.setNewData(mPinTuanBean.getGoods().getData());
                        } else {
                            PinTuanList.addAll(mPinTuanBean.getGoods().getData());
                            mAdapter.addData(mPinTuanBean.getGoods().getData());
                        }
                    } else {
                        if (mCurrentPage == 1) {
                            multiple_state.setVisibility(View.VISIBLE);
                            multiple_state.showFailure(R.mipmap.pintuan_placeholder_empty_default, "您还没有相关数据");
                        } else {
                            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                    // setData runs after every parseable response, including load-more pages, so
                    // header text and the countdown are rebuilt each time.
                    setData();
                } else {
                    // A response whose data does not parse into PinTuanShangPinBean shows a
                    // format-error placeholder and leaves the list untouched.
                    multiple_state.setVisibility(View.VISIBLE);
                    multiple_state.showFailure(R.mipmap.pintuan_placeholder_empty_default, "数据格式错误");
                }
            }

            @Override
            public void onError(ApiException error) {
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.finishLoadMore();
                // Undoes the load-more increment so a retry fetches the same page; page 1 is never
                // decremented.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }

            }
        });
    }

    /**
     * Fills header and sticky-header text from mPinTuanBean. It branches on activity_status: 1
     * shows a start-time label, 2 runs a countdown to activity_end_at, and any other value shows
     * the ended state with zeroed digits.
     */
    private void setData() {
        // join_type 1 shows a participant-count sentence; any other value shows join_value as a
        // popularity figure.
        if (mPinTuanBean.getActivity().getJoin_type() == 1) {
            tv_join_value.setText("已有" + mPinTuanBean.getActivity().getJoin_value() + "人正在参与销巴拼团");
        } else {
            tv_join_value.setText("人气值" + mPinTuanBean.getActivity().getJoin_value());
        }

        tv_title1.setText(mPinTuanBean.getActivity().getName());
        group_size.setText("该专场单件商品成团人数：" + mPinTuanBean.getActivity().getCollage().getGroup_size() + "人");
        group_size_head.setText("该专场单件商品成团人数：" + mPinTuanBean.getActivity().getCollage().getGroup_size() + "人");
        if (mPinTuanBean.getActivity().getActivity_status() != 1 && mPinTuanBean.getActivity().getActivity_status() != 2) {
            tv_hudong_state.setText("活动已结束");
            tv_hudong_state_head.setText("活动已结束");
            tv_hours.setText("00");
            tv_minutes.setText("00");
            tv_seconds.setText("00");
            tv_hours_head.setText("00");
            tv_minutes_head.setText("00");
            tv_seconds_head.setText("00");
            tv_hours.setBackgroundResource(R.drawable.pintuan_bg_shangpin_list_time_end_bg1);
            tv_minutes.setBackgroundResource(R.drawable.pintuan_bg_shangpin_list_time_end_bg1);
            tv_seconds.setBackgroundResource(R.drawable.pintuan_bg_shangpin_list_time_end_bg1);
        } else {
            tv_hudong_state.setText("距结束还剩");
            tv_hudong_state_head.setText("距结束还剩");
            // Status 1 hides both timer rows and, when a start time is present, replaces the state
            // label with a date and time such as "03月05日14:30开始".
            if (mPinTuanBean.getActivity().getActivity_status() == 1) {
                ll_end_time.setVisibility(View.GONE);
                ll_end_time_head.setVisibility(View.GONE);
                String activity_start_at = mPinTuanBean.getActivity().getActivity_start_at();
                if (activity_start_at != null && activity_start_at.length() > 0) {
                    long activity_start_at1 = MyDateUtils.getTimeMills(activity_start_at);
                    String data = MyDateUtils.stampToDate(activity_start_at1, "MM月dd日") + MyDateUtils.stampToDate(activity_start_at1, "HH:mm") + "开始";
                    tv_hudong_state.setText(data);
                    tv_hudong_state_head.setText(data);
                }
            } else {
                String activity_end_at = mPinTuanBean.getActivity().getActivity_end_at();
                if (!TextUtils.isEmpty(activity_end_at)) {
                    // Milliseconds left until activity_end_at. If that is zero or negative no
                    // timer starts, and the digit views keep whatever text they already had.
                    long total = MyDateUtils.dateToStamp(activity_end_at, "yyyy-MM-dd HH:mm:ss") - System.currentTimeMillis();
                    if (total > 0) {
                        // Cancels the previous timer so repeated responses from refresh or
                        // load-more never leave two timers writing the digits.
                        if (myCountDownTimer != null) {
                            myCountDownTimer.cancel();
                        }
                        myCountDownTimer = new MyCountDownTimer(total, 1000, new MyCountDownTimer.Callback() {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                if (millisUntilFinished > 0) {
                                    // Days are folded into hours, so the display can pass 24. For
                                    // example 90,061,000 ms gives day 1, hour 1, minute 1, second
                                    // 1, shown as "25", "01", "01".
                                    long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                                    long hour = millisUntilFinished % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
                                    long minute = millisUntilFinished % (60 * 60 * 1000) / (60 * 1000);
                                    long second = millisUntilFinished % (60 * 1000) / 1000;
                                    hour = hour + day * 24;
                                    tv_hours.setText("" + fillZero(hour));
                                    tv_minutes.setText("" + fillZero(minute));
                                    tv_seconds.setText("" + fillZero(second));
                                    tv_hours_head.setText("" + fillZero(hour));
                                    tv_minutes_head.setText("" + fillZero(minute));
                                    tv_seconds_head.setText("" + fillZero(second));
                                }
                            }

                            // When time runs out, both state labels switch to ended, all six digit
                            // views show "00", and they get the ended background.
                            @Override
                            public void onFinish() {
                                tv_hudong_state.setText("活动已结束");
                                tv_hudong_state_head.setText("活动已结束");
                                tv_hours.setText("00");
                                tv_minutes.setText("00");
                                tv_seconds.setText("00");
                                tv_hours_head.setText("00");
                                tv_minutes_head.setText("00");
                                tv_seconds_head.setText("00");
                                tv_hours.setBackgroundResource(R.drawable.pintuan_bg_shangpin_list_time_end_bg1);
                                tv_minutes.setBackgroundResource(R.drawable.pintuan_bg_shangpin_list_time_end_bg1);
                                tv_seconds.setBackgroundResource(R.drawable.pintuan_bg_shangpin_list_time_end_bg1);
                                tv_hours_head.setBackgroundResource(R.drawable.pintuan_bg_shangpin_list_time_end_bg1);
                                tv_minutes_head.setBackgroundResource(R.drawable.pintuan_bg_shangpin_list_time_end_bg1);
                                tv_seconds_head.setBackgroundResource(R.drawable.pintuan_bg_shangpin_list_time_end_bg1);
                            }
                        });
                        myCountDownTimer.start();
                    }
                }
            }
        }
    }

    /**
     * 获取轮播图广告位
     */
    public void getAdSpaceData() {
        Map<String, String> map = new HashMap<>();
        // The ad label and the key read back from the response are the same string built from
        // activity_id, so the two must be changed together.
        map.put("labels[0]", "shallyBuy_gb_second_top_" + activity_id);
        AdvertisementSpaceNewApi api = new AdvertisementSpaceNewApi(map);
        HttpUtils.doHttp(activity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // A missing or empty entry for the label yields an empty list, which falls through
                // to the static banner image.
                String adSpaceBanner = JsonUtils.getJsonObject(bean.getData(), "shallyBuy_gb_second_top_" + activity_id);
                List<AdSpaceBean.AdSpaceInfo> topBeanList;
                if (!TextUtils.isEmpty(adSpaceBanner)) {
                    topBeanList = JsonUtils.fromJsons(adSpaceBanner, AdSpaceBean.AdSpaceInfo.class);
                } else {
                    topBeanList = new ArrayList<>();
                }
                List<String> urlList = new ArrayList<>();
                for (int i = 0; i < topBeanList.size(); i++) {
                    urlList.add(topBeanList.get(i).getImg_url());
                }
                // The carousel shows only when at least one ad exists; otherwise the static
                // iv_banner takes its place.
                if (topBeanList.size() > 0) {
                    iv_banner.setVisibility(View.GONE);
                    commonBanner.setVisibility(View.VISIBLE);
                } else {
                    iv_banner.setVisibility(View.VISIBLE);
                    commonBanner.setVisibility(View.GONE);
                }
                commonBanner.setGoodsType(5);
                commonBanner.setIndicatorGravity(7);
                commonBanner.setIndicatorMarginBpttom(ConvertUtils.dp2px(13));
                commonBanner.setCornerSize(0);
                commonBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (!MyCommonUtils.isFastDoubleClick()) {
                            // position indexes topBeanList directly, which holds because urlList
                            // was built from topBeanList in the same order.
                            UIRouterUtils.routerJump(activity, topBeanList.get(position).getHref(), "", false, true);
                        }
                    }
                });
                // Auto-play is on only for more than one image; onResume and onPause start and
                // stop it afterwards.
                commonBanner.setImages(urlList).setImageLoader(new BannerImageLoader()).isAutoPlay(urlList.size() > 1 ? true : false).start();
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }


    /**
     * 添加提醒接口
     */
    public void getCreateGoodsReminder(int mposition, int activity_goods_id) {
        // Registers a reminder for one activity item. On success it marks the row as reminded
        // without reloading the list.
        Map<String, String> map = new HashMap<>();
        map.put("activity_id", String.valueOf(activity_id));
        map.put("activity_goods_id", String.valueOf(activity_goods_id));
        CreateGoodsReminderApi api = new CreateGoodsReminderApi(map);
        HttpUtils.doHttp(activity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ToastUtils.showToast("添加成功，将在活动开始时定时推送拼团活动");
                // mposition is a data index; the notify call adds 1 to skip the header row at
                // adapter position 0.
                mAdapter.getData().get(mposition).setReminder_status(1);
                mAdapter.notifyItemChanged(mposition + 1);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * 取消提醒接口
     */
    public void getCancelGoodsReminder(int mposition, int activity_goods_id) {
        // Only the item id is sent to cancel; on success the row's status goes back to 0 and that
        // single row is rebound.
        Map<String, String> map = new HashMap<>();
        map.put("activity_goods_id", String.valueOf(activity_goods_id));
        CancelGoodsReminderApi api = new CancelGoodsReminderApi(map);
        HttpUtils.doHttp(activity, api, false, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                ToastUtils.showToast("提醒已取消");
                mAdapter.getData().get(mposition).setReminder_status(0);
                mAdapter.notifyItemChanged(mposition + 1);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    /**
     * Pads values from -9 to 9 to two digits while keeping the sign: 5 gives "05", -5 gives "-05",
     * and 12 and -12 are returned unchanged.
     */
    public String fillZero(long num) {
        if (num >= 0 && num < 10) {
            return "0" + num;
        } else if (num > -10 && num < 0) {
            return "-0" + Math.abs(num);
        } else {
            return String.valueOf(num);
        }

    }

    private void showPinTuanDialog1() {
        // The share text and image come from the loaded bean, so no dialog opens before the first
        // list response succeeds.
        if (mPinTuanBean == null) {
            return;
        }
        Window window = DialogFactory.getInstance().createDialog(R.layout.pintuan_shanpin_list_dialog, activity, true, true);
        window.getDecorView().setPadding(0, 0, 0, 0);
        TextView tv_weixin = (TextView) window.findViewById(R.id.tv_weixin);
        TextView tv_weixin_quan = (TextView) window.findViewById(R.id.tv_weixin_quan);
        LinearLayout ll_top_view = (LinearLayout) window.findViewById(R.id.ll_top_view);
        String title = mPinTuanBean.getActivity().getHead_title();
        String sub_title = mPinTuanBean.getActivity().getTitle();
        String icon = mPinTuanBean.getActivity().getShare_image();
        // Both share targets use the same formatted group-buy URL; the friend share passes it
        // twice, the circle share only once.
        String shareUrl = String.format(Html5Url.PINTUAN_GROUPBUG, activity_id);
        tv_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareStatisticsUtils.shareToWeiXinFriend(activity, title, sub_title, shareUrl, shareUrl, icon, false, null, false);
            }
        });

        tv_weixin_quan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareStatisticsUtils.shareToWeiXinCircle(activity, title, sub_title, shareUrl, "", icon, false, null, false);
            }
        });
        ll_top_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the dialog's top area dismisses the dialog.
                DialogFactory.getInstance().dismissDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        commonBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        commonBanner.stopAutoPlay();
    }

    /**
     * Cancels the timer and removes all handler callbacks, so no countdown tick or avatar rotation
     * runs after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
        commonBanner.releaseBanner();
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }

        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reminder events carry the new status as a numeric string. getMposition is treated as an
     * adapter position, so subtracting 1 gives the data index for the header-offset list.
     */
    @Override
    public void onEvent(CommonEvent event) {
        if (EventType.PINTUAN_TIXING == event.getType()) {
            mAdapter.getData().get(mAdapter.getMposition() - 1).setReminder_status(Integer.valueOf(event.getMessage()));
            mAdapter.notifyItemChanged(mAdapter.getMposition());
        }
    }


}
