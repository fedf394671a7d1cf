/*
 * Collects identity and bank card details, checks them on the device and submits them to bind a
 * card to the current user's account. The text fields are read only at submit time. The ID
 * validity dates, ID photo URLs, card type, bank name and logo are stored in fields as they arrive
 * from the pickers, the image upload listener and the bank list result handled in
 * onActivityResult. checkMessage must pass before doBankCardBinding builds the request from those
 * same fields; a zero response code posts a user-info refresh event and closes the screen.
 * mAllowBack controls both the title bar back icon and the back key.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.ImagesUploadEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.api.BindingCustomerApi;
import com.garbezo.xiaoba.life.mine.bean.BankListBean;
import com.garbezo.xiaoba.life.toolkit.IdcardValidatorUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.MyDateUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.wheelpicker.BankCardTypePicker;
import com.garbezo.xiaoba.life.wheelpicker.ValidPicker;
import com.garbezo.xiaoba.life.wheelpicker.entity.DateEntity;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnAdditionListener;
import com.garbezo.xiaoba.life.wheelpicker.interfaces.OnDateSelectedListener;
import com.garbezo.xiaoba.life.widget.IconEditText;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 银行卡绑定
 */
public class BankCardBindingNewActivity extends AbstractTitleBarActivity {

    // 由路由参数 "allow_back" 注入
    Boolean mAllowBack = true;

    private IconEditText et_id_card;
    private IconEditText et_bank_card_num;
    private IconEditText et_username;
    private IconEditText et_phone_num;
    private TextView tv_id_card_validity;
    private ImageView iv_id_card_front;
    private ImageView iv_id_card_back;
    private ImageView iv_agree_status_icon;
    private TextView tv_bank_card_type;
    private TextView tv_open_bank_name;
    /**
     * Date in yyyy-MM-dd form, set by the start picker; while it is empty, checkMessage blocks
     * submission.
     */
    private String mValidFrom;//开始日期
    /**
     * End date in the same form; it stays empty when "永久" is chosen or no end date is picked, and
     * the request then has no validUntil.
     */
    private String mValidUtil;//截止日期
    /**
     * Set only by uploadListener from an upload event's URL; while it is empty, checkMessage
     * blocks submission.
     */
    private String mCardFront;//身份证照片正面
    private String mCardBack;//身份证照片背面
    private String mOpenBank;//开户行
    private Boolean isAgree = false;
    /**
     * -1 means no type has been picked yet; checkMessage refuses to submit until
     * BankCardTypePicker reports a type.
     */
    private int mBankCardType = -1;
    /**
     * Stays empty until the bank list result supplies a logo.
     */
    private String mBankLogo = "";//银行logo
    /**
     * Request code for the bank list screen; onActivityResult accepts it only together with result
     * code 13.
     */
    public static final int REQUEST_CODE_BANK_NAME = 17;


    @Override
    protected void onCreateViewBefore() {
        // Injects mAllowBack from the launch intent so that later setup code reads the routed
        // value instead of the default true.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_activity_bank_card_binding_new;
    }

    @Override
    protected void initView() {
        super.initView();
        // 初始化图片选择器配置
        ImageServiceUtils.initPickerConfigure(true, 1, 800, 600);
        // 添加事件
        EventManager.getInstance().subscribe(ImagesUploadEvent.class, uploadListener);
        et_id_card = (IconEditText) findViewById(R.id.et_id_card);
        et_bank_card_num = (IconEditText) findViewById(R.id.et_bank_card_num);
        et_username = (IconEditText) findViewById(R.id.et_username);
        et_phone_num = (IconEditText) findViewById(R.id.et_phone_num);
        tv_id_card_validity = (TextView) findViewById(R.id.tv_id_card_validity);
        iv_id_card_front = (ImageView) findViewById(R.id.iv_id_card_front);
        iv_id_card_back = (ImageView) findViewById(R.id.iv_id_card_back);
        iv_agree_status_icon = (ImageView) findViewById(R.id.iv_agree_status_icon);
        tv_bank_card_type = (TextView) findViewById(R.id.tv_bank_card_type);
        tv_open_bank_name = (TextView) findViewById(R.id.tv_open_bank_name);

        // Hiding the icon matches onBackPressed, which ignores the back key in the same case.
        if (!mAllowBack) {
            //隐藏返回按钮
            hideLeftIcon();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        showTitleBar("银行卡绑定");

        // Matches the starting value of isAgree, which is false.
        iv_agree_status_icon.setImageResource(R.mipmap.setting_unchecked_icon);

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        addClickListener(R.id.validity_time_layout);
        addClickListener(R.id.bank_card_type_layout);
        addClickListener(R.id.open_bank_name_layout);
        addClickListener(R.id.front_layout);
        addClickListener(R.id.back_layout);
        addClickListener(R.id.iv_agree_status_icon);
        addClickListener(R.id.tv_bank_service_agreement);
        addClickListener(R.id.tv_bind_bankcard);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 使用工具类 屏蔽快速重复点击
        if (MyCommonUtils.isFastDoubleClick(v)) return;
        int id = v.getId();
        if (id == R.id.iv_agree_status_icon) {//选择是否同意协议
            // Toggles isAgree and keeps the icon in step with it; checkMessage requires it to be
            // true.
            if (!isAgree) {
                isAgree = true;
                iv_agree_status_icon.setImageResource(R.mipmap.setting_checked_icon);
            } else {
                isAgree = false;
                iv_agree_status_icon.setImageResource(R.mipmap.setting_unchecked_icon);
            }
        } else if (id == R.id.validity_time_layout) {//有效期限
            showStartTimePicker();
        } else if (id == R.id.bank_card_type_layout) {//银行卡类别
            // The chosen type comes back only through the listener into mBankCardType; the picker
            // is anchored to tv_bank_card_type.
            new BankCardTypePicker(activity).setmOnBankTypeListener(new BankCardTypePicker.OnBankTypeListener() {
                @Override
                public void onBankType(int cardType) {
                    mBankCardType = cardType;
                }
            }).showAtBottom(activity, tv_bank_card_type);
        } else if (id == R.id.front_layout) {//身份证正面
            // Only opens the picker for the front preview; the uploaded URL reaches mCardFront
            // later, through uploadListener.
            ImageServiceUtils.showSelectImageDialog(activity, 1, iv_id_card_front, "user", "-id-card-front", 5);
        } else if (id == R.id.back_layout) {//身份证反面
            ImageServiceUtils.showSelectImageDialog(activity, 1, iv_id_card_back, "user", "-id-card-back", 5);
        } else if (id == R.id.open_bank_name_layout) {//选择银行
            Bundle bundle = new Bundle();
            // Passing REQUEST_CODE_BANK_NAME makes the chosen bank come back through
            // onActivityResult.
            UIRouterUtils.openRouterUri(activity, "xblife://mine/bank/list", bundle, REQUEST_CODE_BANK_NAME);
        } else if (id == R.id.tv_bank_service_agreement) {//银联服务协议
            Bundle bu = new Bundle();
            // The browser route takes the page address plus title flags and text in this bundle.
            bu.putString("url", Html5Url.USER_BANK_AGREEMENT);
            bu.putBoolean("change_title", true);
            bu.putBoolean("show_title", false);
            bu.putString("title_text", "银联服务协议");
            UIRouterUtils.openRouterUri(BankCardBindingNewActivity.this, "xblife://browser/index", bu);
        } else if (id == R.id.tv_bind_bankcard) {//绑定银行卡
            // 检查信息
            if (checkMessage()) {
                // 绑定
                doBankCardBinding();
            }
        }
    }

    /**
     * 显示开始时间
     */
    private void showStartTimePicker() {
        // Picking a start date opens the end picker at once, so the start date is always chosen
        // before the end date.
        ValidPicker picker = new ValidPicker(this);
        picker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                // Month 3 and day 5 give "03" and "05"; the "～" written after the date is later
                // kept by the end picker, which appends to it.
                mValidFrom = String.format("%s-%s-%s", year, formatTime(month), formatTime(day));
                tv_id_card_validity.setText(mValidFrom + "～");
                showEndTimePicker();
                // The picker above has already read the old end date as its default.
                mValidUtil = "";
            }
        });

        // Defaults to today, or to the start date picked earlier so that reopening shows the last
        // choice; Calendar months count from 0, hence the +1.
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(mValidFrom))
            calendar.setTime(MyDateUtils.parseDate(mValidFrom, "yyyy-MM-dd"));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        picker.setDefaultValue(new DateEntity(year, month, day));
        picker.showAtBottom();
    }

    /**
     * 显示截止时间
     */
    private void showEndTimePicker() {
        ValidPicker picker = new ValidPicker(this);
        picker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onItemSelected(int year, int month, int day) {
                // The current text holds the start date and "～" from the start picker, and the end
                // date or "永久" is appended to it.
                String str_start = tv_id_card_validity.getText().toString();
                mValidUtil = String.format("%s-%s-%s", year, formatTime(month), formatTime(day));
                tv_id_card_validity.setText(str_start + mValidUtil);
            }
        });
        // Choosing "永久" clears the end date, so the request leaves out validUntil, and the label
        // is shown instead of a date.
        picker.setOnAdditionListener(new OnAdditionListener() {
            @Override
            public void onAddition() {
                mValidUtil = "";
                String str_start = tv_id_card_validity.getText().toString();
                tv_id_card_validity.setText(str_start + "永久");
            }
        });
        Calendar calendar = Calendar.getInstance();

        // Falls back to today when no earlier end date is set.
        if (!TextUtils.isEmpty(mValidUtil))
            calendar.setTime(MyDateUtils.parseDate(mValidUtil, "yyyy-MM-dd"));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        picker.setDefaultValue(new DateEntity(year, month, day));
        picker.showAtBottom();
        // Label of the extra option whose selection triggers onAddition.
        picker.setAdditionText("永久");
    }

    /**
     * Pads to two digits: 7 becomes "07", while 12 stays "12".
     */
    private String formatTime(int time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return String.valueOf(time);
        }
    }

    /**
     * 检查信息
     */
    private boolean checkMessage() {
        // Trimming makes entries of only spaces count as empty.
        String mIDNum = et_id_card.getText().toString().trim();//身份证号码
        String mBankCardNum = et_bank_card_num.getText().toString().trim();//银行卡号码
        String mUsername = et_username.getText().toString().trim();//开户人姓名
        String mPhoneNum = et_phone_num.getText().toString().trim();//电话号码

        // Checks run in the order of the form and stop at the first failure, so only one toast is
        // shown per tap.
        if (TextUtils.isEmpty(mIDNum)) {
            showToast("请输入持卡人身份证号码");
            return false;
        }

        if (!IdcardValidatorUtils.isValidatedIdcard(mIDNum)) {
            showToast("请输入正确的身份证号码");
            return false;
        }

        // Only the start date is required here; an empty mValidUtil passes.
        if (TextUtils.isEmpty(mValidFrom)) {
            showToast("请选择身份证的有效期限");
            return false;
        }

        // Both photo URLs stay empty until uploadListener receives the matching event, so picking
        // an image alone does not satisfy these checks.
        if (TextUtils.isEmpty(mCardFront)) {
            showToast("请上传身份证照片正面");
            return false;
        }

        if (TextUtils.isEmpty(mCardBack)) {
            showToast("请上传身份证照片背面");
            return false;
        }

        // -1 is the starting value meaning no type has been picked.
        if (mBankCardType == -1) {
            showToast("请选择银行卡类型");
            return false;
        }

        if (TextUtils.isEmpty(mOpenBank)) {
            showToast("请选择银行");
            return false;
        }

        if (TextUtils.isEmpty(mBankCardNum)) {
            showToast("请输入银行卡卡号");
            return false;
        }

        // Empty input is caught above, so this check only sees a non-empty number.
        if (!StringUtils.isBankCardNumber(mBankCardNum)) {
            showToast("请输入正确的银行卡卡号");
            return false;
        }

        if (StringUtils.isEmpty(mUsername)) {
            showToast("请输入开户人姓名");
            return false;
        }

        // An empty number and a malformed one get the same message.
        if (TextUtils.isEmpty(mPhoneNum) || !StringUtils.isMobileNumber(mPhoneNum)) {
            showToast("请输入正确的银行预留手机号码");
            return false;
        }

        // Agreement is checked last, after all the input is valid.
        if (!isAgree) {
            showToast("请同意吉林亿联银行股份有限公司电子交易账簿管理协议");
            return false;
        }
        return true;
    }


    /**
     * 绑定银行卡
     */
    private void doBankCardBinding() {
        // Reads the fields again with the same trimming as checkMessage, so the values sent match
        // the values that were checked.
        String mIDNum = et_id_card.getText().toString().trim();//身份证号码
        String mBankCardNum = et_bank_card_num.getText().toString().trim();//银行卡号码
        String mUsername = et_username.getText().toString().trim();//开户人姓名
        String mPhoneNum = et_phone_num.getText().toString().trim();//电话号码

        Map<String, String> map = new HashMap<>();
        // accountId is added only when user info is available; otherwise the request is sent
        // without it.
        UserInfoBean mBean = UserServiceUtils.obtainUserInfo();
        if (mBean != null) {
            map.put("accountId", String.valueOf(mBean.getAccount_id()));
        }
        map.put("accountNo", mBankCardNum);
        map.put("accountName", mUsername);
        map.put("mobile", mPhoneNum);
        map.put("openBank", mOpenBank);
        map.put("logo", mBankLogo);
        // checkMessage has already ruled out -1, so this is a type the picker reported.
        map.put("cardType", String.valueOf(mBankCardType));
        map.put("cardFront", mCardFront);
        map.put("cardBack", mCardBack);
        map.put("validFrom", mValidFrom);

        //可能为空
        if (!TextUtils.isEmpty(mValidUtil)) {
            // Left out when "永久" was chosen or when no end date was picked after the start date.
            map.put("validUntil", mValidUtil);
        }

        map.put("identityId", mIDNum);

        BindingCustomerApi api = new BindingCustomerApi(map);
        // Shows a progress indicator while the request runs.
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                // 绑定成功
                if (data.getCode() == 0) {
                    // Only a zero code counts as bound: the user sees a toast, USER_INFO_REFRESH
                    // goes to its subscribers and the activity closes.
                    activity.showToast("绑定成功");
                    // 绑定成功，发送通知事件
                    EventManager.getInstance().postEvent(new CommonEvent(EventType.USER_INFO_REFRESH));
                    finish();
                }
            }

            @Override
            public void onError(ApiException data) {
                // On failure the API's display message is shown and the form stays open with its
                // values, so the user can edit and submit again.
                ToastUtils.showLong(data.getDisplayMessage());
            }
        });
    }


    /**
     * 图片上传返回值
     */
    private EventListener<ImagesUploadEvent> uploadListener = new EventListener<ImagesUploadEvent>() {
        @Override
        public void onEvent(ImagesUploadEvent data) {
            // Routes by event type: 60 stores the URL as the front photo and 70 as the back, and
            // other types are ignored; a later event of the same type replaces the earlier URL.
            if (60 == data.getType()) {//身份证正面
                mCardFront = data.getUrl();
            } else if (70 == data.getType()) {//身份证反面
                mCardBack = data.getUrl();
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理图像选择器上传图片
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // The bank choice arrives as a JSON string under "bankInfo", and only with this request
        // code and result code 13.
        if (requestCode == REQUEST_CODE_BANK_NAME && resultCode == 13) {
            String bankStr = data.getStringExtra("bankInfo");
            if (bankStr != null && bankStr.length() > 0) {
                // A missing, empty or unparsable string leaves the earlier bank choice as it was.
                BankListBean.DataBean.ListBean bank = JsonUtils.fromJson(bankStr, BankListBean.DataBean.ListBean.class);
                if (bank != null) {
                    StringUtils.setNotNullText(tv_open_bank_name, bank.getBankName());
                    // The same bank name is used both for display and as the request's openBank
                    // value.
                    mOpenBank = bank.getBankName();
                    mBankLogo = bank.getLogo();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When back is not allowed, the back key is ignored and the screen stays open.
        if (mAllowBack) {
            super.onBackPressed();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener from the shared EventManager so that upload events no longer reach
        // this destroyed activity.
        EventManager.getInstance().unsubscribe(uploadListener);
    }
}
