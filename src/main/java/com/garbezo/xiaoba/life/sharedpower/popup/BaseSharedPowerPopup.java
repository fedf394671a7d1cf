/*
 * Base for shared-power popups; it picks the background from the custom-setting flag and shows the
 * alpha mask only when provideMaskAlphaIdRes returns -1, which the default does.
 */
package com.garbezo.xiaoba.life.sharedpower.popup;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.popup.BasePopup;
import com.garbezo.xiaoba.life.sharedpower.R;

/**
 *
 * ============共享充电popup基类===============
 *
 */
public abstract class BaseSharedPowerPopup<P extends BaseSharedPowerPopup> extends BasePopup<P> {
    public BaseSharedPowerPopup(FragmentActivity context, boolean isCostomSetting) {
        super(context);

        int maskAlphaIdRes = provideMaskAlphaIdRes();
        setShowMaskAlpha(maskAlphaIdRes == -1);
        setMaskAlphaIdRes(maskAlphaIdRes);
        setBackgroundResource(isCostomSetting ? R.drawable.shared_power_popup_bg_bottom : R.drawable.shared_power_popup_square_bg_bottom);
    }

    /**
     * This runs during construction, before subclass fields are set; returning any value other
     * than -1 turns the mask off.
     */
    protected int provideMaskAlphaIdRes() {
        return -1;
    }

}
