/*
 * Shows one ordered goods item for a refund request and makes the user pick a refund reason before
 * submitting. onCreateViewBefore injects the goodsInfo JSON, then initView parses it into the
 * goods views and goods_id. initView then requests refund info keyed by goods_id. A successful
 * reply fills the refund amount and caches reasonData. onClick turns reasonData into the reason
 * dialog's list, and the commit button reads the chosen reason back from tv_refund_reason.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.OrderGoodsBean;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.SingleChoiceDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.RefundInfoApi;
import com.garbezo.xiaoba.life.mine.bean.RefundInfoBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

public class ApplyRefundActivity extends AbstractTitleBarActivity {

    String goodsInfo;

    private List<RefundInfoBean.DataBean.OptionsBean.ReasonBean> reasonData;
    private String goods_id;
    private String refundReason;
    private TextView tv_refund_moeny;
    private TextView tv_refund_reason;

    @Override
    protected void onCreateViewBefore() {
        // Must run before initView, because initView parses goodsInfo and would otherwise see it
        // unset.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_apply_refund_money;
    }

    @Override
    protected void initView() {
        super.initView();
        showTitleBar("申请退款");
        showRightIcon(R.mipmap.mine_explain_icon);

        tv_refund_moeny = findViewById(R.id.tv_refund_money);
        tv_refund_reason = findViewById(R.id.tv_refund_reason);

        ImageView ivGoods = this.findViewById(R.id.iv_goods);
        TextView tvGoodsName = this.findViewById(R.id.tv_goods_name);
        TextView tvGoodsPrice = this.findViewById(R.id.tv_goods_price);
        TextView tvSpec = this.findViewById(R.id.tv_spec);
        TextView tvGoodsNumber = this.findViewById(R.id.tv_goods_number);
        // A null or empty extra skips parsing, so goods_id stays null and the refund request key
        // goes through StringUtils.notNullStr.
        if (goodsInfo != null && goodsInfo.length() > 0) {
            OrderGoodsBean orderGoodsBean = JsonUtils.fromJson(goodsInfo, OrderGoodsBean.class);
            if (orderGoodsBean != null) {
                goods_id = orderGoodsBean.getGoods_id();
                NetImageUtils.loadRoundImage(ivGoods, orderGoodsBean.getSku_image(), 8);
                StringUtils.setNotNullText(tvGoodsName, orderGoodsBean.getGoods_name());
                //商品金额
                StringUtils.setNotNullText(tvGoodsPrice, orderGoodsBean.getSale_price());
                //商品多规格
                StringUtils.setNotNullText(tvSpec, orderGoodsBean.getSpecification_name());
                //商品数量
                StringUtils.setNotNullText(tvGoodsNumber, String.format("x%s", orderGoodsBean.getQuantity()));
            }
        }

        //获取退款详情
        httpRefundInfo();

        // These views route their taps to onClick below.
        addClickListener(R.id.rl_refund_reason, R.id.tv_do_commit, R.id.rl_refund_style);
    }

    /**
     * Runs once from initView after goods_id is set; the reply supplies the refund amount and the
     * selectable reasons.
     */
    private void httpRefundInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("order_goods_id", StringUtils.notNullStr(goods_id));
        RefundInfoApi api = new RefundInfoApi(params);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                RefundInfoBean.DataBean refundInfoBean = bean.getDataAsBean(RefundInfoBean.DataBean.class);
                // A null data bean leaves the amount text and reasonData as they were.
                if (refundInfoBean != null) {
                    //显示退款金额
                    StringUtils.setNotNullText(tv_refund_moeny, refundInfoBean.getBack_money());
                    RefundInfoBean.DataBean.OptionsBean options = refundInfoBean.getOptions_();
                    if (options != null) {
                        // This is the only place reasonData is set, so the reason dialog opens
                        // with an empty list until this request succeeds.
                        reasonData = options.getReason();
                    }
                }
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Repeated taps in quick succession are dropped before any branch runs.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.rl_refund_reason) {
            List<String> reasonList = new ArrayList<>();
            // Labels keep the server's order, so list position i in the dialog is reasonData entry
            // i.
            if (reasonData != null && reasonData.size() > 0) {
                for (int i = 0; i < reasonData.size(); i++) {
                    reasonList.add(reasonData.get(i).getLabel());
                }
            }
            // The dialog gets tv_refund_reason so the picked label is written there; the commit
            // branch reads that text.
            SingleChoiceDialog dialog = new SingleChoiceDialog(this, "退货退款原因", tv_refund_reason, reasonList);
            if (!isFinishing()) {
                // Reapplies the AutoSize density to the global configuration before showing, so
                // the dialog is laid out with the adapted density.
                AutoSize.autoConvertDensityOfGlobal(this);
                dialog.show();
            }
        } else if (id == R.id.tv_do_commit) {
            // Trimming makes a whitespace-only text count as no reason chosen, so the toast shows
            // and commitRefundInfo is not called.
            refundReason = tv_refund_reason.getText().toString().trim();
            if (refundReason == null || refundReason.length() <= 0) {
                showToast("请选择退款原因");
                return;
            }
            commitRefundInfo();
        }
    }

    private void commitRefundInfo() {
    }

    @Override
    public void onMorePressed() {
        super.onMorePressed();
    }


}
