/*
 * Provides a view whose content comes from the layout resource named "sig_ad_privacy_layout",
 * which getResName supplies to the ResourceLayoutView base; the three constructors only pass their
 * arguments to the matching base constructors.
 */
package com.quatatix.vivask.newInterstitial;

import android.content.Context;
import android.util.AttributeSet;

import com.quatatix.vivask.base.views.ResourceLayoutView;

public class SigAdPrivacyInfoView extends ResourceLayoutView {

    public SigAdPrivacyInfoView(Context context) {
        super(context);
    }

    public SigAdPrivacyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SigAdPrivacyInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public String getResName() {
        return "sig_ad_privacy_layout";
    }
}
