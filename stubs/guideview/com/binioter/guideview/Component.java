/* Stand-in for GuideView (com.binioter.guideview), which no registry serves: only the members this app calls. */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A view shown beside the highlighted target of a guide: its anchor side, its alignment along that side and its
 * offsets.
 */
public interface Component {

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    int getXOffset();

    int getYOffset();
}
