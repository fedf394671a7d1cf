/*
 * Shows a short bottom popup, 30% of the screen height, with one confirm button that closes the
 * popup and then runs the onFunctionClick callback given to the constructor.
 */
package com.garbezo.xiaoba.life.sharedpower.popup;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.sharedpower.R;

public class AppealResultUnpayPopup extends BaseSharedPowerPopup<AppealResultUnpayPopup> {

    private onFunctionClick onFunctionClick;

    public AppealResultUnpayPopup(FragmentActivity activity, boolean isShowBackgroundView, onFunctionClick onFunctionClick) {
        super(activity, isShowBackgroundView);
        this.onFunctionClick = onFunctionClick;
        setHeight((int) (activity.getResources().getDisplayMetrics().heightPixels * 0.3));
    }

    @Override
    protected View createContentView(FragmentActivity context) {
        return View.inflate(context, R.layout.shared_power_view_popu_appeal_result_unpay, null);
    }

    @Override
    protected void onViewCreated(View contentView) {

        TextView tvConfirm =  contentView.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback lets the callback open another screen or finish
                // the activity without this popup still showing.
                dismiss();
                onFunctionClick.onClick();
            }
        });
    }

    public interface onFunctionClick{

        void onClick();
    }
}
