package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * {@link CommonBanner} whose dot indicator sits below the images instead of over them.
 */
public class CommonBannerOutIndicator extends CommonBanner {

    public CommonBannerOutIndicator(Context context) {
        super(context);
    }

    public CommonBannerOutIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonBannerOutIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isIndicatorOutside() {
        return true;
    }
}
