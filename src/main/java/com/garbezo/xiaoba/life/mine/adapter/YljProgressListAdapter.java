/*
 * Lists application records, each row showing a status label, applicant name, certificate number
 * and creation date. A custom holder looks its text views up once, so convert only sets text.
 * Before each holder is created, the screen density is adapted through AutoSize to a design 375 dp
 * wide.
 */
package com.garbezo.xiaoba.life.mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.bean.YljCardBean;
import com.garbezo.xiaoba.life.toolkit.ViewUtils;

import java.util.List;

import me.jessyan.autosize.AutoSize;

public class YljProgressListAdapter extends BaseQuickAdapter<YljCardBean.DataBean.StoresBean, YljProgressListAdapter.MyViewHolder> {
    private final BaseActivity activity;
    private List<YljCardBean.DataBean.StoresBean> mData;


    public YljProgressListAdapter(BaseActivity mContext, List<YljCardBean.DataBean.StoresBean> mData) {
        super(R.layout.mine_item_ylj_progress_list, mData);
        this.mData = mData;
        this.activity = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Density is adjusted just before inflation, so the row layout is measured against the
        // width given by the two methods below. The activity is found from the parent view.
        AutoSize.autoConvertDensity(ViewUtils.obtainActivityByView(parent),getSizeInDp(),isBaseOnWidth());
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Design size in dp used by the density conversion; isBaseOnWidth returning true makes it a
     * width.
     */
    public float getSizeInDp() {
        return 375;
    }

    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    protected void convert(MyViewHolder helper, final YljCardBean.DataBean.StoresBean mInfoBean) {
        // Status codes 0, 1, -1 and -2 map to four labels. Any other code leaves whatever text the
        // view already holds.
        if(mInfoBean.getStatus()==0){
            helper.tv_applay_status.setText("申请中");
        }else if(mInfoBean.getStatus()==1){
            helper.tv_applay_status.setText("已审核");
        }else if(mInfoBean.getStatus()==-1){
            helper.tv_applay_status.setText("已过期");
        }else if(mInfoBean.getStatus()==-2){
            helper.tv_applay_status.setText("已驳回");
        }

        helper.tv_applay_user.setText(mInfoBean.getRealname());
        helper.tv_applay_no.setText(mInfoBean.getCertificate_no());
        helper.tv_applay_date.setText(mInfoBean.getCreated_at());
    }

    protected class MyViewHolder extends BaseViewHolder {

        TextView tv_applay_status,tv_applay_no,tv_applay_date,tv_applay_user,tv_applay_type,tv_applay_progress,tv_reapply;
        /**
         * Looks up the text views once per holder with findViewById, so convert does no lookups.
         */
        public MyViewHolder(View view) {
            super(view);
            tv_applay_status = view.findViewById(R.id.tv_applay_status);
            tv_applay_no = view.findViewById(R.id.tv_applay_no);
            tv_applay_date = view.findViewById(R.id.tv_applay_date);
            tv_applay_user = view.findViewById(R.id.tv_applay_user);
            tv_applay_type = view.findViewById(R.id.tv_applay_type);

        }

    }
}
