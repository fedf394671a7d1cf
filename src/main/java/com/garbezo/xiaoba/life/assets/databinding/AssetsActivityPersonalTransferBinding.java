/*
 * Binds the three views of the assets_activity_personal_transfer layout, whose root is a
 * LinearLayout, to typed final fields. Both inflate overloads end in bind, which looks the views
 * up in a fixed order and builds the binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.IconEditText;

public final class AssetsActivityPersonalTransferBinding implements ViewBinding {
  /**
   * Returned by getRoot; the layout's root must be a LinearLayout because bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconEditText etPhoneNumber;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBtnNext;

  /**
   * Called only from bind once every lookup has succeeded, so no field is ever null.
   */
  private AssetsActivityPersonalTransferBinding(@NonNull LinearLayout rootView,
      @NonNull IconEditText etPhoneNumber, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvBtnNext) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.recyclerView = recyclerView;
    this.tvBtnNext = tvBtnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityPersonalTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityPersonalTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the returned view the inflated layout and not the parent, while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.assets_activity_personal_transfer, parent, false);
    // Asking to attach with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityPersonalTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves the failing id for the error message after the
    // block.
    missingId: {
      id = R.id.et_phone_number;
      IconEditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_btn_next;
      TextView tvBtnNext = rootView.findViewById(id);
      if (tvBtnNext == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after all lookups have
      // passed.
      return new AssetsActivityPersonalTransferBinding((LinearLayout) rootView, etPhoneNumber,
          recyclerView, tvBtnNext);
    }
    // getResourceName gives the id's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
