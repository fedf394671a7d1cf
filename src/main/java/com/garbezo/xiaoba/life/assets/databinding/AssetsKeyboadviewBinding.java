/*
 * Holds typed references to the thirteen child views of one assets_keyboadview layout so callers
 * skip their own lookups. Both inflate overloads build the view tree and pass it to bind, which
 * looks up each required id in a fixed order before calling the private constructor; bind also
 * works on a tree inflated elsewhere. All fields are final and set once from that tree.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsKeyboadviewBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a layout with another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bt0;

  @NonNull
  public final TextView bt1;

  @NonNull
  public final TextView bt2;

  @NonNull
  public final TextView bt3;

  @NonNull
  public final TextView bt4;

  @NonNull
  public final TextView bt5;

  @NonNull
  public final TextView bt6;

  @NonNull
  public final TextView bt7;

  @NonNull
  public final TextView bt8;

  @NonNull
  public final TextView bt9;

  /**
   * Cast to ImageButton, unlike the other children; each cast in bind throws ClassCastException if
   * the layout uses a different widget class for that id.
   */
  @NonNull
  public final ImageButton btDelete;

  @NonNull
  public final TextView btDot;

  @NonNull
  public final TextView btOk;

  /**
   * Private, so instances come only from bind after every reference is checked non-null.
   */
  private AssetsKeyboadviewBinding(@NonNull LinearLayout rootView, @NonNull TextView bt0,
      @NonNull TextView bt1, @NonNull TextView bt2, @NonNull TextView bt3, @NonNull TextView bt4,
      @NonNull TextView bt5, @NonNull TextView bt6, @NonNull TextView bt7, @NonNull TextView bt8,
      @NonNull TextView bt9, @NonNull ImageButton btDelete, @NonNull TextView btDot,
      @NonNull TextView btOk) {
    this.rootView = rootView;
    this.bt0 = bt0;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
    this.btDelete = btDelete;
    this.btDot = btDot;
    this.btOk = btOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetsKeyboadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one; set them when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsKeyboadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout root itself is returned and the parent only
    // supplies layout params; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.assets_keyboadview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsKeyboadviewBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id of the first view not found, which the exception
    // message reports.
    int id;
    // Any missing view breaks to the throw below, and only a full pass reaches the return. If bt_0
    // to bt_4 are found but bt_5 is not, id stays R.id.bt_5.
    missingId: {
      id = R.id.bt_0;
      TextView bt0 = (TextView) rootView.findViewById(id);
      if (bt0 == null) {
        break missingId;
      }

      id = R.id.bt_1;
      TextView bt1 = (TextView) rootView.findViewById(id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt_2;
      TextView bt2 = (TextView) rootView.findViewById(id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt_3;
      TextView bt3 = (TextView) rootView.findViewById(id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt_4;
      TextView bt4 = (TextView) rootView.findViewById(id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt_5;
      TextView bt5 = (TextView) rootView.findViewById(id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt_6;
      TextView bt6 = (TextView) rootView.findViewById(id);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.bt_7;
      TextView bt7 = (TextView) rootView.findViewById(id);
      if (bt7 == null) {
        break missingId;
      }

      id = R.id.bt_8;
      TextView bt8 = (TextView) rootView.findViewById(id);
      if (bt8 == null) {
        break missingId;
      }

      id = R.id.bt_9;
      TextView bt9 = (TextView) rootView.findViewById(id);
      if (bt9 == null) {
        break missingId;
      }

      id = R.id.bt_delete;
      ImageButton btDelete = (ImageButton) rootView.findViewById(id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.bt_dot;
      TextView btDot = (TextView) rootView.findViewById(id);
      if (btDot == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      TextView btOk = (TextView) rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      return new AssetsKeyboadviewBinding((LinearLayout) rootView, bt0, bt1, bt2, bt3, bt4, bt5,
          bt6, bt7, bt8, bt9, btDelete, btDot, btOk);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
