/*
 * Gives typed access to the wallet-details screen: a multi-state container, a RecyclerView, a
 * SmartRefreshLayout and a StickyHeaderLayout. inflate builds
 * R.layout.assets_activity_wallet_details and passes its root to bind. bind resolves these four
 * ids in order and either constructs the holder or throws with the first absent id's resource
 * name.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

public final class AssetsActivityWalletDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultipleStateLayout375 multipleState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final StickyHeaderLayout stickyLayout;

  /**
   * Private, so every instance comes through bind, which has null-checked each view.
   */
  private AssetsActivityWalletDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MultipleStateLayout375 multipleState, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull StickyHeaderLayout stickyLayout) {
    this.rootView = rootView;
    this.multipleState = multipleState;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stickyLayout = stickyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; with true the parent would
    // come back and bind would search it instead. The explicit addView does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assets_activity_wallet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityWalletDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.multiple_state;
      MultipleStateLayout375 multipleState = rootView.findViewById(id);
      if (multipleState == null) {
        break missingId;
      }

      // Some ids in this layout are camelCase and others snake_case; the lookup uses each id
      // exactly as declared in R.id.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.sticky_layout;
      // The declared type forces a cast; a view under sticky_layout that is not a
      // StickyHeaderLayout throws ClassCastException rather than taking the missing-id path.
      StickyHeaderLayout stickyLayout = rootView.findViewById(id);
      if (stickyLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new AssetsActivityWalletDetailsBinding((LinearLayout) rootView, multipleState,
          recyclerView, smartRefreshLayout, stickyLayout);
    }
    // For example, an absent recyclerView gives a message ending in ":id/recyclerView"; the two
    // views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
