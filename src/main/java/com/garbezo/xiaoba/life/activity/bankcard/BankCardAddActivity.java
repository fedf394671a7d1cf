/*
 * Collects a bank card's type, number, holder name, identity number and phone, checks them in a
 * fixed order and posts them to bind the card. onCreate binds the views and prefills the form,
 * taking the phone from Constants and the name and identity number from an auth-member request.
 * Pressing finish copies the field texts into the s-prefixed fields, and doBankAdd builds its
 * request from those, so they must be set before it runs. On success the card list opens and this
 * screen finishes.
 */
package com.garbezo.xiaoba.life.activity.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.base.BrowserActivity;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.utils.IdcardValidator;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.BankCardEditText;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardAddActivity extends BaseActivity {
    @Bind(R.id.top_bar_title)
    TextView tvTitle;
    @Bind(R.id.choose_car_type)
    EditText chooseCarType;
    @Bind(R.id.et_bankcar_number)
    BankCardEditText etBankcarNumber;
    @Bind(R.id.et_car_name)
    EditText etCarName;
    @Bind(R.id.et_id_card)
    EditText etIdCard;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.rbn_yes)
    CheckBox rbnYes;
    @Bind(R.id.btn_finish)
    TextView btnFinish;
    @Bind(R.id.tv_xieyi)
    TextView tvXieyi;
    //银行卡类型
    private String sChooseCarType;
    /**
     * These fields are filled from the form only when finish is pressed. doBankAdd reads these
     * values, not the views.
     */
    private String sTBankcarNumber;
    private String sEtCarName;
    private String sEtIdCard;
    private String sEtPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard_add);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        tvTitle.setText("添加银行卡");

        // This request is asynchronous. Its callback writes into the name and identity fields
        // whenever the response arrives.
        getIdCardInfo();

        etPhone.setText(Constants.getUserPhone());
    }


    @OnClick({R.id.btn_finish, R.id.choose_car_type, R.id.et_bankcar_number, R.id.et_car_name,
                R.id
                    .et_id_card, R.id.et_phone, R.id.rbn_yes, R.id.tv_xieyi})
    @Override
    public void onClick(View v) {
        // Only three ids have cases here. Taps on the other bound fields reach default and do
        // nothing beyond their normal input behaviour.
        switch (v.getId()) {
            case R.id.choose_car_type:
                BankCardTypeFetcher.showPicker(chooseCarType);
                break;
            case R.id.tv_xieyi:
                BrowserActivity.launchUrl(activity, Html5Url.BANK_XIE_YI, "银联用户服务协议");
                break;
            case R.id.btn_finish:
                sChooseCarType = chooseCarType.getText().toString().trim();
                // Unlike the other fields, the card number comes from BankCardEditText.getRealText
                // and is not trimmed here.
                sTBankcarNumber = etBankcarNumber.getRealText();
                sEtCarName = etCarName.getText().toString().trim();
                sEtIdCard = etIdCard.getText().toString().trim();
                sEtPhone = etPhone.getText().toString().trim();

                // The checks run in order and only the first failure is shown. For example, with
                // an empty type and a bad card number, only the type message appears. The identity
                // number must pass both isIdcard and isValidatedIdcard. An empty phone and an
                // invalid phone produce the same message.
                if (TextUtils.isEmpty(sChooseCarType)) {
                    ToastUtils.showToast(this, "请先选择银行卡类型");
                } else if (TextUtils.isEmpty(sTBankcarNumber)) {
                    ToastUtils.showToast(this, "请先输入银行卡卡号");
                } else if (!StringUtils.isBankCardNumber(sTBankcarNumber)) {
                    ToastUtils.showToast(this, "请输入正确的银行卡卡号");
                } else if (TextUtils.isEmpty(sEtCarName)) {
                    ToastUtils.showToast(this, "请先输入姓名");
                } else if (TextUtils.isEmpty(sEtIdCard)) {
                    ToastUtils.showToast(this, "请先输入身份证号码");
                } else if (!IdcardValidator.isIdcard(sEtIdCard)) {
                    ToastUtils.showToast(this, "请输入有效的身份证号码");
                } else if (!IdcardValidator.isValidatedIdcard(sEtIdCard)) {
                    ToastUtils.showToast(this, "身份证号码不存在");
                } else if (TextUtils.isEmpty(sEtPhone)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                } else if (!StringUtils.isMobileNumber(sEtPhone)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                } else if (!rbnYes.isChecked()) {
                    ToastUtils.showToast(this, "请同意银联用户服务协议");
                } else {
                    // This is reached only when every check has passed and the agreement box is
                    // ticked.
                    doBankAdd();
                }
                break;
            default:
                break;

        }
    }

    private void doBankAdd() {
        HashMap<String, String> params = new HashMap<>();
        // The type is always sent as "2". The chosen card type string is sent twice, under
        // back_name and under bank_account.
        params.put("type", "2");
        params.put("usernamer", sEtCarName);
        params.put("mobile", sEtPhone);
        params.put("id_number", sEtIdCard);
        params.put("back_name", sChooseCarType);
        params.put("card_number", sTBankcarNumber);
        params.put("bank_account", sChooseCarType);

        // This uses the with(this) helper's postShowLoading, while the prefill uses plain post.
        // Only onSuccess is handled here.
        VolleyUtils.with(this).postShowLoading("member/bank-card/bind", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                ToastUtils.showToast(BankCardAddActivity.this, "添加成功！");

                // The list opens as a new screen and this one finishes, so going back does not
                // return to the filled form.
                Intent mIntent = new Intent(activity,
                                            BankCardListActivity.class);
                startActivity(mIntent);
                finish();
            }
        });
    }

    private void getIdCardInfo() {
        VolleyUtils.post("member/info/auth-member", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                if (!StringUtils.objectIsEmpty(jsonObject.opt("data"))) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    // The prefill happens only when data is non-empty and contains id_number. A
                    // missing realname becomes an empty string through optString.
                    if (data.has("id_number")) {
                        etCarName.setText(data.optString("realname"));
                        etIdCard.setText(data.optString("id_number"));
                    }
                }
            }
        });
    }
}
