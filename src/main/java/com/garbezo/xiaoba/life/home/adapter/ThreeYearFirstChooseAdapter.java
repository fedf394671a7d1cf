/*
 * Binds first-choice goods rows: a rounded thumbnail with radius 6, plus a tap on the
 * tv_pay_number_address view that opens the goods detail page. Only that view gets a listener, so
 * taps elsewhere on the row do nothing here.
 */
package com.garbezo.xiaoba.life.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.MyRouterUtils;
import com.garbezo.xiaoba.life.home.R;
import com.garbezo.xiaoba.life.home.bean.ThreeYearFirstChooseBean;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;

import java.util.List;

public class ThreeYearFirstChooseAdapter extends BaseQuickAdapter<ThreeYearFirstChooseBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Passed as the context when opening the goods detail page.
     */
    private BaseActivity mActivity;

    public ThreeYearFirstChooseAdapter(BaseActivity context, List<ThreeYearFirstChooseBean.DataBean.ListBean> data) {
        super(R.layout.home_item_three_year_first_choose,data);
        this.mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ThreeYearFirstChooseBean.DataBean.ListBean item) {
        //商品标题
        TextView productName = helper.getView(R.id.tv_goods_name);
        //商品配图

        NetImageUtils.loadRoundImage((ImageView) helper.getView(R.id.iv_goods),item.getThumb(),6);

        //商品价格
        TextView price = helper.getView(R.id.tv_goods_price_after_point);

        // Set again on each bind so the listener captures the item currently shown in this
        // recycled row.
        helper.getView(R.id.tv_pay_number_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyRouterUtils.openGoodsDetail(mActivity,"0",item.getId());
            }
        });
    }
}
