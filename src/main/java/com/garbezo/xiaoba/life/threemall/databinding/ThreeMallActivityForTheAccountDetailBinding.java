/*
 * Declares the typed view fields for the account-detail layout and the static entry points that
 * produce them. The inflate overloads build that layout by resource id, and the bind overloads
 * attach to a view that is already inflated. Each overload without a component argument passes
 * DataBindingUtil's default component to its deprecated counterpart, which does the work and casts
 * the result to this type.
 */
package com.garbezo.xiaoba.life.threemall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.threemall.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

public abstract class ThreeMallActivityForTheAccountDetailBinding extends ViewDataBinding {

    public final MultipleStateLayout375 multipleState;

    public final RecyclerView recyclerview;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout;

    /**
     * This holds the binding of the included title-bar layout, not a view; the subclass in this
     * package forwards invalidation, pending checks and the lifecycle owner to it.
     */
    public final ThreeMallIncludeNormalTitleBarBinding titleBarLayout;


    /**
     * _localFieldCount tells the base class how many observed fields this binding tracks; the view
     * arguments are stored exactly as given.
     */
    protected ThreeMallActivityForTheAccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
           MultipleStateLayout375 multipleState, RecyclerView recyclerview, SmartRefreshLayout smartRefreshLayout,
            ThreeMallIncludeNormalTitleBarBinding titleBarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multipleState = multipleState;
        this.recyclerview = recyclerview;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBarLayout = titleBarLayout;
    }

    public static ThreeMallActivityForTheAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ThreeMallActivityForTheAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Per LayoutInflater rules, root supplies layout params and is the attach target only when
        // attachToRoot is true.
        return (ThreeMallActivityForTheAccountDetailBinding)inflateInternal(inflater, R.layout.three_mall_activity_for_the_account_detail, root, attachToRoot, component);
    }
    public static ThreeMallActivityForTheAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ThreeMallActivityForTheAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // to a hierarchy itself.
        return (ThreeMallActivityForTheAccountDetailBinding)inflateInternal(inflater, R.layout.three_mall_activity_for_the_account_detail, null, false, component);
    }
    public static ThreeMallActivityForTheAccountDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @SuppressWarnings("unchecked")
    public static ThreeMallActivityForTheAccountDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by this layout's resource id and casts it to the account-detail
        // type.
        return (ThreeMallActivityForTheAccountDetailBinding)bind(component, view, R.layout.three_mall_activity_for_the_account_detail);
    }
}
