/*
 * Binds the balance record screen's layout, whose children are a state container, a list, a
 * refresh layout and a sticky-header layout. inflate creates the tree and delegates to bind. bind
 * checks the four ids in a fixed order and builds the holder only if all are present. A missing id
 * ends in a NullPointerException carrying that id's resource name, so renaming an id in the layout
 * breaks binding at runtime.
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

public final class AssetsActivityBalanceRecordBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's top-level element must be a
   * LinearLayout.
   */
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
   * Stores the references found by bind. It does no checking of its own and is reachable only
   * through bind.
   */
  private AssetsActivityBalanceRecordBinding(@NonNull LinearLayout rootView,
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
  public static AssetsActivityBalanceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityBalanceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It is never attached to here, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.assets_activity_balance_record, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityBalanceRecordBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.multiple_state;
      // Returns null when neither rootView nor any descendant carries this id, which sends control
      // to the error report.
      MultipleStateLayout375 multipleState = rootView.findViewById(id);
      if (multipleState == null) {
        break missingId;
      }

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
      StickyHeaderLayout stickyLayout = rootView.findViewById(id);
      if (stickyLayout == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new AssetsActivityBalanceRecordBinding((LinearLayout) rootView, multipleState,
          recyclerView, smartRefreshLayout, stickyLayout);
    }
    // id is the one that failed. For example, if multiple_state is found but recyclerView is not,
    // the message carries recyclerView's resource name. Unknown ids make getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
