/*
 * Lets the user bind a fuel card of one of two types: the injected type picks the starting tab,
 * the tab buttons switch between types, and submit sends the card number to the server. initView
 * looks up the views that initEvent and initData then use, so it must run before either of them.
 * setSwitcher stores the chosen type in hasPetroleum and hasSinopec, and onSubmit reads those
 * flags; choosePetroleum and chooseSinopec only change the logo, the label and the input. A
 * missing type or empty input shows a toast, while a bad card format or a server error shows a
 * one-button alert.
 */
package com.garbezo.xiaoba.life.rechargecenter.rechargeoil.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.garbezo.xiaoba.life.activity.AbstractTitleBarActivity;
import com.garbezo.xiaoba.life.component.util.HttpUtils;
import com.garbezo.xiaoba.life.dialog.CommonTipsDialog;
import com.garbezo.xiaoba.life.http.bean.CommonBean;
import com.garbezo.xiaoba.life.http.exception.ApiException;
import com.garbezo.xiaoba.life.rechargecenter.R;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.annotation.CardType;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.api.CardBindApi;
import com.garbezo.xiaoba.life.rechargecenter.rechargeoil.util.OilCardUtils;
import com.garbezo.xiaoba.life.toolkit.EditTextHelper;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.ShapeHelper;
import com.garbezo.xiaoba.life.widget.CardNumberEditText;

/**
 * 油卡绑定页面
 */
public class CardBindActivity extends AbstractTitleBarActivity {

    //外层的容器
    private LinearLayout llAll;
    //类型切换的UI，中石油/中石化
    private TextView tvChooseSinopec;
    /**
     * Tab label for the petroleum card; setSwitcher gives the selected tab the dark color and the
     * other tab the grey color.
     */
    private TextView tvChoosePetroleum;
    //类型切换的下划线，中石油/中石化
    private View vPetroleumLine;
    /**
     * Only the underline of the selected tab is VISIBLE; the other is INVISIBLE, so it still takes
     * up layout space.
     */
    private View vSinopecLine;
    // 选择中石油或中石化置顶Logo
    private ImageView ivCardLogo;
    // 输入框左侧的提示语
    private TextView tvInputHint;
    // 输入框的容器
    private View vInputContainer;
    // 输入框
    private CardNumberEditText etInputNumber;
    // 提交按钮
    private TextView tvSubmit;

    // 由路由参数 "type" 注入，2 为中石化，其余为中石油
    int type = 1;
    //判断是中石油还是中石化
    private boolean hasPetroleum = false;
    /**
     * Set together with hasPetroleum: each call to setSwitcher makes exactly one of them true, and
     * onSubmit reads them to choose the card type.
     */
    private boolean hasSinopec = false;

    @Override
    protected int getLayoutRes() {
        return R.layout.rechargecenter_activity_card_bind;
    }

    @Override
    protected void initView() {
        super.initView();

        hideTitleBar();

        llAll = (LinearLayout) findViewById(R.id.ll_all);

        tvChooseSinopec = (TextView) findViewById(R.id.tv_choose_sinopec);
        tvChoosePetroleum = (TextView) findViewById(R.id.tv_choose_petroleum);

        vPetroleumLine = findViewById(R.id.view_left);
        vSinopecLine = findViewById(R.id.view_right);

        ivCardLogo = (ImageView) findViewById(R.id.iv_add_card_logo);
        tvInputHint = (TextView) findViewById(R.id.tv_input_hint);
        vInputContainer = findViewById(R.id.ll_input_container);
        etInputNumber = (CardNumberEditText) findViewById(R.id.et_input_number);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);

        // 设置状态栏透明状态下的顶部间隔
        llAll.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);

        // The submit button starts grey, with a 69dp corner radius; the text watcher in initEvent
        // later changes its enabled state.
        ShapeHelper.getInstance().setRectRoundBg(tvSubmit, Color.parseColor("#FFE3E3E3"), ConvertUtils.dp2px(69));

    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Only these four ids reach onClick through this registration.
        addClickListener(R.id.iv_back, R.id.tv_choose_sinopec, R.id.tv_choose_petroleum, R.id.tv_submit);

        // 触摸输入框时显示光标
        etInputNumber.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The cursor is shown on touch-down because showCheckCardMessage hides it when its
                // alert is confirmed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etInputNumber.setCursorVisible(true);
                }
                // Returning false leaves the touch unconsumed, so the field still handles it
                // normally and takes focus and cursor position.
                return false;
            }
        });

        // 此监听在于有用户修改了输入的时候，更新提交按钮的状态
        etInputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables submit; format is checked only in onSubmit.
                if (s.length() > 0) {
                    EditTextHelper.getInstance().setButtonEnable(tvSubmit, true);
                } else {
                    EditTextHelper.getInstance().setButtonEnable(tvSubmit, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        // Any type other than CardType.SINOPEC, including the default of 1, opens on the petroleum
        // tab.
        if (type == CardType.SINOPEC) {
            chooseSinopec();
            setSwitcher(false);
        } else {
            choosePetroleum();
            setSwitcher(true);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // super.onClick has already run; when isFastDoubleClick reports true, no branch below
        // handles this click.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }

        int id = v.getId();

        // Kept separate from the chain below; iv_back matches none of those ids, so only finish
        // runs.
        if (id == R.id.iv_back) {
            finish();
        }
        if (id == R.id.tv_choose_sinopec) {
            setSwitcher(false);
            chooseSinopec();
        } else if (id == R.id.tv_choose_petroleum) {
            setSwitcher(true);
            choosePetroleum();
        } else if (id == R.id.tv_submit) {
            onSubmit();
        }
    }

    /**
     * 设置切换的状态
     *
     * @param isShowPetroleum true显示中石油，false为显示中石化
     */
    private void setSwitcher(boolean isShowPetroleum) {
        // The flags and styling are the only state here; the input is left untouched, which the
        // choose methods handle.
        if (isShowPetroleum) {
            hasPetroleum = true;
            hasSinopec = false;

            tvChoosePetroleum.setTextColor(getResources().getColor(R.color.bg_dark));
            tvChooseSinopec.setTextColor(getResources().getColor(R.color.text_FF999999));

            vPetroleumLine.setVisibility(View.VISIBLE);
            vSinopecLine.setVisibility(View.INVISIBLE);
        } else {
            hasSinopec = true;
            hasPetroleum = false;

            tvChoosePetroleum.setTextColor(getResources().getColor(R.color.text_FF999999));
            tvChooseSinopec.setTextColor(getResources().getColor(R.color.bg_dark));

            vPetroleumLine.setVisibility(View.INVISIBLE);
            vSinopecLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 当选择中石油时的界面修改
     */
    private void choosePetroleum() {
        ivCardLogo.setImageResource(R.mipmap.rechargecenter_petroleum_add_card_logo);

        tvInputHint.setText("中国石油");

        // Clearing the text fires onTextChanged with a length of 0, which disables submit, so
        // switching tabs drops any number already typed.
        etInputNumber.setText("");
        etInputNumber.setHint("请输入您的中石油卡号");
    }

    /**
     * 当选择中石化时的界面修改
     */
    private void chooseSinopec() {
        // 设置Logo
        ivCardLogo.setImageResource(R.mipmap.rechargecenter_sinopec_add_card_logo);

        tvInputHint.setText("中国石化");

        etInputNumber.setText("");
        etInputNumber.setHint("请输入您的中石化卡号");
    }

    /**
     * 当点击提交时
     */
    private void onSubmit() {
        // -1 marks that neither flag is set, which the check below rejects before any input is
        // read.
        int carType = -1;
        if (hasPetroleum) {
            carType = CardType.PETROLEUM;
        } else if (hasSinopec) {
            carType = CardType.SINOPEC;
        }

        // 如果没有选择类型
        if (carType == -1) {
            showToast("请选择油卡类型");
            return;
        }

        // 获取并检查输入的值
        String inputCardNumber = etInputNumber.getRealText();
        // The check uses the value from getRealText, not the displayed text, and the same value is
        // validated and sent.
        if (TextUtils.isEmpty(inputCardNumber)) {
            showToast("请输入卡号");
            return;
        }

        // 中石油检查
        if (carType == CardType.PETROLEUM) {
            // Checks run in order: type, emptiness, then the format for the selected type only, so
            // a petroleum number is never checked against the Sinopec rule.
            if (!OilCardUtils.isPetroleumNumber(inputCardNumber)) {
                showCheckCardMessage("请输入正确的中石油卡号");
                return;
            }
        }

        // 中石化检查
        if (carType == CardType.SINOPEC) {
            if (!OilCardUtils.isSinopecNumber(inputCardNumber)) {
                showCheckCardMessage("请输入正确的中石化卡号");
                return;
            }
        }

        // 提交绑定卡
        doCardAdd(carType, inputCardNumber);
    }

    /**
     * 绑定卡号
     */
    private void doCardAdd(int type, final String inputCardNumber) {

        // The type argument is the CardType constant chosen in onSubmit; on success the page
        // closes, and on error the server's display message is shown in the same alert used for
        // format errors.
        HttpUtils.doHttp(this, new CardBindApi(inputCardNumber, type), new HttpUtils.Callback() {
            @Override
            public void onSuccess(CommonBean data) {
                CardBindActivity.this.finish();
            }

            @Override
            public void onError(ApiException e) {
                showCheckCardMessage(e.getDisplayMessage());
            }
        });
    }

    /**
     * 显示提示消息
     */
    private void showCheckCardMessage(String msg) {
        // Confirming the alert hides the cursor, and the next touch on the field shows it again.
        CommonTipsDialog dialog = showAlert("温馨提示", msg, new CommonTipsDialog.IDialogClickListener() {

            @Override
            public void onConfirm() {
                // Checks the field for null before hiding its cursor when the alert is confirmed.
                if (etInputNumber != null) {
                    etInputNumber.setCursorVisible(false);

                }
            }

            @Override
            public void onCancel() {
            }
        });
        // The left button and the divider are hidden, so the alert shows only the confirm button.
        dialog.hideLeftButton().hideViewLine();
    }
}
