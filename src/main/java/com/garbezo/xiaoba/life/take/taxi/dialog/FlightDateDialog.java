/*
 * Shows a wheel picker of five dates, from two days ago to two days ahead, and reports the chosen
 * one. initViews builds the display labels through getDateInfo. Each getDateInfo call also runs
 * getTimeFormat, which appends a matching formatted date to mTimeFormatList, so both lists share
 * indices. The wheel listener keeps mTimeShow, mTimeFormat and mCurrentIndex in step with the
 * selection. The confirm button hands the two strings to the registered OnItemChooseListener
 * before dismissing, and resetIndex moves the selection back to today.
 */
package com.garbezo.xiaoba.life.take.taxi.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.adapter.ArrayWheelAdapter;
import com.garbezo.xiaoba.life.take.taxi.util.TakeTaxiUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.contrarywind.listener.OnItemSelectedListener;
import com.garbezo.xiaoba.life.widget.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class FlightDateDialog extends Dialog {
    private WheelView mWheelView;
    private BaseActivity mActivity;

    /**
     * Filled only as a side effect of getDateInfo; entry i is the formatted date for the wheel
     * label at index i.
     */
    private List<String> mTimeFormatList;

    /**
     * Label and formatted date of the current selection, set in initViews and updated by the wheel
     * listener.
     */
    private String mTimeShow;
    private String mTimeFormat;
    private List<String> mOptionsItems;

    public FlightDateDialog(FragmentActivity activity) {
        super(activity, R.style.DialogTheme);
        this.mActivity = (BaseActivity) activity;
        mTimeFormatList = new ArrayList<>();
    }

    /**
     * Position 2 is offset 0, today, because the labels run from offset -2 to +2; the value is
     * kept so initViews can restore it.
     */
    private int mCurrentIndex = 2;

    /**
     * Before onCreate the wheel is null, so only the index is reset and initViews applies it
     * later; after that, the wheel, label and format all move to today together.
     */
    public void resetIndex() {
        mCurrentIndex = 2;
        if (mWheelView != null) {
            mWheelView.setCurrentItem(2);
            mTimeShow = mOptionsItems.get(2);
            mTimeFormat = mTimeFormatList.get(2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.take_taxi_dialog_flight_date, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, mActivity);
        initViews();
    }

    private OnItemChooseListener mOnItemChooseListener;

    public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener) {
        mOnItemChooseListener = onItemChooseListener;
    }

    private void initViews() {
        mWheelView = findViewById(R.id.wheelView);
        mWheelView.setDividerType(WheelView.DividerType.FILL);
        mWheelView.setCyclic(false);

        // Five calls in offset order -2 to 2; each one also appends one entry to mTimeFormatList,
        // which keeps the two lists aligned by index.
        List<String> optionsItems = new ArrayList<>();
        optionsItems.add(getDateInfo(-2));
        optionsItems.add(getDateInfo(-1));
        optionsItems.add(getDateInfo(0));
        optionsItems.add(getDateInfo(1));
        optionsItems.add(getDateInfo(2));
        mOptionsItems = optionsItems;
        mWheelView.setAdapter(new ArrayWheelAdapter<String>(optionsItems));
        mWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mTimeShow = optionsItems.get(index);
                mTimeFormat = mTimeFormatList.get(index);
                mCurrentIndex = index;
            }
        });
        // The fields are set directly so that confirming without scrolling still returns the entry
        // at mCurrentIndex.
        mWheelView.setCurrentItem(mCurrentIndex);
        mTimeShow = optionsItems.get(mCurrentIndex);
        mTimeFormat = mTimeFormatList.get(mCurrentIndex);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The view_top_bg view dismisses the same way as the close icon, with no callback.
        findViewById(R.id.view_top_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the label and format first, and then the dialog dismisses;
                // with no listener set, the button only closes.
                if (mOnItemChooseListener != null) {
                    mOnItemChooseListener.onSureClick(mTimeShow, mTimeFormat);
                }
                dismiss();
            }
        });
    }


    /**
     * The instant is shifted by offset days in the device zone, and its fields are then read in
     * GMT+8, so the date follows that zone. DAY_OF_WEEK 1 (Sunday) maps to 日, through 7 (Saturday)
     * to 六. Offsets -2, -1 and 0 get the suffixes 前天, 昨天 and 今天; other offsets get 星期 plus the
     * weekday. For example, offset 1 on a GMT+8 Tuesday, 3月5日, gives 3月6日 星期三.
     */
    public String getDateInfo(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);

        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String formatMonth = String.valueOf(c.get(Calendar.MONTH) + 1);//获取月份
        String formatDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));//获取日期号码
        String formatWeek = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(formatWeek)) {
            formatWeek = "日";
        } else if ("2".equals(formatWeek)) {
            formatWeek = "一";
        } else if ("3".equals(formatWeek)) {
            formatWeek = "二";
        } else if ("4".equals(formatWeek)) {
            formatWeek = "三";
        } else if ("5".equals(formatWeek)) {
            formatWeek = "四";
        } else if ("6".equals(formatWeek)) {
            formatWeek = "五";
        } else if ("7".equals(formatWeek)) {
            formatWeek = "六";
        }
        // Side effect: appends this offset's formatted date to mTimeFormatList, so every extra
        // call makes that list longer.
        getTimeFormat(offset);
        if (offset == -2) {
            return formatMonth + "月" + formatDay + "日" + " 前天";
        } else if (offset == -1) {
            return formatMonth + "月" + formatDay + "日" + " 昨天";
        } else if (offset == 0) {
            return formatMonth + "月" + formatDay + "日" + " 今天";
        } else {
            return formatMonth + "月" + formatDay + "日" + " 星期" + formatWeek;
        }
    }

    /**
     * Recomputes the same shifted GMT+8 date and appends TakeTaxiUtils.switchYearMonthDay with a
     * 1-based month; it returns nothing.
     */
    public void getTimeFormat(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int date = c.get(Calendar.DATE);
        mTimeFormatList.add(TakeTaxiUtils.switchYearMonthDay(year, month, date));
    }

    /**
     * Receives the selected label and its formatted date when the confirm button is pressed.
     */
    public interface OnItemChooseListener {
        void onSureClick(String timeShow, String timeFormat);
    }
}
