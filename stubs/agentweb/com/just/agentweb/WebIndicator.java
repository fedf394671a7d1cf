/* Stand-in for AgentWeb (com.just.agentweb), which no registry serves: only the members this app calls, over a plain
 * android.webkit.WebView. */
package com.just.agentweb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/** A thin bar across the top of the page that grows with the loading progress and hides when done. */
class WebIndicator extends View {
    private final Paint mPaint = new Paint();
    private int mProgress;

    WebIndicator(Context context, int color) {
        super(context);
        mPaint.setColor(color);
        setVisibility(GONE);
    }

    void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        setVisibility(mProgress > 0 && mProgress < 100 ? VISIBLE : GONE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }
}
