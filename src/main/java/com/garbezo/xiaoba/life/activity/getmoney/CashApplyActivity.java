/*
 * Drives the withdrawal form: the caller's "from" extra picks a personal, investment or generic
 * mode, which sets the title, tips, the server call for the withdrawable total and the amount
 * rules. At start the screen fetches Alipay and WeChat bindings into alipayInfo and weixinInfo,
 * which fill the target picker. The picker writes a label into tvCashTarget, and submit later maps
 * that label back to a target id by substring. Both asking for a verify code and submitting first
 * run checkCanNotContinue against moneyTotal. Submit then needs a code to have been sent, and it
 * opens the pay popup, the pay-password screen or ID-card auth depending on two stored flags.
 */
package com.garbezo.xiaoba.life.activity.getmoney;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.activity.alipay.AlipayBindActivity;
import com.garbezo.xiaoba.life.activity.bankcard.BankCardAddActivity;
import com.garbezo.xiaoba.life.activity.idcard.IdcardAuthActivity;
import com.garbezo.xiaoba.life.activity.setting.PayPasswordActivity;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.config.Constants;
import com.garbezo.xiaoba.life.response.getmoney.AlipayInfoBean;
import com.garbezo.xiaoba.life.response.getmoney.BankInfoBean;
import com.garbezo.xiaoba.life.response.getmoney.WeixinInfoBean;
import com.garbezo.xiaoba.life.utils.AnalyticsUtils;
import com.garbezo.xiaoba.life.utils.DialogUtils;
import com.garbezo.xiaoba.life.utils.LogUtils;
import com.garbezo.xiaoba.life.utils.PopuWindowFactory;
import com.garbezo.xiaoba.life.utils.ShareAuthUtils;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VerifyCodeUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CashApplyActivity extends BaseActivity implements TextWatcher {

    public static final String FROM_PERSON = "person";
    public static final String FROM_INVEST = "invest";
    private static final boolean SUPPORT_CASH_TO_BANK_FOR_OTHER = false;  // 是否支持提现到银行卡
    private static final int MIN_MONEY_CAN_CASH_TO_BANK = 10000;
    /**
     * Investment floor; the picker target decides whether the 100-multiple rule applies on top of
     * it.
     */
    private static final float MIN_MONEY_LIMIT_INVEST = 0.01f;      // 投资最低提现(0.01)
    /**
     * Personal floor; personal amounts must also be whole multiples of 100, e.g. 300 passes and
     * 250 fails.
     */
    private static final int MIN_MONEY_LIMIT_PERSON = 100;          // 个人最低提现(100)
    private static final int REQUEST_BIND_ALIPAY = 0;
    private static final int REQUEST_ADD_BANK = 2;
    /**
     * These four labels are both shown in the picker and matched in its switch, so a label and its
     * case must stay identical.
     */
    private static final String 授权微信 = "授权微信";
    private static final String 个人账户 = "个人账户";
    private static final String 绑定支付宝 = "绑定支付宝";
    private static final String 绑定银行卡 = "绑定银行卡";
    @Bind(R.id.top_bar_title)
    TextView mTvTitle;
    @Bind(R.id.top_bar_more_hint)
    TextView mTvMoreHint;

    @Bind(R.id.withdraw_target)
    TextView tvCashTarget;
    @Bind(R.id.withdraw_money_limit)
    EditText tvMoneyLimit;
    @Bind(R.id.withdraw_money_total_hint)
    TextView tvMoneyTotalHint;
    @Bind(R.id.withdraw_money_total)
    TextView tvMoneyTotal;
    @Bind(R.id.withdraw_phone)
    TextView tvPhone;
    @Bind(R.id.withdraw_check_code)
    EditText edtCheckCode;
    @Bind(R.id.withdraw_get_check_code)
    TextView btnGetCheckCode;
    @Bind(R.id.withdraw_tips_content)
    TextView tvTipsContent;

    private String from;
    private String investid;
    /**
     * Set only from the verify-code response; checkForm refuses to submit while it is false.
     */
    private boolean hasVerifyCode = false;  // 是否已获取验证码
    private static final String TIPS_CONTENT_FOR_PERSON = "1.提现金额需要是100的整倍数。\n2.提现需要扣去12%的提现手续费。\n3.每日只能提现一次。\n4.到账时间: 10000及以下两小时内到账，10000以上工作日T+1到账，周五到周日提现周一到账。";
    private static final String TIPS_CONTENT_FOR_INVEST = "1.投资收益可提现到个人账户用于再消费。\n2.到账时间: 10000及以下，2小时两到账；10000以上正常工作日T+1到账，周五到周日提现周一到账。";
    /**
     * When true, a missing Alipay binding in the bind-state response opens the Alipay bind screen
     * at once.
     */
    private boolean needAutoGoToAlipayBind = false;
    /**
     * Alipay and WeChat info keep only the first element of each server array; null means not
     * bound and makes the picker offer a bind entry instead.
     */
    private List<BankInfoBean> bankList;
    private AlipayInfoBean alipayInfo;
    private WeixinInfoBean weixinInfo;
    /**
     * Starts as the "money" extra and is replaced by the server value in personal and investment
     * modes; the generic mode keeps the extra. It is the upper bound in checkCanNotContinue.
     */
    private double moneyTotal;  // 可提现总额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_apply);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        // A switch on a null String throws, so a missing extra is turned into "" and lands in the
        // default branch.
        if (from == null) {
            from = "";
        }
        if (intent.hasExtra("investid")) {
            investid = intent.getStringExtra("investid");
        }
        LogUtils.d("from=" + from + ",investid=" + investid);
        // Defaults to 0 when the extra is absent, which makes every positive amount exceed the
        // total until a server value arrives.
        moneyTotal = intent.getDoubleExtra("money", 0);
        switch (from) {
            case FROM_PERSON:
                needAutoGoToAlipayBind = false;
                mTvTitle.setText("个人提现");
                tvTipsContent.setText(TIPS_CONTENT_FOR_PERSON);
                checkAlipayAndWeixinBindStateForPersonAndInvest(true);
                checkMoneyTotalForPerson();
                AnalyticsUtils.onEvent(activity, "withdraw_personal");
                break;
            case FROM_INVEST:
                needAutoGoToAlipayBind = false;
                mTvTitle.setText("投资提现");
                tvTipsContent.setText(TIPS_CONTENT_FOR_INVEST);
                tvCashTarget.setText(个人账户);
                checkAlipayAndWeixinBindStateForPersonAndInvest(true);
                checkMoneyTotalForInvest();
                AnalyticsUtils.onEvent(activity, "withdraw_investment");
                break;
            // The generic mode fetches no total and never calls setMoneyTotalText, so the hint and
            // total text stay as laid out.
            default:
                mTvTitle.setText("提现");
                tvTipsContent.setText(TIPS_CONTENT_FOR_PERSON);
                checkAlipayAndWeixinBindStateForPersonAndInvest(true);
                break;
        }
        mTvMoreHint.setText("提现记录");
        // Registered last so that texts set above don't fire afterTextChanged; from here on, each
        // edit of the amount clears the chosen target.
        tvMoneyLimit.addTextChangedListener(this);
        tvPhone.setText(Constants.getUserPhone());
    }

    /**
     * Runs after each total fetch. Personal mode shows a range or a shortfall in the hint; other
     * modes show the formatted total as the maximum.
     */
    private void setMoneyTotalText(double money) {
        String total = StringUtils.formatBalanceNoRounding(money);
        if (FROM_PERSON.equals(from)) {
            if (money >= MIN_MONEY_LIMIT_PERSON) {
                // The total is truncated to whole units: 1234.56 shows ¥100-1234. The test
                // includes 100, so a total of exactly 100 shows the range ¥100-100.
                tvMoneyLimit.setHint(String.format("当前可提现金额范围¥%s-%s", MIN_MONEY_LIMIT_PERSON, (long)money));
            } else {
                tvMoneyLimit.setHint(String.format("当前可提现金额不足¥%s", MIN_MONEY_LIMIT_PERSON));
            }
        } else {
            // Investment hint, e.g. a total of 56.78 reads as the maximum ¥ followed by the text
            // formatBalanceNoRounding returns.
            tvMoneyLimit.setHint(String.format("当前最多可提现¥%s", total));
        }
        tvMoneyTotalHint.setText("可提现总微币");
        // Clearing before appending leaves exactly the formatted total in the view.
        tvMoneyTotal.setText("");
        tvMoneyTotal.append(total);
    }

    @Override
    @OnClick({R.id.withdraw_target, R.id.withdraw_get_check_code, R.id
            .withdraw_submit, R.id.top_bar_more_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.withdraw_target:
                showTargetPicker();
                break;
            case R.id.withdraw_get_check_code:
                fetchVerifyCode();
                break;
            case R.id.withdraw_submit:
                checkForm();
                break;
            case R.id.top_bar_more_container:
                gotToCashHistory();
                break;
        }
    }

    public void gotToCashHistory() {
        Intent intent = new Intent(activity, CashHistoryActivity.class);
        intent.putExtra("from", from);
        if (!TextUtils.isEmpty(investid)) {
            intent.putExtra("investid", investid);
        }
        startActivity(intent);
    }

    /**
     * Builds the picker each time from the current bind state. An investment withdrawal with both
     * accounts bound gives the personal account first, then Alipay and then WeChat.
     */
    private void showTargetPicker() {
        tvMoneyLimit.getText().toString().trim();

        List<String> items = new ArrayList<>();
        if (FROM_INVEST.equals(from)) {
            items.add(个人账户);
        }

        // 支付宝
        if (alipayInfo == null) {
            items.add(绑定支付宝);
        } else {
            String account = alipayInfo.getCard_info().getAlipay();
            // Phone numbers and emails are masked by StringUtils before display; any other account
            // string is shown as stored.
            if (StringUtils.isMobileNumber(account)) {
                account = StringUtils.hideMobileNumber(account);
            } else if (StringUtils.isEmail(account)) {
                account = StringUtils.hideEmail(account);
            }
            items.add(String.format("支付宝(%s)", account));
        }

        if (weixinInfo == null) {
            items.add(授权微信);
        } else {
            items.add(String.format("微信(%s)", weixinInfo.getCard_info().getNickname()));
        }

        String target = tvCashTarget.getText().toString();
        // indexOf gives -1 when the current text isn't an item, for example right after an amount
        // edit cleared it, so the picker opens with nothing preselected.
        int defaultIndex = items.indexOf(target);
        DialogUtils.showOptionPicker(activity, items, defaultIndex, new DialogUtils
                .OptionPickerCallback() {
            @Override
            public void onOptionSelect(int index) {
                // Bind entries clear the target, so submit stays blocked until the bind finishes
                // and a real account is picked; any other item becomes the target text that
                // checkForm parses.
                String value = items.get(index);
                switch (value) {
                    case 绑定支付宝:
                        tvCashTarget.setText("");
                        goToBindAlipay(false, true);
                        break;
                    case 绑定银行卡:
                        tvCashTarget.setText("");
                        goToBindBankForInvest();
                        break;
                    case 授权微信:
                        tvCashTarget.setText("");
                        goToAuthorizeByWeixin();
                        break;
                    default:
                        tvCashTarget.setText(value);
                        break;
                }
            }
        });
    }

    /**
     * 从个人账户获取可提现微币
     */
    private void checkMoneyTotalForPerson() {
        // The personal withdrawable total is data.credit2, converted by strToDouble and stored
        // before the display is refreshed.
        VolleyUtils.post("member/deposit", new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject data = response.optJSONObject("data");
                String credit2 = data.optString("credit2");
                moneyTotal = StringUtils.strToDouble(credit2);
                setMoneyTotalText(moneyTotal);
            }
        });
    }

    /**
     * 从投资提现接口前置处理处获取可提现金额
     */
    private void checkMoneyTotalForInvest() {
        HashMap<String, String> params = new HashMap<String, String>();
        // The investment total is scoped to the investment id that the caller passed in.
        params.put("investment_id", investid);
        VolleyUtils.post("investment/withdrawals", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject data = response.optJSONObject("data");
                String nowcredit2 = data.optString("nowcredit2");
                moneyTotal = StringUtils.strToDouble(nowcredit2);
                setMoneyTotalText(moneyTotal);
            }
        });
    }

    /**
     * Reads the bound accounts from member/bank-card; the flag only chooses whether a loading
     * dialog is shown during the request.
     */
    private void checkAlipayAndWeixinBindStateForPersonAndInvest(boolean isShowLoading) {
        VolleyUtils.Callback cb = new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject data = response.getJSONObject("data");

                // 获得支付宝提现地址
                if (!data.isNull("alipay")) {
                    JSONArray jsonArr = data.getJSONArray("alipay");
                    // An empty array clears the binding, e.g. after an account is removed on the
                    // server.
                    if (jsonArr.length() == 0) { // []
                        alipayInfo = null;
                    } else {
                        List<AlipayInfoBean> listAlipay = new Gson().fromJson(jsonArr.toString(),
                                new TypeToken<List<AlipayInfoBean>>() { }.getType());
                        if (listAlipay == null || listAlipay.size() == 0) {
                            alipayInfo = null;
                        } else {
                            alipayInfo = listAlipay.get(0);
                        }
                    }
                    if (alipayInfo == null) {
                        goToBindAlipay(false, needAutoGoToAlipayBind);
                    }
                } else {
                    goToBindAlipay(false, needAutoGoToAlipayBind);
                }

                // 获得微信信息
                if (!data.isNull("wx")) {
                    JSONArray jsonArr = data.getJSONArray("wx");
                    if (jsonArr.length() == 0) { // []
                        weixinInfo = null;
                    } else {
                        List<WeixinInfoBean> listWeixin = new Gson()
                                .fromJson(jsonArr.toString(),
                                        new TypeToken<List<WeixinInfoBean>>() {
                                        }.getType());
                        if (listWeixin == null || listWeixin.size() == 0) {
                            weixinInfo = null;
                        } else {
                            weixinInfo = listWeixin.get(0);
                        }
                    }
                }
            }
        };
        if (isShowLoading) {
            VolleyUtils.with(activity).postShowLoading("member/bank-card", cb);
        } else {
            VolleyUtils.post("member/bank-card", cb);
        }
    }

    /**
     * hasTips shows a toast and needJump opens the bind screen for a result; with both false the
     * call does nothing.
     */
    private void goToBindAlipay(boolean hasTips, boolean needJump) {
        if (hasTips) {
            ToastUtils.showToast("请先绑定支付宝账号");
        }
        if (needJump) {
            Intent intent = new Intent(activity, AlipayBindActivity.class);
            startActivityForResult(intent, REQUEST_BIND_ALIPAY);
        }
    }

    private void goToBindBankForInvest() {
        Intent intent = new Intent(activity, BankCardAddActivity.class);
        startActivityForResult(intent, REQUEST_ADD_BANK);
    }

    /**
     * A successful WeChat authorisation passes union id, open id and name to bindWeiXin; a missing
     * app or a failed authorisation ends with a toast only.
     */
    private void goToAuthorizeByWeixin() {
        ShareAuthUtils.authByWeixin(this, new ShareAuthUtils.AuthCallback() {
            @Override
            public void onNotInstall() {
                ToastUtils.showToast("微信还未安装！");
            }

            @Override
            public void onAuthSuccess(ShareAuthUtils.WeixinAuthInfo info) {
                String unionId = info.getUnionid();
                String openId = info.getOpenid();
                String nickname = info.getName();
                bindWeiXin(unionId, openId, nickname);
            }

            @Override
            public void onAuthError() {
                ToastUtils.showToast("微信授权失败！");
            }
        });
    }

    /**
     * 提交微信帐号
     */
    private void bindWeiXin(String unionId, String openId, String nickname) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", "1");
        params.put("unionid", unionId);
        params.put("openid", openId);
        params.put("nickname", nickname);
        params.put("is_default", "1");
        VolleyUtils.post("member/bank-card/bind", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                JSONObject data = response.optJSONObject("data");
                weixinInfo = new Gson().fromJson(data.toString(), WeixinInfoBean.class);
                ToastUtils.showToast("微信绑定成功！");
            }
        });
    }

    /**
     * Checks run in order: amount and target rules, then that a code was sent, then that a code
     * was typed; the first failure shows a toast and returns.
     */
    private void checkForm() {
        if (checkCanNotContinue()) {
            return;
        }
        if (!hasVerifyCode) {
            ToastUtils.showToast("请先获取验证码");
            return;
        }
        if (TextUtils.isEmpty(edtCheckCode.getText())) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        String dealPassword = Constants.getDealPassword();
        String idCardAuthValue = Constants.getIdCardAuthValue();
        String target = tvCashTarget.getText().toString();
        String targetId;
        // 微信:1, 其他:2, 个人账户:0, 支付宝:3
        if (target.contains("支付宝")) { // 支付宝
            targetId = "3";
        } else if (target.contains("微信")) {
            targetId = "1";
        } else if (target.contains(个人账户)) {
            targetId = "0";
        } else {
            targetId = "2";
        }
        String money = tvMoneyLimit.getText().toString();
        if (FROM_PERSON.equals(from)) {
            // The account id is taken from the stored binding for Alipay or WeChat; the personal
            // account sends an empty id.
            String id = "";
            if (targetId.equals("3")) {
                id = alipayInfo.getId();
            } else if (targetId.equals("1")) {
                id = weixinInfo.getId();
            }
            // A deal-password flag of "1" goes straight to the pay popup. Otherwise an ID-card
            // flag of "1" opens pay-password setup, and without it the user is first sent to
            // ID-card auth.
            if ("1".equals(dealPassword)) {
                PopuWindowFactory.getInstance().showPayPopuwindow(this, money, id, targetId, FROM_PERSON, "");
            } else {
                if ("1".equals(idCardAuthValue)) {
                    Intent intentw = new Intent(activity, PayPasswordActivity.class);
                    intentw.putExtra("tag", "");
                    startActivity(intentw);
                } else {
                    Intent intentw = new Intent(activity, IdcardAuthActivity.class);
                    intentw.putExtra("from", "cash_apply");
                    startActivity(intentw);
                }
            }
        } else if (FROM_INVEST.equals(from)) {
            String id = "";
            if (targetId.equals("3")) {
                id = alipayInfo.getId();
            } else if (targetId.equals("1")) {
                id = weixinInfo.getId();
            }
            if ("1".equals(dealPassword)) {
                // Unlike the personal branch, the investment id is passed along with the popup.
                PopuWindowFactory.getInstance().showPayPopuwindow(this, money, id, targetId, FROM_INVEST, investid);
            } else {
                if ("1".equals(idCardAuthValue)) {
                    Intent intentInvest = new Intent(activity, PayPasswordActivity.class);
                    intentInvest.putExtra("tag", "");
                    startActivity(intentInvest);
                } else {
                    Intent intentInvest = new Intent(activity, IdcardAuthActivity.class);
                    intentInvest.putExtra("from", "cash_apply");
                    startActivity(intentInvest);
                }
            }
        } else {
            ToastUtils.showToast("提现申请出错");
        }
    }

    /**
     * 是否不可执行后续
     */
    private boolean checkCanNotContinue() {
        String money = tvMoneyLimit.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showToast("请先输入提现金额");
            return true;
        }
        double moneyD = StringUtils.strToDouble(money);

        // Compared against moneyTotal as last stored, so a fetch that hasn't returned yet leaves
        // the starting extra value as the bound.
        if (moneyD > moneyTotal) {
            ToastUtils.showToast("超过了可提现金额");
            return true;
        }

        // Double modulo works on whole values: 300.0 % 100 is 0, while 250.5 % 100 is 50.5 and is
        // rejected.
        if (FROM_PERSON.equals(from) && (moneyD < MIN_MONEY_LIMIT_PERSON || moneyD % 100 != 0)) {
            ToastUtils.showToast("提现金额必须为100的整数倍");
            return true;
        }

        if (FROM_INVEST.equals(from) && moneyD < MIN_MONEY_LIMIT_INVEST) {
            ToastUtils.showToast("最低提现金额为¥ " + StringUtils.formatBalanceNoRounding(MIN_MONEY_LIMIT_INVEST));
            return true;
        }

        CharSequence target;
        target = tvCashTarget.getText();
        if (TextUtils.isEmpty(target)) {
            ToastUtils.showToast("请先选择提现方式");
            return true;
        }

        // Investment money leaving the app follows the personal 100-multiple rule; only the
        // personal account target accepts amounts from 0.01.
        if (FROM_INVEST.equals(from) && !target.toString().contains(个人账户)) {
            if (moneyD < MIN_MONEY_LIMIT_PERSON || moneyD % 100 != 0) {
                ToastUtils.showToast("提现金额必须为100的整数倍");
                return true;
            }
        }

        return false;
    }

    /**
     * The same validation runs first, so a code is requested only for an amount and target that
     * currently pass.
     */
    private void fetchVerifyCode() {
        if (checkCanNotContinue()) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // The request type follows the mode: 1 for personal, 3 for investment and 0 otherwise.
        if (FROM_PERSON.equals(from)) {
            params.put("type", "1");
        } else if (FROM_INVEST.equals(from)) {
            params.put("type", "3");
        } else {
            params.put("type", "0");
        }
        VolleyUtils.with(activity).postShowLoading("member/deposit/verifycode", params,
                new VerifyCodeUtils.CallbackWraper(new VerifyCodeUtils.Callback() {
                    @Override
                    public void onResult(boolean hasVerifyCode) {
                        // On success the button starts its countdown; on failure the flag turns
                        // false, so submit is blocked again.
                        if (hasVerifyCode) {
                            ToastUtils.showToastLong(activity, "验证码已发送到“" + Constants.getUserPhone() + "”");
                            VerifyCodeUtils.countDownTimer(btnGetCheckCode);
                        }
                        CashApplyActivity.this.hasVerifyCode = hasVerifyCode;
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also passed to ShareAuthUtils for the WeChat flow before the bind state is
        // refreshed.
        ShareAuthUtils.onActivityResult(this, requestCode, resultCode, data);
        // 重新检查绑定状态, 此后不再自动跳转去绑定支付宝
        needAutoGoToAlipayBind = false;
        // Any returning result, whatever the request code, reloads the bindings without a loading
        // dialog, so a new Alipay binding shows up in the next picker.
        checkAlipayAndWeixinBindStateForPersonAndInvest(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields, and releasing ShareAuthUtils lets go of this activity.
        ButterKnife.unbind(this);
        ShareAuthUtils.release(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Changing the amount invalidates the chosen target, so the user picks again and
        // checkCanNotContinue re-checks the target rules against the new amount.
        tvCashTarget.setText("");
    }
}
