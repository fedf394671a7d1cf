/*
 * Wraps PopupWindow so a caller can place a popup next to an anchor view by naming a vertical and
 * a horizontal position. The popup is sized by measuring its content unconstrained, the anchor's
 * window position is read, and the two switches turn the chosen positions into absolute
 * coordinates for showAtLocation. Instances come only from the Builder.
 */
package com.garbezo.xiaoba.life.attractionstickets.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A wrap-content PopupWindow placed relative to an anchor view: above, below or beside it, or
 * aligned with one of its edges (see VerticalPosition and HorizontalPosition).
 */
public class SmartPopupWindow extends PopupWindow {

    /**
     * Wrap-content and focusable; the transparent background with outside touch lets a tap outside
     * close it.
     */
    private SmartPopupWindow(View contentView) {
        super(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * Same placement with no extra shift.
     */
    public void showAtAnchorView(View anchor, @VerticalPosition int vertPos, @HorizontalPosition int horizPos) {
        showAtAnchorView(anchor, vertPos, horizPos, 0, 0);
    }

    /**
     * Shows the popup next to anchor; x and y shift it further, in pixels.
     */
    public void showAtAnchorView(View anchor, @VerticalPosition int vertPos, @HorizontalPosition int horizPos,
                                 int x, int y) {
        View content = getContentView();
        // The popup is not laid out yet, so its natural size comes from an unconstrained measure.
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupWidth = content.getMeasuredWidth();
        int popupHeight = content.getMeasuredHeight();
        int[] location = new int[2];
        // Anchor's top-left in window coordinates, matching what showAtLocation with NO_GRAVITY
        // expects.
        anchor.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];

        // Example: anchor left 100, width 200, popup width 80; CENTER gives x = 100 + (200 - 80) /
        // 2 = 160, ALIGN_RIGHT gives 220. Unknown values fall back to CENTER.
        switch (horizPos) {
            case HorizontalPosition.LEFT:
                x += left - popupWidth;
                break;
            case HorizontalPosition.RIGHT:
                x += left + anchor.getWidth();
                break;
            case HorizontalPosition.ALIGN_LEFT:
                x += left;
                break;
            case HorizontalPosition.ALIGN_RIGHT:
                x += left + anchor.getWidth() - popupWidth;
                break;
            case HorizontalPosition.CENTER:
            default:
                x += left + (anchor.getWidth() - popupWidth) / 2;
                break;
        }
        // Example: anchor top 500, height 40, popup height 120; ABOVE gives y = 380, BELOW gives
        // 540.
        switch (vertPos) {
            case VerticalPosition.ABOVE:
                y += top - popupHeight;
                break;
            case VerticalPosition.BELOW:
                y += top + anchor.getHeight();
                break;
            case VerticalPosition.ALIGN_TOP:
                y += top;
                break;
            case VerticalPosition.ALIGN_BOTTOM:
                y += top + anchor.getHeight() - popupHeight;
                break;
            case VerticalPosition.CENTER:
            default:
                y += top + (anchor.getHeight() - popupHeight) / 2;
                break;
        }
        // x and y now also include the caller's shift.
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public static class Builder {
        private final View contentView;

        private Builder(View contentView) {
            this.contentView = contentView;
        }

        /**
         * The activity is the one the popup shows over; the popup is attached through the anchor.
         */
        public static Builder build(Activity activity, View contentView) {
            return new Builder(contentView);
        }

        public SmartPopupWindow createPopupWindow() {
            // Each call wraps the same content view in a new window.
            return new SmartPopupWindow(contentView);
        }
    }
}
