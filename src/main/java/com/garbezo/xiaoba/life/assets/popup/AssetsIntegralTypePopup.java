/*
 * Bottom popup that lists integral detail types in a three-column grid and reports the chosen type
 * to a SubmitListener. The constructor keeps the DataBean list. createContentView turns each entry
 * into a DetailTypeInfo, hands them to an IntegralDetailTypeAdapter, and forwards the adapter's
 * selection callback to the listener. OK only closes the popup, and destroy releases the adapter.
 */
package com.garbezo.xiaoba.life.assets.popup;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.adapter.IntegralDetailTypeAdapter;
import com.garbezo.xiaoba.life.assets.bean.DetailTypeBean;
import com.garbezo.xiaoba.life.assets.bean.IntegralDetailTypeBean;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

public class AssetsIntegralTypePopup extends BaseAssetsPopup<AssetsIntegralTypePopup> {

    /**
     * Adapter data built in createContentView; entries are only appended, never cleared, so each
     * call adds the whole list again.
     */
    List<DetailTypeBean.DetailTypeInfo> typeList = new ArrayList<>();
    private RecyclerView income_recyclerView;
    private View tv_ok;
    private IntegralDetailTypeAdapter mIncomeAdapter;
    private SubmitListener mListener;
    private List<IntegralDetailTypeBean.DataBean> detailTypeBean;

    public AssetsIntegralTypePopup(FragmentActivity context,
                                   boolean showRoundShape, List<IntegralDetailTypeBean.DataBean> detailTypeBean) {
        super(context, showRoundShape);
        this.detailTypeBean = detailTypeBean;
        // Reapplies width-based density scaling against a 375-unit design width.
        AutoSize.autoConvertDensityBaseOnWidth(context, 375);
    }

    @Override
    protected int provideMaskAlphaIdRes() {
        // Because this returns a real id instead of -1, the base constructor turns the default
        // mask off and passes this id to setMaskAlphaIdRes.
        return R.id.alpha_mask;
    }

    @Override
    protected void onViewCreated(View contentView) {

    }

    @Override
    protected View createContentView(FragmentActivity context) {
        View root = View.inflate(context, R.layout.assets_integral_popup_type_choose, null);
        income_recyclerView = root.findViewById(R.id.income_recyclerView);
        tv_ok = root.findViewById(R.id.tv_ok);
        GridLayoutManager incomeingManager = new GridLayoutManager(context, 3);
        incomeingManager.setOrientation(GridLayoutManager.VERTICAL);
        income_recyclerView.setLayoutManager(incomeingManager);

        for (int i = 0; i < detailTypeBean.size(); i++) {
            DetailTypeBean.DetailTypeInfo detailTypeInfo = new DetailTypeBean.DetailTypeInfo();
            // Each DataBean maps to one DetailTypeInfo, in list order, keyed by its type code and
            // labelled by its type name.
            detailTypeInfo.setKey(detailTypeBean.get(i).getTypeCode());
            detailTypeInfo.setName(detailTypeBean.get(i).getTypeName());
            typeList.add(detailTypeInfo);
        }

        mIncomeAdapter = new IntegralDetailTypeAdapter((BaseActivity) context, typeList);
        mIncomeAdapter.setListener((selectedId, typeName) -> {
            if (mListener != null) {
                // Sends the adapter's current selection rather than the lambda's arguments, each
                // time the adapter invokes this callback.
                mListener.OnSubmitClick(mIncomeAdapter.getSelectedId(), mIncomeAdapter.getSelectedName());
            }
        });

        income_recyclerView.setAdapter(mIncomeAdapter);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener the tap is ignored and the popup stays open; with one it only
                // dismisses, since the choice was already sent on selection.
                if (mListener != null) {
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
        // Assumes createContentView has run, because mIncomeAdapter is only assigned there.
        mIncomeAdapter.onDestroy();
    }

    public interface SubmitListener {
        void OnSubmitClick(String mTypeId, String mTypeName);
    }
}
