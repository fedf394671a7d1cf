/*
 * Connects the views of the identity-card authentication screen to IdcardAuthActivity. bind looks
 * up each view by id in source and stores it in the matching activity field. It also hooks both
 * buttons to the activity's onClick, and unbind clears the fields again.
 */
package com.garbezo.xiaoba.life.activity.idcard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

@SuppressWarnings("all") public class IdcardAuthActivity$$ViewBinder<T extends IdcardAuthActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error instead of returning null when the id is absent, and
        // the quoted text names the field in that error. castView converts the view to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.top_bar_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.top_bar_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.idcard_auth_number, "field 'numberView'");
        target.numberView = finder.castView(view, R.id.idcard_auth_number, "field 'numberView'");
        view = finder.findRequiredView(source, R.id.idcard_auth_number2, "field 'numberView2'");
        target.numberView2 = finder.castView(view, R.id.idcard_auth_number2, "field 'numberView2'");
        view = finder.findRequiredView(source, R.id.idcard_auth_name, "field 'nameView'");
        target.nameView = finder.castView(view, R.id.idcard_auth_name, "field 'nameView'");
        view = finder.findRequiredView(source, R.id.et_check_code, "field 'checkCode'");
        target.checkCode = finder.castView(view, R.id.et_check_code, "field 'checkCode'");
        view = finder.findRequiredView(source, R.id.bt_get_check_code, "field 'btnGetCode' and method 'onClick'");
        target.btnGetCode = finder.castView(view, R.id.bt_get_check_code, "field 'btnGetCode'");
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap sends one request. The clicked view is passed on so onClick can tell the buttons
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit button has no field; it is looked up only to attach the same listener.
        view = finder.findRequiredView(source, R.id.idcard_auth_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the six fields are nulled; the listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.numberView = null;
        target.numberView2 = null;
        target.nameView = null;
        target.checkCode = null;
        target.btnGetCode = null;
    }
}
