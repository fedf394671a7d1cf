/* Stand-in for the JD Kepler SDK (com.kepler.jd), which no registry serves: only the members this app calls. */
package com.kepler.jd.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view Kepler pages are shown in (the stand-in shows none, so it is an empty FrameLayout). */
public class JdView extends FrameLayout {

    public JdView(Context context) {
        super(context);
    }

    public JdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
