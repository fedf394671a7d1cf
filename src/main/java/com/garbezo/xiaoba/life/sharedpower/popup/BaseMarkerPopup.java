/*
 * Base for popups opened from map markers; it picks the background from the custom-setting flag
 * and always turns the alpha mask off, whatever mask resource is provided.
 */
package com.garbezo.xiaoba.life.sharedpower.popup;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.popup.BasePopup;
import com.garbezo.xiaoba.life.sharedpower.R;

/**
 * @describe  ============地图点击显示的pop基类===============
 **/

public abstract class BaseMarkerPopup<P extends BaseMarkerPopup> extends BasePopup<P> {

    public BaseMarkerPopup(FragmentActivity context, boolean isCostomSetting) {
        super(context);

        // This override hook runs inside the base constructor, so a subclass override runs before
        // that subclass's own fields are assigned.
        int maskAlphaIdRes = provideMaskAlphaIdRes();
        setShowMaskAlpha(false);
        setMaskAlphaIdRes(maskAlphaIdRes);
        setBackgroundResource(isCostomSetting ? R.mipmap.shared_power_ic_main_function_bg : R.drawable.shared_power_popup_square_bg_bottom);
    }

    protected int provideMaskAlphaIdRes() {
        return -1;
    }

}
