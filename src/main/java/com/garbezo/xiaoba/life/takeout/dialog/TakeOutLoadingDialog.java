/*
 * Shows a cancellable, undimmed progress dialog whose content is an image running a frame
 * animation. The animation is loaded when the dialog is created, started after each show and
 * stopped after each dismiss. Instances come only from with(), because the constructor is private.
 */
package com.garbezo.xiaoba.life.takeout.dialog;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.takeout.R;
import com.garbezo.xiaoba.life.toolkit.AppUiUtils;

import me.jessyan.autosize.AutoSize;

public class TakeOutLoadingDialog extends ProgressDialog {

  private FragmentActivity mActivity;
  private AnimationDrawable animationDrawable;

  private TakeOutLoadingDialog(FragmentActivity activity) {
    super(activity, R.style.loadingDialog);
    this.mActivity = activity;
    // Adapts the screen density to a design width of 375 units for this activity before the dialog
    // lays out its views.
    AutoSize.autoConvertDensityBaseOnWidth(activity, 375);
  }

  public static TakeOutLoadingDialog with(FragmentActivity activity) {
    return new TakeOutLoadingDialog(activity);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.takeout_dialog_loading);
    Window window = getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setDimAmount(0.0f);
    }
    initViews();

    setCancelable(true);
    setCanceledOnTouchOutside(false);

  }

  public void initViews() {
    ImageView iv_loading = findViewById(R.id.iv_loading);
    // If the drawable cannot be loaded or is not an AnimationDrawable, the field is left null, and
    // show and dismiss then skip starting and stopping the animation.
    try {
      animationDrawable = (AnimationDrawable) AppUiUtils.getResources()
          .getDrawable(R.drawable.takeout_loading_animation);
      iv_loading.setImageDrawable(animationDrawable);
    } catch (Exception e) {
      e.printStackTrace();
      animationDrawable = null;
    }
  }

  @Override
  public void show() {
    super.show();
    if (animationDrawable != null) {
      animationDrawable.start();
    }


  }

  @Override
  public void dismiss() {
    super.dismiss();
    if (animationDrawable != null) {
      animationDrawable.stop();
    }
  }
}
