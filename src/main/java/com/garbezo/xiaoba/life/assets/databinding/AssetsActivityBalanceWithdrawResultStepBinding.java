/*
 * Holds typed references to the views of the withdrawal result step layout, rooted in a
 * RelativeLayout: two ImageViews, three LinearLayout containers and nine TextViews. inflate builds
 * the layout and passes its root to bind, while bind alone can wrap a view inflated elsewhere.
 * bind looks each child up once and stops at the first id it cannot find. Unlike the other
 * bindings here it has no nested binding, so every field is a direct view reference.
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

public final class AssetsActivityBalanceWithdrawResultStepBinding implements ViewBinding {
  /**
   * Layout root, which getRoot returns typed as RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFailed;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * Three sibling containers exposed side by side; this class only hands them out and never
   * changes which of them is shown.
   */
  @NonNull
  public final LinearLayout resultDealingLayout;

  @NonNull
  public final LinearLayout resultFailedLayout;

  @NonNull
  public final LinearLayout resultSuccessLayout;

  /**
   * The numbered fields follow the numeric suffixes of their ids, tv_create_time1 to 3 and
   * tv_middle1 to 3, and nothing in this class links one number to another.
   */
  @NonNull
  public final TextView tvCreateTime1;

  @NonNull
  public final TextView tvCreateTime2;

  @NonNull
  public final TextView tvCreateTime3;

  @NonNull
  public final TextView tvFailedTime;

  @NonNull
  public final TextView tvMiddle1;

  @NonNull
  public final TextView tvMiddle2;

  @NonNull
  public final TextView tvMiddle3;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvSuccessTime;

  /**
   * Reached only from bind, after each of the fourteen lookups has returned a non-null view.
   */
  private AssetsActivityBalanceWithdrawResultStepBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFailed, @NonNull ImageView ivSuccess,
      @NonNull LinearLayout resultDealingLayout, @NonNull LinearLayout resultFailedLayout,
      @NonNull LinearLayout resultSuccessLayout, @NonNull TextView tvCreateTime1,
      @NonNull TextView tvCreateTime2, @NonNull TextView tvCreateTime3, @NonNull TextView tvFailedTime,
      @NonNull TextView tvMiddle1, @NonNull TextView tvMiddle2, @NonNull TextView tvMiddle3,
      @NonNull TextView tvRank, @NonNull TextView tvSuccessTime) {
    this.rootView = rootView;
    this.ivFailed = ivFailed;
    this.ivSuccess = ivSuccess;
    this.resultDealingLayout = resultDealingLayout;
    this.resultFailedLayout = resultFailedLayout;
    this.resultSuccessLayout = resultSuccessLayout;
    this.tvCreateTime1 = tvCreateTime1;
    this.tvCreateTime2 = tvCreateTime2;
    this.tvCreateTime3 = tvCreateTime3;
    this.tvFailedTime = tvFailedTime;
    this.tvMiddle1 = tvMiddle1;
    this.tvMiddle2 = tvMiddle2;
    this.tvMiddle3 = tvMiddle3;
    this.tvRank = tvRank;
    this.tvSuccessTime = tvSuccessTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityBalanceWithdrawResultStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only provides layout params during inflation; attaching happens separately through
   * addView and only when attachToParent is true, so a null parent is allowed only with false.
   */
  @NonNull
  public static AssetsActivityBalanceWithdrawResultStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assets_activity_balance_withdraw_result_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityBalanceWithdrawResultStepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed,
    // which the code after the block turns into the error.
    missingId: {
      id = R.id.iv_failed;
      ImageView ivFailed = rootView.findViewById(id);
      if (ivFailed == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.result_dealing_layout;
      LinearLayout resultDealingLayout = rootView.findViewById(id);
      if (resultDealingLayout == null) {
        break missingId;
      }

      id = R.id.result_failed_layout;
      LinearLayout resultFailedLayout = rootView.findViewById(id);
      if (resultFailedLayout == null) {
        break missingId;
      }

      id = R.id.result_success_layout;
      LinearLayout resultSuccessLayout = rootView.findViewById(id);
      if (resultSuccessLayout == null) {
        break missingId;
      }

      id = R.id.tv_create_time1;
      TextView tvCreateTime1 = rootView.findViewById(id);
      if (tvCreateTime1 == null) {
        break missingId;
      }

      id = R.id.tv_create_time2;
      TextView tvCreateTime2 = rootView.findViewById(id);
      if (tvCreateTime2 == null) {
        break missingId;
      }

      id = R.id.tv_create_time3;
      TextView tvCreateTime3 = rootView.findViewById(id);
      if (tvCreateTime3 == null) {
        break missingId;
      }

      id = R.id.tv_failed_time;
      TextView tvFailedTime = rootView.findViewById(id);
      if (tvFailedTime == null) {
        break missingId;
      }

      id = R.id.tv_middle1;
      TextView tvMiddle1 = rootView.findViewById(id);
      if (tvMiddle1 == null) {
        break missingId;
      }

      id = R.id.tv_middle2;
      TextView tvMiddle2 = rootView.findViewById(id);
      if (tvMiddle2 == null) {
        break missingId;
      }

      id = R.id.tv_middle3;
      TextView tvMiddle3 = rootView.findViewById(id);
      if (tvMiddle3 == null) {
        break missingId;
      }

      // This id is camel case while the others use underscores, so it must match the layout
      // exactly; renaming it in the layout alone makes this lookup fail.
      id = R.id.tvRank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_success_time;
      TextView tvSuccessTime = rootView.findViewById(id);
      if (tvSuccessTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here
      // rather than the missing-view error below.
      return new AssetsActivityBalanceWithdrawResultStepBinding((RelativeLayout) rootView, ivFailed,
          ivSuccess, resultDealingLayout, resultFailedLayout, resultSuccessLayout, tvCreateTime1,
          tvCreateTime2, tvCreateTime3, tvFailedTime, tvMiddle1, tvMiddle2, tvMiddle3, tvRank,
          tvSuccessTime);
    }
    // getResourceName yields the full qualified name of the failed id. The NullPointerException
    // makes a layout mismatch fail at bind time instead of at the first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
