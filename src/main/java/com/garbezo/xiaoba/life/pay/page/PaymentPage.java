/*
 * Renders a payment-method chooser. initView inflates the layout and caches the order-number label
 * and three radio buttons, then initEvent wires the wechat, alipay and bank rows to onClick, which
 * keeps at most one radio checked. displayOrderInfo and paymentChecked use those cached views, so
 * initView must have run before either is called.
 */
package com.garbezo.xiaoba.life.pay.page;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.garbezo.xiaoba.life.component.page.AbstractPage;
import com.garbezo.xiaoba.life.component.service.IPayService;
import com.garbezo.xiaoba.life.pay.R;

/**
 * The page is its own click listener for the three method rows.
 */
public class PaymentPage extends AbstractPage
        implements IPayService.Business, View.OnClickListener {

    private TextView tvOrderNumber;
    private RadioButton rbWechatCheck;
    private RadioButton rbAlipayCheck;
    private RadioButton rbBankCheck;

    public PaymentPage(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initView(ViewGroup container) {
        // Inflated with a null parent, so the view is not attached here and its root layout
        // parameters are not resolved against container.
        View payView = View.inflate(container.getContext(), R.layout.pay_payment_choose, null);

        tvOrderNumber = payView.findViewById(R.id.tv_payment_order_number);
        rbWechatCheck = payView.findViewById(R.id.rb_payment_wechat_check);
        rbAlipayCheck = payView.findViewById(R.id.rb_payment_alipay_check);
        rbBankCheck =  payView.findViewById(R.id.rb_payment_bank_check);

        return payView;
    }

    @Override
    protected void initEvent(ViewGroup snatchLayout) {
        //手动支付方式选择
        int[] ids = new int[] {R.id.rl_payment_wechat, R.id.rl_payment_alipay, R.id.rl_payment_bank};
        for(int id: ids) {
            // Each id must exist inside snatchLayout, or findViewById returns null and
            // setOnClickListener fails.
            snatchLayout.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.rl_payment_wechat) {
            // A tap toggles the row's own radio and clears the other two, so at most one is
            // checked, and a second tap on the same row leaves none checked.
            rbWechatCheck.setChecked(!rbWechatCheck.isChecked());
            rbAlipayCheck.setChecked(false);
            rbBankCheck.setChecked(false);
        } else if(view.getId() == R.id.rl_payment_alipay) {
            rbWechatCheck.setChecked(false);
            rbAlipayCheck.setChecked(!rbAlipayCheck.isChecked());
            rbBankCheck.setChecked(false);
        } else if(view.getId() == R.id.rl_payment_bank) {
            rbWechatCheck.setChecked(false);
            rbAlipayCheck.setChecked(false);
            rbBankCheck.setChecked(!rbBankCheck.isChecked());
        }
    }

    @Override
    public void setCallback(IPayService.Callback callback) {

    }

    @Override
    public void displayOrderInfo(IPayService.OrderInfo orderInfo) {
        // Shows only the order sn; tvOrderNumber stays null until initView has run.
        tvOrderNumber.setText(orderInfo.getSn());
    }

    @Override
    public boolean paymentChecked() {
        // True when any method is chosen; with onClick as the only writer shown, at most one of
        // the three is true at a time.
        return rbWechatCheck.isChecked() || rbAlipayCheck.isChecked() || rbBankCheck.isChecked();
    }
}
