/*
 * Common parent for the driver-state fragments; it supplies layout resource 0 until a subclass
 * overrides it.
 */
package com.garbezo.xiaoba.life.take.taxi.fragment.driver;

import com.garbezo.xiaoba.life.fragment.BaseFragment;

public class BaseDriverFragment extends BaseFragment {
    @Override
    protected int getLayoutRes() {
        return 0;
    }
}
