/*
 * Shared base for the asset popups: applies 375-width density scaling, sets up the mask from
 * provideMaskAlphaIdRes, and picks a rounded or plain bottom background.
 */
package com.garbezo.xiaoba.life.assets.popup;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.popup.BasePopup;

import me.jessyan.autosize.AutoSize;

public abstract class BaseAssetsPopup<P extends BaseAssetsPopup> extends BasePopup<P> {
    public BaseAssetsPopup(FragmentActivity context, boolean showRoundShape) {
        super(context);
        AutoSize.autoConvertDensityBaseOnWidth(context, 375);
        // Called during construction, so subclass overrides run before their own fields are set
        // and should return constants; -1 turns the default mask on.
        int alphaIdRes = provideMaskAlphaIdRes();
        setShowMaskAlpha(alphaIdRes == -1);
        setMaskAlphaIdRes(alphaIdRes);
        setBackgroundResource(showRoundShape
                ? com.garbezo.xiaoba.life.assets.R.drawable.popup_bg_bottom
                : com.garbezo.xiaoba.life.assets.R.drawable.common_popup_bg_bottom);
    }

    /**
     * 用以控制是否默认显示半透明蒙层，即显示阴影
     * 如果不使用，返回-1即可
     * @return alpha id
     */
    protected int provideMaskAlphaIdRes(){
        return -1;
    }
}
