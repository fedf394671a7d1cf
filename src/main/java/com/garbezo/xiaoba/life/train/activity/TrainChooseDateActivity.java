/*
 * Lets the user pick a departure date on a vertical calendar and returns it to the caller. Intent
 * extras are injected into mIntervalDays and mSelectedDateLong. setEndDate turns the interval into
 * an end timestamp and a month count for the calendar config, while initData separately loads a
 * notice line. A calendar tap returns the tapped date in milliseconds under "date" with result
 * code 1010 and closes the screen.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.api.HomeBottomNoticeApi;
import com.garbezo.xiaoba.life.train.beans.HomeBottomNoticeBean;
import com.garbezo.xiaoba.life.train.databinding.TrainChooseDateActivityBinding;
import com.garbezo.xiaoba.life.train.utils.calendarlibrary.listeners.OnCalendarItemClickListener;
import com.garbezo.xiaoba.life.train.utils.calendarlibrary.model.MNCalendarVerticalConfig;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 列车-选择出发日期
 */
public class TrainChooseDateActivity extends BaseActivity {

  /**
   * Days added to today to get the last selectable date; this also decides how many months the
   * calendar shows.
   */
  int mIntervalDays = 15;//默认15天

  /**
   * Passed unchanged to the calendar config as the preselected date; it is null when the caller
   * sent no selected_date.
   */
  String mSelectedDateLong;

  private TrainChooseDateActivityBinding mTrainChooseDateActivityBinding;

  /**
   * Number of calendar months to render, recomputed in setEndDate.
   */
  private int mCountMonth = 1;

  @Override protected void onCreateViewBefore() {
    // Fills the two fields above from the intent; setEndDate reads them, so this has to happen
    // before it runs.
    UIRouterUtils.autowire(this);
  }

  @Override protected int getLayoutRes() {
    return R.layout.train_choose_date_activity;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtil.setTransparentForImageView(activity, null);
    StatusBarUtil.setDarkMode(activity);
    // The binding must exist before the three calls below, which all reach views through it.
    mTrainChooseDateActivityBinding =
        DataBindingUtil.setContentView(this, R.layout.train_choose_date_activity);
    initListener();
    initData();
    setEndDate();
  }

  private void initData() {
    HomeBottomNoticeApi api = new HomeBottomNoticeApi();
    api.setUseProgressWrapStyle(true);
    api.setShowProgress(true);
    api.setCache(true);
    api.setCookieNetWorkTime(60 * 10);
    HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
      @Override public void onSuccess(CommonBean bean) {
        HomeBottomNoticeBean homeBottomNoticeBean =
            JsonUtils.fromJson(bean.getJson(), HomeBottomNoticeBean.class);
        // A response with no data hides the notice bar instead of showing an empty one.
        if (homeBottomNoticeBean.getData() != null) {
          mTrainChooseDateActivityBinding.rlNotice.setVisibility(View.VISIBLE);
          mTrainChooseDateActivityBinding.tvNoticeContent.setText(
              homeBottomNoticeBean.getData().getQuery_day_title());
        } else {
          mTrainChooseDateActivityBinding.rlNotice.setVisibility(View.GONE);
        }
      }

      // Failures are ignored, so the notice bar keeps whatever visibility the layout gives it.
      @Override public void onError(ApiException e) {
      }
    });
  }

  /**
   * Computes the end date as now plus mIntervalDays and counts the calendar months from the
   * current month to the end month, inclusive.
   */
  private void setEndDate() {
    Date now = new Date();
    Calendar calendarEndDate = Calendar.getInstance(Locale.CHINA);
    calendarEndDate.setTime(now);
    calendarEndDate.add(Calendar.DATE, mIntervalDays);
    Date endDate = calendarEndDate.getTime();
    long endDateLong = endDate.getTime();

    Calendar calendarNow = Calendar.getInstance(Locale.CHINA);
    calendarNow.setTime(now);
    Calendar calendarEnd = Calendar.getInstance(Locale.CHINA);
    calendarEnd.setTime(endDate);

    int year_now = calendarNow.get(Calendar.YEAR);
    int month_now = calendarNow.get(Calendar.MONTH);
    int year_end = calendarEnd.get(Calendar.YEAR);
    int month_end = calendarEnd.get(Calendar.MONTH);

    // Example with the default 15 days: from 1 March the end is 16 March, the same month, so 1.
    // From 20 January the end is 4 February, so 1 - 0 + 1 = 2.
    if (year_end == year_now) {
      if (month_end == month_now) {
        mCountMonth = 1;
      } else {
        mCountMonth = month_end - month_now + 1;
      }
    } else {
      // Crossing the year, e.g. 25 December (month 11) to 9 January (month 0), gives 12 - 11 + 1 +
      // 0 = 2.
      mCountMonth = 12 - month_now + 1 + month_end;
    }

    // The calendar receives the month count, the end timestamp in milliseconds and the preselected
    // date together in one config.
    MNCalendarVerticalConfig calendarConfig = new MNCalendarVerticalConfig.Builder().setMnCalendar_countMonth(mCountMonth)
        .setMEndDateLong(endDateLong).setSelectedDateLong(mSelectedDateLong)
            .build();

    mTrainChooseDateActivityBinding.calendarVertical.setConfig(calendarConfig);
  }

  private void initListener() {
    mTrainChooseDateActivityBinding.close.setOnClickListener(this);
    mTrainChooseDateActivityBinding.calendarVertical.setOnCalendarItemClickListener(
        new OnCalendarItemClickListener() {

          // The picked day goes back as epoch milliseconds under "date" with result code 1010, and
          // then the screen closes.
          @Override public void onClick(Date date) {
            Intent intent = new Intent();
            intent.putExtra("date", date.getTime());
            setResult(1010, intent);
            finish();
          }

          // Long presses do nothing.
          @Override public void onLongClick(Date date) {

          }
        });
  }

  /**
   * Taps that MyCommonUtils.isFastDoubleClick flags are ignored; only the close view finishes the
   * screen.
   */
  @Override public void onClick(View view) {
    super.onClick(view);
    if (MyCommonUtils.isFastDoubleClick(view)) {
      return;
    }
    if (view.getId() == R.id.close) {
      finish();
    }
  }
}
