/*
 * Binds the views of the assets_activity_my_balance layout, including an AppBarLayout, a
 * RecyclerView, a SmartRefreshLayout and a MultipleStateLayout375, to typed final fields. Both
 * inflate methods end in bind. bind looks up each required child by id in a fixed order and calls
 * the private constructor only once all are found, so every field of a finished instance is
 * non-null. rootLayout is not looked up: bind takes it from the root view it was given, so
 * rootLayout and getRoot refer to the same LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.widget.MultipleStateLayout375;

/**
 * assets_activity_my_balance 布局的视图绑定
 */
public final class AssetsActivityMyBalanceBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. It is set from the view passed to bind, not from a
     * child lookup.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a plain View because bind casts nothing for alpha_mask, so a view of any type
     * with that id is accepted.
     */
    @NonNull
    public final View alphaMask;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView ivBack;

    /**
     * Must be a MultipleStateLayout375. A view with id multiple_state of any other type makes the
     * cast in bind throw a ClassCastException.
     */
    @NonNull
    public final MultipleStateLayout375 multipleState;

    @NonNull
    public final LinearLayout operateLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Not found by id. bind assigns the root view itself here, so this field and getRoot return
     * one object.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView tvCurrentBalance;

    @NonNull
    public final TextView tvExpend;

    @NonNull
    public final TextView tvIncome;

    @NonNull
    public final TextView tvTimeChoose;

    @NonNull
    public final TextView tvTransfer;

    @NonNull
    public final TextView tvTypeChoose;

    @NonNull
    public final TextView tvWithdraw;

    /**
     * Private, so instances come only from bind, which hands over views it has already
     * null-checked. The fields are assigned exactly as passed.
     */
    private AssetsActivityMyBalanceBinding(@NonNull LinearLayout rootView, @NonNull View alphaMask,
            @NonNull AppBarLayout appBar, @NonNull ImageView ivBack, @NonNull MultipleStateLayout375 multipleState,
            @NonNull LinearLayout operateLayout, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle,
            @NonNull LinearLayout rootLayout, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TextView tvCurrentBalance, @NonNull TextView tvExpend, @NonNull TextView tvIncome,
            @NonNull TextView tvTimeChoose, @NonNull TextView tvTransfer, @NonNull TextView tvTypeChoose,
            @NonNull TextView tvWithdraw) {
        this.rootView = rootView;
        this.alphaMask = alphaMask;
        this.appBar = appBar;
        this.ivBack = ivBack;
        this.multipleState = multipleState;
        this.operateLayout = operateLayout;
        this.recyclerView = recyclerView;
        this.rlTitle = rlTitle;
        this.rootLayout = rootLayout;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvCurrentBalance = tvCurrentBalance;
        this.tvExpend = tvExpend;
        this.tvIncome = tvIncome;
        this.tvTimeChoose = tvTimeChoose;
        this.tvTransfer = tvTransfer;
        this.tvTypeChoose = tvTypeChoose;
        this.tvWithdraw = tvWithdraw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that bind received, which is also the object held in rootLayout.
        return rootView;
    }

    @NonNull
    public static AssetsActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root, and its XML layout
        // attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetsActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's root. parent is still
        // used to build layout parameters suited to that container.
        View root = inflater.inflate(R.layout.assets_activity_my_balance, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException, so
        // parent must be supplied whenever this flag is set.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added, so a missing id fails with the view already
        // attached to parent.
        return bind(root);
    }

    @NonNull
    public static AssetsActivityMyBalanceBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still holds the id that returned null,
        // for use in the message below.
        int id;
        // Any break leaves this labeled block without returning and reaches the throw below. The
        // lookups run from alpha_mask to tv_withdraw, so the first absent id in that order is the
        // one reported.
        missingId: {
            id = R.id.alpha_mask;
            View alphaMask = rootView.findViewById(id);
            if (alphaMask == null) {
                break missingId;
            }

            id = R.id.app_bar;
            // A view with id app_bar that is not an AppBarLayout fails at this cast with a
            // ClassCastException, never at the null check.
            AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.multiple_state;
            MultipleStateLayout375 multipleState = (MultipleStateLayout375) rootView.findViewById(id);
            if (multipleState == null) {
                break missingId;
            }

            id = R.id.operate_layout;
            LinearLayout operateLayout = (LinearLayout) rootView.findViewById(id);
            if (operateLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
            if (rlTitle == null) {
                break missingId;
            }

            // No findViewById and no null check here: the root is cast directly. A root that is
            // not a LinearLayout throws a ClassCastException at this point, before the remaining
            // lookups run.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // Looked up only after the root cast succeeds, so if the root has the wrong type, a
            // missing smartRefreshLayout is never reported.
            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_current_balance;
            TextView tvCurrentBalance = (TextView) rootView.findViewById(id);
            if (tvCurrentBalance == null) {
                break missingId;
            }

            id = R.id.tv_expend;
            TextView tvExpend = (TextView) rootView.findViewById(id);
            if (tvExpend == null) {
                break missingId;
            }

            id = R.id.tv_income;
            TextView tvIncome = (TextView) rootView.findViewById(id);
            if (tvIncome == null) {
                break missingId;
            }

            id = R.id.tv_time_choose;
            TextView tvTimeChoose = (TextView) rootView.findViewById(id);
            if (tvTimeChoose == null) {
                break missingId;
            }

            id = R.id.tv_transfer;
            TextView tvTransfer = (TextView) rootView.findViewById(id);
            if (tvTransfer == null) {
                break missingId;
            }

            id = R.id.tv_type_choose;
            TextView tvTypeChoose = (TextView) rootView.findViewById(id);
            if (tvTypeChoose == null) {
                break missingId;
            }

            id = R.id.tv_withdraw;
            TextView tvWithdraw = (TextView) rootView.findViewById(id);
            if (tvWithdraw == null) {
                break missingId;
            }

            // rootView is cast again for the private root field. Since rootLayout came from the
            // same cast, both fields hold one object.
            return new AssetsActivityMyBalanceBinding((LinearLayout) rootView, alphaMask, appBar, ivBack,
                    multipleState, operateLayout, recyclerView, rlTitle, rootLayout, smartRefreshLayout, tvCurrentBalance, tvExpend,
                    tvIncome, tvTimeChoose, tvTransfer, tvTypeChoose, tvWithdraw);
        }
        // Example: if tv_expend is absent, the lookups through tv_current_balance succeed and id
        // holds R.id.tv_expend at the break. Its resource name, in package:id/tv_expend form, is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
