/*
 * Shows the user's team statistics on a screen with two swipeable tabs, one fragment for members
 * and one for merchants, under a header that collapses with an AppBarLayout. Intent extras are
 * injected before the views are built, so the injected balance can be handed to the merchant
 * fragment in initView. Tab taps and page swipes both update mCurrentIndex, which selects the
 * tab's slot in sortBeanTmpList and drives the sort label, the filter label and the total-count
 * label. A bottom dialog sets filterIndex and a drop-down popup picks a sort order; both popups
 * are built on first use and reused afterwards. The team head count is fetched once over HTTP when
 * the screen opens.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.MineSialogSelectAdapter;
import com.garbezo.xiaoba.life.mine.api.TeamStatisticsApi;
import com.garbezo.xiaoba.life.mine.bean.TeamMemberSortBean;
import com.garbezo.xiaoba.life.mine.bean.TeamStatisticsBean;
import com.garbezo.xiaoba.life.mine.fragment.TeamMemberFragment;
import com.garbezo.xiaoba.life.mine.fragment.TeamMerchantFragment;
import com.garbezo.xiaoba.life.mine.widget.TeamMemberSortPopup;
import com.garbezo.xiaoba.life.popup.PopWindowUtil;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.util.AppBarStateChangeListener;
import com.garbezo.xiaoba.life.widget.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventManager;

public class MyTeamActivity extends BaseActivity {

    private SlidingTabLayout tabLayout;
    private WrapContentHeightViewPager viewPager;
    private RelativeLayout rl_main;
    private RelativeLayout title_bar_layout;
    private LinearLayout ll_top_content;
    private LinearLayout ll_order_sort;
    private AppBarLayout app_bar;
    private TextView tv_from;
    private TextView tv_order_by_time;
    private TextView tv_order_by_award;

    private TextView tv_reward_number;
    private TextView tv_today_micro_increase;
    private TextView tv_member_number;
    private TextView tv_total_num;
    private TextView tv_member_number_yesterday;
    private PopWindowUtil popWindowUtil;

    private ArrayList<String> mPersonList;
    private MineSialogSelectAdapter adapter;
    private TeamMemberFragment teamMemberFragment;
    private TeamMerchantFragment teamMerchantFragment;
    private List<Fragment> mFragments;

    /**
     * 0 is the member tab and 1 is the merchant tab; it indexes sortBeanTmpList and matches the
     * pager position.
     */
    private int mCurrentIndex;
    private TeamMemberSortPopup menuPopup;
    String mTodayMicroIncome;

    /**
     * Order must match mFragments: position 0 is the member fragment and position 1 the merchant
     * fragment, since MyPagerAdapter reads titles and fragments by the same index.
     */
    private String[] mTitlesArrays = { "专属粉丝", "推荐粉丝"};
    /**
     * Filled from the "account_coin" extra during autowiring and read once in initView to build
     * the merchant fragment's arguments.
     */
    double mTotalMoney;

    /**
     * Stored by setTotal and shown only while the merchant tab (index 1) is current.
     */
    private int total_num  = 0;

    /**
     * One sort choice per tab, indexed by mCurrentIndex; initView adds exactly two entries, so get
     * and set with index 0 or 1 never go out of range.
     */
    private List<TeamMemberSortBean> sortBeanTmpList = new ArrayList<>();

    // -1 未选择，其余为 mPersonList 中所选项的下标
    private int filterIndex = -1;

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_my_team;
    }

    @Override
    protected void adaptiveStatusBar(View contentView) {
        StatusBarUtil.setTransparentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * Fills mTotalMoney and mTodayMicroIncome from the intent; initView copies mTotalMoney into
     * the merchant fragment's arguments, so this must run before initView.
     */
    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first: initListener attaches to tabLayout and viewPager, and the
        // listeners use the fragments and sortBeanTmpList that initView creates.
        initView();
        initListener();
        initData();
    }

    private void initView() {
        tabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        viewPager = (WrapContentHeightViewPager) findViewById(R.id.viewPager);
        rl_main = (RelativeLayout) findViewById(R.id.rl_main);
        ll_top_content = (LinearLayout) findViewById(R.id.ll_top_content);
        ll_order_sort = (LinearLayout) findViewById(R.id.ll_order_sort);
        title_bar_layout = (RelativeLayout) findViewById(R.id.title_bar_layout);
        tv_reward_number = (TextView) findViewById(R.id.tv_reward_number);
        tv_today_micro_increase = (TextView) findViewById(R.id.tv_today_micro_increase);
        tv_order_by_time = (TextView) findViewById(R.id.tv_order_by_time);
        tv_order_by_award = (TextView) findViewById(R.id.tv_order_by_award);
        tv_member_number = (TextView) findViewById(R.id.tv_member_number);
        tv_from = (TextView) findViewById(R.id.tv_from);
        tv_total_num = (TextView) findViewById(R.id.tv_total_num);

        tv_member_number_yesterday = (TextView) findViewById(R.id.tv_member_number_yesterday);



        app_bar = (AppBarLayout) findViewById(R.id.app_bar);
        mFragments = new ArrayList<>();
        teamMemberFragment = new TeamMemberFragment();
        teamMerchantFragment = new TeamMerchantFragment();
        // Both lists start sorted by "activation_at" in descending order before either fragment is
        // attached.
        teamMemberFragment.updateData("activation_at","desc");
        teamMerchantFragment.updateData("activation_at","desc");

        // The merchant fragment receives the injected balance through its arguments; a later
        // change to mTotalMoney does not reach it.
        Bundle bundle = new Bundle();
        bundle.putDouble("account_coin", mTotalMoney);
        teamMerchantFragment.setArguments(bundle);


        mFragments.add(teamMemberFragment);
        mFragments.add(teamMerchantFragment);

        // One default entry per tab, in the same order as mFragments.
        sortBeanTmpList.add(TeamMemberSortBean.createDefault());
        sortBeanTmpList.add(TeamMemberSortBean.createDefault());

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, mTitlesArrays);



        // Sizes the wrap-content pager to page 0's height; onPageSelected resizes it for each
        // later page.
        viewPager.resetHeight(0);

        // Maps the header state to layout and a numeric view state for both fragments, so the
        // hidden tab stays in step: expanded gives 12dp side margins, no title background and
        // state 2; collapsed gives zero margins, a white title bar and state 1; anything in
        // between gives 12dp margins, white and state 3.
        app_bar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_top_content.getLayoutParams();
                if (state == State.EXPANDED) { //展开状态
                    params.setMargins(ConvertUtils.dp2px(12), 0, ConvertUtils.dp2px(12), 0);
                    ll_top_content.setLayoutParams(params);
                    // Resource id 0 clears the title bar background, so it is transparent over the
                    // expanded header.
                    title_bar_layout.setBackgroundResource(0);
                    teamMemberFragment.setViewState(2);
                    teamMerchantFragment.setViewState(2);
                } else if (state == State.COLLAPSED) { //折叠状态
                    params.setMargins(0, 0, 0, 0);
                    ll_top_content.setLayoutParams(params);
                    title_bar_layout.setBackgroundResource(R.color.white);
                    teamMemberFragment.setViewState(1);
                    teamMerchantFragment.setViewState(1);
                } else { //中间状态
                    params.setMargins(ConvertUtils.dp2px(12), 0, ConvertUtils.dp2px(12), 0);
                    ll_top_content.setLayoutParams(params);
                    title_bar_layout.setBackgroundResource(R.color.white);
                    teamMemberFragment.setViewState(3);
                    teamMerchantFragment.setViewState(3);
                }
            }
        });
    }

    /**
     * The drag callback always returns true, so the header can be dragged directly; nothing
     * happens when the layout params or the behavior is null, and the cast fails if app_bar's
     * params are not CoordinatorLayout params.
     */
    public void initAppbar() {
        //允许直接拖动AppBarLayout
        CoordinatorLayout.LayoutParams appBarLayoutParams = (CoordinatorLayout.LayoutParams) app_bar.getLayoutParams();
        if (appBarLayoutParams != null) {
            AppBarLayout.Behavior appBarLayoutBehaviour = (AppBarLayout.Behavior) appBarLayoutParams
                    .getBehavior();
            if (appBarLayoutBehaviour != null) {
                appBarLayoutBehaviour
                        .setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                            @Override
                            public boolean canDrag(AppBarLayout appBarLayout) {
                                return true;
                            }
                        });
            }
        }
    }


    private void initListener() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mCurrentIndex = position;
                // Moving the pager fires onPageSelected below whenever the page actually changes,
                // so the same index, label and visibility updates run again there.
                viewPager.setCurrentItem(mCurrentIndex);

                changeCurrentItem();

                // tv_from (the filter label) only applies to the member tab; setTotalTxt right
                // after applies the same visibility rule and also toggles the total count.
                if (mCurrentIndex == 0) {
                    tv_from.setVisibility(View.VISIBLE);
                } else {
                    tv_from.setVisibility(View.GONE);
                }
                setTotalTxt();
            }
            @Override
            public void onTabReselect(int position) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resizes the pager to the newly selected page's height before the other updates.
                viewPager.resetHeight(position);
                mCurrentIndex = position;
                // Keeps the tab strip in step when the page is changed by swiping instead of
                // tapping.
                tabLayout.setCurrentTab(mCurrentIndex);
                changeCurrentItem();

                if (mCurrentIndex == 0) {
                    tv_from.setVisibility(View.VISIBLE);
                } else {
                    tv_from.setVisibility(View.GONE);
                }
                setTotalTxt();
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // These views' clicks are handled in onClick below, which tells them apart by view id.
        addClickListener(R.id.iv_back, R.id.iv_fensi_shuoming,R.id.tv_from, R.id.tv_ranking_list, R.id.tv_invite_continue, R.id.ll_order_sort);
    }


    /**
     * The team request runs asynchronously, while mPersonList is built at once; filterIndex is the
     * position in this list, so index 1 is its second entry, which the sort popup's visibility
     * depends on.
     */
    private void initData() {
        // 请求接口获取数据
        getTeamInfo();

        mPersonList = new ArrayList();
        mPersonList.add("全 部");
        mPersonList.add("会 员");
        mPersonList.add("商 家");
        mPersonList.add("支付宝");
        mPersonList.add("微 信");
    }

    /**
     * 让ViewPager适配不同高度的子View
     * @param transitionView
     * @param newPosition
     */
    public void setWrapContentHeightViewPager(View transitionView, int newPosition) {
        viewPager.setViewForPosition(transitionView, newPosition);
    }

    /**
     * Failures are ignored, and a null data object or null team block leaves the labels unchanged.
     * Otherwise the member label shows the sum of the four team counts, e.g. one=3, two=5,
     * three=0, marchant=2 gives "10".
     */
    private void getTeamInfo() {
        TeamStatisticsApi api = new TeamStatisticsApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {

            @Override
            public void onSuccess(CommonBean bean) {
                TeamStatisticsBean.TeamStatisticsInfo infoBean = bean.getDataAsBean(TeamStatisticsBean.TeamStatisticsInfo.class);
                if (infoBean == null) {
                    return;
                }
                TeamStatisticsBean.TeamStatisticsInfo.DataBean teamBean = infoBean.getTeam();
                if (teamBean == null) {
                    return;
                }
                int allCount = teamBean.getOne() + teamBean.getTwo() + teamBean.getThree() + teamBean.getMarchant();
                // Concatenation turns the int into a String; TextView.setText(int) would treat the
                // number as a string resource id.
                tv_member_number.setText(allCount + "");
                tv_reward_number.setText(infoBean.getCount());
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * The base handler runs first, then the fast-double-click check drops repeated taps before any
     * branch can open a page or dialog twice.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }



        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();

        } else if (i == R.id.tv_ranking_list) {
            // Opens the in-app browser route on the ranking page with its own title bar hidden.
            String url = ServerUrl.html5("rankList");
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            bundle.putString("title_text", "排行榜");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);

        } else if (i == R.id.iv_fensi_shuoming) {
            String url = Html5Url.MINE_TEAM_SHUOMING;
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            bundle.putString("title_text", "粉丝说明");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);


        } else if (i == R.id.tv_from) {
            showSelectDialog();
        } else if (i == R.id.tv_invite_continue) {
            // Returns quietly when no user info is cached, and shows a toast when the share code
            // is empty. Otherwise it substitutes the code for "{shareCode}" in the share template
            // and appends the formatted phone number as "&mobile=" before opening the browser
            // route with a visible title.
            UserInfoBean userBean = UserServiceUtils.obtainUserInfo();
            if (userBean == null || userBean.getInfos() == null) {
                return;
            }
            if (TextUtils.isEmpty(userBean.getInfos().getShare_code())) {
                showToast("您的邀请码为空，请联系客服");
                return;
            }
            String shareUrl = Html5Url.MEMBER_GO_SHARE;
            shareUrl = shareUrl.replace("{shareCode}", userBean.getInfos().getShare_code());
            shareUrl = shareUrl + "&mobile=" + StringUtils.formatPhoneNumber(userBean.getUsername());

            Bundle bundle = new Bundle();
            bundle.putString("url", shareUrl);
            bundle.putBoolean("change_title", true);
            bundle.putBoolean("show_title", true);
            bundle.putString("title_text", "分享");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        } else if (i == R.id.ll_order_sort) {
            showMenu();
        }
    }


    /**
     * The sort popup's optional entry is shown only when the member tab is current and the second
     * filter entry is chosen; the sort label is then redrawn for the new tab.
     */
    private void changeCurrentItem() {
        if (menuPopup != null) {
            menuPopup.changeVisible((mCurrentIndex == 0 && filterIndex == 1));
        }
        changeSelectView();
    }


    /**
     * Resets both sort labels to grey, normal weight and the neutral arrow, then shows the current
     * tab's stored title on tv_order_by_time. Only a created-at or activation sort highlights it
     * in orange bold, with the down arrow for descending and the up arrow otherwise;
     * tv_order_by_award is left in its reset state.
     */
    private void changeSelectView() {
        tv_order_by_time.setTextColor(Color.parseColor("#666666"));
        tv_order_by_award.setTextColor(Color.parseColor("#666666"));
        tv_order_by_time.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tv_order_by_award.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        AppUiUtils.setRightDrawable(tv_order_by_time, R.mipmap.mine_team_sort_normal);
        AppUiUtils.setRightDrawable(tv_order_by_award, R.mipmap.mine_team_sort_normal);

        tv_order_by_time.setText(sortBeanTmpList.get(mCurrentIndex).getTitle());
        TextView textView = tv_order_by_time;
        if (sortBeanTmpList.get(mCurrentIndex).isCreatedAt() || sortBeanTmpList.get(mCurrentIndex).isActivation()) {
            textView.setTextColor(Color.parseColor("#FF5619"));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (sortBeanTmpList.get(mCurrentIndex).isDesc()) {
                AppUiUtils.setRightDrawable(textView, R.mipmap.mine_team_sort_bottom);
            } else {
                AppUiUtils.setRightDrawable(textView, R.mipmap.mine_team_sort_up);
            }
        }
    }


    /**
     * The popup window and its list adapter are built on the first call and reused, so the item
     * listener is bound once; the cancel handler is reattached on every call.
     */
    private void showSelectDialog() {
        if (popWindowUtil == null) {
            popWindowUtil = new PopWindowUtil(this);
            popWindowUtil.setConView(R.layout.mine_dialog_team_select);
        }
        RecyclerView recyclerView = popWindowUtil.getView().findViewById(R.id.recyclerView);
        if (adapter == null) {
            RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.VERTICAL, recyclerView);
            adapter = new MineSialogSelectAdapter(mPersonList, new MineSialogSelectAdapter.OnItemCheckedListener() {
                @Override
                public void onItemChecked(String entity) {
                    // indexOf returns the first matching position, or -1 when the text is not in
                    // the list.
                    filterIndex = mPersonList.indexOf(entity);
                    if (menuPopup != null) {
                        menuPopup.changeVisible(filterIndex == 1);
                    }
                    // Only the stored sort slot and its label go back to the default; no fragment
                    // is re-sorted here.
                    sortBeanTmpList.set(mCurrentIndex, TeamMemberSortBean.createDefault());
                    changeSelectView();

                    AppUiUtils.setRightDrawable(tv_from, R.mipmap.mine_my_team_xiala2);
                    tv_from.setTextColor(Color.parseColor("#FF5619"));
                    tv_from.setText(entity);
                    tv_from.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // The filter text is passed only to the member fragment, whichever tab is
                    // current.
                    teamMemberFragment.setSelect(entity);
                    popWindowUtil.dismiss();
                }
            });
            recyclerView.setAdapter(adapter);
        }

        TextView tvCancel = popWindowUtil.getView().findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindowUtil.dismiss();
            }
        });
        popWindowUtil.showInBottom(rl_main);
    }

    /**
     * The popup is built once with the optional-entry visibility computed at that moment; later
     * changes come from changeVisible in changeCurrentItem and the filter dialog. It is 120dp wide
     * and drops down under the sort label.
     */
    private void showMenu() {
        if (menuPopup == null) {
            menuPopup = new TeamMemberSortPopup(this, new TeamMemberSortPopup.TeamMemberSortClickListener() {
                @Override
                public void onChooseSort(TeamMemberSortBean sortBean) {
                    // Only the current tab's slot records the choice, and only that tab's fragment
                    // is re-sorted with it.
                    sortBeanTmpList.set(mCurrentIndex, sortBean);
                    TeamMemberSortBean stateBean = sortBean;
                    // The new type and direction go only to the current tab's fragment; the other
                    // tab keeps its order and its own slot.
                    if (mCurrentIndex == 0) {
                        teamMemberFragment.updateData(stateBean.getType(), stateBean.getSort());
                    } else {
                        teamMerchantFragment.updateData(stateBean.getType(), stateBean.getSort());
                    }
                    changeSelectView();

                    // Each tab posts its own event type, so a receiver can tell whether the member
                    // order or the merchant order changed.
                    if (mCurrentIndex == 0) {
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_TEAM_MEMBER_ORDER));
                    } else {
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.MINE_TEAM_SHOP_ORDER));
                    }
                }
            }, (mCurrentIndex == 0 && filterIndex == 1));
            menuPopup.setWidth(AppUiUtils.dip2Px(activity, 120));
            menuPopup.setAnimationStyle(R.style.PopupAnimation);
        }
        menuPopup.showAsDropDown(tv_order_by_time);
    }


    /**
     * On the merchant tab the count text takes the place of the filter label, e.g. total_num 25
     * gives "共25人"; on the member tab the filter label comes back and the count is hidden.
     */
    public void setTotalTxt() {
        if (mCurrentIndex == 1) {
            tv_total_num.setText(String.format("共%s人", total_num));
            tv_total_num.setVisibility(View.VISIBLE);
            tv_from.setVisibility(View.GONE);
        } else {
            tv_total_num.setVisibility(View.GONE);
            tv_from.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only stores the value; the label changes on the next setTotalTxt call, which runs on each
     * tab or page change.
     */
    public void setTotal(int last) {
        this.total_num = last;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Returns the fragments created in initView; getPageTitle indexes mTitlesArrays, so
     * mTitlesArrays and mFragments must keep the same length (two here).
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitlesArrays[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
