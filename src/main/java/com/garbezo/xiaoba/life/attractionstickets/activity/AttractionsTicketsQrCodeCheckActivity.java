/*
 * Shows an order's ticket voucher QR images one at a time, paged with previous and next arrows and
 * a "page/total" counter. The router autowire in onCreateViewBefore fills voucher_urls with order
 * JSON, which onCreate parses into the voucher URL list; initView then shows the first image and
 * initListener wires the clicks. onClick keeps pageNumber within 1..maxNumber and greys out the
 * arrow at each end. The other buttons open the current URL in the in-app browser route, save a
 * snapshot of the card after a storage-permission check, or close the page.
 */
package com.garbezo.xiaoba.life.attractionstickets.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jaeger.library.StatusBarUtil;
import com.garbezo.xiaoba.life.activity.BaseActivity;
import com.garbezo.xiaoba.life.attractionstickets.R;
import com.garbezo.xiaoba.life.attractionstickets.beans.OrderDetailsBean;
import com.garbezo.xiaoba.life.attractionstickets.databinding.AttractionsticketsQrCodeCheckActivityBinding;
import com.garbezo.xiaoba.life.bean.PermissionBusinessBean;
import com.garbezo.xiaoba.life.component.event.CommonEvent;
import com.garbezo.xiaoba.life.component.util.UIRouterUtils;
import com.garbezo.xiaoba.life.dialog.CommonPermissionTipsDialog;
import com.garbezo.xiaoba.life.toolkit.CommonPermissionUtils;
import com.garbezo.xiaoba.life.toolkit.FrescoUtils;
import com.garbezo.xiaoba.life.toolkit.JsonUtils;
import com.garbezo.xiaoba.life.toolkit.MyCommonUtils;
import com.garbezo.xiaoba.life.toolkit.SavePictureUtils;
import com.garbezo.xiaoba.life.toolkit.ScreenShotUtil;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.github.jimu.msg.EventListener;
import org.github.jimu.msg.EventManager;

/**
 * 显示二维码页面
 */
public class AttractionsTicketsQrCodeCheckActivity extends BaseActivity implements EventListener<CommonEvent> {
    /**
     * Total page count, fixed at the list size in onCreate; the next arrow stops here.
     */
    private int maxNumber;
    /**
     * 1-based number of the shown voucher; the matching list index is pageNumber - 1.
     */
    private int pageNumber = 1;
    private AttractionsticketsQrCodeCheckActivityBinding mAttractionsticketsQrCodeCheckActivityBinding;
    /**
     * Order-detail JSON text written by the router injector; onCreate reads it once.
     */
    String voucher_urls;
    private List<String> voucherUrlList = new ArrayList<>();
    private OrderDetailsBean orderDetailsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setTransparentForImageView(activity, null);
        StatusBarUtil.setDarkMode(activity);
        // Subscribed here and unsubscribed in onDestroy, so the two calls stay paired; onEvent
        // ignores every event.
        EventManager.getInstance().subscribe(CommonEvent.class, this);
        mAttractionsticketsQrCodeCheckActivityBinding = DataBindingUtil.setContentView(this, R.layout.attractionstickets_qr_code_check_activity);
        // Relies on the autowire in onCreateViewBefore having filled voucher_urls with the order
        // JSON before this point.
        orderDetailsBean= JsonUtils.fromJson(voucher_urls,OrderDetailsBean.class);
        voucherUrlList.addAll(orderDetailsBean.getData().getOrder_ticket().getVoucher_url());
        maxNumber = voucherUrlList.size();
        initView();
        initListener();
    }

    @Override
    protected int getLayoutRes() {
        // The layout is set through DataBindingUtil in onCreate, not through this hook.
        return 0;
    }

    private void initView() {
        // With one voucher both arrows are greyed and disabled; with more, only the previous arrow
        // starts disabled, because the page starts at 1.
        if (voucherUrlList.size() == 1) {
            mAttractionsticketsQrCodeCheckActivityBinding.ivLast.setBackgroundResource(R.mipmap.attractionstickets_last_gray);
            mAttractionsticketsQrCodeCheckActivityBinding.ivNext.setBackgroundResource(R.mipmap.attractionstickets_next_gray);
            mAttractionsticketsQrCodeCheckActivityBinding.ivLast.setEnabled(false);
            mAttractionsticketsQrCodeCheckActivityBinding.ivNext.setEnabled(false);
        } else {
            mAttractionsticketsQrCodeCheckActivityBinding.ivLast.setBackgroundResource(R.mipmap.attractionstickets_last_gray);
            mAttractionsticketsQrCodeCheckActivityBinding.ivLast.setEnabled(false);
        }
        // Starts on the first voucher, matching pageNumber's initial value of 1.
        FrescoUtils.showRadiusPic(voucherUrlList.get(0), mAttractionsticketsQrCodeCheckActivityBinding.ivQrCode, 0);
        mAttractionsticketsQrCodeCheckActivityBinding.tvNumber.setText("1/" + voucherUrlList.size());
    }

    private void initListener() {
        // Arrow clicks are wired only when paging is possible; with one voucher the arrows never
        // reach onClick.
        if (voucherUrlList.size() > 1) {
            mAttractionsticketsQrCodeCheckActivityBinding.ivLast.setOnClickListener(this);
            mAttractionsticketsQrCodeCheckActivityBinding.ivNext.setOnClickListener(this);
        }
        mAttractionsticketsQrCodeCheckActivityBinding.tvCheckQrCode.setOnClickListener(this);
        mAttractionsticketsQrCodeCheckActivityBinding.tvSave.setOnClickListener(this);
        mAttractionsticketsQrCodeCheckActivityBinding.ivClose.setOnClickListener(this);
    }

    @Override
    protected void onCreateViewBefore() {
        UIRouterUtils.autowire(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Drops rapid repeat taps, so one quick double press cannot move two pages.
        if (MyCommonUtils.isFastDoubleClick(v)) {
            return;
        }
        int i = v.getId();
        if (i == R.id.iv_last) {
            // Page 1 has no previous page, so the click is ignored here even if the arrow fires.
            if (pageNumber == 1) {
                return;
            }
            // Moving back always makes next reachable again. Example with 3 vouchers on page 3:
            // the page becomes 2, next is re-enabled, list index 1 is shown and the counter reads
            // "2/3".
            pageNumber -= 1;
            mAttractionsticketsQrCodeCheckActivityBinding.ivNext.setBackgroundResource(R.mipmap.attractionstickets_next);
            mAttractionsticketsQrCodeCheckActivityBinding.ivNext.setEnabled(true);
            if (pageNumber == 1) {
                mAttractionsticketsQrCodeCheckActivityBinding.ivLast.setBackgroundResource(R.mipmap.attractionstickets_last_gray);
                mAttractionsticketsQrCodeCheckActivityBinding.ivLast.setEnabled(false);
            }
            FrescoUtils.showRadiusPic(voucherUrlList.get(pageNumber-1), mAttractionsticketsQrCodeCheckActivityBinding.ivQrCode, 0);
            mAttractionsticketsQrCodeCheckActivityBinding.tvNumber.setText(pageNumber + "/" + voucherUrlList.size());

        } else if (i == R.id.iv_next) {
            // Example with 3 vouchers on page 2: the page becomes 3, previous is enabled, next
            // greys out because 3 equals maxNumber, index 2 is shown and the counter reads "3/3".
            if (pageNumber == maxNumber) {
                return;
            }
            pageNumber += 1;
            mAttractionsticketsQrCodeCheckActivityBinding.ivLast.setBackgroundResource(R.mipmap.attractionstickets_last);
            mAttractionsticketsQrCodeCheckActivityBinding.ivLast.setEnabled(true);
            if (pageNumber == maxNumber) {
                mAttractionsticketsQrCodeCheckActivityBinding.ivNext.setBackgroundResource(R.mipmap.attractionstickets_next_gray);
                mAttractionsticketsQrCodeCheckActivityBinding.ivNext.setEnabled(false);
            }
            FrescoUtils.showRadiusPic(voucherUrlList.get(pageNumber-1), mAttractionsticketsQrCodeCheckActivityBinding.ivQrCode, 0);
            mAttractionsticketsQrCodeCheckActivityBinding.tvNumber.setText(pageNumber + "/" + voucherUrlList.size());

        } else if (i == R.id.tv_check_qr_code) {
            Bundle bundle = new Bundle();
            // Opens the currently shown voucher URL in the browser route with a fixed title.
            bundle.putString("url", voucherUrlList.get(pageNumber-1));
            bundle.putBoolean("change_title", true);
            bundle.putBoolean("show_title", true);
            bundle.putString("title_text", "二维码");
            UIRouterUtils.openRouterUri(activity, "xblife://browser/index", bundle);
        } else if (i == R.id.tv_save) {
            // Saving goes through the permission check; execute runs only once storage write
            // access is held.
            checkPermission();
        } else if (i == R.id.iv_close) {
            finish();
        }
    }

    /**
     * 获取相应的权限
     */
    private void checkPermission() {
        // Without the permission, a tips dialog explains the storage use first. Only its confirm
        // button leads to the permission request, and the image is saved only from
        // onHadPermission; cancelling the dialog or the settings flow saves nothing.
        boolean hasPermission = AndPermission.hasPermissions(activity,
                "android.permission.WRITE_EXTERNAL_STORAGE");
        if (!hasPermission) {
            List<PermissionBusinessBean> permissionBusinessBeans = new ArrayList<>();
            permissionBusinessBeans.add(new PermissionBusinessBean(10003,
                    "“销巴生活”需要您允许开启存储权限，用于操作图片、文件和视频"));
            CommonPermissionTipsDialog commonPermissionTipsDialog = new CommonPermissionTipsDialog(activity, permissionBusinessBeans);
            commonPermissionTipsDialog.setIDialogClickListener(new CommonPermissionTipsDialog.IDialogClickListener() {
                @Override
                public void onConfirm() {
                    CommonPermissionUtils.getInstance().setCheckPermissionCallback(activity, new CommonPermissionUtils.IPermissionCallback() {
                        @Override
                        public void onHadPermission() {
                            execute();
                        }

                        @Override
                        public void onCancelSet() {

                        }

                        @Override
                        public void onSetPermissionBack() {

                        }
                    }, "android.permission.WRITE_EXTERNAL_STORAGE");
                }

                @Override
                public void onCancel() {

                }
            });
            commonPermissionTipsDialog.show();
        } else {
            execute();
        }
    }

    private void execute() {
        // Saves a bitmap of the ll view as drawn, not the remote image file. The file name is the
        // current wall-clock time in milliseconds, written as a decimal string.
        SavePictureUtils.saveToLocal(activity, ScreenShotUtil.getViewBp(mAttractionsticketsQrCodeCheckActivityBinding.ll), System.currentTimeMillis() + "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(CommonEvent commonEvent) {

    }
}
