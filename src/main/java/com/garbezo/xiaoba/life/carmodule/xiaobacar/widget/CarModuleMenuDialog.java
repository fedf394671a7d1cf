/*
 * Builds a full-screen, undimmed title menu for the car module and gives its size, dim and layout
 * to BaseDialog through overrides. findViewAndSetListener makes the dialog the click listener of
 * five items in the root view. onClick opens CarMainActivity with a "tagCar" extra of "car",
 * "car_msg" or "car_garage" and then dismisses, opens BuyCarExplainActivity without dismissing, or
 * only dismisses.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseDialog;
import com.garbezo.xiaoba.life.carmodule.carhome.activity.CarMainActivity;
import com.garbezo.xiaoba.life.carmodule.xiaobacar.activity.BuyCarExplainActivity;

/**
 * desc: 汽车模块标题菜单
 */

public class CarModuleMenuDialog extends BaseDialog {
    public CarModuleMenuDialog(Context context) {
        super(context);
        // A tap outside the menu content dismisses the dialog.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getWindowWidth() {
        // The dialog window takes the full screen width and height in pixels.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected int getWindowHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected float getWindowDimAmount() {
        // An amount of 0 leaves the screen behind the menu undimmed.
        return 0f;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_car_module_title_menu;
    }


    @Override
    protected void findViewAndSetListener(View rootView) {
        // All five items share the single onClick below, which tells them apart by view id.
        rootView.findViewById(R.id.ll_xiaoba_car).setOnClickListener(this);
        rootView.findViewById(R.id.ll_message).setOnClickListener(this);
        rootView.findViewById(R.id.ll_garage).setOnClickListener(this);
        rootView.findViewById(R.id.ll_cancle).setOnClickListener(this);
        rootView.findViewById(R.id.close_more).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_xiaoba_car:
                // "tagCar" tells CarMainActivity which section to open.
                Intent intentCar = new Intent(context, CarMainActivity.class);
                intentCar.putExtra("tagCar", "car");
                context.startActivity(intentCar);
                dismiss();
                break;
            case R.id.ll_message:
                Intent msgIntent = new Intent(context, CarMainActivity.class);
                msgIntent.putExtra("tagCar", "car_msg");
                context.startActivity(msgIntent);
                dismiss();
                break;
            case R.id.ll_garage:
                Intent intent = new Intent(context, CarMainActivity.class);
                intent.putExtra("tagCar", "car_garage");
                context.startActivity(intent);
                dismiss();
                break;
            case R.id.ll_cancle:
                // This item opens the purchase explanation screen, and unlike the three items
                // above it does not dismiss the menu.
                Intent buyIntent = new Intent(context, BuyCarExplainActivity.class);
                context.startActivity(buyIntent);
                break;
            case R.id.close_more:
                // This item only closes the menu.
                dismiss();
                break;
        }
    }
}
