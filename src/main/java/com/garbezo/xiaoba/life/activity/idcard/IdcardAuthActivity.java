/*
 * Lets a user submit an identity-card number and real name, confirmed by an SMS code. onCreate
 * binds the views and, when the stored auth value is "0", prefills both inputs from the account's
 * security info. Both buttons route through onClick. Getting a code needs checkMsg(1), and the
 * send's outcome sets hasVerifyCode. Submitting needs checkMsg(2), which also demands
 * hasVerifyCode and a typed code, before doAuth posts the data. On success the stored value
 * becomes "1" and the next screen depends on the from extra.
 */
package com.garbezo.xiaoba.life.activity.idcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.setting.PayPasswordActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.response.more.BindStatusBean;
import com.garbezo.xiaoba.life.utils.EditTextWatcherUtils;
import com.garbezo.xiaoba.life.utils.IdcardValidator;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VerifyCodeUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份证认证
 */
public class IdcardAuthActivity extends BaseActivity {

    @Bind(R.id.top_bar_title) TextView tvTitle;
    @Bind(R.id.idcard_auth_number) EditText numberView;
    @Bind(R.id.idcard_auth_number2) EditText numberView2;
    @Bind(R.id.idcard_auth_name) EditText nameView;
    @Bind(R.id.et_check_code) EditText checkCode;
    @Bind(R.id.bt_get_check_code) TextView btnGetCode;

    /**
     * Set only from the outcome of the latest code request in fetchVerifyCode; checkMsg(2) refuses
     * submission while it is false.
     */
    private boolean hasVerifyCode = false;
    /**
     * Caller tag read from the launch intent. doAuth compares it with "cash_apply" and
     * "setDealPassword", and any other value, null included, leads to IdcardInfoActivity.
     */
    private String  from;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_auth);
        ButterKnife.bind(this);
        tvTitle.setText("身份认证");

        from = getIntent().getStringExtra("from");
        // The watcher is attached before the prefill request is sent, so text set later by
        // httpData also passes through it.
        EditTextWatcherUtils.setIdCardWatcher(numberView);
        String value = Constants.getIdCardAuthValue();

        // Putting the constant first keeps a null value from throwing; any value other than "0"
        // skips the prefill request.
        if ("0".equals(value)) {
            httpData();
        }

    }

    private void httpData(){

        VolleyUtils.with(this).postShowLoading("member/info/security",new VolleyUtils.Callback(){

            @Override public void onSuccess(JSONObject jsonObject) throws JSONException {

                BindStatusBean bean = new Gson().fromJson(jsonObject.toString(), BindStatusBean.class);

                BindStatusBean.DataBean data = bean.getData();
                if (data != null){
                    BindStatusBean.DataBean.Id_certBean id_cert = data.getId_cert();
                    if (id_cert != null){

                        // The inputs are filled only when the record has a non-empty ID number;
                        // otherwise both keep whatever was typed.
                        if (id_cert.getId_number() != null && id_cert.getId_number().length() > 0){

                            numberView.setText(id_cert.getId_number());
                            nameView.setText(id_cert.getRealname());
                            StringUtils.setCursorAfter(numberView);
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.bt_get_check_code, R.id.idcard_auth_submit })
    @Override public void onClick(View v) {

        switch (v.getId()) {
            case R.id.bt_get_check_code: // 获取验证码
                if (checkMsg(1)) {
                    fetchVerifyCode();
                }
                break;

            case R.id.idcard_auth_submit: // 确定提交
                if (checkMsg(2)) {
                    // The number sent is trimmed and upper-cased, like the copy checkMsg
                    // validates.
                    String number = numberView.getText().toString().trim().toUpperCase();
                    doAuth(number, nameView.getText().toString());
                }
                break;
        }
    }

    /**
     * Checks the form in a fixed order, shows a toast for the first problem and returns true only
     * when every check for the flag passes. Flag 1 covers the number and name; flag 2 also needs
     * hasVerifyCode and a non-blank code. Example: with a code already fetched, a valid number, a
     * name and an empty code field, flag 1 gives true but flag 2 gives false with the toast asking
     * for the code.
     */
    private boolean checkMsg(int flagValue) {
        boolean result = false;

        String idcardNumber = numberView.getText()
                                        .toString()
                                        .trim()
                                        .toUpperCase();
        if (TextUtils.isEmpty(idcardNumber)) {
            ToastUtils.showToast(this, "请先输入身份证号码");
        } else {
            // 是否有效的身份证号？
            if(!IdcardValidator.isIdcard(idcardNumber)){
                ToastUtils.showToast(this, "请输入有效的身份证号码");
            }  else if((idcardNumber.length()!=15&&idcardNumber.length()!=18)
                    // 是否存在的身份证号？
                    ||IdcardValidator.isValidatedIdcard(idcardNumber)){
                if (TextUtils.isEmpty(nameView.getText().toString().trim())) {
                    ToastUtils.showToast(this, "请先输入真实姓名");
                } else {
                    if (flagValue == 2) {
                        if (!hasVerifyCode) {
                            ToastUtils.showToast(this, "请先获取验证码");
                            // These early returns keep result false; result = true below is
                            // reached only when neither fires.
                            return result;
                        } else if (TextUtils.isEmpty(checkCode.getText()
                                                              .toString()
                                                              .trim())) {
                            ToastUtils.showToast(this, "请输入验证码");
                            return result;
                        }
                    }
                    result = true;
                }

            }else{
                ToastUtils.showToast(this, "身份证号码不存在");
            }
        }

        return result;

    }


    /**
     * Sends the name, the trimmed upper-cased number and the code as trimmed from the field at
     * send time. Only the success callback is handled here.
     */
    private void doAuth(String idcard, String realName) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("name", realName);
        map.put("id_number", idcard);
        map.put("verifycode", checkCode.getText().toString().trim());

        VolleyUtils
                .with(this)
                .postShowLoading("v1/member/info/authentication", map, new VolleyUtils.Callback() {

                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        ToastUtils.showToast(MyApplication.getContext(), "认证成功");
                        // Storing "1" means a later onCreate skips the prefill request, which runs
                        // only for "0".
                        Constants.setIdCardAuthValue("1");

                        // From cash_apply the user goes on to PayPasswordActivity with an empty
                        // tag. From setDealPassword no screen is started, so finish returns to the
                        // caller. Otherwise IdcardInfoActivity is opened.
                        if("cash_apply".equals(from)){
                            Intent intent = new Intent(activity,PayPasswordActivity.class);
                            intent.putExtra("tag", "");
                            startActivity(intent);
                        }else if ("setDealPassword".equals(from)){
                            // 来自设置交易密码时直接返回
                        }else{
                            Intent intent = new Intent(activity, IdcardInfoActivity.class);
                            startActivity(intent);
                        }

                        // finish runs on every branch, so this screen is closed after any
                        // successful authentication.
                        finish();
                    }
                });
    }


    /**
     * The code goes to the phone number stored for the user, not to anything typed on this screen.
     */
    private void fetchVerifyCode() {
        final String phone = Constants.getUserPhone();

        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "2");
        params.put("mobile", phone);

        VolleyUtils.with(activity).postShowLoading("member/bank-card/verifycode", params,
                                                   new VerifyCodeUtils.CallbackWraper(
                                                           new VerifyCodeUtils.Callback() {
                                                               @Override
                                                               public void onResult(boolean isSuccess) {
                                                                   if (isSuccess) {
                                                                       ToastUtils.showToastLong(
                                                                               activity,
                                                                               "验证码已发送到“" +
                                                                                       phone + "”");
                                                                       VerifyCodeUtils
                                                                               .countDownTimer(
                                                                                       btnGetCode);
                                                                   }
                                                                   // Assigned on both outcomes, so a failed retry after
                                                                   // an earlier success blocks submission until a new
                                                                   // code is sent.
                                                                   hasVerifyCode = isSuccess;
                                                               }
                                                           }));
    }
}
