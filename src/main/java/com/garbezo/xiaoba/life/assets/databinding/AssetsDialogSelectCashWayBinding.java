/*
 * Connects the cash-way selection dialog layout to typed view fields. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up the four child views by id in a
 * fixed order and either builds the binding or throws for the first view it cannot find. Callers
 * then reach the child views through the public final fields, and getRoot returns the
 * RelativeLayout that bind received.
 */
package com.garbezo.xiaoba.life.assets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garbezo.xiaoba.life.assets.R;

public final class AssetsDialogSelectCashWayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llPopuwindowContent;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final View viewTopBg;

    private AssetsDialogSelectCashWayBinding(@NonNull RelativeLayout rootView,
                                             @NonNull LinearLayout llPopuwindowContent, @NonNull RecyclerView mRecyclerView,
                                             @NonNull TextView tvConfirm, @NonNull View viewTopBg) {
        this.rootView = rootView;
        this.llPopuwindowContent = llPopuwindowContent;
        this.mRecyclerView = mRecyclerView;
        this.tvConfirm = tvConfirm;
        this.viewTopBg = viewTopBg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetsDialogSelectCashWayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not resolved against any
        // container, and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetsDialogSelectCashWayBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent. Attaching is done separately with addView, which keeps bind working on
        // the correct view.
        View root = inflater.inflate(R.layout.assets_dialog_select_cash_way, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssetsDialogSelectCashWayBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so the first missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this labelled block with id still set to the absent view's
        // id. The method returns from inside the block only when all four views are found.
        missingId: {
            id = R.id.ll_popuwindow_content;
            LinearLayout llPopuwindowContent = rootView.findViewById(id);
            if (llPopuwindowContent == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = rootView.findViewById(id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.view_top_bg;
            View viewTopBg = rootView.findViewById(id);
            if (viewTopBg == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout; any other root type fails
            // here with ClassCastException, not with the missing-view exception.
            return new AssetsDialogSelectCashWayBinding((RelativeLayout) rootView, llPopuwindowContent,
                    mRecyclerView, tvConfirm, viewTopBg);
        }
        // Turns the numeric id into its full resource name so the message is readable, for example
        // a name ending in id/tv_confirm when the confirm text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
