/*
 * Exposes the six views of the normal title bar layout, takeout_include_normal_title_bar, as final
 * typed fields: the back and feedback icons, a feedback container, the bar background, a title and
 * an operation label. Instances come from the static inflate methods, which create the tree, or
 * from bind, which wraps an existing tree. Each overload without a component delegates with
 * DataBindingUtil's default component.
 */
package com.garbezo.xiaoba.life.takeout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class TakeoutIncludeNormalTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFeedback;

    @NonNull
    public final LinearLayout rlFeedback;

    @NonNull
    public final RelativeLayout titleBarBg;

    @NonNull
    public final TextView tvOperate;

    @NonNull
    public final TextView tvTitle;

    /**
     * The six views are passed in alphabetical field order and stored once, and the subclass must
     * cast each slot to the matching type.
     */
    protected TakeoutIncludeNormalTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
                , ImageView ivBack
                , ImageView ivFeedback
                , LinearLayout rlFeedback
                , RelativeLayout titleBarBg
                , TextView tvOperate
                , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivFeedback = ivFeedback;
        this.rlFeedback = rlFeedback;
        this.titleBarBg = titleBarBg;
        this.tvOperate = tvOperate;
        this.tvTitle = tvTitle;
    }

    /**
     * Convenience form of the four-argument inflate that uses the default component.
     */
    @NonNull
    public static TakeoutIncludeNormalTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, and component may be null according to its annotation.
     */
    @NonNull
    @Deprecated
    public static TakeoutIncludeNormalTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TakeoutIncludeNormalTitleBarBinding>inflateInternal(inflater, com.garbezo.xiaoba.life.takeout.R.layout.takeout_include_normal_title_bar, root, attachToRoot, component);
    }

    @NonNull
    public static TakeoutIncludeNormalTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates the tree without a parent, so it is not attached anywhere until the caller adds it.
     */
    @NonNull
    @Deprecated
    public static TakeoutIncludeNormalTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TakeoutIncludeNormalTitleBarBinding>inflateInternal(inflater, com.garbezo.xiaoba.life.takeout.R.layout.takeout_include_normal_title_bar, null, false, component);
    }

    @NonNull
    public static TakeoutIncludeNormalTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the binding for a view by the normal title bar layout id, and the result is cast to
     * this type.
     */
    @NonNull
    @Deprecated
    public static TakeoutIncludeNormalTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (TakeoutIncludeNormalTitleBarBinding)bind(component, view, com.garbezo.xiaoba.life.takeout.R.layout.takeout_include_normal_title_bar);
    }

}
