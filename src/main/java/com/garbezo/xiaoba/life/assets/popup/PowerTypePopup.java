/*
 * Bottom popup that shows power value types from a PowerValueTypeBean in a three-column grid and
 * reports the chosen type. createContentView inflates the layout and fills the grid through a
 * DetailTypeAdapter built from the bean's data. OK passes the adapter's selected id and name to
 * the SubmitListener and then closes the popup. destroy() hands teardown to the adapter.
 */
package com.garbezo.xiaoba.life.assets.popup;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.adapter.DetailTypeAdapter;
import com.garbezo.xiaoba.life.assets.bean.PowerValueTypeBean;

import me.jessyan.autosize.AutoSize;

public class PowerTypePopup extends BaseAssetsPopup<PowerTypePopup> {
    private SubmitListener mListener;

    public interface SubmitListener{
        void OnSubmitClick(String assetsTypeId, String name);
    }
    private RecyclerView income_recyclerView;
    private View tv_ok;
    private DetailTypeAdapter mIncomeAdapter;
    private PowerValueTypeBean detailTypeBean;
    private TextView tv_up;

    public PowerTypePopup(FragmentActivity activity, boolean isShowAnima, PowerValueTypeBean bean) {
        super(activity, isShowAnima);
        this.detailTypeBean = bean;
        // Density is scaled to a 375-wide design after the base popup is constructed.
        AutoSize.autoConvertDensityBaseOnWidth(activity, 375.0F);
    }

    @Override
    protected int provideMaskAlphaIdRes() {
        return R.id.alpha_mask;
    }

    @Override
    protected View createContentView(FragmentActivity activity) {
        View contentView = View.inflate(activity, R.layout.assets_popup_type_power, null);
        income_recyclerView = contentView.findViewById(R.id.income_recyclerView);
        tv_ok = contentView.findViewById(R.id.tv_ok);
        tv_up = contentView.findViewById(R.id.tv_up);
        // Three columns that scroll vertically.
        GridLayoutManager gridLayouManager = new GridLayoutManager(activity, 3);

        gridLayouManager.setOrientation(RecyclerView.VERTICAL);
        income_recyclerView.setLayoutManager(gridLayouManager);
        //详情类型的数据
        mIncomeAdapter = new DetailTypeAdapter((BaseActivity) activity, detailTypeBean.getData());
        tv_up.setText("动力值类型");
        //设置详情类型的适配器
        income_recyclerView.setAdapter(mIncomeAdapter);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, OK neither reports nor closes the popup.
                if (mListener != null){
                    mListener.OnSubmitClick(mIncomeAdapter.getSelectedId(), mIncomeAdapter.getSelectedName());
                    dismiss();
                }
            }
        });

        return contentView;
    }

    public void setListener(SubmitListener listener) {
        mListener = listener;
    }

    @Override
    protected void onViewCreated(View contentView) {


    }

    public void destroy() {
        // Valid only after createContentView has created the adapter.
        mIncomeAdapter.onDestroy();
    }
}
