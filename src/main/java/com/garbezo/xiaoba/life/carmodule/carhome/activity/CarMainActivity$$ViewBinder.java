/*
 * Attaches CarMainActivity's content frame, its four bottom radio buttons and their TabBarGroup to
 * the activity's fields, and clears them again. bind runs from ButterKnife.bind(this) in onCreate
 * after setContentView, so source is the activity itself.
 */
package com.garbezo.xiaoba.life.carmodule.carhome.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.widget.TabBarGroup;

public class CarMainActivity$$ViewBinder<T extends com.garbezo.xiaoba.life.carmodule.carhome.activity.CarMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field text when the id is missing. castView then
        // casts the view to the field's type and names the field again on a mismatch.
        view = (View) finder.findRequiredView(source, R.id.fl_car_module_content, "field 'flCarModuleContent'");
        target.flCarModuleContent = (FrameLayout) finder.castView(view, R.id.fl_car_module_content, "field 'flCarModuleContent'");
        view = (View) finder.findRequiredView(source, R.id.rb_main_home, "field 'rbMainHome'");
        target.rbMainHome = (RadioButton) finder.castView(view, R.id.rb_main_home, "field 'rbMainHome'");
        view = (View) finder.findRequiredView(source, R.id.rb_car, "field 'rbCar'");
        target.rbCar = (RadioButton) finder.castView(view, R.id.rb_car, "field 'rbCar'");
        view = (View) finder.findRequiredView(source, R.id.rb_message, "field 'rbMessage'");
        target.rbMessage = (RadioButton) finder.castView(view, R.id.rb_message, "field 'rbMessage'");
        view = (View) finder.findRequiredView(source, R.id.rb_my_garage, "field 'rbMyGarage'");
        target.rbMyGarage = (RadioButton) finder.castView(view, R.id.rb_my_garage, "field 'rbMyGarage'");
        // The group is bound last, and onCreate registers its listener only after bind has filled
        // every field.
        view = (View) finder.findRequiredView(source, R.id.rg_car_bottom_group, "field 'rgCarBottomGroup'");
        target.rgCarBottomGroup = (TabBarGroup) finder.castView(view, R.id.rg_car_bottom_group, "field 'rgCarBottomGroup'");
    }

    @Override
    public void unbind(T target) {
        // Setting each field to null releases the activity's references to its views.
        target.flCarModuleContent = null;
        target.rbMainHome = null;
        target.rbCar = null;
        target.rbMessage = null;
        target.rbMyGarage = null;
        target.rgCarBottomGroup = null;
    }
}
