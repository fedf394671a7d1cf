/*
 * Shows a bottom popup with two nationality rows. Clicking a row dismisses the popup and passes a
 * display name and a three-letter code to the registered listener. If no listener is set, the
 * click only dismisses the popup.
 */
package com.garbezo.xiaoba.life.mine.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.popup.BottomPopup;

public class NationalityPopup extends BottomPopup {
    private FragmentActivity activity;
    private OnChooseListener chooseListener;

    public interface OnChooseListener {

        /**
         * Receives the display name and the three-letter code of the chosen row.
         */
        void onChoose(String name, String alpha3);

    }

    public NationalityPopup(FragmentActivity context) {
        super(context);
        activity = context;
        // Wrap-content height lets the popup size itself to the two option rows.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    protected View createContentView(FragmentActivity context) {
        return View.inflate(context, R.layout.mine_popup_nationality, null);
    }

    @Override
    protected void onViewCreated(View contentView) {
        // 初始化基本View
        contentView.findViewById(R.id.rl_option1).setOnClickListener(this);
        // The popup itself is the click handler, so both rows route through onClick below.
        contentView.findViewById(R.id.rl_option2).setOnClickListener(this);
    }

    public void setChooseListener(OnChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.rl_option1) {
            // The popup is dismissed before the listener runs, so the listener sees it already
            // closed.
            dismiss();
            if (chooseListener != null) {
                chooseListener.onChoose("中国", "CHN");
            }
        } else if (id == R.id.rl_option2) {
            dismiss();
            if (chooseListener != null) {
                chooseListener.onChoose("其他国籍", "ZZZ");
            }
        }
    }
}
