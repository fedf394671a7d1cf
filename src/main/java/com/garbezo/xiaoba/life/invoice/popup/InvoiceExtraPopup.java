/*
 * Collects four invoice text fields (address, tel, bankAccount, cardNumber) in a popup and hands
 * them to ExtraInfoCallback when OK is tapped. The constructor sizes the window, createContentView
 * supplies the layout, and onViewCreated binds the inputs and both buttons. onClick reads those
 * bound fields, so it depends on onViewCreated having run first. Close only dismisses the popup.
 */
package com.garbezo.xiaoba.life.invoice.popup;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.garbezo.xiaoba.life.invoice.R;
import com.garbezo.xiaoba.life.popup.BasePopup;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.CardNumberEditText;

import me.jessyan.autosize.AutoSize;

/**
 * 发票公共
 */

public class InvoiceExtraPopup extends BasePopup<InvoiceExtraPopup> {

    private EditText editAddress;
    private EditText editTel;
    private EditText editBankAccount;
    private CardNumberEditText editCardNumber;
    private ExtraInfoCallback infoCallback;

    public InvoiceExtraPopup(FragmentActivity activity) {
        super(activity);
        AutoSize.autoConvertDensityBaseOnWidth(activity, 360);
        setShowMaskAlpha(true);
        // Width is 83% of the screen, truncated by the int cast: a 1080 px wide display gives 896
        // px, because 896.4 is cut down.
        setWidth((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.83f));
    }

    @Override
    protected View createContentView(FragmentActivity activity) {
        return View.inflate(activity, R.layout.invoice_popup_extra, null);
    }

    public void setExtraInfoCallBack(ExtraInfoCallback callBack) {
        this.infoCallback = callBack;
    }

    @Override
    protected void onViewCreated(View contentView) {
        editAddress = contentView.findViewById(R.id.invoice_apply_company_address);
        editTel = contentView.findViewById(R.id.invoice_apply_company_phone);
        editBankAccount = contentView.findViewById(R.id.invoice_apply_company_bank_name);
        editCardNumber = contentView.findViewById(R.id.invoice_apply_company_bank_number);
        // Both buttons use this popup as their listener, so their taps arrive in onClick below.
        contentView.findViewById(R.id.tv_invoice_extra_close).setOnClickListener(this);
        contentView.findViewById(R.id.tv_invoice_extra_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.tv_invoice_extra_close) {
            dismiss();
        } else if (viewId == R.id.tv_invoice_extra_ok) {
            String mAddress = StringUtils.notNullStr(editAddress.getText().toString().trim());
            String mTel = StringUtils.notNullStr(editTel.getText().toString().trim());
            String mBankAccount = StringUtils.notNullStr(editBankAccount.getText().toString().trim());
            // The card number is read through getRealText rather than getText, unlike the other
            // three fields.
            String mCardNumber = StringUtils.notNullStr(editCardNumber.getRealText().trim());
            // All values are read before dismiss, and the callback runs after the popup has
            // closed. With no callback set, OK just closes the popup.
            dismiss();
            if (infoCallback != null) {
                infoCallback.extraCallBack(mAddress, mTel, mBankAccount, mCardNumber);
            }
        }
    }

    public interface ExtraInfoCallback {
        void extraCallBack(String address, String tel, String bankAccount, String cardNumber);
    }
}
