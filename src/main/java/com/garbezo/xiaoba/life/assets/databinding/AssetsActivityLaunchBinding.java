/*
 * Gives typed access to the single required Button of the assets_activity_launch layout, whose
 * root must be a RelativeLayout. inflate builds the tree from that layout and passes the root to
 * bind. bind looks up the button and either returns the binding or throws a NullPointerException
 * naming the missing ID.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  private AssetsActivityLaunchBinding(@NonNull RelativeLayout rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, when requested, is done by addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.assets_activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsActivityLaunchBinding bind(@NonNull View rootView) {
    // With one view to check, no labelled block is needed; the single null test throws directly.
    int id = R.id.button;
    Button button = (Button) rootView.findViewById(id);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's root is a RelativeLayout.
    return new AssetsActivityLaunchBinding((RelativeLayout) rootView, button);
  }
}
