/*
 * Shows a bottom popup for a power-bank appeal with three actions: a close icon, a nearby-store
 * option and an appeal-charge option. The constructor stores the callback and sets the height from
 * the screen size. BaseSharedPowerPopup chooses the background and mask, and onViewCreated wires
 * the buttons of the inflated layout. Each option button dismisses the popup first and then
 * reports its choice through onFunctionClick.
 */
package com.garbezo.xiaoba.life.sharedpower.popup;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.sharedpower.R;

/**
 * @describe  ============充电宝申诉状态============
 **/

public class AppealStatusInfoPopup extends BaseSharedPowerPopup<AppealStatusInfoPopup> {

    /**
     * The option click handlers call this without a null check, so the constructor argument must
     * not be null.
     */
    private onFunctionClick onFunctionClick;

    public interface onFunctionClick {
        /**
         * @param isNearBy true为就近门店，false为申诉扣费
         */
        void onClick(boolean isNearBy);
    }

    public AppealStatusInfoPopup(FragmentActivity context, boolean isCostomSetting, onFunctionClick onFunctionClick) {
        super(context, isCostomSetting);
        this.onFunctionClick = onFunctionClick;
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // The height is 30% of the screen height in pixels, truncated; a display 1920 px tall
        // gives 576.
        int popupHeight = (int) (metrics.heightPixels * 0.3);
        setHeight(popupHeight);
    }

    @Override
    protected View createContentView(FragmentActivity context) {
        return View.inflate(context, R.layout.shared_power_view_popu_appeal_status, null);
    }

    @Override
    protected void onViewCreated(View contentView) {
        ImageView ivAppealClose = contentView.findViewById(R.id.iv_appeal_close);
        TextView tv_nearby_store = contentView.findViewById(R.id.tv_nearby_store);
        TextView tv_appeal_cost = contentView.findViewById(R.id.tv_appeal_cost);
        ivAppealClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_nearby_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onFunctionClick.onClick(true);
            }
        });
        tv_appeal_cost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onFunctionClick.onClick(false);
            }
        });
    }
}
