/*
 * Runs the invoice application form. The radio choice switches between the personal and company
 * field groups, sets invoiceType and broadcasts the choice as "1" or "2". The page listens on the
 * CommonEvent bus. A confirm event triggers doFinishFetch, which validates the chosen group, adds
 * any extra info from the popup and order data from the bundle, and posts the result through
 * InvoiceApplyApi. On success it sets RESULT_OK and finishes the activity. A history event refills
 * the form fields. The noRepeat flag lets only one submission run at a time.
 */
package com.garbezo.xiaoba.life.invoice.page;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.bean.InvoiceApplyBundle;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.page.AbstractPage;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.invoice.R;
import com.garbezo.xiaoba.life.invoice.annotation.InvoiceType;
import com.garbezo.xiaoba.life.invoice.api.InvoiceApplyApi;
import com.garbezo.xiaoba.life.invoice.bean.InvoiceHistoryRecordBean;
import com.garbezo.xiaoba.life.invoice.popup.InvoiceExtraPopup;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.PatternEditText;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class InvoiceApplyPage extends AbstractPage implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,EventListener<CommonEvent>{


    //申请发票的类型
    private int invoiceType = InvoiceType.person;

    //RadioGroup
    private RadioGroup radioGroup;

    //个人发票填写区域
    private View personalContainer;
    //企业发票填写区域
    private View companyContainer;
    //额外添加发票选项
    private TextView companyExtra;

    //个人发票输入
    private PatternEditText tvPersonName;
    private EditText tvPersonEmail;

    //单位发票信息
    private EditText tvCompanyName;
    private EditText tvIdentifyNumber;
    private EditText tvCompanyEmail;
    private EditText tvCompanyUserName;
    private EditText tvCompanyTel;

    //更多的信息
    private String moreAddressStr;
    private String moreTelStr;
    private String moreBankName;
    private String moreBankCard;

    //防止重复提交
    private boolean noRepeat = true;

    private FragmentActivity activity;
    private InvoiceApplyBundle invoiceApplyBundle;

    /**
     * The context must be a BaseActivity, because doFinishFetch casts it to show toasts and to run
     * the HTTP call.
     */
    public InvoiceApplyPage(FragmentActivity context,InvoiceApplyBundle applyBundle) {
        super(context);
        activity = context;
        invoiceApplyBundle = applyBundle;
    }

    @Override
    protected View initView(ViewGroup viewGroup) {
        // Caches every input; initEvent and doFinishFetch dereference these fields, so they rely
        // on this having run first.
        View view = View.inflate(activity, R.layout.invoice_include_apply,null);
        radioGroup = (RadioGroup) view.findViewById(R.id.invoice_apply_type_check);
        personalContainer = view.findViewById(R.id.invoice_apply_personal_container);
        companyContainer = view.findViewById(R.id.invoice_apply_company_container);
        companyExtra = view.findViewById(R.id.invoice_apply_company_extra);

        tvPersonName = (PatternEditText)view.findViewById(R.id.invoice_apply_personal_name);
        tvPersonEmail = (EditText)view.findViewById(R.id.invoice_apply_personal_email);
        tvCompanyName = (EditText)view.findViewById(R.id.invoice_apply_company_name);
        tvIdentifyNumber = view.findViewById(R.id.invoice_apply_company_no);
        tvCompanyEmail = view.findViewById(R.id.invoice_apply_company_email);
        tvCompanyUserName = view.findViewById(R.id.invoice_apply_company_person_name);
        tvCompanyTel = view.findViewById(R.id.invoice_apply_company_person_phone);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent(ViewGroup viewGroup) {

        radioGroup.setOnCheckedChangeListener(this);
        companyExtra.setOnClickListener(this);

        // Paired with the unsubscribe in onAny, so the page stops receiving bus events once its
        // owner is destroyed.
        EventManager.getInstance().subscribe(CommonEvent.class,this);
    }

    /** Leaves the bus with its screen, so that a later screen's confirm is not sent by this page too. */
    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
        super.onAny(owner, event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            EventManager.getInstance().unsubscribe(this);
        }
    }

    /**
     * 收到确认事件时提交申请数据,收到历史记录事件时回填表单
     */
    @Override
    public void onEvent(CommonEvent event) {
        // With two quick confirm events, the first clears noRepeat and starts the request. The
        // second is ignored until a callback or a validation failure sets the flag back.
        if (event.getType() == EventType.INVOICE_FINISH){//确认提交
            if (noRepeat){
                noRepeat = false;
                doFinishFetch(invoiceType);
            }
        }else if (event.getType() == EventType.INVOICE_HISTORY_RECORD && !TextUtils.isEmpty(event.getMessage())){//选中历史记录
            // The message is a JSON HistoryRecordInfo; an empty message is skipped by the
            // condition above. The radio selection is not changed, so refilled fields in the
            // hidden group stay hidden.
            InvoiceHistoryRecordBean.HistoryRecordInfo historyRecordInfo = JsonUtils.fromJson(event.getMessage(),InvoiceHistoryRecordBean.HistoryRecordInfo.class);
            // Any type other than 1 fills the company fields, including a phone number the history
            // row never shows.
            if (historyRecordInfo.getType() == InvoiceHistoryRecordBean.TYPE_PERSON){//个人
                tvPersonName.setText(historyRecordInfo.getInvoice_title());
                tvPersonEmail.setText(historyRecordInfo.getEmail());
            }else{//企业
                tvCompanyName.setText(historyRecordInfo.getInvoice_title());
                tvIdentifyNumber.setText(historyRecordInfo.getRatepaying_identify());
                tvCompanyEmail.setText(historyRecordInfo.getEmail());
                tvCompanyUserName.setText(historyRecordInfo.getName());
                tvCompanyTel.setText(historyRecordInfo.getPhone());
            }
        }
    }


    /**
     * 提交申请信息
     */
    private void doFinishFetch(@InvoiceType int type) {
        if (invoiceApplyBundle == null){
            ((BaseActivity)activity).showToast("数据出错了,请重试");
            return;
        }

        // All seven inputs are read regardless of type; only the group matching the type is
        // validated and sent.
        String tvPersonal = tvPersonName.getText().toString().trim();
        String tvPersonal_email = tvPersonEmail.getText().toString().trim();
        String companyName = tvCompanyName.getText().toString().trim();
        String identify_name = tvIdentifyNumber.getText().toString().trim();
        String company_email = tvCompanyEmail.getText().toString().trim();
        String company_name = tvCompanyUserName.getText().toString().trim();
        String company_tel = tvCompanyTel.getText().toString().trim();

        Map<String,Object> params = new HashMap<>();

        // Checks run in order and stop at the first failure. That failure shows a toast,
        // re-enables submission and returns without sending anything.
        if (type == InvoiceType.person){//个人发票
            if (TextUtils.isEmpty(tvPersonal)){
                ((BaseActivity)activity).showToast("请输入姓名");
                noRepeat = true;
                return;
            }
            if (TextUtils.isEmpty(tvPersonal_email)){
                ((BaseActivity)activity).showToast("请输入电子邮箱");
                noRepeat = true;
                return;
            }
            if (!StringUtils.isEmail(tvPersonal_email)){
                ((BaseActivity)activity).showToast("请输入正确的电子邮箱");
                noRepeat = true;
                return;
            }

            params.put("invoice_title",tvPersonal);
            params.put("email",tvPersonal_email);
        }else if (type == InvoiceType.company) {//公司发票
            if (TextUtils.isEmpty(companyName)){
                ((BaseActivity)activity).showToast("请输入单位名称");
                noRepeat = true;
                return;
            }
            if (TextUtils.isEmpty(identify_name)){
                ((BaseActivity)activity).showToast("请输入纳税人识别号");
                noRepeat = true;
                return;
            }
            if (TextUtils.isEmpty(company_email)){
                ((BaseActivity)activity).showToast("请输入电子邮箱");
                noRepeat = true;
                return;
            }
            if (!StringUtils.isEmail(company_email)){
                ((BaseActivity)activity).showToast("请输入正确的电子邮箱");
                noRepeat = true;
                return;
            }
            if (TextUtils.isEmpty(company_name)){
                ((BaseActivity)activity).showToast("请输入姓名");
                noRepeat = true;
                return;
            }
            if (TextUtils.isEmpty(company_tel)){
                ((BaseActivity)activity).showToast("请输入电话号码");
                noRepeat = true;
                return;
            }

            params.put("name",company_name);
            params.put("ratepaying_identify",identify_name);
            params.put("email",company_email);
            params.put("invoice_title",companyName);
            params.put("phone",company_tel);
        }

        // The extras are added for either invoice type whenever the popup has supplied them.
        if (!TextUtils.isEmpty(moreAddressStr)){
            params.put("address",moreAddressStr);
        }

        if (!TextUtils.isEmpty(moreTelStr)){
            params.put("company_phone",moreTelStr);
        }

        if (!TextUtils.isEmpty(moreBankName)){
            params.put("open_bank",moreBankName);
        }

        if (!TextUtils.isEmpty(moreBankCard)){
            params.put("bank_account",moreBankCard);
        }

        // The value from the field is used here, which is the same value the caller passed as
        // type.
        params.put("type",invoiceType);
        // Bundle strings pass through StringUtils.notNullStr before being sent.
        params.put("member_id", StringUtils.notNullStr(invoiceApplyBundle.getMember_id()));
        params.put("service_provider",StringUtils.notNullStr(invoiceApplyBundle.getService_provider()));
        params.put("client",StringUtils.notNullStr(invoiceApplyBundle.getClient()));
        params.put("order_number",StringUtils.notNullStr(invoiceApplyBundle.getOrder_number()));
        // order_money is the parsed order amount minus the original price; for example, "100.5"
        // minus 20.0 sends 80.5. An unparseable amount prints the stack trace and leaves the key
        // out, but the request is still sent.
        if (invoiceApplyBundle.getOrder_money() != null){
            try{
                params.put("order_money",Double.parseDouble(invoiceApplyBundle.getOrder_money())- invoiceApplyBundle.getOriginal_price());
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }

        params.put("order_company_name",StringUtils.notNullStr(invoiceApplyBundle.getOrder_company_name()));

        InvoiceApplyApi invoiceApply = new InvoiceApplyApi(params);

        // Both callbacks move onto the UI thread before resetting the flag, showing toasts or
        // finishing the activity.
        HttpUtils.doHttp((BaseActivity) activity, invoiceApply, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        noRepeat = true;
                        ((BaseActivity)activity).showToast("申请发票成功");
                        Intent intent = new Intent();
                        // RESULT_OK with an empty intent tells the calling screen the application
                        // succeeded, and finish then closes this screen.
                        activity.setResult(Activity.RESULT_OK,intent);
                        activity.finish();
                    }
                });
            }

            @Override
            public void onError(final ApiException error) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        noRepeat = true;
                        ((BaseActivity)activity).showToast(error.getDisplayMessage());
                    }
                });
            }
        });
    }


    /**
     * radio单选框监听
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the company button counts as person, including -1 when nothing
        // is checked. The posted "1" or "2" matches the InvoiceType codes, so other listeners can
        // follow the selection.
        if (checkedId == R.id.invoice_apply_company_check){
            personalContainer.setVisibility(View.GONE);
            companyContainer.setVisibility(View.VISIBLE);
            invoiceType = InvoiceType.company;
            EventManager.getInstance().postEvent(new CommonEvent(EventType.INVOICE_PERSON_OR_COMPANY,"2"));
        }else{
            personalContainer.setVisibility(View.VISIBLE);
            companyContainer.setVisibility(View.GONE);
            invoiceType = InvoiceType.person;
            EventManager.getInstance().postEvent(new CommonEvent(EventType.INVOICE_PERSON_OR_COMPANY,"1"));
        }
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.invoice_apply_company_extra){//更多信息

            // Showing the popup is queued on the window's decor view rather than run inside the
            // click handler.
            activity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {

                    // The popup is created on the first tap and reused afterwards. Its callback is
                    // replaced on every show, so only the latest one fires.
                    if (mInvoiceExtraPopup == null) {
                        mInvoiceExtraPopup = new InvoiceExtraPopup(activity);
                    }

                    mInvoiceExtraPopup.showAtCenter(v);

                    mInvoiceExtraPopup.setExtraInfoCallBack(new InvoiceExtraPopup.ExtraInfoCallback() {
                        @Override
                        public void extraCallBack(String address, String phone, String bankName, String bankCard) {

                            // Each callback overwrites all four values, including with empty ones,
                            // which are then left out of the request.
                            moreAddressStr = address;
                            moreTelStr = phone;
                            moreBankName = bankName;
                            moreBankCard = bankCard;

                            // An address "A" and bank "B" yield "地址:A  开户行:B". If all four values
                            // are empty, the label is set to an empty string.
                            StringBuilder stringBuilder = new StringBuilder();
                            if (!TextUtils.isEmpty(moreAddressStr))
                                stringBuilder.append("地址:").append(moreAddressStr);
                            if (!TextUtils.isEmpty(moreTelStr))
                                stringBuilder.append("  电话:").append(moreTelStr);
                            if (!TextUtils.isEmpty(moreBankName))
                                stringBuilder.append("  开户行:").append(moreBankName);
                            if (!TextUtils.isEmpty(moreBankCard))
                                stringBuilder.append("  银行账户:").append(moreBankCard);

                            companyExtra.setText(stringBuilder.toString());
                        }
                    });
                }
            });
        }
    }



        /**
         * Null until the extra-info link is first tapped.
         */
        private InvoiceExtraPopup mInvoiceExtraPopup;
}
