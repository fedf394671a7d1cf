/*
 * Shows the payment code screen with a transparent status bar and dark status-bar text, and routes
 * its taps. Back closes the screen, the pay-type row opens a SelectPayTypeDialog, and the scan row
 * asks for camera permission before opening the QR scanner through the router.
 */
package com.garbezo.xiaoba.life.mine.activity;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.mine.R;
import com.garbezo.xiaoba.life.mine.widget.SelectPayTypeDialog;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;

import me.jessyan.autosize.AutoSize;

public class PayMentCodeActivity extends BaseActivity {

  @Override
  protected int getLayoutRes() {
    return R.layout.mine_activity_pay_ment_code;
  }

  @Override
  protected void adaptiveStatusBar(View contentView) {
    StatusBarUtil.setTransparentForImageView(this, null);//标题栏透明处理
    StatusBarUtil.setDarkMode(this);//状态栏文字图标设置为深色
  }

  @Override
  public void onViewCreated(View contentView) {
    super.onViewCreated(contentView);
    TextView tv_level_type = findViewById(R.id.tv_level_type);
    TextView tv_pay_type = findViewById(R.id.tv_pay_type);
    TextView tv_pay_type_describe = findViewById(R.id.tv_pay_type_describe);
    ImageView iv_pay_qrcode = findViewById(R.id.iv_pay_qrcode);
    ImageView iv_pay_type_icon = findViewById(R.id.iv_pay_type_icon);
    // Registers these views so their taps reach onClick, which picks the action by view id.
    addClickListener(R.id.iv_back, R.id.rl_pay_type, R.id.rl_pay_code, R.id.rl_scan);
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    int id = v.getId();
    if (id == R.id.iv_back) {
      finish();
    } else if (id == R.id.rl_pay_type) {
      SelectPayTypeDialog mSelectPayTypeDialog = new SelectPayTypeDialog(this, R.style.DialogTheme);
      // The dialog is shown only while the activity is not finishing, since a dialog window cannot
      // be attached to an activity that is closing.
      if (!this.isFinishing()) {
        AutoSize.autoConvertDensityOfGlobal(this);//如果⽤了AndroidAutoSize，弹框也要加这句代码
        mSelectPayTypeDialog.show();
      }
    } else if (id == R.id.rl_scan) {
      // Only onHadPermission acts. If the user refuses or returns from the permission settings,
      // nothing happens and the scanner is not opened.
      CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
        @Override
        public void onHadPermission() {
          UIRouterUtils.openRouterUri(activity, "xblife://qrcode/new/scan");
        }

        @Override
        public void onCancelSet() {

        }

        @Override
        public void onSetPermissionBack() {

        }
      }, Manifest.permission.CAMERA);
    }

  }
}
