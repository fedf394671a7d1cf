/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: only the members this app calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * A text title whose color blends between the normal and the selected color as the pager scrolls.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // the color follows the scroll (onLeave/onEnter)
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // the color follows the scroll (onLeave/onEnter)
    }
}
