/*
 * Bank picker list whose rows show a logo, the bank name and a check icon. Each row's check state
 * comes from the static isChecked map, keyed by layout position. The constructor resets that map
 * so that every position starts unchecked. Outside code flips entries through getIsChecked or
 * setIsChecked and then rebinds. Binding a checked row reports its item through ICheckedCallBack,
 * so setICheckedCallBack must be called before any row is marked checked.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.BankListBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 银行列表
 */

public class BankListAdapter
        extends BaseQuickAdapter<BankListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Static, so it is shared by all instances, and every new adapter replaces it.
     */
    public static HashMap<Integer, Boolean> isChecked;
    private ICheckedCallBack mCallBack;

    public BankListAdapter(List<BankListBean.DataBean.ListBean> data) {
        super(R.layout.mine_item_bank, data);
        isChecked = new HashMap<>();
        // Seeds one false entry per position, e.g. three banks give {0:false, 1:false, 2:false}.
        for (int i = 0; i < data.size(); i++) {
            isChecked.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, BankListBean.DataBean.ListBean item) {
        NetImageUtils.display((ImageView) helper.getView(R.id.iv_bank_logo), item.getLogo());
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_bank_name), item.getBankName());
        ImageView iv_check = helper.getView(R.id.iv_check);
        // The layout position is the map key, so the keys must line up with the positions of the
        // list as it is now.
        int position = helper.getLayoutPosition();
        // 判断是否选中该列，并显示对应的状态
        Boolean checked = getIsChecked().get(position);
        // A missing entry reads as null and counts as unchecked.
        if (checked != null && checked) {
            iv_check.setImageResource(R.mipmap.setting_checked_icon);
            // The callback fires on every bind of a checked row, so the same item can be reported
            // more than once.
            mCallBack.checked(item);
        } else {
            iv_check.setImageResource(R.mipmap.setting_unchecked_icon);
        }
    }

    public static void setIsChecked(HashMap<Integer, Boolean> isChecked) {
        BankListAdapter.isChecked = isChecked;
    }

    public static HashMap<Integer, Boolean> getIsChecked() {
        return isChecked;
    }

    public void setICheckedCallBack(ICheckedCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface ICheckedCallBack {
        void checked(BankListBean.DataBean.ListBean mBackBean);
    }
}
