/*
 * Lets the user add a new oil card or edit an existing one, with a non-empty cardId extra choosing
 * edit mode. onCreate binds the views, then initViewAndData fills the title, card type and number
 * from the intent and asks ServerConfig which card types are open. If that service is off, a
 * maintenance dialog is shown and the screen closes when it is dismissed. A commit click runs
 * checkMsg and, only if it passes, posts the type, the number and, in edit mode, cid, then
 * finishes with RESULT_OK on success. getCardType and getCardNumber read the form state shared by
 * validation and the request.
 */
package com.garbezo.xiaoba.life.module.chongzhi.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.common.ServerConfig;
import com.garbezo.xiaoba.life.utils.StringUtils;
import com.garbezo.xiaoba.life.utils.ToastUtils;
import com.garbezo.xiaoba.life.utils.VolleyUtils;
import com.garbezo.xiaoba.life.widget.BankCardEditText;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OilCardBindingActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    View rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.oil_card_add_shiyou)
    RadioButton rbOilCardShiyou;
    @Bind(R.id.oil_card_add_shihua)
    RadioButton rbOilCardShihua;
    @Bind(R.id.oil_card_add_number)
    BankCardEditText etOilCardNumber;
    @Bind(R.id.oil_card_add_commit)
    TextView tvCommit;
    /**
     * An empty value means add mode and a non-empty one means edit mode, and both the title and
     * the request depend on this.
     */
    private String cardId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_binding);
        ButterKnife.bind(this);
        initViewAndData();
    }

    private void initViewAndData() {
        Intent intent = getIntent();
        String cardnumber = intent.getStringExtra("cardnumber");
        String cardtype = intent.getStringExtra("cardtype");
        cardId = intent.getStringExtra("cardId");
        // A missing extra becomes "", so the isEmpty checks here and in doOilCardAddOrEdit give
        // the same answer.
        if (cardId == null) {
            cardId = "";
        }
        boolean isAddMode = TextUtils.isEmpty(cardId);
        if (isAddMode) {
            tvTitle.setText("添加油卡");
        } else {
            tvTitle.setText("编辑油卡");
        }
        if (cardnumber == null) {
            cardnumber = "";
        }
        if (cardtype == null) {
            cardtype = "";
        }
        // Only "1" and "2" check a button. Any other type leaves both unchecked unless the switch
        // callback later preselects one in add mode.
        if ("1".equals(cardtype)) { //中石油油卡
            rbOilCardShiyou.toggle();
        } else if ("2".equals(cardtype)) { //中石化油卡
            rbOilCardShihua.toggle();
        }
        // The number is shown in its display format, and getCardNumber removes the whitespace
        // again before it is checked or sent.
        etOilCardNumber.setText(StringUtils.divideBy4Space(cardnumber));
        etOilCardNumber.setMaxLength(23);

        //==========油卡开关设置==========
        changeOilSwitchState(isAddMode, cardtype);
    }

    /**
     * 设置油卡开关状态（中石油、中石化）
     *
     * @param isAddMode 是添加还是编辑模式
     * @param cardType  卡类型
     */
    private void changeOilSwitchState(boolean isAddMode, String cardType) {
        // The result can arrive after the form is filled. In edit mode it only enables or dims the
        // buttons and keeps the type taken from the intent, while in add mode states 1 and 2 also
        // check the single open type.
        ServerConfig.checkOilSwitchState(activity, new ServerConfig.SwitchOilCallback() {
            @Override
            public void onSwitchOn(Context context, int oilSwitchState) {
                // A state other than 1, 2 or 3 matches no case and leaves both buttons as the
                // layout set them. State 3 preselects nothing, even in add mode.
                switch (oilSwitchState) {
                    case 1:
                        //中石油可用、中石化不可用；添加：默认选中SY
                        rbOilCardShiyou.setEnabled(true);
                        if (isAddMode) {
                            rbOilCardShiyou.setChecked(true);
                        }
                        rbOilCardShiyou.setAlpha(1.0f);

                        rbOilCardShihua.setEnabled(false);
                        // A disabled type is dimmed to 0.4 alpha and an open one is reset to full
                        // 1.0 alpha.
                        rbOilCardShihua.setAlpha(0.4f);
                        break;
                    case 2:
                        //中石油不可用、中石化可用；添加：默认选中SH
                        rbOilCardShiyou.setEnabled(false);
                        rbOilCardShiyou.setAlpha(0.4f);

                        rbOilCardShihua.setEnabled(true);
                        if (isAddMode) {
                            rbOilCardShihua.setChecked(true);
                        }
                        rbOilCardShihua.setAlpha(1.0f);
                        break;
                    case 3:
                        //中石油、中石化都可用
                        rbOilCardShiyou.setEnabled(true);
                        rbOilCardShiyou.setAlpha(1.0f);

                        rbOilCardShihua.setEnabled(true);
                        rbOilCardShihua.setAlpha(1.0f);
                        break;
                }
            }

            @Override
            public void onSwitchOff(Context context) {
                // With the service switched off, dismissing the maintenance dialog closes the
                // screen, so the form cannot be submitted.
                ServerConfig.showMaintenanceDialog(context)
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
            }
        });
    }

    @OnClick({R.id.rl_back,R.id.oil_card_add_commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.oil_card_add_commit:
                // No request is sent unless validation passes, and a failed check has already
                // shown its own toast.
                if (checkMsg()) {
                    doOilCardAddOrEdit();
                }
                break;
        }

    }

    /**
     * 校验信息
     *
     * @return 通过校验结果
     */
    private boolean checkMsg() {
        // The checks stop at the first failure and show one toast each. Example: with
        // rbOilCardShihua checked and a number that isZhongShiHuaCardNumber rejects, the user gets
        // the wrong-number toast and false is returned.
        boolean canSubmit = false;
        String oilCardNumber = getCardNumber();
        String cardType = getCardType();
        if (TextUtils.isEmpty(cardType)) {
            ToastUtils.showToast("请先选择油卡类型");
        } else if (rbOilCardShihua.isChecked()
                && !StringUtils.isZhongShiHuaCardNumber(oilCardNumber)) {
            ToastUtils.showToast("请输入正确的油卡卡号");
        } else if (rbOilCardShiyou.isChecked()
                && !StringUtils.isZhongShiYouCardNumber(oilCardNumber)) {
            ToastUtils.showToast("请输入正确的油卡卡号");
        } else {
            canSubmit = true;
        }
        return canSubmit;
    }

    /**
     * 添加或编辑油卡
     */
    private void doOilCardAddOrEdit() {
        HashMap<String, String> params = new HashMap<>();
        // Only edit mode sends cid, and the same path and other parameters are posted in both
        // modes.
        if (!TextUtils.isEmpty(cardId)) { //是编辑
            params.put("cid", cardId);
        }
        params.put("type", getCardType());
        params.put("card", getCardNumber());

        VolleyUtils.with(this).postShowLoading("oil_card/index/add-card", params, new VolleyUtils.Callback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                if (TextUtils.isEmpty(cardId)) {
                    ToastUtils.showToast("油卡添加成功");
                } else {
                    ToastUtils.showToast("油卡修改成功");
                }
                // The starting activity receives RESULT_OK only after a successful response;
                // closing with back sets no result here.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * 获取油卡类型
     *
     * @return "1":中石油，"2":中石化，""：空字符串无
     */
    private String getCardType() {
        // If both buttons were checked, rbOilCardShiyou wins. The empty string is the value
        // checkMsg treats as no type chosen.
        return rbOilCardShiyou.isChecked() ? "1" : rbOilCardShihua.isChecked() ? "2" : "";
    }

    /**
     * 获取真实油卡卡号
     *
     * @return 去除空格后的油卡卡号
     */
    private String getCardNumber() {
        // Every whitespace character is removed, so "1234 5678 90" becomes "1234567890" before it
        // is validated or sent.
        return etOilCardNumber.getRealText().replaceAll("\\s", "");
    }
}
