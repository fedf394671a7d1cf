/*
 * Popup for choosing a red packet detail category, showing income and expense categories as two
 * three-column grids filled from the PinTuanDetailTypeBean passed in. createContentView builds
 * both grids and wires the buttons: cancel only dismisses, while confirm sends the income grid's
 * selected id and name to the listener from setListener and then dismisses. destroy releases both
 * adapters and is left to the owner to call.
 */
package com.garbezo.xiaoba.life.pintuan.popup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.pintuan.R;
import com.garbezo.xiaoba.life.pintuan.adapter.PinTuanRedPacketTypeAdapter;
import com.garbezo.xiaoba.life.pintuan.bean.PinTuanDetailTypeBean;

import me.jessyan.autosize.AutoSize;

/***
 * 红包明细分类选择
 */

public class RedPacketTypePopup extends BaseAssetsPopup<RedPacketTypePopup> {
    private RecyclerView income_recyclerView;
    private RecyclerView expend_recyclerView;
    /**
     * Source of both category lists read in createContentView.
     */
    private PinTuanDetailTypeBean detailTypeBean;

    private View tv_ok, tv_cancel;
    private PinTuanRedPacketTypeAdapter mIncomeAdapter;
    private PinTuanRedPacketTypeAdapter mExpendAdapter;
    private SubmitListener mListener;

    public RedPacketTypePopup(FragmentActivity context, boolean isBottom, PinTuanDetailTypeBean detailTypeBean) {
        super(context, isBottom);
        this.detailTypeBean = detailTypeBean;
        AutoSize.autoConvertDensityBaseOnWidth(context, 375);
    }

    @Override
    protected int provideMaskAlphaIdRes() {
        // Returning a real view id turns off the base class's mask alpha in favour of this
        // layout's mask view.
        return R.id.view_alpha_mask;
    }

    @Override
    protected View createContentView(FragmentActivity context) {
        View popupView = View.inflate(context, R.layout.pintuan_popup_type_choose, null);
        income_recyclerView = popupView.findViewById(R.id.income_recyclerView);
        expend_recyclerView = popupView.findViewById(R.id.expend_recyclerView);
        tv_ok = popupView.findViewById(R.id.tv_ok);
        tv_cancel = popupView.findViewById(R.id.tv_cancel);

        // Each grid gets its own layout manager, because a RecyclerView layout manager can be
        // attached to only one list at a time.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(context, 3);
        mGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        GridLayoutManager mGridLayoutManager2 = new GridLayoutManager(context, 3);
        mGridLayoutManager2.setOrientation(RecyclerView.VERTICAL);

        income_recyclerView.setLayoutManager(mGridLayoutManager);
        expend_recyclerView.setLayoutManager(mGridLayoutManager2);

        // The context is cast to BaseActivity for the adapters, so the popup must be opened from
        // one.
        mIncomeAdapter = new PinTuanRedPacketTypeAdapter((BaseActivity) context, detailTypeBean.getIncome());
        mExpendAdapter = new PinTuanRedPacketTypeAdapter((BaseActivity) context, detailTypeBean.getExpend());
        income_recyclerView.setAdapter(mIncomeAdapter);
        expend_recyclerView.setAdapter(mExpendAdapter);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a confirm tap does nothing and the popup stays open.
                if (mListener != null) {
                    // Only the income adapter's selection is read when confirming.
                    mListener.OnSubmitClick(mIncomeAdapter.getSelectedId(), mIncomeAdapter.getSelectedName());
                    dismiss();
                }
            }
        });


        return popupView;
    }

    public void setListener(SubmitListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected void onViewCreated(View contentView) {
    }


    /**
     * The adapters exist only after createContentView has run, so this depends on the content
     * having been built.
     */
    public void destroy() {
        mIncomeAdapter.onDestroy();
        mExpendAdapter.onDestroy();
    }

    /**
     * Receives the chosen category's id and name as strings.
     */
    public interface SubmitListener {
        void OnSubmitClick(String selectedId, String selectedName);
    }
}
