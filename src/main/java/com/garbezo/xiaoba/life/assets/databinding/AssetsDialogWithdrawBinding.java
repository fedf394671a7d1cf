/*
 * Connects the withdraw confirmation dialog layout to typed fields for its title, two divider
 * views, and the cancel and confirm containers with their texts. Both inflate overloads inflate
 * the layout without attaching it, optionally add it to a parent, and pass the root to bind. bind
 * resolves the eight children by id in a fixed order and either returns a binding holding all of
 * them or throws a NullPointerException naming the first id it could not find.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsDialogWithdrawBinding implements ViewBinding {
    /**
     * Typed as LinearLayout to match the cast in bind; getRoot returns this same view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clCancelAndConfirm;

    /**
     * line1 and line2 are declared as plain View, so bind accepts any view type with those ids.
     * The other lookups assign to more specific types and depend on the layout using matching view
     * classes.
     */
    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout llCancel;

    @NonNull
    public final LinearLayout llConfirm;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only way to create an instance; it passes only references that have
     * already been checked for null.
     */
    private AssetsDialogWithdrawBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout clCancelAndConfirm, @NonNull View line1,
                                        @NonNull View line2, @NonNull LinearLayout llCancel,
                                        @NonNull LinearLayout llConfirm, @NonNull TextView tvCancel,
                                        @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clCancelAndConfirm = clCancelAndConfirm;
        this.line1 = line1;
        this.line2 = line2;
        this.llCancel = llCancel;
        this.llConfirm = llConfirm;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetsDialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without a parent for layout params; the caller decides
        // where the view goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetsDialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself. That way it returns the layout's own root,
        // which bind needs, rather than the parent it would return if attaching were requested.
        View root = inflater.inflate(R.layout.assets_dialog_withdraw, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssetsDialogWithdrawBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be named in the exception.
        int id;
        // Each failed check exits this labelled block with id set to the absent view's id. Only
        // the return inside the block skips the throw below.
        missingId: {
            id = R.id.cl_cancel_and_confirm;
            LinearLayout clCancelAndConfirm = rootView.findViewById(id);
            if (clCancelAndConfirm == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.ll_cancel;
            LinearLayout llCancel = rootView.findViewById(id);
            if (llCancel == null) {
                break missingId;
            }

            id = R.id.ll_confirm;
            LinearLayout llConfirm = rootView.findViewById(id);
            if (llConfirm == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new AssetsDialogWithdrawBinding((LinearLayout) rootView, clCancelAndConfirm, line1,
                    line2, llCancel, llConfirm, tvCancel, tvConfirm, tvTitle);
        }
        // The numeric id is converted to its resource name, so a missing tv_title, for example,
        // produces a message ending in id/tv_title rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
