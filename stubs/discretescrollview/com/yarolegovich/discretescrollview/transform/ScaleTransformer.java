/* Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry serves: only the members this app calls. */
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Scales items from the maximum scale at the center down to the minimum scale one item away.
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private float minScale = 0.8f;
    private float maxMinDiff = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float closeness = 1 - Math.abs(position);
        float scale = minScale + maxMinDiff * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private float minScale = 0.8f;
        private float maxScale = 1f;

        public Builder setMinScale(float scale) {
            minScale = scale;
            return this;
        }

        public Builder setMaxScale(float scale) {
            maxScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            ScaleTransformer transformer = new ScaleTransformer();
            transformer.minScale = minScale;
            transformer.maxMinDiff = maxScale - minScale;
            return transformer;
        }
    }
}
