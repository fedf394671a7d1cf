/*
 * Implements a dial pad screen where key taps append characters to an internal buffer, which is
 * shown with spacing in a text view. A text watcher on that view shows the add-contact and delete
 * controls and hides the tip whenever the view holds text. The dial key passes the unspaced buffer
 * to CallNumberUtil.callNumber and, once the call request succeeds, routes to the make-call
 * screen. Other taps open an add-contact route seeded with the buffer, or show informational
 * dialogs. One instance is cached statically and cleared in onDestroy.
 */
package com.garbezo.xiaoba.life.call.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.call.R;
import com.garbezo.xiaoba.life.call.activity.MakeCallActivity;
import com.garbezo.xiaoba.life.call.bean.CallAddressBookListBean;
import com.garbezo.xiaoba.life.call.callback.CallNumberListener;
import com.garbezo.xiaoba.life.call.util.CallNumberUtil;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.fragment.InitBaseFragment;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.NetworkUtils;
import com.garbezo.xiaoba.life.toolkit.StringUtils;
import com.garbezo.xiaoba.life.widget.ClickImageView;

public class KeyboardFragment extends InitBaseFragment {

    private ClickImageView ib_dial;

    /**
     * Shared instance handed out by getInstance; onDestroy resets it to null, so the next
     * getInstance call builds a fresh fragment with an empty buffer.
     */
    private static KeyboardFragment instance = null;
    private TextView tv_number_show;
    private TextView tv_add_number;
    private TextView tv_tip;
    private TextView tv_explain;
    private ImageButton ib_number0;
    private ImageButton ib_number1;
    private ImageButton ib_number2;
    private ImageButton ib_number3;
    private ImageButton ib_number4;
    private ImageButton ib_number5;
    private ImageButton ib_number6;
    private ImageButton ib_number7;
    private ImageButton ib_number8;
    private ImageButton ib_number9;
    private ImageButton ib_well;
    private ImageButton ib_star;
    private ImageButton ib_delete;

    /**
     * Raw entered characters without display spacing. This buffer, not the text view, is what gets
     * dialed or sent to add-contact, and addNumber caps it at 11 characters.
     */
    private   StringBuilder phoneNumberSb=new StringBuilder();

    /**
     * Returns the cached instance, creating one on the first call or after onDestroy has cleared
     * it.
     */
    public static KeyboardFragment getInstance() {
        if (instance == null) {
            instance = new KeyboardFragment();
        }
        return instance;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.call_fragment_keyboard;
    }

    @Override
    protected void initView(View view) {
        tv_tip = view.findViewById(R.id.tv_tip);
        tv_number_show = view.findViewById(R.id.tv_number_show);
        tv_add_number = view.findViewById(R.id.tv_add_number);
        tv_explain = view.findViewById(R.id.tv_explain);
        ib_number0 = view.findViewById(R.id.ib_number0);
        ib_number1 = view.findViewById(R.id.ib_number1);
        ib_number2 = view.findViewById(R.id.ib_number2);
        ib_number3 = view.findViewById(R.id.ib_number3);
        ib_number4 = view.findViewById(R.id.ib_number4);
        ib_number5 = view.findViewById(R.id.ib_number5);
        ib_number6 = view.findViewById(R.id.ib_number6);
        ib_number7 = view.findViewById(R.id.ib_number7);
        ib_number8 = view.findViewById(R.id.ib_number8);
        ib_number9 = view.findViewById(R.id.ib_number9);
        ib_well = view.findViewById(R.id.ib_well);
        ib_star = view.findViewById(R.id.ib_star);
        ib_dial = view.findViewById(R.id.ib_dial);
        ib_delete = view.findViewById(R.id.ib_delete);

        // Starts in the empty-number state, the same one numberTxtContentChange sets for empty
        // text, because the watcher only reacts to later changes.
        tv_add_number.setVisibility(View.INVISIBLE);
        ib_delete.setVisibility(View.INVISIBLE);
        tv_tip.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // An id listed here does something only if onClick has a branch for it; iv_back is
        // registered even though initView looks up no field for it.
        addClickListener(R.id.iv_back, R.id.ib_number0, R.id.ib_number1, R.id.ib_number2, R.id.ib_number3, R.id.ib_number4, R.id.ib_number5,
                R.id.ib_number6, R.id.ib_number7, R.id.ib_number8, R.id.ib_number9, R.id.ib_well, R.id.ib_star,
                R.id.ib_dial, R.id.ib_delete, R.id.tv_tip,R.id.tv_explain,R.id.tv_add_number
        );
        // Visibility follows the displayed text rather than the buffer, so any path that edits the
        // buffer must also call setText for the controls to follow.
        tv_number_show.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                numberTxtContentChange(editable);
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The SIM is checked each time the page becomes visible to the user, not only once. The
        // toast says the phone has no SIM card and cannot place calls.
        if (isVisibleToUser && activity != null && !NetworkUtils.isContainSIMCard(activity)) {
            showToast("您的手机未安装SIM卡,无法拨打电话");
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.ib_number0) {
            addNumber("0");
        } else if (id == R.id.ib_number1) {
            addNumber("1");
        } else if (id == R.id.ib_number2) {
            addNumber("2");
        } else if (id == R.id.ib_number3) {
            addNumber("3");
        } else if (id == R.id.ib_number4) {
            addNumber("4");
        } else if (id == R.id.ib_number5) {
            addNumber("5");
        } else if (id == R.id.ib_number6) {
            addNumber("6");
        } else if (id == R.id.ib_number7) {
            addNumber("7");
        } else if (id == R.id.ib_number8) {
            addNumber("8");
        } else if (id == R.id.ib_number9) {
            addNumber("9");
        } else if (id == R.id.ib_well) {
            addNumber("#");
        } else if (id == R.id.ib_star) {
            addNumber("*");
        } else if (id == R.id.ib_dial) {
            // Dials the unspaced buffer, and the host activity must be a BaseActivity for this
            // cast. Validation and error toasts happen inside callNumber, so this branch does no
            // checks of its own.
            CallNumberUtil.callNumber((BaseActivity) activity, phoneNumberSb.toString(), new CallNumberListener() {
                @Override
                public void onCallSuccess() {
                    // Runs only from the call request's success callback, with
                    // MakeCallActivity.REQUEST_CODE_MAKE_CALL passed as the request code for this
                    // route.
                    UIRouterUtils.openRouterUri(activity, "xblife://call/makeCall", null, MakeCallActivity.REQUEST_CODE_MAKE_CALL);
                }
            });
        } else if (id == R.id.ib_delete) {
           deleteNumber();
        }else if (id==R.id.tv_tip){
            // Shows the call-conduct notice with a single acknowledge button.
            showAlertAndChangeSure("温馨提示", "为保障广大用户的通信安全，平台时刻保持与公安机关联网，智能（AI）语音识别系统将会对通话进行质检，用户请注意不要有以下行为！严打诈骗、恐吓、博彩等违法电话行为；禁打金融、贷款、企业营销、频繁点击呼叫等违规骚扰电话行为。违反者将纳入平台黑名单，如涉嫌违法或构成犯罪平台将依法保留犯罪嫌疑人的通话记录及主、被叫人的位置信息，并将线索、材料移送公安机关或检查机关处。", "我知道了");
        }else if (id==R.id.tv_explain){
            // States the billing rule of 2 points per started minute; for example, a 61-second
            // call counts as 2 minutes and costs 4 points.
            showAlertAndChangeSure("", "接通电话后，以 1 分钟扣除 2 积分的方式计费。（不满 1 分钟按 1 分钟计费）", "我知道了");
        }else if (id==R.id.tv_add_number){
            // Wraps the current digits in a CallAddressBookListBean, serialized as JSON under
            // jsonStr with isAdd set to true, so the add-contact route opens prefilled with this
            // number.
            Bundle bundle = new Bundle();
            CallAddressBookListBean callAddressBookListBean = new CallAddressBookListBean();
            callAddressBookListBean.setMobile_list(phoneNumberSb.toString());
            bundle.putString("jsonStr", JsonUtils.toJson(callAddressBookListBean));
            bundle.putBoolean("isAdd",true);
            UIRouterUtils.openRouterUri(activity, "xblife://call/add/contact", bundle);
        }
    }

    /**
     * Non-empty displayed text, spaces included, shows the add-number and delete controls and
     * hides the tip; empty text reverses all three. INVISIBLE keeps their layout space, so the
     * keypad does not shift.
     */
    private void numberTxtContentChange(Editable editable){
        String number = editable.toString();
        if (!TextUtils.isEmpty(number) && number.length() > 0) {
            tv_add_number.setVisibility(View.VISIBLE);
            ib_delete.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.INVISIBLE);
        } else {
            tv_add_number.setVisibility(View.INVISIBLE);
            ib_delete.setVisibility(View.INVISIBLE);
            tv_tip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends only while the buffer has fewer than 11 characters, so the maximum length is 11.
     * With 10 digits, one more tap is added and any further taps are ignored. The # and * keys
     * count toward the limit.
     */
    private void addNumber(String number) {

        if (phoneNumberSb.toString().length() < 11) {
            phoneNumberSb.append(number);
            // The display uses the spaced form from StringUtils.numberAddSpace, while the buffer
            // keeps the raw characters.
            tv_number_show.setText(StringUtils.numberAddSpace(phoneNumberSb.toString()));
        }

    }
    /**
     * Removes the last character when there is one and re-renders either way. On an empty buffer
     * it sets the empty display again, which keeps the watcher in its empty state.
     */
    private void deleteNumber() {

        if(phoneNumberSb.toString().length() > 0)
            phoneNumberSb.delete(phoneNumberSb.toString().length() - 1, phoneNumberSb.toString().length());
        tv_number_show.setText(StringUtils.numberAddSpace(phoneNumberSb.toString()));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static reference lets the destroyed fragment and its views be collected,
        // and makes getInstance create a new one.
        instance = null;
    }

}
