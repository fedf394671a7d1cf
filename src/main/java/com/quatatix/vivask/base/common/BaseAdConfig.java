package com.quatatix.vivask.base.common;

import android.content.Context;

import com.quatatix.vivask.base.models.BaseAdUnit;

import java.io.Serializable;

/**
 * Display settings of one ad: custom texts and icons, and the ad unit they belong to.
 */
public abstract class BaseAdConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    protected String customCtaText;
    protected String customSkipText;
    protected String customCloseIconUrl;
    protected String dspCreativeId;
    /** Uuid of the ad unit the config was made for. */
    protected String adUnitUuid;

    public void bindAdUnit(BaseAdUnit adUnit) {
        adUnitUuid = adUnit != null ? adUnit.getUuid() : null;
    }

    public abstract void setCustomCtaText(String customCtaText);

    public abstract String getCustomCtaText();

    public abstract void setCustomSkipText(String customSkipText);

    public abstract String getCustomSkipText();

    public abstract void setCustomCloseIconUrl(String customCloseIconUrl);

    public abstract String getCustomCloseIconUrl();

    public abstract void setDspCreativeId(String dspCreativeId);

    public abstract String getDspCreativeId();

    public abstract void onVideoPlayHead(Context context, int videoPlayHead, BaseAdUnit adUnit);
}
