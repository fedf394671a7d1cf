/*
 * Binds the assets_item_detail_type layout to its RelativeLayout root and three children: a
 * RelativeLayout, an ImageView and a TextView. inflate builds the tree and passes it to bind,
 * which looks the children up by ID and creates the binding only when all three are found. A
 * missing child makes bind throw a NullPointerException naming its ID.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsItemDetailTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A second RelativeLayout inside the root, separate from rootView, and found by the box_layout
   * ID.
   */
  @NonNull
  public final RelativeLayout boxLayout;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; bind is the only way to obtain an instance.
   */
  private AssetsItemDetailTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxLayout, @NonNull ImageView ivSelectIcon,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.boxLayout = boxLayout;
    this.ivSelectIcon = ivSelectIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsItemDetailTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsItemDetailTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater hands back the layout root; parent, if not null, only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.assets_item_detail_type, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsItemDetailTypeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run box_layout, iv_select_icon, tv_content; the first one missing is the one
    // reported.
    missingId: {
      id = R.id.box_layout;
      RelativeLayout boxLayout = (RelativeLayout) rootView.findViewById(id);
      if (boxLayout == null) {
        break missingId;
      }

      id = R.id.iv_select_icon;
      ImageView ivSelectIcon = (ImageView) rootView.findViewById(id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view.
      return new AssetsItemDetailTypeBinding((RelativeLayout) rootView, boxLayout, ivSelectIcon,
          tvContent);
    }
    // For example, with tv_content missing, id holds R.id.tv_content and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
