/*
 * Binds one assets_popup_type_power layout, rooted in a NestedScrollView, to typed fields for
 * incomeRecyclerView, tvOk and tvUp. Inflating hands the tree to bind, which finds the three ids
 * in order and constructs the instance only if none is missing.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsPopupTypePowerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView incomeRecyclerView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvUp;

  private AssetsPopupTypePowerBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView incomeRecyclerView, @NonNull TextView tvOk, @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.incomeRecyclerView = incomeRecyclerView;
    this.tvOk = tvOk;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsPopupTypePowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsPopupTypePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root itself is returned; it is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.assets_popup_type_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsPopupTypePowerBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last attempted lookup, so a missing tv_up, for example, is the id named in the
    // exception.
    missingId: {
      id = R.id.income_recyclerView;
      RecyclerView incomeRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (incomeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = (TextView) rootView.findViewById(id);
      if (tvUp == null) {
        break missingId;
      }

      return new AssetsPopupTypePowerBinding((NestedScrollView) rootView, incomeRecyclerView, tvOk,
          tvUp);
    }
    // getResourceName makes the message show the id's name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
