/*
 * Shows a confirmation screen once a buy application has been placed. onCreate inflates the
 * layout, binds the views, sets the title and right menu icon, stores the orderId extra and fills
 * in the after-sale phone view. Clicks go through one onClick. The back view broadcasts
 * "refresh_car_order" and reopens CarMainActivity with tagCar set to "car_garage". The watch link
 * opens the order detail screen for the stored orderId, and the right icon shows a menu dialog.
 * The system back key takes the same return path as the back view.
 */
package com.garbezo.xiaoba.life.carmodule.xiaobacar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseActivity;
import com.garbezo.xiaoba.life.carmodule.carhome.activity.CarMainActivity;
import com.garbezo.xiaoba.life.carmodule.carhome.util.CarCommonUtils;
import com.garbezo.xiaoba.life.carmodule.garage.activity.OrderApplyBuyDetailActivity;
import com.garbezo.xiaoba.life.utils.DialogUtils;

public class ApplyBuySuccessActivity extends BaseActivity {

    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_right_menu_icon)
    RelativeLayout rlRightMenuIcon;
    @Bind(R.id.ll_watch_text)
    LinearLayout llWatchText;
    @Bind(R.id.tv_after_sale_phone)
    TextView tvAfterSalePhone;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_buy_success);
        // Binding must follow setContentView so the ids can be found, and setActivityTitle must
        // follow binding because it uses the bound fields.
        ButterKnife.bind(this);
        setActivityTitle();
        // If the launching intent lacks this extra, orderId is null and is passed on unchanged to
        // the detail screen.
        orderId = getIntent().getStringExtra("orderId");
        CarCommonUtils.setAfterSalePhone(this, tvAfterSalePhone);
    }

    private void setActivityTitle() {
        tvTitle.setText("销巴汽车");
        rlRightMenuIcon.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_back,R.id.ll_watch_text,R.id.rl_right_menu_icon})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
                Intent mIntent=new Intent(this,CarMainActivity.class);
                mIntent.putExtra("tagCar","car_garage");
                // The refresh broadcast goes out before the main screen starts so receivers can
                // reload orders. finish then removes this screen from the back stack.
                sendBroadcast(new Intent("refresh_car_order"));
                startActivity(mIntent);
                finish();
                break;
            case R.id.ll_watch_text:
                Intent intent=new Intent(this,OrderApplyBuyDetailActivity.class);
                // The detail screen receives the same "orderId" key this activity was launched
                // with.
                intent.putExtra("orderId",orderId);
                startActivity(intent);
                break;
            case R.id.rl_right_menu_icon:
                DialogUtils.showCarModuleTitleMenu(activity);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // This repeats the rl_back branch of onClick so that the hardware back key also broadcasts
        // the refresh and returns to CarMainActivity.
        super.onBackPressed();
        Intent mIntent=new Intent(this,CarMainActivity.class);
        mIntent.putExtra("tagCar","car_garage");
        sendBroadcast(new Intent("refresh_car_order"));
        startActivity(mIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding runs the generated binder's unbind, which nulls every bound view field.
        ButterKnife.unbind(this);
    }
}
