/*
 * Base class for earning-module popups; at construction it asks the subclass for a mask alpha
 * resource id and turns the default mask on only when that id is -1.
 */
package com.garbezo.xiaoba.life.earning.pop;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.popup.BasePopup;

public abstract class BaseEarningPopup<P extends BaseEarningPopup> extends BasePopup<P> {
    public BaseEarningPopup(FragmentActivity activity) {
        super(activity);

        // This runs inside the superclass constructor, so an override must return a constant and
        // not read subclass fields, which are still unset here.
        int idRes = provideMaskAlphaIdRes();
        setShowMaskAlpha(idRes == -1);
        setMaskAlphaIdRes(idRes);
    }

    /**
     * 提供自定义蒙层Alpha Id
     */
    protected int provideMaskAlphaIdRes() {
        return -1;
    }
}
