/*
 * Binds the views of the assets_activity_my_balance_new layout to typed final fields. These
 * include an AppBarLayout, a RecyclerView, a SmartRefreshLayout, a MultipleStateLayout375, two
 * describe images, two button LinearLayouts and several TextViews. Both inflate methods end in
 * bind, which looks up twenty children by id in a fixed order and only then calls the private
 * constructor, so no field of a finished instance is null. rootLayout takes no lookup: bind uses
 * the root view passed in, so rootLayout and getRoot return the same LinearLayout.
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
 * assets_activity_my_balance_new 布局的视图绑定
 */
public final class AssetsActivityMyBalanceNewBinding implements ViewBinding {
    /**
     * Private and reached through getRoot. It is filled from the view given to bind, not from a
     * child lookup.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a plain View since bind applies no cast to alpha_mask, so any view type with
     * that id is accepted.
     */
    @NonNull
    public final View alphaMask;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivLeftDescribe;

    @NonNull
    public final ImageView ivRightDescribe;

    /**
     * Must be a LinearLayout. bind casts the view with id ll_left_button, and a view of another
     * type throws a ClassCastException there.
     */
    @NonNull
    public final LinearLayout llLeftButton;

    /**
     * Must be a LinearLayout. bind casts the view with id ll_right_button, and a view of another
     * type throws a ClassCastException there.
     */
    @NonNull
    public final LinearLayout llRightButton;

    /**
     * Must be a MultipleStateLayout375. A view with id multiple_state of another type fails the
     * cast in bind.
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
     * Not looked up by id. bind assigns the root view itself here, so this field and getRoot
     * return one object.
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
    public final TextView tvRight;

    @NonNull
    public final TextView tvTimeChoose;

    @NonNull
    public final TextView tvTransfer;

    @NonNull
    public final TextView tvTypeChoose;

    @NonNull
    public final TextView tvWithdraw;

    /**
     * Private, so the only way to get an instance is bind, which passes in views it has already
     * null-checked. The values are stored as given.
     */
    private AssetsActivityMyBalanceNewBinding(@NonNull LinearLayout rootView, @NonNull View alphaMask,
            @NonNull AppBarLayout appBar, @NonNull ImageView ivBack, @NonNull ImageView ivLeftDescribe,
            @NonNull ImageView ivRightDescribe, @NonNull LinearLayout llLeftButton,
            @NonNull LinearLayout llRightButton, @NonNull MultipleStateLayout375 multipleState,
            @NonNull LinearLayout operateLayout, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTitle,
            @NonNull LinearLayout rootLayout, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull TextView tvCurrentBalance, @NonNull TextView tvExpend, @NonNull TextView tvIncome,
            @NonNull TextView tvRight, @NonNull TextView tvTimeChoose, @NonNull TextView tvTransfer,
            @NonNull TextView tvTypeChoose, @NonNull TextView tvWithdraw) {
        this.rootView = rootView;
        this.alphaMask = alphaMask;
        this.appBar = appBar;
        this.ivBack = ivBack;
        this.ivLeftDescribe = ivLeftDescribe;
        this.ivRightDescribe = ivRightDescribe;
        this.llLeftButton = llLeftButton;
        this.llRightButton = llRightButton;
        this.multipleState = multipleState;
        this.operateLayout = operateLayout;
        this.recyclerView = recyclerView;
        this.rlTitle = rlTitle;
        this.rootLayout = rootLayout;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvCurrentBalance = tvCurrentBalance;
        this.tvExpend = tvExpend;
        this.tvIncome = tvIncome;
        this.tvRight = tvRight;
        this.tvTimeChoose = tvTimeChoose;
        this.tvTransfer = tvTransfer;
        this.tvTypeChoose = tvTypeChoose;
        this.tvWithdraw = tvWithdraw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view bind received, the same object also held in rootLayout.
        return rootView;
    }

    @NonNull
    public static AssetsActivityMyBalanceNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root, and its XML layout
        // attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetsActivityMyBalanceNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's root rather than parent.
        // parent still lets it create layout parameters for that container type.
        View root = inflater.inflate(R.layout.assets_activity_my_balance_new, parent, false);
        // parent must be non-null whenever attachToParent is true. Otherwise addView is called on
        // null and a NullPointerException is thrown before any view is bound.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached, so a missing id fails with the root already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static AssetsActivityMyBalanceNewBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so that after a break it still names the id whose lookup
        // returned null.
        int id;
        // A break from this labeled block skips the return and reaches the throw below. The
        // lookups go from alpha_mask to tv_withdraw, so when several ids are missing, the earliest
        // in that order is reported.
        missingId: {
            id = R.id.alpha_mask;
            // findViewById searches rootView and its descendants. A null result here sends control
            // straight to the exception for alpha_mask.
            View alphaMask = rootView.findViewById(id);
            if (alphaMask == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_left_describe;
            // A view with id iv_left_describe that is not an ImageView fails at this cast with a
            // ClassCastException instead of reaching the null check.
            ImageView ivLeftDescribe = (ImageView) rootView.findViewById(id);
            if (ivLeftDescribe == null) {
                break missingId;
            }

            id = R.id.iv_right_describe;
            ImageView ivRightDescribe = (ImageView) rootView.findViewById(id);
            if (ivRightDescribe == null) {
                break missingId;
            }

            id = R.id.ll_left_button;
            LinearLayout llLeftButton = (LinearLayout) rootView.findViewById(id);
            if (llLeftButton == null) {
                break missingId;
            }

            id = R.id.ll_right_button;
            LinearLayout llRightButton = (LinearLayout) rootView.findViewById(id);
            if (llRightButton == null) {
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

            // Cast directly, with no lookup or null check. A root that is not a LinearLayout
            // throws a ClassCastException here, before smartRefreshLayout and the later views are
            // checked.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // Runs only after the root cast succeeds, so a wrongly typed root hides any missing id
            // from this point onward.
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

            id = R.id.tv_right;
            // Looked up between tv_income and tv_time_choose. If tv_right and tv_withdraw are both
            // absent, tv_right is the one named in the exception.
            TextView tvRight = (TextView) rootView.findViewById(id);
            if (tvRight == null) {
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

            // Reached only when all twenty lookups found a view. rootView is cast again for the
            // private root field, so it and rootLayout hold the same object.
            return new AssetsActivityMyBalanceNewBinding((LinearLayout) rootView, alphaMask, appBar, ivBack,
                    ivLeftDescribe, ivRightDescribe, llLeftButton, llRightButton, multipleState, operateLayout,
                    recyclerView, rlTitle, rootLayout, smartRefreshLayout, tvCurrentBalance, tvExpend, tvIncome,
                    tvRight, tvTimeChoose, tvTransfer, tvTypeChoose, tvWithdraw);
        }
        // Example: if ll_right_button is absent, the lookups through ll_left_button succeed and id
        // holds R.id.ll_right_button at the break. Its resource name, in
        // package:id/ll_right_button form, ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
