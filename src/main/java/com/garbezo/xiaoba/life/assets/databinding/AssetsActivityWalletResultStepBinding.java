/*
 * Binds the views of layout assets_activity_wallet_result_step, whose root is a RelativeLayout, to
 * typed final fields. inflate produces the tree and calls bind. bind resolves eleven child views
 * in a fixed order, and the first one missing stops the search and is reported by name in a
 * NullPointerException. On success, every field is non-null and stays bound to that one tree for
 * the life of the instance.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsActivityWalletResultStepBinding implements ViewBinding {
  /**
   * Holds the exact view bind was given, cast to RelativeLayout; getRoot returns this reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final LinearLayout llStep3Complete;

  @NonNull
  public final LinearLayout llStep3Wait;

  @NonNull
  public final LinearLayout resultFailedLayout;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Time;

  @NonNull
  public final TextView tvStep2Complete;

  @NonNull
  public final TextView tvStep2Wait;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep3Time;

  private AssetsActivityWalletResultStepBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivApply, @NonNull ImageView ivStep3,
      @NonNull LinearLayout llStep3Complete, @NonNull LinearLayout llStep3Wait,
      @NonNull LinearLayout resultFailedLayout, @NonNull TextView tvStep1,
      @NonNull TextView tvStep1Time, @NonNull TextView tvStep2Complete,
      @NonNull TextView tvStep2Wait, @NonNull TextView tvStep3, @NonNull TextView tvStep3Time) {
    this.rootView = rootView;
    this.ivApply = ivApply;
    this.ivStep3 = ivStep3;
    this.llStep3Complete = llStep3Complete;
    this.llStep3Wait = llStep3Wait;
    this.resultFailedLayout = resultFailedLayout;
    this.tvStep1 = tvStep1;
    this.tvStep1Time = tvStep1Time;
    this.tvStep2Complete = tvStep2Complete;
    this.tvStep2Wait = tvStep2Wait;
    this.tvStep3 = tvStep3;
    this.tvStep3Time = tvStep3Time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers get RelativeLayout methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static AssetsActivityWalletResultStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false: the root is built detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityWalletResultStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root rather than the parent, which is what
    // bind must receive. Attaching is done separately below.
    View root = inflater.inflate(R.layout.assets_activity_wallet_result_step, parent, false);
    // Only when attaching is asked for is the parent used directly, so in that case it must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityWalletResultStepBinding bind(@NonNull View rootView) {
    int id;
    // The order of assignments here decides which ID is reported when several are absent. For
    // example, if both iv_step3 and tv_step3_time are missing, id still holds iv_step3 at the
    // break.
    missingId: {
      id = R.id.iv_apply;
      // findViewById matches rootView itself or any descendant, so these views may be nested at
      // any depth under the root.
      ImageView ivApply = rootView.findViewById(id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.iv_step3;
      ImageView ivStep3 = rootView.findViewById(id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.ll_step3_complete;
      LinearLayout llStep3Complete = rootView.findViewById(id);
      if (llStep3Complete == null) {
        break missingId;
      }

      id = R.id.ll_step3_wait;
      LinearLayout llStep3Wait = rootView.findViewById(id);
      if (llStep3Wait == null) {
        break missingId;
      }

      id = R.id.result_failed_layout;
      LinearLayout resultFailedLayout = rootView.findViewById(id);
      if (resultFailedLayout == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step1_time;
      TextView tvStep1Time = rootView.findViewById(id);
      if (tvStep1Time == null) {
        break missingId;
      }

      id = R.id.tv_step2_complete;
      TextView tvStep2Complete = rootView.findViewById(id);
      if (tvStep2Complete == null) {
        break missingId;
      }

      id = R.id.tv_step2_wait;
      TextView tvStep2Wait = rootView.findViewById(id);
      if (tvStep2Wait == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = rootView.findViewById(id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step3_time;
      TextView tvStep3Time = rootView.findViewById(id);
      if (tvStep3Time == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. A root of any other type throws ClassCastException at
      // this cast after all lookups have passed.
      return new AssetsActivityWalletResultStepBinding((RelativeLayout) rootView, ivApply, ivStep3,
          llStep3Complete, llStep3Wait, resultFailedLayout, tvStep1, tvStep1Time, tvStep2Complete,
          tvStep2Wait, tvStep3, tvStep3Time);
    }
    // getResourceName yields the full package:type/entry form of id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
