/*
 * Butter Knife view binder for the registration screen. bind looks up each required view in the
 * inflated layout by id, casts it to the matching field type of the RegisterActivity target and
 * stores it. It then attaches a debouncing click listener that forwards to the target's single
 * onClick, which dispatches on the view id. unbind clears the stored fields again. The quoted
 * description strings only name the field or method in the error Butter Knife reports when a view
 * is missing.
 */
package com.garbezo.xiaoba.life.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garbezo.xiaoba.life.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The local view variable is reused for every lookup, so each listener has to be attached
     * right after its own findRequiredView call, before the next lookup overwrites the variable.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The title is bound as a field only and gets no click listener.
        view = finder.findRequiredView(source, R.id.top_bar_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.top_bar_title, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.et_Number, "field 'mEtNumber' and method 'onClick'");
        target.mEtNumber = finder.castView(view, R.id.et_Number, "field 'mEtNumber'");
        // Every listener in this method calls the same target.onClick, and the activity's switch
        // on the view id gives each view its own behaviour. The debouncing base class drops a
        // click that follows too quickly on the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_check_code, "field 'mEtCheckCode' and method 'onClick'");
        target.mEtCheckCode = finder.castView(view, R.id.et_check_code, "field 'mEtCheckCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_get_check_code, "field 'mBtGetCheckCode' and method 'onClick'");
        target.mBtGetCheckCode = finder.castView(view, R.id.bt_get_check_code, "field 'mBtGetCheckCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword' and method 'onClick'");
        target.mEtPassword = finder.castView(view, R.id.et_password, "field 'mEtPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_confirm_password, "field 'mEtConfirmPassword' and method 'onClick'");
        target.mEtConfirmPassword = finder.castView(view, R.id.et_confirm_password, "field 'mEtConfirmPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The agreement checkbox is bound without a listener; the activity only reads its checked
        // state when the register button is pressed.
        view = finder.findRequiredView(source, R.id.rbn_yes, "field 'rbnYes'");
        target.rbnYes = finder.castView(view, R.id.rbn_yes, "field 'rbnYes'");
        view = finder.findRequiredView(source, R.id.tv_Provision, "field 'mTvProvision' and method 'onClick'");
        target.mTvProvision = finder.castView(view, R.id.tv_Provision, "field 'mTvProvision'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
        target.mBtnRegister = finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.base_layout, "field 'baseLayout' and method 'onClick'");
        target.baseLayout = finder.castView(view, R.id.base_layout, "field 'baseLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The privacy link gets a listener but no field, so it has no entry in unbind.
        view = finder.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the field references are set to null here; the click listeners set in bind stay on
     * their views.
     */
    @Override public void unbind(T target) {
        target.mTvTitle = null;
        target.mEtNumber = null;
        target.mEtCheckCode = null;
        target.mBtGetCheckCode = null;
        target.mEtPassword = null;
        target.mEtConfirmPassword = null;
        target.rbnYes = null;
        target.mTvProvision = null;
        target.mBtnRegister = null;
        target.baseLayout = null;
    }
}
