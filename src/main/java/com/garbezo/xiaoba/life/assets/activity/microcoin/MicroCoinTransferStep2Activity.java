/*
 * Second step of a coin transfer to another user. It decodes the receiver from the routed JSON
 * string and shows it, loads the sender's balance and the transfer limit, and validates the amount
 * typed on a custom number keyboard. Submitting runs the strict amount check, an identity check
 * and a pay-password-set check. A server check then decides whether an SMS code popup comes before
 * the pay-password popup. The entered password is tested for being too simple before the transfer
 * request is sent, and on success the screen routes to the transfer detail with the new record id.
 * mBalance and mWithdrawMax are filled by asynchronous callbacks and read by checkMsg, so until
 * those responses arrive both compare as 0.0.
 */
package com.garbezo.xiaoba.life.assets.activity.microcoin;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.assets.activity.BaseAssetsActivity;
import com.garbezo.xiaoba.life.assets.api.AssetsVerificationPayPasswordApi;
import com.garbezo.xiaoba.life.assets.api.MicroTransferConfigApi;
import com.garbezo.xiaoba.life.assets.api.MyCoinInfoApi;
import com.garbezo.xiaoba.life.assets.bean.AssetsNumberBean;
import com.garbezo.xiaoba.life.assets.bean.MicroWithdrawConfigBean;
import com.garbezo.xiaoba.life.assets.bean.MyCoinInfoBean;
import com.garbezo.xiaoba.life.assets.popup.NumberKeyboardPopupWindow;
import com.garbezo.xiaoba.life.bean.SimplePayPasswordBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.TargetUserInfoBean;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.AuthenticationUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.api.CheckAccountApi;
import com.garbezo.xiaoba.life.http.api.CheckCodeApi;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.api.TransferMicroMoneyApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.NetImageUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.widget.MoneyEditText;
import com.garbezo.xiaoba.life.widget.NoEmojiEditText;
import com.garbezo.xiaoba.life.widget.PasswordView375;
import com.garbezo.xiaoba.life.widget.PasswordViewSMS;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventManager;

/**
 * 微币转账第二步
 */
public class MicroCoinTransferStep2Activity extends BaseAssetsActivity implements PasswordView375.OnPasswordInputFinish, PasswordViewSMS.OnPasswordInputFinish {
    private static final String TAG = "MicroCoinTransferStep2Activity";
    private ViewGroup container_layout;
    /**
     * Receiver as a JSON string, filled from the user_info intent extra by the generated injector
     * and parsed in initData.
     */
    String mUserInfoStr;
    /**
     * Sender's coin id from the coin_id intent extra; getCoinInfo and transferMoney both send it
     * as coinId.
     */
    String mCoinId;
    private ImageView iv_avatar;
    private MoneyEditText et_money;
    private NoEmojiEditText et_remark;
    /**
     * Custom number keyboard bound to et_money. It is created in initView, shown or dismissed by
     * possiblyResizeChildOfContent, and released in onDestroy.
     */
    private NumberKeyboardPopupWindow keyboardPopupWindow;
    /**
     * Holds whichever popup was opened last, either the SMS popup or the pay-password popup. Each
     * show replaces the reference, so closePopupWindow and onDestroy only reach the popup held
     * here.
     */
    private PopupWindow popupWindow;
    private View mChildOfContent;
    private UserInfoBean mUserInfoBean;
    private TargetUserInfoBean mTargetUserInfoBean;
    /**
     * Last visible height measured by possiblyResizeChildOfContent. It starts at 0, so the first
     * nonzero measurement counts as a change.
     */
    private int usableHeightPrevious;
    /**
     * Tracks window focus through onWindowFocusChanged. Keyboard touchability is only updated
     * while it is true.
     */
    private boolean isUiCreated = false;
    /**
     * Logged-in user's username, sent as the mobile number both when requesting and when checking
     * the SMS code.
     */
    private String phoneStr = "";
    private PasswordViewSMS passwordViewSMS;
    private TextView tv_auth_hint;
    private TextView tv_can_cash_total_money;
    private PasswordView375 passwordView;
    private TextView tv_title;
    private CommonTipsDialog mCallOnTipDialog;
    private MicroWithdrawConfigBean mMicroWithdrawConfigBean;
    /**
     * Upper limit that checkMsg compares amounts against; stays 0.0 until getTransferConfig
     * decodes a config bean.
     */
    private double mWithdrawMax;
    /**
     * Sender's current balance; stays 0.0 until getCoinInfo gets a code 0 response with data.
     */
    private double mBalance;
    private TextView tv_name;
    private TextView tv_phone;

    @Override
    protected void onCreateViewBefore() {
        // Fills mUserInfoStr and mCoinId from the intent through the generated injector, before
        // initData reads them.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.assets_activity_micro_coin_transfer2;
    }

    @Override
    public void initView() {
        container_layout = findViewById(R.id.container_layout);
        tv_title = findViewById(R.id.tv_title_bar_title_text);
        tv_can_cash_total_money = findViewById(R.id.tv_can_cash_total_money);
        iv_avatar = findViewById(R.id.iv_avatar);
        et_money = findViewById(R.id.et_money);
        tv_name = findViewById(R.id.tv_name);
        tv_phone = findViewById(R.id.tv_phone);
        et_remark = findViewById(R.id.et_remark);
        tv_title.setText("红包转账");

        // The SMS view is built up front so that tv_auth_hint, sendCode's error path and
        // closePopupWindow can use it before the SMS popup is ever shown.
        passwordViewSMS = new PasswordViewSMS(this);
        tv_auth_hint = passwordViewSMS.findViewById(R.id.tv_auth_hint);

        // The keyboard popup is anchored to the decor view and types into et_money.
        keyboardPopupWindow = new NumberKeyboardPopupWindow(this, getWindow().getDecorView(),
                et_money, false, true);
        keyboardPopupWindow.setPointerLength(4);
        // Runs after 500 ms, once the window has had time to gain focus. If the window has focus,
        // the keyboard is made not outside-touchable (false is passed, since isUiCreated is true
        // here) and et_money takes focus.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (keyboardPopupWindow != null && isUiCreated) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(!isUiCreated);
                    et_money.setFocusable(true);
                    et_money.setFocusableInTouchMode(true);
                    et_money.requestFocus();
                }
            }
        }, 500);
    }

    @Override
    public void initData() {
        phoneStr = UserServiceUtils.obtainUserInfo().getUsername();
        if (TextUtils.isEmpty(mUserInfoStr)) {
            finish();
        }
        mUserInfoBean = UserServiceUtils.obtainUserInfo();
        // Decodes the receiver; the header views are filled only when this yields an object.
        mTargetUserInfoBean = JsonUtils.fromJson(mUserInfoStr, TargetUserInfoBean.class);
        if (null != mTargetUserInfoBean) {
            // A receiver status of -2 raises an alert before the header is filled. Its onConfirm
            // handler finishes the activity and onCancel leaves the screen open.
            if (mTargetUserInfoBean.getStatus() == -2) {
                showAlert("", "对方已被封号，是否要继续转账给对方", "继续", "退出", new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        MicroCoinTransferStep2Activity.this.finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
            TargetUserInfoBean.Infos infos = mTargetUserInfoBean.getInfos();
            if (null != infos) {
                NetImageUtils.loadRoundImage(iv_avatar, infos.getHead_pic(), 4, R.mipmap.common_placeholder_avatar);
            }
            tv_name.setText(mTargetUserInfoBean.getNickname());
            tv_phone.setText(StringUtils.formatPhoneNumber(mTargetUserInfoBean.getUsername()));
        }

        // Both requests run at the same time, and their callbacks set mBalance and mWithdrawMax
        // independently of each other.
        getCoinInfo();

        getTransferConfig();

    }

    @Override
    public void initListener() {
        addClickListener(R.id.iv_title_bar_left_icon);
        // Submit path: strict validation, then the user identity check, then, only if a pay
        // password is set, the server check on whether an SMS code is needed.
        keyboardPopupWindow.setSubmitListener(new NumberKeyboardPopupWindow.SubmitListener() {
            @Override
            public void onSubmitClick() {
                if (checkMsg(false)) {
                    UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                        @Override
                        public boolean onSuccess() {
                            if (AuthenticationUtils.isSetPassword(MicroCoinTransferStep2Activity.this, mUserInfoBean)) {
                                isCodeRequired();
                            }
                            return false;
                        }

                        @Override
                        public boolean onError() {
                            return false;
                        }
                    });

                }
            }
        });
        // Tapping the field brings the custom keyboard back if it was dismissed.
        et_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboardPopupWindow != null) {
                    keyboardPopupWindow.show();
                }
            }
        });

        // On gaining focus the keyboard stops being outside-touchable and the system soft keyboard
        // is hidden, so only the custom keyboard is shown. On losing focus it becomes
        // outside-touchable again.
        et_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (keyboardPopupWindow != null && isUiCreated) {
                    keyboardPopupWindow.refreshKeyboardOutSideTouchable(!hasFocus);
                }
                if (hasFocus) {
                    hideSoftInputFromWindow();
                }
            }
        });

        et_money.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs the lenient validation after every edit, which updates the balance line
                // instead of showing toasts.
                checkMsg(true);
            }


        });

        // Layout changes of the container's first child are used to notice the system keyboard
        // opening or closing.
        mChildOfContent = container_layout.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });

    }

    /**
     * Asks the server whether this sender and receiver pair needs SMS verification. Code 0
     * continues to the SMS popup; any other code shows a toast and opens the pay password popup.
     */
    private void isCodeRequired() {
        // The sender's account id and the parsed receiver's id form the pair the server checks.
        int account_id = UserServiceUtils.obtainUserInfo().getAccount_id();
        Map<String, Object> map = new HashMap<>();
        map.put("accountId", account_id);
        map.put("receiverMemberId", mTargetUserInfoBean.getId());
        CheckAccountApi checkAccountApi = new CheckAccountApi(map);
        HttpUtils.doHttp(this, checkAccountApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getCode() == 0) {
                    ToastUtils.showToast("需要验证码");
                    showAuthSMSPupWindow();
                } else {
                    ToastUtils.showToast("不需要验证");
                    showPayPupWindow();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Errors are only logged, so neither popup opens and the user can submit again.
                Log.e("TAG", "onError: ", e);
            }
        });
    }

    /**
     * Shows or hides the custom keyboard when the visible height changes. A shrink of more than a
     * quarter of the root height is taken as the system keyboard being up, so the custom one is
     * dismissed; otherwise it is shown. Example: root 2000, visible 1200 gives a difference of
     * 800, which is over 500, so dismiss. Visible 1900 gives 100, so show.
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                if (keyboardPopupWindow != null)
                    keyboardPopupWindow.dismiss();
            } else {
                if (keyboardPopupWindow != null)
                    keyboardPopupWindow.show();
            }
            mChildOfContent.requestLayout();
            // Storing the height makes later layout passes at the same height do nothing, so show
            // or dismiss only fires on a real change.
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * Height of the visible display frame, which shrinks when the soft keyboard covers part of the
     * window.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    /**
     * Loads the sender's coin balance with a progress indicator. Only a code 0 response with data
     * updates mBalance and the balance line, which is formatted by formatBalance4.
     */
    private void getCoinInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("coinId", mCoinId);
        MyCoinInfoApi myCoinInfoApi = new MyCoinInfoApi(map);
        myCoinInfoApi.setShowProgress(true);
        myCoinInfoApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, myCoinInfoApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getCode() == 0) {
                    MyCoinInfoBean myCoinInfoBean = commonBean.getDataAsBean(MyCoinInfoBean.class);
                    if (null != myCoinInfoBean) {
                        mBalance = myCoinInfoBean.getNowBalance();

                        tv_can_cash_total_money.setText(String.format("当前红包 %s", StringUtils.formatBalance4(mBalance)));
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                MicroCoinTransferStep2Activity.this.showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * Loads the transfer config. Unlike getCoinInfo it does not check the response code; it only
     * needs the data to decode into a bean before it sets mWithdrawMax.
     */
    private void getTransferConfig() {
        MicroTransferConfigApi microTransferConfigApi = new MicroTransferConfigApi();
        HttpUtils.doHttp(activity, microTransferConfigApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                mMicroWithdrawConfigBean = commonBean.getDataAsBean(MicroWithdrawConfigBean.class);
                if (null != mMicroWithdrawConfigBean) {
                    mWithdrawMax = mMicroWithdrawConfigBean.getWithdrawMax();
                }
            }

            @Override
            public void onError(ApiException e) {
                MicroCoinTransferStep2Activity.this.showToast(e.getDisplayMessage());
            }
        });
    }

    /**
     * Builds the transfer request. money is the field text as typed, traderCode is the entered pay
     * password, receiverCoinId is the receiver's coin id, and remark is added only when it is not
     * empty.
     */
    private void transferMoney(String password) {
        Map<String, String> map = new HashMap<>();
        if (null != mUserInfoBean) {
            map.put("coinId", mCoinId);
            map.put("money", et_money.getText().toString());
            map.put("traderCode", password);
            map.put("receiverCoinId", String.valueOf(mTargetUserInfoBean.getCoin_id()));
            if (!TextUtils.isEmpty(et_remark.getText().toString())) {
                map.put("remark", et_remark.getText().toString());
            }
        }

        TransferMicroMoneyApi transferMicroMoneyApi = new TransferMicroMoneyApi(map);
        HttpUtils.doHttp(activity, transferMicroMoneyApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                // On code 0 with decodable data, posts a BALANCE_TRANSFER_SUCCESS event, opens the
                // transfer detail route with the record id, and finishes this screen. Code 0
                // without data does nothing.
                if (commonBean.getCode() == 0) {
                    AssetsNumberBean.AssetsNumberInfo assetsNumberInfo = commonBean.getDataAsBean(AssetsNumberBean.AssetsNumberInfo.class);
                    if (null != assetsNumberInfo) {
                        EventManager.getInstance().postEvent(new CommonEvent(EventType.BALANCE_TRANSFER_SUCCESS));
                        Bundle bundle = new Bundle();
                        bundle.putString("id",
                                String.valueOf(assetsNumberInfo.getId()));
                        UIRouterUtils.openRouterUri(MicroCoinTransferStep2Activity.this, "xblife://assets/microcoin/transfer/detail", bundle);
                        finish();
                    }
                } else {
                    // A non-zero code closes the current popup and shows a failure toast.
                    closePopupWindow();
                    MicroCoinTransferStep2Activity.this.showToast("转账失败");
                }
            }

            @Override
            public void onError(ApiException e) {
                // A request error only shows the toast, and the password popup stays open.
                MicroCoinTransferStep2Activity.this.showToast(e.getDisplayMessage());
            }
        });

    }

    /**
     * @param isTipsTxtVisible 是否显示提示文本
     * @return true表示没问题
     */
    public boolean checkMsg(boolean isTipsTxtVisible) {
        // Lenient mode is used while typing. On failure it writes the reason into the balance line
        // in orange; on success it writes the remaining balance in grey. An empty field is
        // accepted. Checks run in the order balance, multiple of 100, limit, and only the first
        // failure is shown.
        if (isTipsTxtVisible) {
            String price = StringUtils.getEditTextStr(et_money);
            if (!TextUtils.isEmpty(price)) {
                // The field text must parse as a double; otherwise Double.parseDouble throws
                // NumberFormatException out of this method.
                double money = Double.parseDouble(price);
                if (money > mBalance) {
                    tv_can_cash_total_money.setText("转出红包大于当前红包");
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                }

                // Remainder on a double: 250 gives 50 and fails, 300 gives 0 and passes, and a
                // fraction such as 100.5 gives 0.5 and fails.
                if (money % 100 != 0) {
                    tv_can_cash_total_money.setText("转出红包需为100的整数倍");
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                }

                if (money > mWithdrawMax) {
                    tv_can_cash_total_money.setText("单日最高转账额度为" + mWithdrawMax);
                    tv_can_cash_total_money.setTextColor(Color.parseColor("#F9591B"));
                    return false;
                }


                // Example: balance 1000 and amount 300 show a remainder of 700, formatted by
                // formatBalance2.
                double surplusMoney = mBalance - money;
                tv_can_cash_total_money.setText(String.format("剩余 %s", StringUtils.formatBalance2(surplusMoney)));
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));

            } else {
                // With an empty field the line falls back to the full balance, here formatted by
                // formatBalance2 rather than the formatBalance4 that getCoinInfo uses.
                tv_can_cash_total_money.setText(String.format("当前红包 %s", StringUtils.formatBalance2(mBalance)));
                tv_can_cash_total_money.setTextColor(Color.parseColor("#999999"));
            }

            return true;
        } else {
            // Submit mode reports each failure as a toast. An empty field is rejected.
            String price = StringUtils.getEditTextStr(et_money);
            if (TextUtils.isEmpty(price)) {
                showToast("请输入转出红包");
                return false;
            }
            if (!TextUtils.isEmpty(price)) {
                // Submit mode also rejects zero. Its order is balance, zero, multiple of 100,
                // limit, and only the first failing check's toast is shown.
                double money = Double.parseDouble(price);
                if (money > mBalance) {
                    showToast("转出红包大于当前红包");
                    return false;
                }
                if (money == 0) {
                    showToast("转出红包不能为0");
                    return false;
                }

                if (money % 100 != 0) {
                    showToast("转出红包需为100的整数倍");
                    return false;
                }

                if (money > mWithdrawMax) {
                    showToast("单日最高转账额度为" + mWithdrawMax);
                    return false;
                }
            }


            return true;
        }
    }

    /**
     * Requests an SMS code of the given template for the given mobile. A code 0 response hides the
     * error hint and shows a sent toast; a request error stops the SMS view's countdown and shows
     * the error message.
     */
    private void sendCode(String phoneStr, String template) {

        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneStr);
        map.put("type", template);
        SendCodeApi api = new SendCodeApi(map);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getCode() == 0) {
                    tv_auth_hint.setVisibility(View.INVISIBLE);
                    activity.showToast("验证码已发送，请注意查收");
                }
            }

            @Override
            public void onError(ApiException e) {
                passwordViewSMS.stopCountDownTimer();
                activity.showToast(e.getDisplayMessage());

            }
        });


    }

    /**
     * Sends the first code at once, then sets this activity as both the input-finish and the
     * regain listener. It shows the SMS view full-screen from the bottom as a focusable popup.
     * Touching the background, tapping the close icon or pressing Back each call closePopupWindow.
     */
    private void showAuthSMSPupWindow() {
        sendCode(phoneStr, SendCodeApi.TRANSFER_CODE);
        passwordViewSMS.setOnFinishInput(this);
        passwordViewSMS.setRegainCode(this);
        // Replaces any earlier popup reference, so only this popup is tracked from now on.
        popupWindow =
                new PopupWindow(passwordViewSMS, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        passwordViewSMS.findViewById(R.id.view_popuwindow_bg).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                return false;
            }
        });
        passwordViewSMS.findViewById(R.id.iv_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closePopupWindow();
                    }
                });

        passwordViewSMS.setFocusable(true);
        passwordViewSMS.setFocusableInTouchMode(true);
        passwordViewSMS.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });
        popupWindow.showAtLocation(passwordViewSMS, Gravity.BOTTOM, 0, 0);
    }


    private void verificationCode(String code) {

    }

    @Override
    public void inputSMSFinish(String strCode) {

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneStr);
        map.put("code", strCode);
        map.put("type", SendCodeApi.TRANSFER_CODE);
        HttpUtils.doHttp(this, new CheckCodeApi(map), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getCode() == 0) {
                    tv_auth_hint.setVisibility(View.INVISIBLE);
                    // The SMS popup must be closed before showPayPupWindow, because that call
                    // overwrites popupWindow and the SMS popup could no longer be dismissed
                    // through it.
                    closePopupWindow();
                    showPayPupWindow();
                }
            }

            @Override
            public void onError(ApiException e) {
                tv_auth_hint.setVisibility(View.VISIBLE);
                Log.e("TAG", "onError: ", e);
            }
        });

    }

    @Override
    public void regainCode() {
        // Resends the code and restarts the countdown; sendCode's error path stops the countdown
        // again.
        sendCode(phoneStr, SendCodeApi.TRANSFER_CODE);
        passwordViewSMS.startCountDownTimer();
    }

    /**
     * Builds a new pay-password view on each call, so no digits carry over from an earlier
     * attempt. Its completion comes back through inputFinish. Background touch, the close icon and
     * Back close it the same way as the SMS popup, and the forget link opens the
     * change_login_password route.
     */
    private void showPayPupWindow() {
        passwordView = new PasswordView375(this);
        passwordView.setOnFinishInput(this);
        popupWindow =
                new PopupWindow(passwordView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = passwordView.findViewById(R.id.view_popuwindow_bg);
        passwordView.findViewById(R.id.tv_forget_pay_password)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //支付密码
                        UIRouterUtils.openRouterUri(MicroCoinTransferStep2Activity.this.activity, "xblife://mine/setting/account/change_login_password");
                    }
                });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePopupWindow();
                return false;
            }
        });
        passwordView.findViewById(R.id.iv_close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        closePopupWindow();
                    }
                });

        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        passwordView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                return false;
            }
        });
        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Clears the SMS view's digits on every call, even when the pay-password popup is the one
     * shown. It dismisses and hides the soft input only if a popup is currently showing.
     */
    private void closePopupWindow() {
        passwordViewSMS.clearPassword();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            hideSoftInputFromWindow();
        }
    }

    /**
     * Hides the system soft keyboard for the window that holds et_money.
     */
    private void hideSoftInputFromWindow() {
        InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(et_money.getWindowToken(), 0);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Keeps isUiCreated in step with window focus for the keyboard touchability checks.
        isUiCreated = hasFocus;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // After the base handling, clicks that come too quickly one after another are ignored.
        if (MyCommonUtils.isFastDoubleClick(view)) {
            return;
        }
        if (view.getId() == R.id.iv_title_bar_left_icon) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the tracked popup so its window does not outlive the activity.
        if (null != popupWindow) {
            popupWindow.dismiss();
        }
        if (null != keyboardPopupWindow) {
            keyboardPopupWindow.releaseResources();
        }
    }

    @Override
    public void inputFinish(String passwordStr) {
        // Every completed pay password goes through the simplicity check before any transfer.
        isSimplePayPassword(passwordStr);
    }

    /**
     * Checks the password with type 1. An is_simple value of "1" blocks the transfer and shows the
     * reset dialog, and any other non-null value goes on to transferMoney with the same password.
     * A non-zero code or missing data does nothing.
     */
    private void isSimplePayPassword(final String password) {
        Map<String, String> map = new HashMap<>();
        map.put("traders_password", password);
        map.put("type", "1");
        AssetsVerificationPayPasswordApi assetsVerificationPayPasswordApi = new AssetsVerificationPayPasswordApi(map);
        assetsVerificationPayPasswordApi.setShowProgress(true);
        assetsVerificationPayPasswordApi.setUseProgressWrapStyle(true);
        HttpUtils.doHttp(activity, assetsVerificationPayPasswordApi, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                if (commonBean.getCode() == 0) {
                    SimplePayPasswordBean.DataBean dataBean = commonBean.getDataAsBean(SimplePayPasswordBean.DataBean.class);
                    if (dataBean != null && dataBean.getIs_simple() != null) {
                        // 1 过于简单
                        if (dataBean.getIs_simple().equals("1")) {
                            showDialogPayPassword();
                        } else {
                            transferMoney(password);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // On error the wait indicator is closed and the digits are cleared so the password
                // can be typed again.
                closeWait();
                passwordView.clearPassword();
            }
        });

    }

    /**
     * The dialog is created once and reused, and its listener is set again on each call. Confirm
     * dismisses it and opens the password change route; cancel only dismisses it.
     */
    private void showDialogPayPassword() {
        if (mCallOnTipDialog == null) {
            mCallOnTipDialog = new CommonTipsDialog(activity, "取消",
                    "设置", "你当前支付密码过于简单，为了保障您的资产安全，需要重新设置支付密码才能继续。");
        }
        mCallOnTipDialog.show();
        mCallOnTipDialog.setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
            @Override
            public void onConfirm() {
                mCallOnTipDialog.dismiss();
                UIRouterUtils.openRouterUri(MicroCoinTransferStep2Activity.this.activity, "xblife://mine/setting/account/change_login_password");
            }

            @Override
            public void onCancel() {
                mCallOnTipDialog.dismiss();
            }
        });
    }
}
