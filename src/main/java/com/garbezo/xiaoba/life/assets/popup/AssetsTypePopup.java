/*
 * Bottom popup that shows detail types in two three-column grids, one for the income list and one
 * for the expend list of a DetailTypeBean. createContentView builds a separate DetailTypeAdapter
 * for each grid. Pressing OK sends the selection to the SubmitListener and closes the popup.
 * destroy releases both adapters and must follow createContentView, where they are assigned.
 */
package com.garbezo.xiaoba.life.assets.popup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.adapter.DetailTypeAdapter;
import com.garbezo.xiaoba.life.assets.bean.DetailTypeBean;

import me.jessyan.autosize.AutoSize;

public class AssetsTypePopup extends BaseAssetsPopup<AssetsTypePopup> {

    private View tv_ok;
    private RecyclerView income_recyclerView;
    private RecyclerView expend_recyclerView;
    private DetailTypeAdapter mIncomeAdapter;
    private DetailTypeAdapter mExpendAdapter;
    private SubmitListener mListener;
    private DetailTypeBean detailTypeBean;

    public AssetsTypePopup(FragmentActivity context,
                           boolean showRoundShape,
                           DetailTypeBean typeBean) {
        super(context, showRoundShape);
        detailTypeBean = typeBean;
        // Reapplies width-based density scaling against a 375-unit design width after the base
        // constructor.
        AutoSize.autoConvertDensityBaseOnWidth(context, 375);
    }

    @Override
    protected int provideMaskAlphaIdRes() {
        // A real id here makes the base constructor disable the default mask and pass this id to
        // setMaskAlphaIdRes.
        return R.id.alpha_mask;
    }

    @Override
    protected void onViewCreated(View contentView) {

    }

    @Override
    protected View createContentView(FragmentActivity context) {
        View root = View.inflate(context, R.layout.assets_popup_type_choose, null);
        income_recyclerView = root.findViewById(R.id.income_recyclerView);
        expend_recyclerView = root.findViewById(R.id.expend_recyclerView);
        tv_ok = root.findViewById(R.id.tv_ok);
        GridLayoutManager incomeingManager = new GridLayoutManager(context, 3);
        incomeingManager.setOrientation(GridLayoutManager.VERTICAL);
        GridLayoutManager expendManager = new GridLayoutManager(context, 3);
        expendManager.setOrientation(GridLayoutManager.VERTICAL);
        income_recyclerView.setLayoutManager(incomeingManager);
        expend_recyclerView.setLayoutManager(expendManager);

        // Each list gets its own adapter, so each grid keeps its own selection.
        mIncomeAdapter = new DetailTypeAdapter((BaseActivity) context, detailTypeBean.getIncome());
        mExpendAdapter = new DetailTypeAdapter((BaseActivity) context, detailTypeBean.getExpend());
        income_recyclerView.setAdapter(mIncomeAdapter);
        expend_recyclerView.setAdapter(mExpendAdapter);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set the tap is ignored and the popup stays open.
                if (mListener != null) {
                    // The id and name reported here come from the income adapter.
                    mListener.OnSubmitClick(mIncomeAdapter.getSelectedId(), mIncomeAdapter.getSelectedName());
                    dismiss();
                }
            }
        });
        return root;
    }

    public void setListener(SubmitListener listener) {
        mListener = listener;
    }

    public void destroy(){
        mIncomeAdapter.onDestroy();
        mExpendAdapter.onDestroy();
    }

    public interface SubmitListener {
        void OnSubmitClick(String mTypeId, String mTypeName);
    }
}
