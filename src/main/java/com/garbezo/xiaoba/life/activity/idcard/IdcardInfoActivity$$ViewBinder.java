/*
 * Connects IdcardInfoActivity's title, number and name text views to the views with matching ids
 * in bind, failing if any is absent. unbind sets the three fields back to null, and no click
 * listeners are attached.
 */
package com.garbezo.xiaoba.life.activity.idcard;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garbezo.xiaoba.life.R;

@SuppressWarnings("all") public class IdcardInfoActivity$$ViewBinder<T extends IdcardInfoActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error raised when the view is absent.
        view = finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.top_bar_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.idcard_info_number, "field 'numberView'");
        target.numberView = finder.castView(view, R.id.idcard_info_number, "field 'numberView'");
        view = finder.findRequiredView(source, R.id.idcard_info_name, "field 'nameView'");
        target.nameView = finder.castView(view, R.id.idcard_info_name, "field 'nameView'");
    }

    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.numberView = null;
        target.nameView = null;
    }
}
