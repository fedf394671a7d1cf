/* Stand-in for ColorCardView (cn.wj.android.colorcardview), which no registry serves: only the members this app calls. */
package cn.wj.android.colorcardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout drawn as a card: a rounded background of the card color.
 */
public class CardView extends FrameLayout {
    private static final float DEFAULT_RADIUS_DP = 4f;

    private final GradientDrawable mBackground = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackground.setCornerRadius(DEFAULT_RADIUS_DP * context.getResources().getDisplayMetrics().density);
        mBackground.setColor(Color.WHITE);
        setBackground(mBackground);
    }

    public void setCardBackgroundColor(int color) {
        mBackground.setColor(color);
        invalidate();
    }
}
