/*
 * Shows a wheel of departure delays from 10 to 60 minutes in 10-minute steps and reports the
 * choice as a label and a millisecond delay. initViews fills the wheel, and a selection listener
 * maps each index to mDelayTimeMill and mTimeShow. The confirm button dismisses the dialog and
 * then passes both values to the registered OnItemChooseListener. The close and view_top_bg views
 * dismiss without a callback.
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
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.contrarywind.listener.OnItemSelectedListener;
import com.garbezo.xiaoba.life.widget.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class GoOffTimeDialog extends Dialog {
    private WheelView mWheelView;
    private BaseActivity mActivity;
    private String mTimeShow;
    /**
     * Delay in milliseconds; index i maps to (i+1)*10 minutes, so index 2 gives 30*60*1000 =
     * 1,800,000.
     */
    private long mDelayTimeMill;


    public GoOffTimeDialog(FragmentActivity activity) {
        super(activity, R.style.DialogTheme);
        this.mActivity = (BaseActivity) activity;
    }

    /**
     * Starts at index 1, the 20-minute entry, and is updated after each selection.
     */
    private int mCurrentIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.take_taxi_dialog_go_off_time, null),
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

        // The order of these labels defines the indices the listener below maps; adding or
        // reordering entries needs matching branches there.
        List<String> optionsItems = new ArrayList<>();
        optionsItems.add("10分钟");
        optionsItems.add("20分钟(推荐)");
        optionsItems.add("30分钟");
        optionsItems.add("40分钟");
        optionsItems.add("50分钟");
        optionsItems.add("60分钟");

        mWheelView.setAdapter(new ArrayWheelAdapter<String>(optionsItems));
        mWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                // Labels are stored without the 推荐 marker, so index 1 reports 20分钟. The products
                // use int arithmetic, and the largest, 3,600,000, fits in an int before it is
                // widened to long. An index past 5 changes neither value but still updates
                // mCurrentIndex.
                if (index == 0) {
                    mDelayTimeMill = 10 * 60 * 1000;
                    mTimeShow = "10分钟";
                } else if (index == 1) {
                    mDelayTimeMill = 20 * 60 * 1000;
                    mTimeShow = "20分钟";
                } else if (index == 2) {
                    mDelayTimeMill = 30 * 60 * 1000;
                    mTimeShow = "30分钟";
                } else if (index == 3) {
                    mDelayTimeMill = 40 * 60 * 1000;
                    mTimeShow = "40分钟";
                } else if (index == 4) {
                    mDelayTimeMill = 50 * 60 * 1000;
                    mTimeShow = "50分钟";
                } else if (index == 5) {
                    mDelayTimeMill = 60 * 60 * 1000;
                    mTimeShow = "60分钟";
                }

                mCurrentIndex = index;

            }
        });
        mWheelView.setCurrentItem(mCurrentIndex);
        // Set to match the default index 1, so confirming without scrolling returns 20 minutes
        // (1,200,000 ms).
        mDelayTimeMill = 20 * 60 * 1000;
        mTimeShow = "20分钟";

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.view_top_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the dialog dismisses before the listener is called, which is the reverse of
                // the order in FlightDateDialog.
                dismiss();
                if (mOnItemChooseListener != null) {
                    mOnItemChooseListener.onSureClick(mTimeShow, mDelayTimeMill);
                }
            }
        });
    }

    /**
     * Receives the label without the 推荐 marker and the delay in milliseconds.
     */
    public interface OnItemChooseListener {
        void onSureClick(String timeShow, long delayTimeMill);
    }
}
