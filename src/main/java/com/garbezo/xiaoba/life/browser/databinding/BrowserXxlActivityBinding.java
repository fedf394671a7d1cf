package com.garbezo.xiaoba.life.browser.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garbezo.xiaoba.life.browser.R;
import com.garbezo.xiaoba.life.common.databinding.CommonIncludeNormalTitleBarBinding;
import com.tencent.smtt.sdk.WebView;

@SuppressLint("RestrictedApi")
public abstract class BrowserXxlActivityBinding extends ViewDataBinding {
  @NonNull
  public final WebView aWebView;

  @NonNull
  public final CommonIncludeNormalTitleBarBinding titleBarLayout;

  protected BrowserXxlActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView aWebView, CommonIncludeNormalTitleBarBinding titleBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aWebView = aWebView;
    this.titleBarLayout = titleBarLayout;
  }

  /**
   * Inflates the view and binds the layout.
   */
  public static BrowserXxlActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view and binds the layout.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  public static BrowserXxlActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (BrowserXxlActivityBinding)ViewDataBinding.<BrowserXxlActivityBinding>inflateInternal(inflater, R.layout.browser_xxl_activity, root, attachToRoot, component);
  }

  /**
   * Inflates the view and binds the layout.
   */
  public static BrowserXxlActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view and binds the layout.
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static BrowserXxlActivityBinding inflate(LayoutInflater inflater, Object component) {
    return (BrowserXxlActivityBinding)ViewDataBinding.<BrowserXxlActivityBinding>inflateInternal(inflater, R.layout.browser_xxl_activity, null, false, component);
  }

  /**
   * Binds to the view.
   */
  public static BrowserXxlActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to the view.
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static BrowserXxlActivityBinding bind(View view, Object component) {
    return (BrowserXxlActivityBinding)bind(component, view, R.layout.browser_xxl_activity);
  }
}
