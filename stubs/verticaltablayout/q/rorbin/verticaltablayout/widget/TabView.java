/* Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout), which no registry serves: only the members this app calls. */
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One tab: its title, in the selected color with a bar on its left edge while checked.
 */
public class TabView extends FrameLayout {
    private final TextView mTitleView;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorWidth;
    private ITabView.TabTitle mTitle = new ITabView.TabTitle.Builder().build();
    private boolean mChecked;

    public TabView(Context context) {
        super(context);
        setWillNotDraw(false);
        mIndicatorWidth = (int) (3 * context.getResources().getDisplayMetrics().density);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setMaxLines(2);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        refresh();
    }

    public TabView setTitle(ITabView.TabTitle title) {
        if (title != null) {
            mTitle = title;
        }
        refresh();
        return this;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        setSelected(checked);
        refresh();
    }

    private void refresh() {
        mTitleView.setText(mTitle.getContent());
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitle.getTextSize());
        mTitleView.setTextColor(mChecked ? mTitle.getColorSelected() : mTitle.getColorNormal());
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // In this stub each tab draws its own left-edge bar in the title's selected color, while
        // the library draws one indicator from the tab layout, with its own color, width and
        // gravity.
        if (mChecked) {
            mIndicatorPaint.setColor(mTitle.getColorSelected());
            canvas.drawRect(0, 0, mIndicatorWidth, getHeight(), mIndicatorPaint);
        }
    }
}
