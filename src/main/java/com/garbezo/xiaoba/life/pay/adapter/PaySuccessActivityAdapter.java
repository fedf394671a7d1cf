/*
 * Shows the discount activities on the payment result page as rows of pay_item_activity, one per
 * banner ad entry. For each row, convert loads the image through Fresco and fills in the name,
 * description and button text. It also sets a button click that passes the stored context (cast to
 * Activity), the entry's route URL and the entry itself to UIRouterUtils.adJump. Each MyViewHolder
 * looks up its child views once when it is built, and convert reuses those references every time
 * the row is bound again.
 */
package com.garbezo.xiaoba.life.pay.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.garbezo.xiaoba.life.component.bean.CommonBannerBean;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.pay.R;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;

import java.util.List;

/**
 * 支付结果页-优惠活动item
 */

public class PaySuccessActivityAdapter extends BaseQuickAdapter<CommonBannerBean.AdDataBean, PaySuccessActivityAdapter.MyViewHolder> {

    /**
     * Used only by the button click, where it is cast to Activity, so callers must pass an
     * Activity or the click throws ClassCastException.
     */
    private Context mContext;

    public PaySuccessActivityAdapter(Context context, List<CommonBannerBean.AdDataBean> list) {
        super(R.layout.pay_item_activity, list);
        mContext = context;
    }

    @Override
    public PaySuccessActivityAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(MyViewHolder helper, final CommonBannerBean.AdDataBean item) {
        FrescoUtils.showBasicPic(item.getImages(),helper.iv_icon);
        helper.tv_title.setText(item.getName());
        helper.tv_subtitle.setText(item.getDescribe());
        helper.tv_btn.setText(item.getButton());

        // Set again on every bind so that a recycled row routes with the entry it shows now, not
        // the entry it was first bound to.
        helper.tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIRouterUtils.adJump((Activity) mContext, item.getRoute_url(),item);
            }
        });

    }

    /**
     * Caches the row's child views so convert needs no lookups when a recycled row is bound.
     */
    protected class MyViewHolder extends BaseViewHolder {
        SimpleDraweeView iv_icon;
        TextView tv_title;
        TextView tv_subtitle;
        View btn_layout;
        TextView tv_btn;

        public MyViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_title = view.findViewById(R.id.tv_title);
            tv_subtitle = view.findViewById(R.id.tv_subtitle);
            btn_layout = (View) view.findViewById(R.id.btn_layout);
            tv_btn = (TextView) view.findViewById(R.id.tv_btn);
        }
    }
}
