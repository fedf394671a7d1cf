/*
 * Connects the transfer-type selection dialog layout to typed fields for its twelve child views.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to a parent,
 * and then call bind. bind resolves every child by id, one after another, and builds the binding
 * only if all of them exist; otherwise it throws and names the first absent id. The resulting
 * object holds no state beyond these view references, which are fixed once the private constructor
 * returns.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

/**
 * Each instance wraps one inflated view tree; the fields point into that tree and are never
 * reassigned.
 */
public final class AssetsDialogSelectTransferTypeBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot; it is typed as FrameLayout because bind
     * casts the root to that type before constructing the binding.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The public fields are final and annotated non-null; bind's null checks make that annotation
     * hold for every instance it returns.
     */
    @NonNull
    public final ImageView assetsCancel;

    @NonNull
    public final ConstraintLayout clTypePersonal;

    @NonNull
    public final ConstraintLayout clTypeXb;

    @NonNull
    public final TextView invoiceAdd;

    @NonNull
    public final ImageView ivIconPersonal;

    @NonNull
    public final ImageView ivIconXb;

    @NonNull
    public final ImageView ivPersonalCheckbox;

    @NonNull
    public final ImageView ivXbCheckbox;

    @NonNull
    public final LinearLayout layoutCancel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTypePersonal;

    @NonNull
    public final TextView tvTypeXb;

    /**
     * Private, so bind is the only way to create an instance, and every instance has passed all
     * twelve lookups.
     */
    private AssetsDialogSelectTransferTypeBinding(@NonNull FrameLayout rootView,
                                                  @NonNull ImageView assetsCancel, @NonNull ConstraintLayout clTypePersonal,
                                                  @NonNull ConstraintLayout clTypeXb, @NonNull TextView invoiceAdd,
                                                  @NonNull ImageView ivIconPersonal, @NonNull ImageView ivIconXb,
                                                  @NonNull ImageView ivPersonalCheckbox, @NonNull ImageView ivXbCheckbox,
                                                  @NonNull LinearLayout layoutCancel, @NonNull TextView tvTitle,
                                                  @NonNull TextView tvTypePersonal, @NonNull TextView tvTypeXb) {
        this.rootView = rootView;
        this.assetsCancel = assetsCancel;
        this.clTypePersonal = clTypePersonal;
        this.clTypeXb = clTypeXb;
        this.invoiceAdd = invoiceAdd;
        this.ivIconPersonal = ivIconPersonal;
        this.ivIconXb = ivIconXb;
        this.ivPersonalCheckbox = ivPersonalCheckbox;
        this.ivXbCheckbox = ivXbCheckbox;
        this.layoutCancel = layoutCancel;
        this.tvTitle = tvTitle;
        this.tvTypePersonal = tvTypePersonal;
        this.tvTypeXb = tvTypeXb;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetsDialogSelectTransferTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for callers that attach the root themselves, for example when they pass it to a
        // dialog as its content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetsDialogSelectTransferTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done in a separate step instead of passing attachToParent here. Passing
        // true would make the inflater return the parent, and bind would then search and cast the
        // wrong view.
        View root = inflater.inflate(R.layout.assets_dialog_select_transfer_type, parent, false);
        // attachToParent set to true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssetsDialogSelectTransferTypeBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be named in the exception.
        int id;
        // Every check below jumps to the shared throw after the block. Because id is overwritten
        // before each lookup, it always holds the id of the view that just failed.
        missingId: {
            id = R.id.assets_cancel;
            ImageView assetsCancel = rootView.findViewById(id);
            if (assetsCancel == null) {
                break missingId;
            }

            // Lookups run in a fixed order, and only the first absent view is reported. For
            // example, if both cl_type_xb and tv_title are missing, the check at cl_type_xb breaks
            // out first, so the message names cl_type_xb and tv_title is never looked up.
            id = R.id.cl_type_personal;
            ConstraintLayout clTypePersonal = rootView.findViewById(id);
            if (clTypePersonal == null) {
                break missingId;
            }

            id = R.id.cl_type_xb;
            ConstraintLayout clTypeXb = rootView.findViewById(id);
            if (clTypeXb == null) {
                break missingId;
            }

            id = R.id.invoice_add;
            TextView invoiceAdd = rootView.findViewById(id);
            if (invoiceAdd == null) {
                break missingId;
            }

            id = R.id.iv_icon_personal;
            ImageView ivIconPersonal = rootView.findViewById(id);
            if (ivIconPersonal == null) {
                break missingId;
            }

            id = R.id.iv_icon_xb;
            ImageView ivIconXb = rootView.findViewById(id);
            if (ivIconXb == null) {
                break missingId;
            }

            id = R.id.iv_personal_checkbox;
            ImageView ivPersonalCheckbox = rootView.findViewById(id);
            if (ivPersonalCheckbox == null) {
                break missingId;
            }

            id = R.id.iv_xb_checkbox;
            ImageView ivXbCheckbox = rootView.findViewById(id);
            if (ivXbCheckbox == null) {
                break missingId;
            }

            id = R.id.layout_cancel;
            LinearLayout layoutCancel = rootView.findViewById(id);
            if (layoutCancel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_type_personal;
            TextView tvTypePersonal = rootView.findViewById(id);
            if (tvTypePersonal == null) {
                break missingId;
            }

            id = R.id.tv_type_xb;
            TextView tvTypeXb = rootView.findViewById(id);
            if (tvTypeXb == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; a different root type fails
            // here with ClassCastException even though every child view was found.
            return new AssetsDialogSelectTransferTypeBinding((FrameLayout) rootView, assetsCancel,
                    clTypePersonal, clTypeXb, invoiceAdd, ivIconPersonal, ivIconXb, ivPersonalCheckbox,
                    ivXbCheckbox, layoutCancel, tvTitle, tvTypePersonal, tvTypeXb);
        }
        // getResourceName gives the full package-qualified name of the id, which makes the failure
        // message point at the exact entry in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
