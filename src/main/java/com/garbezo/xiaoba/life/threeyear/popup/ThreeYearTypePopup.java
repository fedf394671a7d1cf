/*
 * Builds a popup whose content is a vertical three-column grid of record types, filled by
 * ThreeYearDetailTypeAdapter from the bean passed to the constructor. The selection state lives in
 * the adapter. The OK button reads getSelectedId() and getSelectedName() from it and passes both
 * to the SubmitListener set through setListener. The adapter is only created in createContentView,
 * so destroy() does nothing before the content exists, and the null check covers that case.
 */
package com.garbezo.xiaoba.life.threeyear.popup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.popup.BasePopup;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.adapter.ThreeYearDetailTypeAdapter;
import com.garbezo.xiaoba.life.threeyear.bean.ThreeYearDetailTypeBean;

import me.jessyan.autosize.AutoSize;

/**
 * Drop-down that lists record types in a three-column grid. A tap selects a type (a second tap
 * on it clears the choice); OK reports the selected key and name.
 */
public class ThreeYearTypePopup extends BasePopup<ThreeYearTypePopup> {

    private final ThreeYearDetailTypeBean detailTypeBean;
    private ThreeYearDetailTypeAdapter mTypeAdapter;
    /**
     * Null until setListener is called. The OK handler reads it at tap time, so it may be set
     * before or after the content view is built.
     */
    private SubmitListener mListener;

    public interface SubmitListener {
        /**
         * selectedId is the chosen type's key, the value that DetailTypeInfo sends to the server.
         */
        void OnSubmitClick(String selectedId, String selectedName);
    }

    public ThreeYearTypePopup(FragmentActivity activity, boolean showRoundShape, ThreeYearDetailTypeBean typeBean) {
        super(activity);
        this.detailTypeBean = typeBean;
        // Adapts the screen density to a design width of 375, so the popup's layout sizes scale
        // with the device width.
        AutoSize.autoConvertDensityBaseOnWidth(activity, 375);
        setShowMaskAlpha(true);
        setBackgroundResource(showRoundShape ? R.drawable.three_year_popup_bg_round : R.drawable.three_year_popup_bg_square);
    }

    @Override
    protected View createContentView(FragmentActivity activity) {
        View root = View.inflate(activity, R.layout.three_year_popup_type_choose, null);
        RecyclerView typeRecyclerView = root.findViewById(R.id.type_recyclerView);
        View tv_ok = root.findViewById(R.id.tv_ok);
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        typeRecyclerView.setLayoutManager(manager);
        // The cast requires the popup's activity to be a BaseActivity; any other FragmentActivity
        // throws ClassCastException here.
        mTypeAdapter = new ThreeYearDetailTypeAdapter((BaseActivity) activity, detailTypeBean.getData());
        typeRecyclerView.setAdapter(mTypeAdapter);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap on OK does nothing.
                if (mListener != null) {
                    mListener.OnSubmitClick(mTypeAdapter.getSelectedId(), mTypeAdapter.getSelectedName());
                }
            }
        });
        return root;
    }

    public void setListener(SubmitListener listener) {
        mListener = listener;
    }

    /**
     * Drops the adapter's event subscription; call it when the owner goes away.
     */
    public void destroy() {
        if (mTypeAdapter != null) {
            mTypeAdapter.onDestroy();
        }
    }
}
