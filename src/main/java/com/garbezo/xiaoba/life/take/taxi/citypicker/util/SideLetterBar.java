/*
 * Draws the letters A to Z in equal bands down a vertical bar and turns touches on it into letter
 * choices. A press or drag finds the band under the finger. When that band differs from the
 * current choice, the listener gets the letter, the bar redraws it in bold and an optional overlay
 * TextView shows it. Lifting or cancelling clears the choice and hides the overlay. Without a
 * listener, no choice is ever recorded, because the choice changes only inside that check.
 */
package com.garbezo.xiaoba.life.take.taxi.citypicker.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

public class SideLetterBar extends View {
    public interface OnLetterChangedListener {
        public void onLetterChanged(String letter);
    }

    private OnLetterChangedListener onLetterChangedListener;

    private static final String[] LETTERS = new String[] {
            "A", "B", "C", "D", "E", "F", "G", "H","I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

    /**
     * Index into LETTERS of the highlighted letter, or -1 when no finger is down.
     */
    private int choose = -1;
    private Paint paint = new Paint();

    private boolean showBg = false;
    private TextView overlay;

    private static final int COLOR_BACKGROUND = Color.TRANSPARENT;
    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_CHOOSE = 0xFF333333;
    private static final int TEXT_SIZE = 11;

    public SideLetterBar(Context context) {
        super(context);
    }

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideLetterBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBg) {
            canvas.drawColor(COLOR_BACKGROUND);
        }

        int height = getHeight();
        int width = getWidth();
        // Integer division: a 530-pixel bar gives 20-pixel bands, leaving 10 pixels blank below Z.
        int singleHeight = height / LETTERS.length;

        for (int i = 0; i < LETTERS.length; i++) {
            paint.setTextSize(ConvertUtils.sp2px(TEXT_SIZE));
            paint.setColor(COLOR_NORMAL);
            paint.setAntiAlias(true);

            if (i == choose) {
                // Both colors are equal, so the chosen letter stands out only by its bold text.
                paint.setColor(COLOR_CHOOSE);
                paint.setFakeBoldText(true);
            }

            float xPos = width / 2.0F - paint.measureText(LETTERS[i]) / 2;
            // The baseline sits at the bottom of band i, so letter i fills band i counted from the
            // top.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // Resetting clears the bold flag so the next letter is drawn plain; size, color and
            // antialiasing are set again at the start of each pass.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnLetterChangedListener listener = onLetterChangedListener;
        // Maps the touch y to a band index: y 150 on a 520-pixel bar gives 150/520*26 = 7.5,
        // truncated to 7, the letter H. Touches above or below the bar fall outside 0..25 and are
        // ignored.
        final int c = (int) (y / getHeight() * LETTERS.length);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showBg = true;
                if (oldChoose != c && listener != null) {
                    if (c >= 0 && c < LETTERS.length) {
                        listener.onLetterChanged(LETTERS[c]);
                        choose = c;
                        invalidate();
                        if (overlay != null) {
                            overlay.setVisibility(VISIBLE);
                            overlay.setText(LETTERS[c]);
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (oldChoose != c && listener != null) {
                    if (c >= 0 && c < LETTERS.length) {
                        listener.onLetterChanged(LETTERS[c]);
                        choose = c;
                        invalidate();
                        if (overlay != null) {
                            overlay.setVisibility(VISIBLE);
                            overlay.setText(LETTERS[c]);
                        }
                    }
                }

                break;
            // Lifting the finger or a cancelled gesture clears the highlight and hides the overlay.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showBg = false;
                choose = -1;
                invalidate();
                if (overlay != null) {
                    overlay.setVisibility(GONE);
                }

                break;
        }

        // Returning true consumes every event, so the bar keeps receiving the rest of the gesture.
        return true;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener onLetterChangedListener) {
        this.onLetterChangedListener = onLetterChangedListener;
    }
}
