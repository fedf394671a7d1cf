/* Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry serves: only the members this app calls. */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Changes an item's look by its place: position is 0 for the centered item, -1 one item to the left, 1 one item to
 * the right (clamped to -1..1).
 */
public interface DiscreteScrollItemTransformer {

    void transformItem(View item, float position);
}
