/*
 * A dialog that shows one wheel row per flight, each as departure-arrival followed by time, and
 * reports which row was chosen. The wheel's selection callback keeps the current index. The
 * confirm button dismisses the dialog and passes that index, an index into the list given to the
 * constructor, to the listener. The close icon and the top background only dismiss.
 */
package com.garbezo.xiaoba.life.take.taxi.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.FlightInfoBean;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.adapter.ArrayWheelAdapter;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.contrarywind.listener.OnItemSelectedListener;
import com.garbezo.xiaoba.life.widget.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * function: 选择航班号城市弹窗
 */
public class FlightCityDialog extends Dialog {
    private WheelView mWheelView;
    /**
     * Index of the selected wheel row; it stays 0 until the user scrolls.
     */
    private int mCurrentIndex = 0;

    private List<FlightInfoBean.FlightInfo> mFlightInfoList;
    private OnItemChooseListener mOnItemChooseListener;
    private BaseActivity mActivity;

    public FlightCityDialog(@NonNull FragmentActivity activity, List<FlightInfoBean.FlightInfo> flightInfoList) {
        super(activity, R.style.DialogTheme);
        // The cast throws ClassCastException unless the activity extends BaseActivity.
        mActivity = (BaseActivity) activity;
        mFlightInfoList = flightInfoList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = getLayoutInflater().inflate(R.layout.take_taxi_dialog_flight_city, null);
        setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        MyCommonUtils.setDialogCommonConfigure(this, mActivity);
        initViews();
    }

    public void setOnItemChooseListener(OnItemChooseListener listener) {
        mOnItemChooseListener = listener;
    }

    private void initViews() {
        mWheelView = findViewById(R.id.wheelView);
        mWheelView.setDividerType(WheelView.DividerType.FILL);
        mWheelView.setCyclic(false);

        List<String> timeList = new ArrayList<>();
        // The constructor's list must not be null here, because the loop reads its size; an empty
        // list gives an empty wheel.
        for(int i = 0; i < mFlightInfoList.size(); i++){
            timeList.add(getCityInfo(mFlightInfoList.get(i)));
        }
        mWheelView.setAdapter(new ArrayWheelAdapter<String>(timeList));
        mWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mCurrentIndex = index;
            }
        });
        // Positions the wheel at the stored index, which is 0 the first time.
        mWheelView.setCurrentItem(mCurrentIndex);

        this.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        this.findViewById(R.id.view_top_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        this.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (null != mOnItemChooseListener) {
                    // Only the index is sent, so row order matches flight-list order; confirming
                    // without scrolling sends 0, even for an empty list.
                    mOnItemChooseListener.onSureClick(mCurrentIndex);
                }
            }
        });
    }

    //航班信息
    public String getCityInfo(FlightInfoBean.FlightInfo flightInfo) {
        // Builds the row label; for example, departure A, arrival B and time 10:30 give "A-B
        // 10:30".
        StringBuilder builder = new StringBuilder();
        builder.append(flightInfo.getFlightDep()).append("-").append(flightInfo.getFlightArr()).append(" ").append(flightInfo.getTime());
        return builder.toString();
    }

    public interface OnItemChooseListener {
        void onSureClick(int cityIndex);
    }
}
