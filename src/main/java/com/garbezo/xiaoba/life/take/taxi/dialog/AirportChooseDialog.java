/*
 * A dialog that lists airport names on a non-cyclic wheel and reports the chosen airport. The
 * caller sets the airport list before the dialog is first shown, since onCreate builds the wheel
 * from whatever list is present then. The wheel's selection callback keeps the current index. The
 * confirm button dismisses the dialog and passes the airport at that index. Tapping the city label
 * asks the listener to change city, while the close icon and the top background only dismiss.
 */
package com.garbezo.xiaoba.life.take.taxi.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.AirportBean;
import com.garbezo.xiaoba.life.take.taxi.R;
import com.garbezo.xiaoba.life.take.taxi.adapter.ArrayWheelAdapter;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.widget.contrarywind.listener.OnItemSelectedListener;
import com.garbezo.xiaoba.life.widget.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * function: 机场选择弹窗
 */
public class AirportChooseDialog extends Dialog {
    private WheelView mWheelView;
    /**
     * Index of the selected airport; it starts at 0, so confirming without scrolling picks the
     * first entry.
     */
    private int mCurrentIndex = 0;

    private List<AirportBean.AirportData.AirportInfo> mAirportInfos;
    private OnItemChooseListener mOnItemChooseListener;
    private BaseActivity mActivity;

    private TextView tv_city;
    private String mCity;

    public AirportChooseDialog(@NonNull FragmentActivity activity, String city) {
        super(activity, R.style.DialogTheme);
        // The cast throws ClassCastException unless the activity extends BaseActivity.
        mActivity = (BaseActivity) activity;
        this.mCity = city;
    }

    public void setAirportInfos(List<AirportBean.AirportData.AirportInfo> mAirportInfos) {
        this.mAirportInfos = mAirportInfos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = getLayoutInflater().inflate(R.layout.take_taxi_dialog_airport_choose, null);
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

        tv_city = findViewById(R.id.tv_city);
        if(!TextUtils.isEmpty(mCity)) {
            tv_city.setText(mCity);
        }

        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing city is left to the listener; this click does not dismiss the dialog.
                if(null != mOnItemChooseListener)
                    mOnItemChooseListener.onChangCityClick();
            }
        });

        List<String> airports = new ArrayList<>();
        // With a null or empty list, the wheel gets no adapter and no selection listener, and the
        // confirm button sends nothing.
        if(mAirportInfos != null && mAirportInfos.size() > 0){
            for(int i = 0; i < mAirportInfos.size(); i++) {
                airports.add(mAirportInfos.get(i).getAirport_name());
            }
            mWheelView.setAdapter(new ArrayWheelAdapter<String>(airports));
            mWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    mCurrentIndex = index;
                }
            });
            // Applies the stored index, which is 0 on the first build.
            mWheelView.setCurrentItem(mCurrentIndex);
        }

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
                // The dialog is dismissed first. The callback fires only when a listener is set, a
                // list exists and the index is below the list's size.
                if (null != mOnItemChooseListener && mAirportInfos != null
                        && mCurrentIndex < mAirportInfos.size()) {
                    mOnItemChooseListener.onSureClick(mAirportInfos.get(mCurrentIndex));
                }
            }
        });
    }

    public interface OnItemChooseListener {
        void onSureClick(AirportBean.AirportData.AirportInfo airportInfo);
        void onChangCityClick();
    }
}
