/*
 * Shows the sign-in calendar popup. The constructor stores the sign-in state and applies AutoSize
 * density. createContentView subscribes this popup to CommonEvent, sets the bottom sign-in button
 * or label, and then builds the calendar: adapter, marked days, month pager and year/month header.
 * Tapping sign-in posts an EARNING_SIGN_IN event, and onEvent, which receives it while subscribed,
 * switches the button to the signed-in label. The subscription made in createContentView is only
 * removed when the owner calls destroyView.
 */
package com.garbezo.xiaoba.life.earning.pop;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garbezo.calendarsignin.component.CalendarAttr;
import com.garbezo.calendarsignin.component.CalendarViewAdapter;
import com.garbezo.calendarsignin.model.CalendarDate;
import com.garbezo.calendarsignin.view.Calendar;
import com.garbezo.calendarsignin.view.MonthPager;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.earning.R;
import com.garbezo.xiaoba.life.earning.bean.SignInUnfoldDaysBean;
import com.garbezo.xiaoba.life.earning.widget.CustomDayView;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class CalendarPopup extends BaseEarningPopup<CalendarPopup> implements EventListener<CommonEvent>, CustomAdapt {
    private ImageView lastMonthBtn;
    private ImageView nextMonthBtn;
    private TextView tvYear;
    private TextView tvMonth;
    private MonthPager monthPager;
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private CalendarViewAdapter calendarAdapter;
    private CalendarDate currentDate;
    private TextView tv_fold;// 收起
    private ImageView tv_sign_in;// 签到
    private TextView tv_sign_in_already;// 已签到
    private TextView tv_get_integral;// 签到日历的标题
    private TextView tv_integral_intro;// 签到日历的描述
    private SignInUnfoldDaysBean mSignInUnfoldDaysBean;
    private boolean mTodayAlready;// 今日是否已签到
    private int mSignDays;
    private String title;
    private String content;


    public CalendarPopup(FragmentActivity activity, SignInUnfoldDaysBean mSignInUnfoldDaysBean,
                         boolean mTodayAlready, int mSignDays, String title, String content) {
        super(activity);
        // Runs after super(activity), so getActivity() is usable; density is scaled to a
        // 375dp-wide design, as getSizeInDp and isBaseOnWidth return.
        AutoSize.autoConvertDensity(getActivity(), getSizeInDp(), isBaseOnWidth());
        this.mSignInUnfoldDaysBean = mSignInUnfoldDaysBean;
        this.mTodayAlready = mTodayAlready;
        this.mSignDays = mSignDays;
        this.title = title;
        this.content = content;
    }


    @Override
    public float getSizeInDp() {
        // Design width in dp that AutoSize scales against, paired with isBaseOnWidth returning
        // true.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    protected View createContentView(final FragmentActivity activity) {
        //订阅签到事件
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        //初始化数据
        View contentView = View.inflate(activity, R.layout.earning_popup_calendar, null);
        monthPager = contentView.findViewById(R.id.calendar_view);
        tvYear = contentView.findViewById(R.id.show_year_view);
        tvMonth = contentView.findViewById(R.id.show_month_view);
        nextMonthBtn = contentView.findViewById(R.id.iv_next_month);
        lastMonthBtn = contentView.findViewById(R.id.iv_last_month);
        tv_fold = contentView.findViewById(R.id.tv_fold);
        tv_sign_in = contentView.findViewById(R.id.tv_sign_in);
        tv_sign_in_already = contentView.findViewById(R.id.tv_sign_in_already);
        tv_get_integral = contentView.findViewById(R.id.tv_get_integral);
        tv_integral_intro = contentView.findViewById(R.id.tv_integral_intro);
        //根据今日是否已签到来显示签到日历底部的提示文字
        if (mTodayAlready) {
            // Already signed in: the button is hidden and only the label shows; its text depends
            // on the stored streak count.
            tv_sign_in.setVisibility(View.GONE);
            tv_sign_in_already.setVisibility(View.VISIBLE);
            // Here mSignDays already includes today's sign-in, so 7 means the reward was claimed;
            // onEvent checks 6 instead because it handles the sign-in as it happens.
            if (mSignDays == 7) {
                tv_sign_in_already.setText("已领积分");
            } else {
                tv_sign_in_already.setText("已签到");
            }
        }else {
            tv_sign_in.setVisibility(View.VISIBLE);
            tv_sign_in_already.setVisibility(View.GONE);
        }
        //签到日历的标题
        if (!TextUtils.isEmpty(title))
            tv_get_integral.setText(title);
        //签到日历的描述
        if(!TextUtils.isEmpty(content))
            tv_integral_intro.setText(content);
        initCalendarView();//初始化日历视图
        return contentView;
    }

    @Override
    protected void onViewCreated(View contentView) {
    }

    /**
     * 初始化CalendarView
     */
    private void initCalendarView() {
        // Each day cell is drawn from the earning_custom_day layout; weeks start on Sunday.
        CustomDayView customDayView = new CustomDayView(activity, R.layout.earning_custom_day);
        calendarAdapter = new CalendarViewAdapter(
                activity,
                null,
                CalendarAttr.WeekArrayType.Sunday,
                customDayView);
        // The adapter must exist before marks are set on it, and the pager needs the adapter
        // before it is attached, so this order matters.
        initMarkData();
        initMonthPager();
        initCurrentDate();
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        // Starts the pager at the library's CURRENT_DAY_INDEX page rather than at page 0.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades neighbouring months: position 0 gives alpha 1, position 0.75 gives
                // sqrt(0.25) = 0.5, and any page at |position| >= 1 gets 0.
                Float alpha = (float) Math.sqrt(Math.max(0f, 1 - Math.abs(position)));
                page.setAlpha(alpha);
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The list is re-read from the adapter on every selection, and the pager position
                // is folded into it by modulo; for example, position 1000 with 3 calendars reads
                // index 1. A null slot leaves the header unchanged.
                currentCalendars = calendarAdapter.getPagers();
                if(currentCalendars.get(position % currentCalendars.size())!=null) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                    tvYear.setText(date.getYear() + "年");
                    tvMonth.setText(date.getMonth() + "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        nextMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one page relative to the pager's current position; the previous-month
                // button does the same with -1.
                monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
            }
        });
        lastMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
            }
        });

        tv_fold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();// 关闭签到日历弹窗
            }
        });
        tv_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts only while today is unsigned. onEvent sets mTodayAlready to true and hides
                // this button, so a second tap posts nothing.
                if(mTodayAlready == false) {
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.EARNING_SIGN_IN));
                }
            }
        });
    }

    /**
     * Builds two date-keyed maps for the adapter: plain sign-in days and reward days. Each key is
     * re-formatted from "yyyy-MM-dd" to "yyyy-M-d", so a zero-padded month 03 and day 05 become 3
     * and 5. Every value is "0". A duplicate date overwrites the same key. When the bean is null,
     * neither setter is called.
     */
    private void initMarkData() {
        if(mSignInUnfoldDaysBean != null) {
            List<SignInUnfoldDaysBean.DateInfo> list = mSignInUnfoldDaysBean.getList();
            SignInUnfoldDaysBean.DateInfo future = mSignInUnfoldDaysBean.getFuture();
            HashMap<String, String> unRewardedMap = new HashMap<>();// 无奖励的签到日期
            HashMap<String, String> rewardedMap = new HashMap<>();// 有奖励的日期（含未来的奖励日）
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    SignInUnfoldDaysBean.DateInfo info = list.get(i);
                    long timeStamp = MyDateUtils.dateToStamp(info.getDate(), "yyyy-MM-dd");
                    // Only rewarded == 1 counts as rewarded; any other value goes into the
                    // un-rewarded map.
                    if (info.getRewarded() == 1) {
                        rewardedMap.put(MyDateUtils.stampToDate(timeStamp, "yyyy-M-d"), "0");
                    } else {
                        unRewardedMap.put(MyDateUtils.stampToDate(timeStamp, "yyyy-M-d"), "0");
                    }
                }
            }
            if (future != null) {
                long timeStamp = MyDateUtils.dateToStamp(future.getDate(), "yyyy-MM-dd");
                // The future reward day is always added to the reward map, whatever its rewarded
                // flag.
                rewardedMap.put(MyDateUtils.stampToDate(timeStamp, "yyyy-M-d"), "0");
            }
            calendarAdapter.setMarkData(unRewardedMap);
            calendarAdapter.setRewardData(rewardedMap);
        }
    }

    private void initCurrentDate() {
        // Sets the header from a default-constructed CalendarDate before any page is selected;
        // later selections overwrite currentDate and the header.
        currentDate = new CalendarDate();
        tvYear.setText(currentDate.getYear() + "年");
        tvMonth.setText(currentDate.getMonth() + "");
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {
        if(EventType.EARNING_SIGN_IN == commonEvent.getType()) {
            tv_sign_in.setVisibility(View.GONE);
            tv_sign_in_already.setVisibility(View.VISIBLE);
            // 如果累计签到达到7天则领取积分，下面字样改为已领积分；否则还是已签到
            if (mSignDays == 6) {
                tv_sign_in_already.setText("已领积分");
            } else {
                tv_sign_in_already.setText("已签到");
            }
            mTodayAlready = true;// 签到成功后今日已签到改为true
        }
    }

    /**
     * This is the only place the EventManager subscription is removed; without this call the
     * manager keeps delivering events to this popup.
     */
    public void destroyView(){
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    protected int provideMaskAlphaIdRes() {
        // Returning 0 instead of -1 turns off the base class's default mask and passes 0 as the
        // mask id; this is read during the base constructor.
        return 0;
    }

}
