package com.ads.admob_lib.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Container a slot's ad view is shown in.
 */
public class AdHolderView extends FrameLayout {
    public AdHolderView(Context context) {
        super(context);
    }
}
