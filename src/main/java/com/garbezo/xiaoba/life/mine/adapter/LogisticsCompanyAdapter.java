/*
 * Lists logistics companies with a logo, a name and a check mark. Which row positions are checked
 * is kept in a static map that other code reads and replaces through getIsChecked and
 * setIsChecked. Binding a checked row also reports its item to the ICheckedCallBack, so the
 * callback must be set before any checked row is bound.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.LogisticsCompanyBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 选择物流公司
 */
public class LogisticsCompanyAdapter extends BaseQuickAdapter<LogisticsCompanyBean.DataBean.ListBean, BaseViewHolder> {


    /**
     * Static, so every instance shares the map and each new adapter replaces it. Its keys are row
     * positions, not company ids.
     */
    public static HashMap<Integer, Boolean> isChecked;

    public LogisticsCompanyAdapter(List<LogisticsCompanyBean.DataBean.ListBean> data) {
        super(R.layout.mine_item_logistics_company,data);
        // The data list must be non-null; each index starts unchecked, so three companies give
        // {0=false, 1=false, 2=false}.
        isChecked = new HashMap<Integer, Boolean>();

        for(int i =0;i<data.size();i++) {
            isChecked.put(i, false);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, final LogisticsCompanyBean.DataBean.ListBean item) {

        String logo = item.getLogo();
        NetImageUtils.display((ImageView) helper.getView(R.id.iv_company), logo);
        StringUtils.setNotNullText((TextView) helper.getView(R.id.tv_logistics_company_name), item.getName());

        ImageView iv_check = (ImageView) helper.getView(R.id.iv_check);
        int position = helper.getLayoutPosition();
        Boolean aBoolean = LogisticsCompanyAdapter.getIsChecked().get(position);
        // A position with no entry, such as a row added after construction, is drawn unchecked.
        if(aBoolean != null){
            if (aBoolean) {
                iv_check.setImageResource(R.mipmap.setting_checked_icon);
                // Fires on every bind of a checked row, so scrolling that row back into view
                // reports the same item again.
                mCallBack.checked(item);
            } else {
                iv_check.setImageResource(R.mipmap.setting_unchecked_icon);
            }
        } else {
            iv_check.setImageResource(R.mipmap.setting_unchecked_icon);
        }


    }

    public static void setIsChecked(HashMap<Integer, Boolean> isChecked) {
        LogisticsCompanyAdapter.isChecked = isChecked;
    }

    public static HashMap<Integer, Boolean> getIsChecked() {
        return isChecked;
    }

    private ICheckedCallBack mCallBack;

    public void setICheckedCallBack(ICheckedCallBack callBack){
        this.mCallBack = callBack;
    }

    public interface ICheckedCallBack{
        void checked(LogisticsCompanyBean.DataBean.ListBean item);
    }
}
