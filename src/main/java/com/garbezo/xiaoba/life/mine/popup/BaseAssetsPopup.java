/*
 * Base for bottom popups: the constructor adapts screen density to a 375-wide design, applies the
 * mask id that a subclass supplies through provideMaskAlphaIdRes, and picks one of two bottom
 * backgrounds from isTopRound.
 */
package com.garbezo.xiaoba.life.mine.popup;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.popup.BasePopup;

import me.jessyan.autosize.AutoSize;

public abstract class BaseAssetsPopup<P extends BaseAssetsPopup> extends BasePopup<P> {

    public BaseAssetsPopup(FragmentActivity context, boolean isTopRound) {
        super(context);

        AutoSize.autoConvertDensityBaseOnWidth(context, 375f);

        int maskAlphaIdRes = provideMaskAlphaIdRes();
        // The -1 default sets the mask flag to true, and any real view id sets it to false.
        setShowMaskAlpha(maskAlphaIdRes == -1);
        setMaskAlphaIdRes(maskAlphaIdRes);
        setBackgroundResource(isTopRound ? R.drawable.popup_bg_bottom : R.drawable.common_popup_bg_bottom);
    }

    protected int provideMaskAlphaIdRes() {
        return -1;
    }
}
