package com.garbezo.xiaoba.life.widget.sectionListViewLib;

import android.content.Context;
import android.util.AttributeSet;

import com.garbezo.xiaoba.life.widget.pinnedlist.BladeView;

/**
 * The letter bar beside the offline city list: the letters of {@link BladeView}; touching one
 * tells its {@code OnItemClickListener}.
 */
public class OfflineBladeView extends BladeView {

    public OfflineBladeView(Context context) {
        super(context);
    }

    public OfflineBladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OfflineBladeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
