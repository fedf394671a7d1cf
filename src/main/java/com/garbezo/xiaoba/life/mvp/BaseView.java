/*
 * Minimal view contract for presenters: a view only has to supply its Android Context.
 */
package com.garbezo.xiaoba.life.mvp;

import android.content.Context;

public interface BaseView {
    Context getContext();
}
