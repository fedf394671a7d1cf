/*
 * Screen where an agent asks for a cash withdrawal: it shows the available balance parsed from the
 * item_data JSON, takes an amount, lets the user pick up to five invoice images and collects a
 * payment password in a popup. Submitting is a chain: the submit button checks the amount and
 * images, then identity and whether a payment password is set, and then shows the password popup.
 * inputFinish stores the password and starts an image upload with type 100, and uploadListener
 * answers an ImagesUploadEvent of that type by calling doReply, which sends the WithdrawalApi
 * request. The password field and the picked image list are state shared across these steps. On
 * success it sets result 109, opens the payment-succeeded route with the new record id and
 * finishes, and onDestroy removes the three event listeners subscribed during setup.
 */
package com.garbezo.xiaoba.life.threeyear.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.adapter.RecyclerViewDivider;
import com.garbezo.xiaoba.life.bean.GallBean;
import com.garbezo.xiaoba.life.component.annotation.EventType;
import com.garbezo.xiaoba.life.component.bean.UserInfoBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.event.DeleteImageEvent;
import com.garbezo.xiaoba.life.component.event.ImagesUploadEvent;
import com.garbezo.xiaoba.life.component.util.AuthenticationUtils;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.component.util.ImageServiceUtils;
import com.garbezo.xiaoba.life.component.util.SendCodeUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.component.util.UserIdentityUtil;
import com.garbezo.xiaoba.life.component.util.UserServiceUtils;
import com.garbezo.xiaoba.life.http.api.SendCodeApi;
import com.garbezo.xiaoba.life.http.api.UserInfoApi;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.threeyear.R;
import com.garbezo.xiaoba.life.threeyear.api.WithdrawalApi;
import com.garbezo.xiaoba.life.threeyear.bean.AgentHomeBean;
import com.garbezo.xiaoba.life.threeyear.bean.WithdrawalBean;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.RecyclerViewHelper;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.toolkit.VerifyCodeUtils;
import com.garbezo.xiaoba.life.widget.MoneyEditText;
import com.garbezo.xiaoba.life.widget.PasswordView375;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * Acts as its own CommonEvent listener and as the password view's finish callback, so inputFinish
 * is the step that follows the popup.
 */
public class WithdrawalActivity extends AbstractTitleBarActivity implements EventListener<CommonEvent>, PasswordView375.OnPasswordInputFinish {

    private TextView tv_account1;
    private TextView tv_get_identify_code;
    private TextView tv_upload_text;
    private TextView tv_images_current_number;
    private RecyclerView mRecyclerView;
    private MoneyEditText et_cash_money;
    /**
     * Image list passed by reference to showGetImageDialog together with the recycler and counter
     * views.
     */
    private ArrayList<GallBean> mImagesData;
    private UserInfoBean mUserInfoBean;
    private String phone;
    /**
     * Passed to the image dialog and cleared in onDestroy, so any subscriptions added to it end
     * with the screen.
     */
    private CompositeDisposable mDisposable;
    private TextView tv_tishi;
    private TextView tv_account2;
    private AgentHomeBean.DataBean mAgentHomeBean;
    //支付密码输入框
    private PasswordView375 passwordView;
    private PopupWindow popupWindow;
    /**
     * Payment password from the popup; it starts empty, is set in inputFinish and is read by
     * doReply, so it holds the last entry until the request is built.
     */
    private String password = "";

    /**
     * JSON of the agent's home data, filled from the "item_data" intent extra by the injector;
     * initData parses it into mAgentHomeBean.
     */
    String item_data;

    @Override
    protected int getLayoutRes() {
        return R.layout.three_year_withdrawa;
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
        // A CommonEvent of type USER_INFO_REFRESH makes onEvent fetch the user info again.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
    }

    @Override
    public void initView() {
        showTitleBar("提现");
        showLeftIcon(R.mipmap.common_title_bar_back_icon1);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // Both listeners are fields, so onDestroy can unsubscribe these same instances.
        EventManager.getInstance().subscribe(DeleteImageEvent.class, deleteImageListener);
        EventManager.getInstance().subscribe(ImagesUploadEvent.class, uploadListener);
        tv_account1 = (TextView) findViewById(R.id.tv_account1);
        tv_get_identify_code = (TextView) findViewById(R.id.tv_get_identify_code);
        tv_upload_text = (TextView) findViewById(R.id.tv_upload_text);
        tv_images_current_number = (TextView) findViewById(R.id.tv_images_current_number);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);

        et_cash_money = (MoneyEditText) findViewById(R.id.et_cash_money);
        tv_tishi = (TextView) findViewById(R.id.tv_tishi);
        tv_account2 = (TextView) findViewById(R.id.tv_account2);

        mImagesData = new ArrayList<>();
        mDisposable = new CompositeDisposable();
        // onClick below branches on these same five ids.
        addClickListener(R.id.tv_fapiao, R.id.tv_get_identify_code, R.id.tv_upload_text, R.id.tv_bind_bankcard, R.id.tv_all_money);

        // The limit 5 here matches the maximum passed to showGetImageDialog.
        ImageServiceUtils.initPickerConfigure(false, 5, 800, 800);
        RecyclerViewHelper.getInstance().initLinerLayout(activity, RecyclerViewHelper.HORIZONTAL, mRecyclerView);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(2, ConvertUtils.dp2px(10.0F)));

        // Only the account label is filled here; with no cached user it keeps its layout text.
        UserInfoBean bean = UserServiceUtils.obtainUserInfo();
        if (bean != null) {
            String username = bean.getUsername();
            tv_account2.setText(username);

        }

    }


    @Override
    public void initData() {
        mUserInfoBean = UserServiceUtils.obtainUserInfo();

        // With no cached user the info is fetched; mUserInfoBean stays null until that callback
        // runs.
        if (mUserInfoBean==null) {

            getUserInfo();
        }

        // The balance from this parsed bean feeds the hint, the over-limit check and the fill-all
        // button.
        mAgentHomeBean = JsonUtils.fromJson(item_data, AgentHomeBean.DataBean.class);

        et_cash_money.setHint("可提现" + mAgentHomeBean.getAgent_balance() + "元");



        et_cash_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An empty field returns early, so the warning keeps whatever visibility it had
                // before the field was cleared.
                if (TextUtils.isEmpty(s.toString().trim()))
                return;

                // Compares as doubles: with a balance of "100.00", typing "150" shows tv_tishi and
                // typing "80" hides it. The warning only toggles a view; the submit branch checks
                // only that the amount is not empty.
                if (Double.parseDouble(s.toString().trim()) > Double.parseDouble(mAgentHomeBean.getAgent_balance())) {
                    tv_tishi.setVisibility(View.VISIBLE);
                } else {

                    tv_tishi.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; the fast-double-click guard then drops repeated
        // taps before any branch runs.
        super.onClick(v);
        // 防止快速点击
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        if (v.getId() == R.id.tv_get_identify_code) {
            // The countdown starts on the button straight away, before the code is sent.
            VerifyCodeUtils.startCountDownTimer(tv_get_identify_code);
            SendCodeUtil.sendCode(activity, phone, tv_get_identify_code, SendCodeApi.EDIT_MOBILE_CODE);
        }

        if (v.getId() == R.id.tv_all_money) {
            // Setting the text runs the watcher; the amount then equals the balance, which is not
            // greater, so the warning is hidden.
            et_cash_money.setText(mAgentHomeBean.getAgent_balance());
        }

        if (v.getId() == R.id.tv_fapiao) {
            UIRouterUtils.openRouterUri(activity, "xblife://threeyear/invoice/information");
        }

        if (v.getId() == R.id.tv_upload_text) {
            KeyboardUtils.hideSoftInput(this);
            //选择或拍摄发票照片
            ImageServiceUtils.showGetImageDialog(this, mRecyclerView, tv_images_current_number, mImagesData, 5, mDisposable, null, false);
        }

        if (v.getId() == R.id.tv_bind_bankcard) {
            // 防止快速点击
            if (MyCommonUtils.isFastDoubleClick()) {
                return;
            }

            if (TextUtils.isEmpty(et_cash_money.getText().toString().trim())){
                activity.showToast("输入提现金额");
                return;
            }

            // A missing adapter and an empty one both count as no invoice uploaded and give the
            // same toast.
            if (mRecyclerView.getAdapter()==null){
                activity.showToast("请上传发票");
                return;
            }

            if (mRecyclerView.getAdapter().getItemCount() == 0) {
                activity.showToast("请上传发票");
                return;
            }


            // Identity is checked first; only on success, and only when a payment password is set,
            // does the password popup open. The error branch does nothing, and both callbacks
            // return false.
            UserIdentityUtil.getUserIdentifyStatus(activity, new UserIdentityUtil.IdentifyCallback() {
                @Override
                public boolean onSuccess() {
                    //判断用户是否设置支付密码
                    if (AuthenticationUtils.isSetPassword(activity, mUserInfoBean)) {
                        //成功
                        showPayPupWindow();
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



    /**
     * Last step of the submit chain, called with the uploaded invoice URLs; it sends the trimmed
     * amount, the password stored by inputFinish and the URLs as an array, under the current agent
     * id.
     */
    public void doReply(List<String> mImageUrls) {
        String agentId = UserServiceUtils.geteAgentId();
        //提交提现申请
        WithdrawalApi api = new WithdrawalApi(agentId, et_cash_money.getText().toString().trim(), password,StringUtils.listToArray(mImageUrls));


        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                // Only code 0 counts as success; any other code, and onError, leave the popup open
                // and the screen in place.
                if (bean.getCode() == 0) {
                    WithdrawalBean.DataBean mDataBean = bean.getDataAsBean(WithdrawalBean.DataBean.class);
                    activity.showToast("提现成功");
                    Intent intent = new Intent();
                    // Result 109 is set before finish so the screen that started this one receives
                    // it.
                    activity.setResult(109, intent);
                    // Closing the popup here also hides the soft keyboard before leaving.
                    closePopupWindow();

                    Bundle bundle = new Bundle();
                    // Bundle for the success screen; the id is the new withdrawal record's id as a
                    // string, so a DataBean id of 42 is sent as "42".
                    bundle.putInt("payType", 3);
                    bundle.putInt("payState", 1);
                    bundle.putString("remark", "");
                    bundle.putString("id", String.valueOf(mDataBean.getId()));
                    UIRouterUtils.openRouterUri(activity, "xblife://threeyear/broker/pay_succeed", bundle);

                    finish();
                }
            }

            @Override
            public void onError(ApiException error) {
            }
        });
    }




    /**
     * 显示支付密码弹窗
     */
    private void showPayPupWindow() {
        // A new password view and popup are built on each call, replacing the earlier references;
        // this activity is registered as the finish callback, whose inputFinish takes the entered
        // password.
        passwordView = new PasswordView375(this);
        passwordView.setOnFinishInput(this);
        // Full-screen and focusable, so the popup takes input, including the back key handled
        // below.
        popupWindow = new PopupWindow(passwordView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view_popuwindow_bg = passwordView.findViewById(R.id.view_popuwindow_bg);
        View tv_forget_pay_password = passwordView.findViewById(R.id.tv_forget_pay_password);
        tv_forget_pay_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //忘记支付密码
                UIRouterUtils.openRouterUri(activity, "xblife://mine/setting/account/change_login_password");
            }
        });
        // Touching the dim background closes the popup; returning false leaves the touch
        // unconsumed.
        view_popuwindow_bg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //点击背景关闭弹窗
                closePopupWindow();
                return false;
            }
        });

        View iv_close = passwordView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });
        //处理物理返回键
        passwordView.setFocusable(true);
        passwordView.setFocusableInTouchMode(true);
        passwordView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePopupWindow();
                }
                // Returns false for every key, so no key, back included, is marked as consumed.
                return false;
            }
        });

        popupWindow.showAtLocation(passwordView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void inputFinish(String password) {
        // Stores the password for doReply, then starts the upload. The 100 passed here is the type
        // uploadListener waits for, so changing one means changing the other.
        this.password = password;
        ImageServiceUtils.uploadImages(this, "qualification", "-invoice", 100, null);
    }

    /**
     * 接口：获取用户信息
     */
    private void getUserInfo() {
        // Fetches the user info, keeps it in mUserInfoBean for the password check and saves it
        // through UserServiceUtils. Errors are ignored, leaving the previous value.
        UserInfoApi api = new UserInfoApi();
        HttpUtils.doHttp(activity, api, new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean bean) {
                mUserInfoBean = bean.getDataAsBean(UserInfoBean.class);
                UserServiceUtils.saveUserInfo(activity, mUserInfoBean, true);
            }

            @Override
            public void onError(ApiException error) {

            }
        });
    }

    @Override
    public void onEvent(CommonEvent event) {
        // Only USER_INFO_REFRESH triggers a refetch; other event types are ignored.
        if (EventType.USER_INFO_REFRESH == event.getType()) {
            getUserInfo();
        }
    }

    private EventListener<DeleteImageEvent> deleteImageListener = new EventListener<DeleteImageEvent>() {
        @Override
        public void onEvent(DeleteImageEvent event) {
            // Passes the deleted image's URL on to ImageServiceUtils.
            ImageServiceUtils.removeDeleteItem(event.getImageUrl());
        }
    };

    private EventListener<ImagesUploadEvent> uploadListener = new EventListener<ImagesUploadEvent>() {
        @Override
        public void onEvent(ImagesUploadEvent event) {
            // Uploads tagged with any other type are ignored, so only the upload started in
            // inputFinish leads to a withdrawal request.
            if (100 == event.getType()) {
                doReply(event.getImageUrls());
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the same three listeners subscribed in onCreateViewBefore and initView. The null
        // check covers a screen destroyed before initView created mDisposable.
        EventManager.getInstance().unsubscribe(deleteImageListener);
        EventManager.getInstance().unsubscribe(uploadListener);
        EventManager.getInstance().unsubscribe(this);
        if (mDisposable != null) {
            mDisposable.clear();
        }
    }

    /**
     * 关闭弹窗
     */
    private void closePopupWindow() {
        // Does nothing when no popup has been built or it is already hidden, so the background,
        // close icon, back key and success paths can all call it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            //关闭软键盘
            hideSoftInputFromWindow();
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the amount field's window token to reach this activity's window.
        imm.hideSoftInputFromWindow(et_cash_money.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes on to ImageServiceUtils after the base class has handled it.
        ImageServiceUtils.onActivityResult(requestCode, resultCode, data);
    }
}
