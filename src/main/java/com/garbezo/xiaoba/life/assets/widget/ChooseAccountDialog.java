/*
 * A full-screen dialog that lets the user pick one of two balance rows, highlights the tapped row,
 * reports the choice through ICallback and closes. The constructor stores the activity and balance
 * type. onCreate inflates the layout, applies the shared dialog setup, then initView wires the
 * clicks and sets the row titles for the type. setICallback has to be called before a row can be
 * tapped, because onClick calls the callback directly.
 */
package com.garbezo.xiaoba.life.assets.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.assets.R;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;

public class ChooseAccountDialog extends Dialog implements View.OnClickListener {

    /**
     * MYSELF is sent when the first row is tapped and OPPOSITE when the second is; the callback
     * gets it together with the balance type.
     */
    public enum ChooseTag {
        MYSELF, OPPOSITE
    }

    private BaseActivity activity;
    /**
     * A value of 1 shows both rows with their own titles; any other value hides the first row, so
     * only the OPPOSITE choice can be made.
     */
    private int balanceType; //余额类型
    private RelativeLayout rl_balance_1, rl_balance_2;
    private ImageView iv_balance_1, iv_balance_2;
    private TextView tvTitle1, tvTitle2;
    private ICallback mICallback;

    public ChooseAccountDialog(BaseActivity activity, int type) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.balanceType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(R.layout.assets_dialog_choose_account, null);
        // MATCH_PARENT makes the content fill the window, so view_top_bg covers the area outside
        // the panel and works as a tap-to-close zone.
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyCommonUtils.setDialogCommonConfigure(this, activity);
        initView();
    }

    private void initView() {
        rl_balance_1 = findViewById(R.id.rl_balance_1);
        rl_balance_2 = findViewById(R.id.rl_balance_2);
        iv_balance_1 = findViewById(R.id.iv_balance_1);
        iv_balance_2 = findViewById(R.id.iv_balance_2);
        tvTitle1 = findViewById(R.id.tv_left_title);
        tvTitle2 = findViewById(R.id.tv_left_title_2);

        rl_balance_1.setOnClickListener(this);
        rl_balance_2.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.view_top_bg).setOnClickListener(this);

        // Only the second row's title changes for other types, and the first row is removed from
        // layout with GONE instead of left blank.
        if (balanceType == 1) {
            rl_balance_1.setVisibility(View.VISIBLE);
            tvTitle1.setText("小巴余额");
            tvTitle2.setText("对方个人余额");
        } else {
            rl_balance_1.setVisibility(View.GONE);
            tvTitle2.setText("对方小巴余额");
        }

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both close controls dismiss without calling the callback, so the caller hears nothing
        // when the user backs out.
        if (id == R.id.iv_back || id == R.id.view_top_bg) {
            dismiss();
        } else if (id == R.id.rl_balance_1) {
            // The check icons are swapped radio-style before the callback runs and the dialog is
            // dismissed.
            iv_balance_1.setImageResource(R.mipmap.assets_ic_choose);
            iv_balance_2.setImageResource(R.mipmap.assets_ic_unchoose);
            mICallback.doCheck(balanceType, ChooseTag.MYSELF);
            dismiss();
        } else if (id == R.id.rl_balance_2) {
            iv_balance_1.setImageResource(R.mipmap.assets_ic_unchoose);
            iv_balance_2.setImageResource(R.mipmap.assets_ic_choose);
            mICallback.doCheck(balanceType, ChooseTag.OPPOSITE);
            dismiss();
        }
    }

    /**
     * balanceType is the same value given to the constructor, passed back unchanged so one
     * callback can serve dialogs of different types.
     */
    public interface ICallback {
        void doCheck(int balanceType, ChooseTag tag);
    }

    public void setICallback(ICallback iCallback) {
        mICallback = iCallback;
    }
}
