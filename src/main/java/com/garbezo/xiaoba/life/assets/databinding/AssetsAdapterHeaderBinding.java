/*
 * Holds the root LinearLayout of the header layout and four of its child views as typed fields, so
 * callers skip repeated id lookups. Both inflate overloads end in bind. bind looks up each view by
 * id from the root and stops at the first one that is absent. That view is then reported by
 * resource name, so a binding object exists only when all four views were found.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsAdapterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field holds a reference to a view in the inflated tree, not a copy. The fields are final,
   * so the binding keeps pointing at the views found during bind even if the tree is changed
   * later.
   */
  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvRollOut;

  @NonNull
  public final TextView tvTime;

  private AssetsAdapterHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDown,
      @NonNull TextView tvReceived, @NonNull TextView tvRollOut, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.tvReceived = tvReceived;
    this.tvRollOut = tvRollOut;
    this.tvTime = tvTime;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, which is the type bind
   * casts the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. If it were, it would return the parent instead of the
    // layout root, and bind would search from the parent and cast it. Passing the parent still
    // lets the root receive layout params that suit that parent.
    View root = inflater.inflate(R.layout.assets_adapter_header, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsAdapterHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both iv_down and tv_time are absent,
      // only iv_down is named.
      id = R.id.iv_down;
      ImageView ivDown = rootView.findViewById(id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.tv_received;
      TextView tvReceived = rootView.findViewById(id);
      if (tvReceived == null) {
        break missingId;
      }

      id = R.id.tv_roll_out;
      TextView tvRollOut = rootView.findViewById(id);
      if (tvRollOut == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other type throws ClassCastException here,
      // after all four lookups have passed.
      return new AssetsAdapterHeaderBinding((LinearLayout) rootView, ivDown, tvReceived, tvRollOut,
          tvTime);
    }
    // id still holds the id of the lookup that failed. If only tv_time is absent, the message ends
    // with its package:id/tv_time resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
