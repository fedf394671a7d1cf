/*
 * Shows a purchase popup for a power bank, filled from a BuyPowerBean with a brand icon, title,
 * price and two terms lines. The constructor stores the bean and callback, and onViewCreated fills
 * the views only when the bean is non-null. Confirming dismisses the popup and passes the bean's
 * status to onFunctionClick, while the close icon only dismisses it.
 */
package com.garbezo.xiaoba.life.sharedpower.popup;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.sharedpower.R;
import com.garbezo.xiaoba.life.sharedpower.bean.BuyPowerBean;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.TextSpanBuilder;

/**
 *
 * @describe  ============购买充电宝===============
 *
 */

public class BuyPowerPopup extends BaseSharedPowerPopup<BuyPowerPopup> {

    private BuyPowerBean bean;
    private onFunctionClick onFunctionClick;

    public interface onFunctionClick {
        /**
         * Receives the value of BuyPowerBean.getStatus() when the pay button is tapped.
         */
        void onClick(int type);
    }

    public BuyPowerPopup(FragmentActivity context , boolean isCostomSetting, BuyPowerBean bean, onFunctionClick onFunctionClick) {
        super(context, isCostomSetting);

        this.bean = bean;
        this.onFunctionClick = onFunctionClick;
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // The height is 40% of the screen height in pixels, truncated; a display 2400 px tall
        // gives 960.
        int popupHeight = (int) (metrics.heightPixels * 0.4);
        setHeight(popupHeight);
    }

    @Override
    protected View createContentView(FragmentActivity context) {
        return View.inflate(context, R.layout.shared_power_view_popu_buy_power, null);
    }

    @Override
    protected void onViewCreated(View contentView) {
        ImageView iv_buy_icon = contentView.findViewById(R.id.iv_buy_icon);
        ImageView iv_appeal_close = contentView.findViewById(R.id.iv_appeal_close);
        TextView tv_buy_money = contentView.findViewById(R.id.tv_buy_money);
        TextView tv_power_title = contentView.findViewById(R.id.tv_power_title);
        TextView tv_pay_confirm = contentView.findViewById(R.id.tv_pay_confirm);
        TextView tv_buy_event1 = contentView.findViewById(R.id.tv_buy_event1);
        TextView tv_buy_event2 = contentView.findViewById(R.id.tv_buy_event2);
        if(null != bean){
            // Brand id 1 selects the first icon; every other id, including 0, gets the second
            // icon.
            iv_buy_icon.setImageResource(bean.getBrand_id() == 1 ? R.mipmap.shared_power_ic_buy_wslr_icon : R.mipmap.shared_power_ic_buy_bst_icon);
            // The deposit, with the same default as the price line below, passes through
            // formatInteger and fills both placeholders of the first terms sentence, while
            // tv_buy_money shows the unformatted string.
            String val = StringUtils.formatInteger(StringUtils.isEmptyStr(bean.getDeposit() , "99.00"));
            tv_power_title.setText(StringUtils.isEmptyStr(bean.getTitle(), "销巴充电宝"));
            tv_buy_money.setText(StringUtils.isEmptyStr(bean.getDeposit(), "99.00"));
            tv_buy_event1.setText(TextSpanBuilder.create(String.format("（1）点击支付将收取您%s元购买充电宝的费用（若使用押金租借将扣取您%s元押金）,",val , val)).append("扣取成功后费用将不予退还").foregroundColor(0xFFFF6619).append("。").build());
            tv_buy_event2.setText(" （2）购买充电宝后无需归还。");
        }
        tv_pay_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // This reads the bean directly, so confirming requires a non-null bean.
                onFunctionClick.onClick(bean.getStatus());
            }
        });
        iv_appeal_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
