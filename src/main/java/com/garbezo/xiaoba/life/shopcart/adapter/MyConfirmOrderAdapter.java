/*
 * Binds one row per shop on the order-confirmation list: the shop name, a nested list of the
 * shop's activity entries and goods, and a buyer remark field. Each bind builds a new
 * ConfirmOrderGoodsAdapter, hands it the current addressId and expands every group. Edits to the
 * remark are written back into the shop's bean, so the typed text survives recycling.
 */
package com.garbezo.xiaoba.life.shopcart.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.shopcart.R;
import com.garbezo.xiaoba.life.shopcart.bean.ConfirmOrderBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;
import com.garbezo.xiaoba.life.widget.MyExpandableListView;

import java.util.List;

public class MyConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderBean.DataBean.area_list.SuccessBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Null until setAddressId is called, and passed on to each nested adapter when a row is bound.
     */
    private String addressId;

    public MyConfirmOrderAdapter(Context context, List<ConfirmOrderBean.DataBean.area_list.SuccessBean> data) {
        super(R.layout.shopcart_item_order_confirm, data);
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ConfirmOrderBean.DataBean.area_list.SuccessBean item) {
        TextView tv_store_name = helper.getView(R.id.tv_store_name);
        //店铺名称
        helper.setTextColor(R.id.tv_store_name, Color.parseColor("#333333"));
        StringUtils.setNotNullText(tv_store_name, item.getShop_name());

        MyExpandableListView expandableListView = (MyExpandableListView) helper.getView(R.id.mExpandableListView);
        expandableListView.setGroupIndicator(null);

        final List<ConfirmOrderBean.DataBean.area_list.SuccessBean.ActivityBean> activity = item.getActivity();
        if (activity != null) {
            // A new nested adapter per bind means a changed addressId reaches the goods rows once
            // this row is rebound.
            ConfirmOrderGoodsAdapter mAdapter = new ConfirmOrderGoodsAdapter(mContext, activity);
            mAdapter.setAddressId(addressId);
            expandableListView.setAdapter(mAdapter);

            if (activity.size() > 0) {

                List<ConfirmOrderBean.DataBean.area_list.SuccessBean.ActivityBean.GoodsBean> goods = activity.get(0).getGoods();
                if (goods!=null&&goods.size()>0){
                    // Only the first good of the first activity is checked; a points good replaces
                    // the shop name with a fixed points-store title.
                    if (goods.get(0).getOrder_goods_type().equals("2")){
                        StringUtils.setNotNullText(tv_store_name, "销巴积分商城");
                    }
                }

                // Every group is expanded so all goods show without tapping.
                for (int i = 0; i < activity.size(); i++) {
                    expandableListView.expandGroup(i);
                }
            }

            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Returning true consumes group clicks, so groups cannot be collapsed after
                    // being expanded above.
                    return true;
                }
            });
        }

        final IconEditText etRemark = helper.getView(R.id.et_remark);
        etRemark.setTag(helper.getLayoutPosition());
        // The watcher from this view's previous bind is stored under this key and removed before
        // setText. Otherwise setting the text would copy this shop's remark into the shop that
        // last used this recycled field.
        Object oldWatcher = etRemark.getTag(R.id.et_remark);
        if (oldWatcher instanceof TextWatcher) {
            etRemark.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        etRemark.setText(StringUtils.notNullStr(item.getBuyer_remark()));
        TextWatcher remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is stored in the bean, which keeps the remark for this shop and is
                // used to refill the field on the next bind.
                item.setBuyer_remark(s.toString());
            }
        };
        etRemark.addTextChangedListener(remarkWatcher);
        // The watcher is stored so the next bind of this view can find and remove it.
        etRemark.setTag(R.id.et_remark, remarkWatcher);
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;

        // A full refresh rebinds every row, so each nested adapter is rebuilt with the new address
        // and recomputes its shipping text.
        notifyDataSetChanged();
    }
}
