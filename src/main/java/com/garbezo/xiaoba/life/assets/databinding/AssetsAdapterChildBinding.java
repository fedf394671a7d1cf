/*
 * Wraps a layout whose only required child is a TextView with id tv_child, using the same
 * inflate-then-bind path as the larger bindings in this package.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsAdapterChildBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvChild;

  private AssetsAdapterChildBinding(LinearLayout rootView, TextView tvChild) {
    this.rootView = rootView;
    this.tvChild = tvChild;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AssetsAdapterChildBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AssetsAdapterChildBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches only through the explicit addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.assets_adapter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AssetsAdapterChildBinding bind(View rootView) {
    // With only one child there is no labeled block. A missing tv_child throws immediately, with
    // its resource name in the message.
    int id = R.id.tv_child;
    TextView tvChild = (TextView) rootView.findViewById(id);
    if (tvChild == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a LinearLayout, or this cast throws a ClassCastException.
    return new AssetsAdapterChildBinding((LinearLayout) rootView, tvChild);
  }
}
