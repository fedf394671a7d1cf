/*
 * Bottom popup with male and female rows that reports the chosen label and code to a listener.
 * onViewCreated routes both row clicks to this popup's onClick, which closes the popup and then
 * calls the listener.
 */
package com.garbezo.xiaoba.life.mine.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.popup.BottomPopup;

/**
 * 性别：男、女
 */

public class SexPopup extends BottomPopup {

    private FragmentActivity activity;


    private SexChooseListener sexChooseListener;

    public SexPopup(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected View createContentView(FragmentActivity activity) {
        return View.inflate(activity, R.layout.mine_popup_sex, null);
    }

    @Override
    protected void onViewCreated(View contentView) {
        // Both rows share one click handler, which tells them apart by view id.
        contentView.findViewById(R.id.rl_male).setOnClickListener(this);
        contentView.findViewById(R.id.rl_female).setOnClickListener(this);
    }


    public interface SexChooseListener {
        void onSexChoose(String sex, String code);
    }

    public void setSexChooseListener(SexChooseListener sexChooseListener) {
        this.sexChooseListener = sexChooseListener;
    }

    @Override
    public void onClick(View v) {
        // The superclass handler runs first for every click, including ids not handled below.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.rl_male) {
            // Dismisses before notifying, even when no listener is set. Male yields ("男", "MALE")
            // and female yields ("女", "FEMALE").
            this.dismiss();
            if (sexChooseListener != null) {
                sexChooseListener.onSexChoose("男", "MALE");
            }
        } else if (i == R.id.rl_female) {
            this.dismiss();
            if (sexChooseListener != null) {
                sexChooseListener.onSexChoose("女", "FEMALE");
            }
        }
    }
}
