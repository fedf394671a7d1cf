/*
 * Runs the screen that binds a rail-ticket account by collecting account, password and the last
 * four ID-card digits, and lets an already bound user unbind it. Tapping authorize captures the
 * trimmed inputs into fields, and createAccount sends them encrypted. The server's status then
 * drives the flow: status 1 finishes the screen, status 2 opens an SMS prompt and then a code
 * popup that resubmits as type 1, and status 3 opens a face prompt and then an image picker. A
 * CommonEvent carrying the picture path then resubmits as type 2. Later retries reuse the stored
 * inputs, and every popup dims the window while shown and restores it on dismiss.
 */
package com.garbezo.xiaoba.life.train.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.config.ServerUrl;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.PreferencesUtil;
import com.garbezo.xiaoba.life.toolkit.ToastUtils;
import com.garbezo.xiaoba.life.train.R;
import com.garbezo.xiaoba.life.train.api.CreateAccountApi;
import com.garbezo.xiaoba.life.train.api.DeleteAccountApi;
import com.garbezo.xiaoba.life.train.api.SynchronousPassengerApi;
import com.garbezo.xiaoba.life.train.beans.CreateAccountBean;
import com.garbezo.xiaoba.life.train.databinding.TrainAuthorizeBuyTrainTicketActivityBinding;
import com.garbezo.xiaoba.life.train.utils.Base64Convert;
import com.garbezo.xiaoba.life.train.utils.CommonPopupWindow;
import com.garbezo.xiaoba.life.train.utils.MyDes;
import com.garbezo.xiaoba.life.train.utils.verificationcodeview.VerificationCodeView;

import java.util.HashMap;
import java.util.Map;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

public class TrainAuthorizeBuyTicketActivity extends BaseActivity implements EventListener<CommonEvent> {

    private TrainAuthorizeBuyTrainTicketActivityBinding mTrainAuthorizeBuyTrainTicketActivityBinding;
    //是否显示解绑的文本（也就是是否是绑定过的再次授权）
    boolean isShowUnboundText = false;
    /**
     * Each popup is rebuilt on every show; window holds the SMS-code popup so a successful type-1
     * submission can dismiss it.
     */
    private CommonPopupWindow faceVerificationRemindWindow, sendSmsRemindWindow, window;
    /**
     * Holds a code only after the code view reports completion; any differing edit or a failed
     * type-1 submission sets it back to null.
     */
    private String verificationCodeEntered;
    /**
     * Assigned inside the code popup's initView, so they stay null until that popup has been
     * built; createAccount touches them only for type 1, which is sent only from that popup.
     */
    private VerificationCodeView verificationcodeview;
    private TextView tv_error_msg;
    /**
     * Captured at the authorize tap and reused unchanged by SMS and face retries, so a retry
     * always carries the values of the last tap.
     */
    private String mAccount,mPassword;
    private String idcardLastFour;
    /**
     * Key handed to MyDes.encrypt for both account and password.
     */
    private String keyWord="<des-key-placeholder>";
    /**
     * Filled from intent extras by the generated injector and used to prefill the fields in rebind
     * mode.
     */
    String account;
    String password;

    @Override
    public void onEvent(CommonEvent revokeEvent) {
        if (revokeEvent != null) {
            switch (revokeEvent.getType()) {
                case EventType.TRAIN_CHOSSE_PICTURE:
                    mPicPath = revokeEvent.getMessage();
                    createAccount(2);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the preference the face popup writes before opening the picker, and unsubscribes
        // so the event manager stops delivering to this finished activity.
        PreferencesUtil.getInstance().remove("train_chosse_picture");
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    protected void onCreateViewBefore() {
        // Fills isShowUnboundText, account and password from the intent through the generated
        // injector; initViewAndListener reads those fields.
        UIRouterUtils.autowire(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.train_authorize_buy_train_ticket_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        // Subscribing here lets the picture-chosen event reach onEvent after the picker closes.
        EventManager.getInstance().subscribe( CommonEvent.class,this);
        mTrainAuthorizeBuyTrainTicketActivityBinding = DataBindingUtil.setContentView(this, R.layout.train_authorize_buy_train_ticket_activity);
        // Sets up the image picker that the face-verification popup opens later.
        ImageServiceUtils.initPickerConfigure(true, 1, 800, 600);
        initViewAndListener();
    }

    private void initViewAndListener() {
        // Rebind mode: prefills the injected credentials, shows the unbind link and relabels the
        // button as re-authorize; otherwise the button reads authorize now.
        if (isShowUnboundText) {
            mTrainAuthorizeBuyTrainTicketActivityBinding.etAccount.setText(account);
            mTrainAuthorizeBuyTrainTicketActivityBinding.etPassword.setText(password);
            mTrainAuthorizeBuyTrainTicketActivityBinding.etIdcardLastFour.setText(idcardLastFour);
            mTrainAuthorizeBuyTrainTicketActivityBinding.tvUnbound.setVisibility(View.VISIBLE);
            mTrainAuthorizeBuyTrainTicketActivityBinding.tvUnbound.setOnClickListener(this);
            mTrainAuthorizeBuyTrainTicketActivityBinding.tvAuthorize.setText("重新授权");
        }else {
            mTrainAuthorizeBuyTrainTicketActivityBinding.tvAuthorize.setText("立即授权");
        }
        mTrainAuthorizeBuyTrainTicketActivityBinding.ivBack.setOnClickListener(this);
        mTrainAuthorizeBuyTrainTicketActivityBinding.tvAuthorize.setOnClickListener(this);
        mTrainAuthorizeBuyTrainTicketActivityBinding.tvAgreement.setOnClickListener(this);
        // Toggles password visibility by swapping the field's transformation method rather than
        // its input type.
        mTrainAuthorizeBuyTrainTicketActivityBinding.cbIsShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //如果选中，显示密码
                    mTrainAuthorizeBuyTrainTicketActivityBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //否则隐藏密码
                    mTrainAuthorizeBuyTrainTicketActivityBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
     // Returns early when MyCommonUtils.isFastDoubleClick flags the tap as a repeat, so a quick
     // double tap cannot send two createAccount requests.
     if(MyCommonUtils.isFastDoubleClick(v)){
         return;
     }
        int id = v.getId();
        if (id == R.id.iv_back) {//返回
            activity.finish();
        } else if (id == R.id.tv_authorize) {//立即授权
            mAccount = mTrainAuthorizeBuyTrainTicketActivityBinding.etAccount.getText().toString().trim();
            mPassword = mTrainAuthorizeBuyTrainTicketActivityBinding.etPassword.getText().toString().trim();
            idcardLastFour = mTrainAuthorizeBuyTrainTicketActivityBinding.etIdcardLastFour.getText().toString().trim();
            // With all three inputs non-empty after trimming and the agreement box checked,
            // submits as type 0, which sends no type or msg entry.
            if (!TextUtils.isEmpty(mAccount) && !TextUtils.isEmpty(mPassword) && !TextUtils.isEmpty(idcardLastFour) && mTrainAuthorizeBuyTrainTicketActivityBinding.cbIsAgree.isChecked() ) {
                createAccount(0);
            } else {
                // Reports only the first problem, in the order account, password, ID digits,
                // agreement; for example, an empty password plus an unchecked box shows only the
                // password prompt.
                if (TextUtils.isEmpty(mAccount)) {
                    ToastUtils.showToast("请输入账号");
                } else if (TextUtils.isEmpty(mPassword)) {
                    ToastUtils.showToast("请输入密码");
                }else if (TextUtils.isEmpty(idcardLastFour)) {
                    ToastUtils.showToast("请输入身份证后4位");
                } else if (!mTrainAuthorizeBuyTrainTicketActivityBinding.cbIsAgree.isChecked()) {
                    ToastUtils.showToast("您尚未同意授权协议");
                }
            }
        } else if (id == R.id.tv_agreement) {//授权协议
            Bundle bundle = new Bundle();
            // Opens the authorization agreement in the router's browser page with a fixed title
            // and no token.
            bundle.putString("url", ServerUrl.html5("cms-agreement/detail?number=zhsqxy&isApp=3"));
            bundle.putBoolean("change_title", false);
            bundle.putString("title_text", "销巴协议");
            bundle.putBoolean("show_title", true);
            bundle.putBoolean("need_token", false);
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        } else if (id == R.id.tv_unbound) {//解绑

            showUnboundDialog();
        }

    }

    /**
     * Requests the unbind with a progress indicator; a response code of 0 toasts success and
     * closes the screen, while any other code or an error leaves the screen as it is.
     */
    private void deleteAccount() {
        DeleteAccountApi api= new DeleteAccountApi();
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback(){
            @Override
            public void onSuccess(CommonBean response) {
                if(response.getCode()==0){
                    ToastUtils.showToast("解绑成功");
                    finish();
                }
            }
            @Override
            public void onError(ApiException e) {

            }
        });
    }
    /**
     * Asks for confirmation before unbinding; the listener's onCancel runs deleteAccount, and
     * onConfirm does nothing.
     */
    private void showUnboundDialog() {
        CommonTipsDialog.show(activity)
                .setTitle("")
                .setLinearLayoutVisble()
                .setLeftButtonText("立即解绑")
                .setRightButtonText("我再想想")
                .setDialogContent("您确定要解绑账号吗?")
                .setDialogBackground(R.drawable.train_entire_center_dialog_background)
                .setLeftButtonBackgroundAndTextColor(R.drawable.train_dialog_left_tv_bg, Color.parseColor("#00CBA3"))
                .setRightButtonBackgroundAndTextColor(R.drawable.train_dialog_right_tv_bg, Color.parseColor("#FFFFFF"))
                .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                    }
                    @Override
                    public void onCancel() {
                        deleteAccount();
                    }
                })
                .contentCenter();
    }



    private void showDialog() {
        CommonTipsDialog.show(activity)
                .setTitle("")
                .setLinearLayoutVisble()
                .setLeftButtonText("稍后同步")
                .setRightButtonText("立即同步")
                .setDialogContent("授权成功，是否同步12306乘车人信息。")
                .setDialogBackground(R.drawable.train_entire_center_dialog_background)
                .setLeftButtonBackgroundAndTextColor(R.drawable.train_dialog_left_tv_bg, Color.parseColor("#00CBA3"))
                .setRightButtonBackgroundAndTextColor(R.drawable.train_dialog_right_tv_bg, Color.parseColor("#FFFFFF"))
                .setIDialogClickListener(new CommonTipsDialog.IDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        synchronousPassenger();
                    }
                    @Override
                    public void onCancel() {
                          finish();
                    }
                })
                .contentCenter();

    }
    private void synchronousPassenger() {
        SynchronousPassengerApi api= new SynchronousPassengerApi();
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback(){
            @Override
            public void onSuccess(CommonBean response) {
                if(response.getCode()==0){
                    finish();
                }
            }
            @Override
            public void onError(ApiException e) {
              finish();
            }
        });
    }

    /**
     * Builds the form for CreateAccountApi. Type 0 sends number, password and last_digits. Type 1
     * adds type "1" with the entered SMS code as msg. Type 2 adds type "2" with the image at
     * mPicPath as Base64 in msg. For example, createAccount(1) after the user completes a code
     * sends four keys plus msg set to that code.
     */
    private void createAccount(int type) {
        Map<String, String> map = new HashMap<>();
        // Account and password are encrypted with MyDes under keyWord; the ID digits are sent as
        // typed.
        map.put("number", MyDes.encrypt(keyWord,mAccount));
        map.put("password", MyDes.encrypt(keyWord,mPassword));
        map.put("last_digits", idcardLastFour);
        if (type == 1) { //短信验证码
            map.put("type", "" + type);
            map.put("msg", verificationCodeEntered);
        } else if (type == 2) { //人脸验证
            map.put("type", "" + type);
            map.put("msg", Base64Convert.imageToBase64(mPicPath));
        }

        CreateAccountApi api = new CreateAccountApi(map);
        api.setUseProgressWrapStyle(true);
        api.setShowProgress(true);
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean response) {
                // When the body cannot be parsed or carries no data, nothing further happens.
                CreateAccountBean createAccountBean = JsonUtils.fromJson(response.getJson(), CreateAccountBean.class);
                if (createAccountBean != null && createAccountBean.getData() != null) {
                    int status = createAccountBean.getData().getStatus();
                    //授权成功
                    if (status == 1) {
                        // A type-1 success comes from the code popup, so that popup is dismissed
                        // before the screen finishes.
                        if (type == 1) {
                            window.getPopupWindow().dismiss();
                        }
                        finish();
                    } else if (status == 2) {//需要发送短信验证
                        showSendSmsRemindPopWindow(createAccountBean.getData().getMsg());
                    } else if (status == 3) {//人脸验证
                        showFaceVerificationRemindPopWindow();
                    } else if (status == 4) {//校验失败
                        // On a type-4 failure from the code popup, clears the entered code, marks
                        // the boxes with the error background and shows the error line; every type
                        // also toasts the server message.
                        if (type == 1) {
                            verificationcodeview.setEmpty();
                            verificationCodeEntered = null;
                            verificationcodeview.setmEtTextBg(R.drawable.train_verification_code_error_bg);
                            tv_error_msg.setVisibility(View.VISIBLE);
                        }
                        ToastUtils.showToast(createAccountBean.getData().getMsg());
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                // A request error resets the code popup the same way for type 1 only; types 0 and
                // 2 show nothing here.
                if (type == 1) {
                    verificationcodeview.setEmpty();
                    verificationCodeEntered = null;
                    verificationcodeview.setmEtTextBg(R.drawable.train_verification_code_error_bg);
                    tv_error_msg.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Set only by onEvent and read only when createAccount runs as type 2.
     */
    private String mPicPath;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to ImageServiceUtils so the picker opened from the face popup can
        // handle its own request.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
    }

    //人脸验证提醒
    private void showFaceVerificationRemindPopWindow() {
        // Full-screen popup built from the shared layout, showing the two-button row, the text and
        // the face-verification protocol row.
        faceVerificationRemindWindow = new CommonPopupWindow(this, R.layout.train_popup_common, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                RelativeLayout rl_two_button = view.findViewById(R.id.rl_two_button);
                RelativeLayout rl_face_verification_protocol = view.findViewById(R.id.rl_face_verification_protocol);
                TextView tv_wrap_content = view.findViewById(R.id.tv_wrap_content);
                TextView tv_right = view.findViewById(R.id.tv_right);
                TextView tv_left = view.findViewById(R.id.tv_left);
                rl_two_button.setVisibility(View.VISIBLE);
                tv_wrap_content.setVisibility(View.VISIBLE);
                rl_face_verification_protocol.setVisibility(View.VISIBLE);

                // The right button cancels and the left button starts verification.
                tv_right.setText("取消");
                tv_left.setText("去认证");

                rl_face_verification_protocol.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", ServerUrl.html5("cms-agreement/detail?number=rlyzxy&isApp=3"));
                        bundle.putBoolean("change_title", false);
                        bundle.putString("title_text", "销巴协议");
                        bundle.putBoolean("show_title", true);
                        bundle.putBoolean("need_token", false);
                        UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
                    }
                });

                tv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        faceVerificationRemindWindow.getPopupWindow().dismiss();
                    }
                });

                // Dismisses first, stores false under the key that onDestroy later removes, then
                // opens the image picker.
                tv_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        faceVerificationRemindWindow.getPopupWindow().dismiss();
                        PreferencesUtil.getInstance().saveParam("train_chosse_picture", false);
                        ImageServiceUtils.showSelectImageDialog(TrainAuthorizeBuyTicketActivity.this);
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow popupWindow = getPopupWindow();
                // Dismiss restores full opacity and clears the dim flag, whichever button or
                // action closed the popup.
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //恢复背景
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });

            }

            @Override
            protected void initEvent() {

            }
        };
        faceVerificationRemindWindow.getPopupWindow().setAnimationStyle(R.style.train_animAlpha);
        // Shown centered over the root layout, then the window is dimmed to 0.4 alpha; the dismiss
        // listener above undoes this.
        faceVerificationRemindWindow.showAtLocation(mTrainAuthorizeBuyTrainTicketActivityBinding.rl, Gravity.CENTER, 0, 0);
        //背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;//0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    //发送短信提醒
    private void showSendSmsRemindPopWindow(String msg) {
        // Full-screen prompt showing the server message; the close icon and the right button only
        // dismiss it, and the left button goes on to code entry.
        sendSmsRemindWindow = new CommonPopupWindow(this, R.layout.train_popup_common, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                RelativeLayout rl_two_button = view.findViewById(R.id.rl_two_button);
                TextView tv_wrap_content = view.findViewById(R.id.tv_wrap_content);
                TextView tv_right = view.findViewById(R.id.tv_right);
                TextView tv_left = view.findViewById(R.id.tv_left);
                ImageView iv_close = view.findViewById(R.id.iv_close);
                iv_close.setVisibility(View.VISIBLE);
                rl_two_button.setVisibility(View.VISIBLE);
                tv_wrap_content.setVisibility(View.VISIBLE);
                tv_wrap_content.setText(msg);

                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendSmsRemindWindow.getPopupWindow().dismiss();
                    }
                });

                tv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendSmsRemindWindow.getPopupWindow().dismiss();
                    }
                });

                tv_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissing before opening the code popup lets the first popup's dismiss
                        // listener run before the next popup dims the window again.
                        sendSmsRemindWindow.getPopupWindow().dismiss();
                        showVerificationCodePopWindow(msg);
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow popupWindow = getPopupWindow();
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //恢复背景
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });

            }

            @Override
            protected void initEvent() {

            }
        };

        sendSmsRemindWindow.getPopupWindow().setAnimationStyle(R.style.train_animAlpha);
        sendSmsRemindWindow.showAtLocation(mTrainAuthorizeBuyTrainTicketActivityBinding.rl, Gravity.CENTER, 0, 0);
        //背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;//0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private void showVerificationCodePopWindow(String msg) {
        // Stores the code view and the error line in fields as it builds them, so createAccount
        // can reset them after a failed type-1 submission.
        window = new CommonPopupWindow(this, R.layout.train_popup_verification_code, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
            @Override
            protected void initView() {
                View view = getContentView();
                verificationcodeview = view.findViewById(R.id.verificationcodeview);
                tv_error_msg = view.findViewById(R.id.tv_error_msg);
                TextView tv_sure = view.findViewById(R.id.tv_sure);
                TextView tv_remind_msg = view.findViewById(R.id.tv_remind_msg);
                tv_remind_msg.setText(msg);
                verificationcodeview.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
                    @Override
                    public void onTextChange(View view, String content) {
                        // Any edit that differs from the stored code clears it, so a code
                        // shortened after completion cannot be submitted. For example, after
                        // "123456" completes, deleting a digit gives "12345", which no longer
                        // matches, so the stored code becomes null. Every edit also hides the
                        // error line and restores the normal box background.
                        if (!TextUtils.equals(content, verificationCodeEntered)) {
                            verificationCodeEntered = null;
                        }
                        tv_error_msg.setVisibility(View.INVISIBLE);
                        verificationcodeview.setmEtTextBg(R.drawable.et_login_code);
                    }

                    @Override
                    public void onComplete(View view, String content) {
                        // Stores the code only once the view reports it complete.
                        verificationCodeEntered = content;
                    }
                });

                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Submits as type 1 only with a completed code; the popup stays open until
                        // a status-1 reply dismisses it.
                        if (!TextUtils.isEmpty(verificationCodeEntered)) {
                            createAccount(1);
                        } else {
                            ToastUtils.showToast("请输入短信验证码");
                        }
                    }
                });
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                PopupWindow popupWindow = getPopupWindow();
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //恢复背景
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);
                    }
                });

            }

            @Override
            protected void initEvent() {

            }
        };
        // Uses the same center placement and 0.4 dimming as the other popups, reversed by its
        // dismiss listener.
        window.getPopupWindow().setAnimationStyle(R.style.train_animAlpha);
        window.showAtLocation(mTrainAuthorizeBuyTrainTicketActivityBinding.rl, Gravity.CENTER, 0, 0);
        //背景半透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.4f;//0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
