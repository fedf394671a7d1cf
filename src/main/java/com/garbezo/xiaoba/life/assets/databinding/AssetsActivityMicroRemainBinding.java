/*
 * Binds the views of the assets_activity_micro_remain layout to typed final fields, so callers can
 * reach each view without looking it up themselves. Both inflate methods end in bind, and a caller
 * can also pass an already inflated tree straight to bind. bind looks up every required child by
 * id in a fixed order. It calls the private constructor only after all sixteen lookups succeed, so
 * a finished instance never holds a null view. The root view must be a LinearLayout, and getRoot
 * returns it.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

/**
 * assets_activity_micro_remain 布局的视图绑定
 */
public final class AssetsActivityMicroRemainBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind fills it by casting the very view it was
     * given, not a child found by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDoCash;

    @NonNull
    public final ImageView ivRecharge;

    @NonNull
    public final ImageView ivRegularProblem;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final ImageView ivTransfer;

    @NonNull
    public final RelativeLayout rlDoCash;

    @NonNull
    public final RelativeLayout rlRechare;

    @NonNull
    public final RelativeLayout rlRegularProblem;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RelativeLayout rlTopContent;

    @NonNull
    public final RelativeLayout rlTransfer;

    @NonNull
    public final TextView tvCoinText;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvRemainMoney;

    /**
     * Declared as a plain View because bind applies no cast to it, so a view of any type with id
     * view_top is accepted.
     */
    @NonNull
    public final View viewTop;

    /**
     * Private, so an instance can only come from bind, which passes in views it has already
     * null-checked. The values are stored as given, with no further checks here.
     */
    private AssetsActivityMicroRemainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivDoCash, @NonNull ImageView ivRecharge, @NonNull ImageView ivRegularProblem,
            @NonNull ImageView ivTopBg, @NonNull ImageView ivTransfer, @NonNull RelativeLayout rlDoCash,
            @NonNull RelativeLayout rlRechare, @NonNull RelativeLayout rlRegularProblem,
            @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTopContent, @NonNull RelativeLayout rlTransfer,
            @NonNull TextView tvCoinText, @NonNull TextView tvDetail, @NonNull TextView tvRemainMoney,
            @NonNull View viewTop) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivDoCash = ivDoCash;
        this.ivRecharge = ivRecharge;
        this.ivRegularProblem = ivRegularProblem;
        this.ivTopBg = ivTopBg;
        this.ivTransfer = ivTransfer;
        this.rlDoCash = rlDoCash;
        this.rlRechare = rlRechare;
        this.rlRegularProblem = rlRegularProblem;
        this.rlTitle = rlTitle;
        this.rlTopContent = rlTopContent;
        this.rlTransfer = rlTransfer;
        this.tvCoinText = tvCoinText;
        this.tvDetail = tvDetail;
        this.tvRemainMoney = tvRemainMoney;
        this.viewTop = viewTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object that was handed to bind, so attaching it to a window or parent
        // shows every view held in the fields.
        return rootView;
    }

    @NonNull
    public static AssetsActivityMicroRemainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout attributes are not resolved against
        // any container, and the caller must attach the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetsActivityMicroRemainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so the inflater returns the layout's own root
        // rather than the parent. Passing parent still lets the inflater build layout parameters
        // for that container type.
        View root = inflater.inflate(R.layout.assets_activity_micro_remain, parent, false);
        // When attachToParent is true, parent must be non-null. Otherwise addView is called on
        // null and a NullPointerException is thrown before bind ever runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if an id is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static AssetsActivityMicroRemainBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. Each step sets it before calling findViewById,
        // so after a break it names the view that was not found.
        int id;
        // A break out of this labeled block skips the return and falls through to the throw below.
        // Because the lookups run in this order, when several ids are absent the earliest one is
        // reported, for example iv_back before iv_do_cash.
        missingId: {
            id = R.id.iv_back;
            // findViewById searches rootView and its descendants. A view with this id but a
            // different type fails at the cast with a ClassCastException and never reaches the
            // null check.
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_do_cash;
            ImageView ivDoCash = (ImageView) rootView.findViewById(id);
            if (ivDoCash == null) {
                break missingId;
            }

            id = R.id.iv_recharge;
            ImageView ivRecharge = (ImageView) rootView.findViewById(id);
            if (ivRecharge == null) {
                break missingId;
            }

            id = R.id.iv_regular_problem;
            ImageView ivRegularProblem = (ImageView) rootView.findViewById(id);
            if (ivRegularProblem == null) {
                break missingId;
            }

            id = R.id.iv_top_bg;
            ImageView ivTopBg = (ImageView) rootView.findViewById(id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.iv_transfer;
            ImageView ivTransfer = (ImageView) rootView.findViewById(id);
            if (ivTransfer == null) {
                break missingId;
            }

            id = R.id.rl_do_cash;
            RelativeLayout rlDoCash = (RelativeLayout) rootView.findViewById(id);
            if (rlDoCash == null) {
                break missingId;
            }

            id = R.id.rl_rechare;
            RelativeLayout rlRechare = (RelativeLayout) rootView.findViewById(id);
            if (rlRechare == null) {
                break missingId;
            }

            id = R.id.rl_regular_problem;
            RelativeLayout rlRegularProblem = (RelativeLayout) rootView.findViewById(id);
            if (rlRegularProblem == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rl_top_content;
            RelativeLayout rlTopContent = (RelativeLayout) rootView.findViewById(id);
            if (rlTopContent == null) {
                break missingId;
            }

            id = R.id.rl_transfer;
            RelativeLayout rlTransfer = (RelativeLayout) rootView.findViewById(id);
            if (rlTransfer == null) {
                break missingId;
            }

            id = R.id.tv_coin_text;
            TextView tvCoinText = (TextView) rootView.findViewById(id);
            if (tvCoinText == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = (TextView) rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_remain_money;
            TextView tvRemainMoney = (TextView) rootView.findViewById(id);
            if (tvRemainMoney == null) {
                break missingId;
            }

            id = R.id.view_top;
            View viewTop = rootView.findViewById(id);
            if (viewTop == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found a view. The cast requires the root
            // itself to be a LinearLayout, or a ClassCastException is thrown here.
            return new AssetsActivityMicroRemainBinding((LinearLayout) rootView, ivBack, ivDoCash, ivRecharge,
                    ivRegularProblem, ivTopBg, ivTransfer, rlDoCash, rlRechare, rlRegularProblem, rlTitle,
                    rlTopContent, rlTransfer, tvCoinText, tvDetail, tvRemainMoney, viewTop);
        }
        // Example: if iv_recharge is absent, the first two lookups succeed and id still holds
        // R.id.iv_recharge at the break. Its full resource name, in package:id/iv_recharge form,
        // ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
