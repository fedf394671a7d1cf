package com.garbezo.xiaoba.life.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garbezo.xiaoba.life.AppDriver;
import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.citypicker.SideLetterBar;
import com.garbezo.xiaoba.life.toolkit.FirstLaunchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The one piece of the legacy layer a user touches in the running program: its A–Z bar
 * (citypicker.SideLetterBar), on which the city picker of the living-payment screens is built.
 * A finger on a letter shows that letter over the list and jumps the list there; lifting it
 * hides the letter again.
 */
@RunWith(LifeTestRunner.class)
public class SideLetterBarTest {

    static {
        AppDriver.server();
    }

    @Before
    public void fresh() {
        AppDriver.freshServer();
        FirstLaunchUtils.asNotFirstLaunch();
    }

    @Test
    public void letterUnderFingerIsShownAndHiddenOnLift() {
        AppDriver app = new AppDriver();
        app.launch();
        Activity picker = app.route("xblife://livingpayment/city/picker", new Bundle());
        SideLetterBar bar = picker.findViewById(R.id.side_letter_bar);
        TextView overlay = picker.findViewById(R.id.tv_letter_overlay);
        assertTrue("the bar is laid out", bar.getHeight() > 0);
        float slice = bar.getHeight() / 26f;

        // Each letter owns an equal slice of the bar's height: the middle of the 19th is "S".
        touch(bar, MotionEvent.ACTION_DOWN, slice * 18.5f);
        app.step();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("S", overlay.getText().toString());

        // Sliding up to "B" follows the finger.
        touch(bar, MotionEvent.ACTION_MOVE, slice * 1.5f);
        app.step();
        assertEquals("B", overlay.getText().toString());

        touch(bar, MotionEvent.ACTION_UP, slice * 1.5f);
        app.step();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void aCancelledGestureHidesTheLetter() {
        AppDriver app = new AppDriver();
        app.launch();
        Activity picker = app.route("xblife://livingpayment/city/picker", new Bundle());
        SideLetterBar bar = picker.findViewById(R.id.side_letter_bar);
        TextView overlay = picker.findViewById(R.id.tv_letter_overlay);
        float slice = bar.getHeight() / 26f;

        touch(bar, MotionEvent.ACTION_DOWN, slice * 18.5f);
        app.step();
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // A parent that takes the gesture over cancels it: the letter goes as on a lift.
        touch(bar, MotionEvent.ACTION_CANCEL, slice * 18.5f);
        app.step();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
