package com.garbezo.xiaoba.life.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.garbezo.xiaoba.life.LifeTestRunner;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/**
 * toolkit.MyCommonUtils' repeated-tap guards: one tap passes both, and the no-argument one as often as the tap's
 * handling asks it; a second tap within 500 ms is caught by each.
 */
@RunWith(LifeTestRunner.class)
public class ClickGuardTest {

    @Test
    public void aClickHandlerAsksBothGuardsAndADoubleTapIsCaught() throws InterruptedException {
        View button = new View(RuntimeEnvironment.getApplication());
        button.setId(View.generateViewId());
        Thread.sleep(600);

        assertFalse(MyCommonUtils.isFastDoubleClick(button));
        assertFalse(MyCommonUtils.isFastDoubleClick());
        assertFalse(MyCommonUtils.isFastDoubleClick());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(MyCommonUtils.isFastDoubleClick(button));
        assertTrue(MyCommonUtils.isFastDoubleClick());
    }
}
