/*
 * Screen for binding a new bank card or changing a bound one, where a nonzero mId selects the
 * change flow. Route extras fill the fields first. initData pre-fills the form from a bankInfo
 * JSON when one is given. The submit button is gated by checkComplete: EditTextHelper reports
 * through onComplete whether the four inputs are filled, a bank picked on the bank list screen
 * sets mOpenBank through onActivityResult, and both are required. After a successful submit it
 * posts a binding-state event, then closes; when isBack is set it also closes the browser and
 * reopens the commission page.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.SendCodeUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.adapter.ChooseBankCardAdapter;
import com.garbezo.xiaoba.life.mine.api.AccountCreateBankApi;
import com.garbezo.xiaoba.life.mine.bean.BankCardListBean;
import com.garbezo.xiaoba.life.mine.bean.BankListBean;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.github.jimu.msg.EventManager;

public class UpdateBankCardActivity extends AbstractTitleBarActivity implements EditTextHelper.EditTextListener{
    /**
     * Card record id from the route. Nonzero sends the change-account code type, adds the "id"
     * request param and shows 换绑成功. Zero uses the bind code type and 绑定成功.
     */
    int mId;

    /**
     * JSON of an existing card (BankCardListBean list item) used to pre-fill the form. Null or
     * empty leaves the form blank.
     */
    String mBankInfo;

    /**
     * Only used to build the commission page URL opened when leaving with isBack set.
     */
    int accountId;

    /**
     * When true, both the back icon and a successful submit also close the browser and reopen the
     * commission page instead of just finishing.
     */
    boolean isBack;

    /**
     * Labels for the horizontal card-type list, in this order. The adapter's selected type is sent
     * as "cardType".
     */
    private String[] mBankCardType = new String[]{"借记卡", "信用卡", "准贷记卡", "虚拟卡"};
    /**
     * onActivityResult only reads a bank pick when this request code comes back with resultCode
     * 13.
     */
    public static final int REQUEST_CODE_BANK_NAME = 17;

    private TextView tv_submit;
    private TextView tv_get_identify_code;
    private TextView tv_old_phone;
    private TextView tv_bank_service_agreement;
    private TextView tv_open_bank_name;
    private IconEditText et_bank_card_num;
    private IconEditText et_userName;
    private IconEditText et_phone_num;
    private IconEditText et_identify_number;
    private ImageView iv_agree_status_icon;
    private RecyclerView card_type_recyclerView;
    private ChooseBankCardAdapter mChooseBankCardAdapter;
    /**
     * Chosen bank name; checkComplete keeps submit disabled while it is null or empty.
     */
    private String mOpenBank;
    /**
     * Logged-in username, used both as the destination for the verification code and as the
     * "mobile" request param. It stays null when no user info is available.
     */
    private String mPhoneNum;

    /**
     * Flipped on each tap of the agreement icon, which swaps the checked and unchecked images.
     */
    private Boolean isAgree = false;
    /**
     * Sent as "logo"; stays empty until a bank is picked or pre-filled.
     */
    private String mBankLogo = "";
    private List<EditText> mData = new ArrayList<>();

    @Override
    protected void onCreateViewBefore() {
        // Fills mId, mBankInfo, accountId and isBack from the route extras that initData and the
        // click handlers read.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_update_bank_card;
    }

    @Override
    protected void initView() {
        super.initView();
        card_type_recyclerView = findViewById(R.id.card_type_recyclerView);
        tv_open_bank_name = findViewById(R.id.tv_open_bank_name);
        et_bank_card_num = findViewById(R.id.et_bank_card_num);
        et_userName = findViewById(R.id.et_userName);
        et_phone_num = findViewById(R.id.et_phone_num);
        iv_agree_status_icon = findViewById(R.id.iv_agree_status_icon);
        tv_submit = findViewById(R.id.tv_submit);
        tv_bank_service_agreement = findViewById(R.id.tv_bank_service_agreement);
        et_identify_number = findViewById(R.id.et_identify_number);
        tv_old_phone = findViewById(R.id.tv_old_phone);
        tv_get_identify_code = findViewById(R.id.tv_get_identify_code);

        // Submit starts disabled; only checkComplete turns it on.
        EditTextHelper.getInstance().setButtonEnableNew(tv_submit, false);
        // These four inputs are what EditTextHelper watches in initEvent, and its onComplete
        // callback reflects whether they are filled.
        mData.add(et_bank_card_num);
        mData.add(et_userName);
        mData.add(et_phone_num);
        mData.add(et_identify_number);

        // Colours the first 7 characters grey and the rest red. The agreement text must be at
        // least 7 characters long, or setSpan throws for an end index past the text.
        String question = tv_bank_service_agreement.getText().toString();
        SpannableString spannableString = new SpannableString(question);
        ForegroundColorSpan color666666ForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
        spannableString.setSpan(color666666ForegroundColorSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorf02e1eForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F02E1E"));
        spannableString.setSpan(colorf02e1eForegroundColorSpan, 7, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_bank_service_agreement.setText(spannableString);

        // If no user info is available, the old-phone label stays as laid out and mPhoneNum stays
        // null.
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        if(null != userInfoBean){
            mPhoneNum = userInfoBean.getUsername();
            tv_old_phone.setText(mPhoneNum);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        addClickListener(R.id.open_bank_name_layout, R.id.iv_agree_status_icon, R.id.tv_bank_service_agreement, R.id.tv_submit,
                R.id.tv_get_identify_code);
        // Registers this activity as the listener, so onComplete fires as the watched inputs
        // change.
        EditTextHelper.getInstance().multiEditTextChange(mData, this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The default title bar is hidden, so back handling is attached to the layout's own left
        // icon below.
        hideTitleBar();
        findViewById(R.id.iv_title_bar_left_icon_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With isBack, the page opened has "&account_id=<accountId>&type=1" appended to
                // DEBT_COMMISSION; for example, accountId 42 gives "...&account_id=42&type=1". The
                // same steps follow a successful submit.
                if(isBack){
                    finish();
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
                    Bundle bundle = new Bundle();
                    bundle.putString("url", Html5Url.DEBT_COMMISSION+"&account_id="+accountId+"&type=1");
                    UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                }else{
                    finish();
                }
            }
        });
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);

        RecyclerViewHelper.getInstance().initLinerLayout(this, RecyclerViewHelper.HORIZONTAL, card_type_recyclerView);

        List<String> typeData = new ArrayList<>();
        // Copies the labels into a list for the adapter.
        for (int i = 0; i < mBankCardType.length; i++) {
            typeData.add(mBankCardType[i]);
        }
        mChooseBankCardAdapter = new ChooseBankCardAdapter(typeData);
        card_type_recyclerView.setAdapter(mChooseBankCardAdapter);

        // Editing an existing card: the form and bank are filled from the JSON. mIsComplete is set
        // true, but the submit button only changes on the next checkComplete call.
        if (!TextUtils.isEmpty(mBankInfo)) {
            BankCardListBean.DataBean.ListBean bean = JsonUtils.fromJson(mBankInfo, BankCardListBean.DataBean.ListBean.class);
            tv_open_bank_name.setText(bean.getChannelName());
            et_bank_card_num.setText(bean.getAccountNo());
            et_userName.setText(bean.getAccountName());
            et_phone_num.setText(bean.getMobile());
            // The stored card type is passed directly as the adapter's selected position.
            mChooseBankCardAdapter.setSelectedPos(bean.getCardType());

            mOpenBank = bean.getChannelName();
            mBankLogo = bean.getLogo();
            mIsComplete = true;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        //防止重复点击
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (id == R.id.iv_agree_status_icon) {
            if (!isAgree) {
                isAgree = true;
                iv_agree_status_icon.setImageResource(R.mipmap.setting_checked_icon_new);
            } else {
                isAgree = false;
                iv_agree_status_icon.setImageResource(R.mipmap.setting_unchecked_icon_new);
            }
            checkComplete();
        } else if(id == R.id.open_bank_name_layout){ //开户银行
            Bundle bundle = new Bundle();
            // The picked bank comes back through onActivityResult under REQUEST_CODE_BANK_NAME.
            UIRouterUtils.openRouterUri(activity, "xblife://mine/bank/list", bundle, REQUEST_CODE_BANK_NAME);
        } else if(id == R.id.tv_bank_service_agreement){ //银联协议
            Bundle bundle = new Bundle();
            bundle.putString("url", Html5Url.USER_BANK_AGREEMENT);
            bundle.putBoolean("change_title", false);
            bundle.putBoolean("show_title", false);
            bundle.putString("title_text", "银联服务协议");
            UIRouterUtils.openRouterUri(this, "xblife://browser/index", bundle);
        } else if(id == R.id.tv_submit){
            doBankCardBinding();
        } else if(id == R.id.tv_get_identify_code){ //获取验证码的时候，发送的旧的手机号
            // The countdown starts before the request. The code goes to the account phone
            // mPhoneNum, not to the bank mobile entered in the form.
            VerifyCodeUtils.startCountDownTimer(tv_get_identify_code);

            //区分是否是添加银行卡，还是更新银行卡
            SendCodeUtil.sendCode(activity, mPhoneNum, tv_get_identify_code,
                    mId != 0 ? SendCodeApi.CHANGE_ACCOUNT_CODE : SendCodeApi.BIND_ACCOUNT_CODE);
        }
    }

    //绑定或换绑银行卡
    private void doBankCardBinding() {
        // Collects the trimmed inputs and builds the request. Empty fields are sent as empty
        // strings, since the button gate is the only completeness check.
        String accountNo = et_bank_card_num.getText().toString().trim();
        String accountName = et_userName.getText().toString().trim();
        String bankMobile = et_phone_num.getText().toString().trim();
        String code = et_identify_number.getText().toString().trim();
        //此处获得的是各行名称
        String channelName = tv_open_bank_name.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        UserInfoBean userInfoBean = UserServiceUtils.obtainUserInfo();
        // The "accountId" param comes from the logged-in user, not from the routed accountId
        // field, and is omitted when there is no user info.
        if(null != userInfoBean){
            params.put("accountId", String.valueOf(userInfoBean.getAccount_id()));
        }
        params.put("accountNo", accountNo);
        params.put("accountName", accountName);
        params.put("bankMobile", bankMobile);
        params.put("mobile", mPhoneNum);
        params.put("channelName", channelName);
        params.put("code", code);
        // Sending "id" marks the request as a change of an existing card.
        if(mId != 0){
            params.put("id", String.valueOf(mId));
        }
        params.put("logo", mBankLogo);
        params.put("cardType", String.valueOf(mChooseBankCardAdapter.getBankCardType()));

        AccountCreateBankApi accountCreateBankApi = new AccountCreateBankApi(params);
        accountCreateBankApi.setShowProgress(true);

        HttpUtils.doHttp(activity, accountCreateBankApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only code 0 counts as success; any other code leaves the screen open with no
                // message.
                if (bean.getCode() == 0) {
                    if(mId != 0){
                        activity.showToast("换绑成功");
                    }else{
                        activity.showToast("绑定成功");
                    }
                    // Posted in both the add and change flows, before the screen is left.
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.BANK_ALIPAY_BINDING_STATE));
                    if(isBack){
                        finish();
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.COMMON_BROWSER_FINISH));
                        Bundle bundle = new Bundle();
                        bundle.putString("url", Html5Url.DEBT_COMMISSION+"&account_id="+accountId+"&type=1");
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                    }else{
                        finish();
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // Request failures keep the screen open and show the exception's display message.
                ToastUtils.showLong(e.getDisplayMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to ImageServiceUtils before the null-data check.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
        // With no data, checkComplete is skipped and the button stays as it was.
        if (null == data) {
            return;
        }
        if (requestCode == REQUEST_CODE_BANK_NAME && resultCode == 13) {
            String bankInfo = data.getStringExtra("bankInfo");
            // A null or empty bankInfo leaves the previously chosen bank in place.
            if (null != bankInfo && bankInfo.length() > 0) {
                BankListBean.DataBean.ListBean bankListBean = JsonUtils.fromJson(bankInfo, BankListBean.DataBean.ListBean.class);
                if (null != bankListBean) {
                    StringUtils.setNotNullText(tv_open_bank_name, bankListBean.getBankName());
                    mOpenBank = bankListBean.getBankName();
                    mBankLogo = bankListBean.getLogo();
                }
            }
        }
        // Re-evaluates submit after any result that carries data.
        checkComplete();
    }

    /**
     * Last value reported by onComplete, or true after pre-filling from mBankInfo.
     */
    private Boolean mIsComplete = false;

    /**
     * Both conditions must hold. For example, with a bank picked but one input blank,
     * onComplete(false) leaves submit disabled.
     */
    private void checkComplete() {
        if (!TextUtils.isEmpty(mOpenBank) && mIsComplete) {
            EditTextHelper.getInstance().setButtonEnableNew(tv_submit, true);
        } else {
            EditTextHelper.getInstance().setButtonEnableNew(tv_submit, false);
        }
    }

    @Override
    public void onComplete(boolean b) {
        mIsComplete = b;
        checkComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the code countdown and cancels the watcher on the shared EditTextHelper instance
        // registered in initEvent.
        VerifyCodeUtils.stopCountDownTimer(tv_get_identify_code);
        EditTextHelper.getInstance().cancelEditTextChange();
    }
}
