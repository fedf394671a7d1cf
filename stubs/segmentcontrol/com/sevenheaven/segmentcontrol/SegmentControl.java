/* Stand-in for SegmentControl (com.sevenheaven.segmentcontrol), which no registry serves: only the members this app calls. */
package com.sevenheaven.segmentcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of segments of which one is selected. The app only names the type and implements its click listener.
 */
public class SegmentControl extends LinearLayout {

    public SegmentControl(Context context) {
        super(context);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told the index of the segment the user pressed. */
    public interface OnSegmentControlClickListener {

        void onSegmentControlClick(int index);
    }
}
