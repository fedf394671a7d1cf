/*
 * Base for this module's popups: scales density to a 375-unit design width, picks one of two
 * backgrounds by isBottom, and lets subclasses supply a mask view id.
 */
package com.garbezo.xiaoba.life.pintuan.popup;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.popup.BasePopup;

import me.jessyan.autosize.AutoSize;

public abstract class BaseAssetsPopup<P extends BaseAssetsPopup> extends BasePopup<P> {

    public BaseAssetsPopup(FragmentActivity context, boolean isBottom) {
        super(context);
        AutoSize.autoConvertDensityBaseOnWidth(context, 375);
        int maskAlphaIdRes = provideMaskAlphaIdRes();
        // The built-in mask alpha is used only when provideMaskAlphaIdRes keeps its default of -1.
        setShowMaskAlpha(maskAlphaIdRes == -1);
        setMaskAlphaIdRes(maskAlphaIdRes);
        int backgroundRes;
        if (isBottom) {
            backgroundRes = R.drawable.popup_bg_bottom;
        } else {
            backgroundRes = R.drawable.common_popup_bg_bottom;
        }
        setBackgroundResource(backgroundRes);
    }

    protected int provideMaskAlphaIdRes() {
        return -1;
    }

}
