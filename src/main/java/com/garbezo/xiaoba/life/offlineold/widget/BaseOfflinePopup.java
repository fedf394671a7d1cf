/*
 * Shared setup for this module's popups: rescales density to a 375-unit-wide design, sets the
 * bottom background, and turns the mask-alpha flag on only when provideMaskAlphaIdRes returns its
 * default of -1.
 */
package com.garbezo.xiaoba.life.offlineold.widget;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.offline.R;
import com.garbezo.xiaoba.life.popup.BasePopup;

import me.jessyan.autosize.AutoSize;

public abstract class BaseOfflinePopup<P extends BaseOfflinePopup> extends BasePopup<P> {

    public BaseOfflinePopup(FragmentActivity activity) {
        super(activity);
        AutoSize.autoConvertDensityBaseOnWidth(activity, 375);
        int idRes = provideMaskAlphaIdRes();
        setShowMaskAlpha(idRes == -1);
        setMaskAlphaIdRes(idRes);
        setBackgroundResource(R.drawable.popup_bg_bottom);
    }

    protected int provideMaskAlphaIdRes() {
        return -1;
    }
}
